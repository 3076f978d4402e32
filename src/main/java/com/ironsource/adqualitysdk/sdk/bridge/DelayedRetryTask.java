package com.ironsource.adqualitysdk.sdk.bridge;

final class DelayedRetryTask extends BaseTask
{

    DelayedRetryTask(final RetryCheckTask owner)
    {
        this.owner = owner;
    }

    @Override
    public final void execute()
    {
    	EventSender2.access$18900(owner.owner.sender, owner.owner.context, owner.owner.items, owner.owner.runnable);
    }

    private RetryCheckTask owner;
}
