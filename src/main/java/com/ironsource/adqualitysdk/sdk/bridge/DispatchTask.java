package com.ironsource.adqualitysdk.sdk.bridge;

final class DispatchTask extends BaseTask
{

    DispatchTask(final Dispatch owner)
    {
        this.owner = owner;
    }

    @Override
    public final void execute()
    {
        EventSender2.access$18100(owner.sender, owner.info, owner.key, owner.callback, owner.context);
    }

    private Dispatch owner;
}
