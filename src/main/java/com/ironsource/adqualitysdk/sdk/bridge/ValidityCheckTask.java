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
    	if(!EventSender2.access$18300(owner.sender)){
    		EventSender2.access$17900(owner.sender);
    	} else{
    		EventSender2.access$17800(owner.sender);
    	}
    }

    private ValidityCheck owner;
}
