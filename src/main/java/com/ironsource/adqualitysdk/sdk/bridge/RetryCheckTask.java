package com.ironsource.adqualitysdk.sdk.bridge;

final class RetryCheckTask extends BaseTask
{

    RetryCheckTask(final CacheLookupTask owner)
    {
        this.owner = owner;
    }

    @Override
    public final void execute()
    {
        if(EventSender2.access$18300(owner.sender)){
        	TaskRunner.postToMainThreadDelayed(new DelayedRetryTask(this), AppState.getInstance().getRetryDelay());
        }
    }

    final CacheLookupTask owner;
}
