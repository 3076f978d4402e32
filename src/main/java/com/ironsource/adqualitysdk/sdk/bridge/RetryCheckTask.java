/*
 * While the sender still has pending networks, this schedules a DelayedRetryTask on the main
 * thread after AppState's retry delay.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class RetryCheckTask extends BaseTask
{

    RetryCheckTask(final HandleNetworkTask owner)
    {
        this.owner = owner;
    }

    @Override
    public final void execute()
    {
        if(owner.sender.hasPendingNetworks()){
        	TaskRunner.postToMainThreadDelayed(new DelayedRetryTask(this), AppState.getInstance().getRetryDelay());
        }
    }

    /**
     * owner is package-visible because DelayedRetryTask reaches the HandleNetworkTask through it.
     */
    final HandleNetworkTask owner;
}
