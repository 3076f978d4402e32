package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

final class LowercaseTask extends BaseTask
{

    LowercaseTask(final SdkCore sender, String id, final Context context, final InfoProvider infoProvider, final BaseTask next)
    {
        this.sender = sender;
        this.id = id;
        this.context = context;
        this.infoProvider = infoProvider;
        this.next = next;
    }

    @Override
    public final void execute()
    {
        final String s = id.toLowerCase();
        sender.registry.addEntry(s);
        TaskRunner.postToBackgroundThread(new LowercaseStep(this, s));
    }

    final Context context;
    final String id;
    final InfoProvider infoProvider;
    final BaseTask next;
    final SdkCore sender;
}
