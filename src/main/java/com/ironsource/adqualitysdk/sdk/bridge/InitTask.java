/*
 * Posts an InitCompleteStep built from this task to the UI thread, then starts the sender's
 * networks with the stored context. Because the step is only posted, it may run after
 * startNetworks has begun.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

final class InitTask extends BaseTask
{

    InitTask(final SdkCore sender, Runnable runnable, Context context)
    {
        this.sender = sender;
        this.runnable = runnable;
        this.context = context;
    }

    @Override
    public final void execute()
    {
        TaskRunner.runOnUiThread(new InitCompleteStep(this));
        sender.startNetworks(context);
    }

    private Context context;
    final Runnable runnable;
    private SdkCore sender;
}
