/*
 * Reruns the sender's network check at once, using the HandleNetworkTask's context, items and
 * runnable.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class RetryTask extends BaseTask
{

    RetryTask(final HandleNetworkTask owner)
    {
        this.owner = owner;
    }

    @Override
    public final void execute()
    {
    	owner.sender.checkNetworks(owner.context, owner.items, owner.runnable);
    }

    private HandleNetworkTask owner;
}
