/*
 * When the startup task's sender still reports pending networks, this calls finishStart on it;
 * otherwise it does nothing.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class CheckPendingTask extends BaseTask
{

    CheckPendingTask(final StartupTask owner)
    {
        this.owner = owner;
    }

    @Override
    public final void execute()
    {
    	if(owner.sender.hasPendingNetworks()){
    		owner.sender.finishStart();
    	}
    }

    private StartupTask owner;
}
