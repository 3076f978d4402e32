/*
 * Sends one report by passing the Dispatch owner's info, key, callback and context to its sender.
 */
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
        owner.sender.sendReport(owner.info, owner.key, owner.callback, owner.context);
    }

    private Dispatch owner;
}
