package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

final class InitTask extends BaseTask
{

    InitTask(final EventSender2 sender, Runnable runnable, Context context)
    {
        this.sender = sender;
        this.runnable = runnable;
        this.context = context;
    }

    @Override
    public final void execute()
    {
        TaskRunner.runOnUiThread(new InitCompleteStep(this));
        EventSender2.access$18700(sender, context);
    }

    private Context context;
    final Runnable runnable;
    private EventSender2 sender;
}
