package com.ironsource.adqualitysdk.sdk.bridge;

final class RetryTask extends BaseTask
{

    RetryTask(final CacheLookupTask owner)
    {
        this.owner = owner;
    }

    @Override
    public final void execute()
    {
    	EventSender2.access$18900(owner.sender, owner.context, owner.items, owner.runnable);
    }

    private CacheLookupTask owner;
}
