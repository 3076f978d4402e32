/*
 * Once no networks are pending, this ends startup through finishStart; otherwise it asks the
 * sender to schedule another validity check.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ValidityCheckTask extends BaseTask
{

    ValidityCheckTask(final ValidityCheck owner)
    {
        this.owner = owner;
    }

    @Override
    public final void execute()
    {
    	if(!owner.sender.hasPendingNetworks()){
    		owner.sender.finishStart();
    	} else{
    		owner.sender.scheduleValidityCheck();
    	}
    }

    private ValidityCheck owner;
}
