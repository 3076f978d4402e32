/*
 * Reruns the network check through two owners, using the context, items and runnable held by the
 * HandleNetworkTask.
 */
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
    	owner.owner.sender.checkNetworks(owner.owner.context, owner.owner.items, owner.owner.runnable);
    }

    private RetryCheckTask owner;
}
