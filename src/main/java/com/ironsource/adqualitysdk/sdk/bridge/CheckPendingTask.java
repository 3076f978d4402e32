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
    	if(EventSender2.access$18300(owner.sender)){
    		EventSender2.access$17900(owner.sender);
    	}
    }

    private StartupTask owner;
}
