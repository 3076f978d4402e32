/*
 * Adds a network's entry to the registry under its lower-cased id on the calling thread, then
 * hands the rest of the work to AddEntryStep on the background thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

final class AddEntryTask extends BaseTask
{

    AddEntryTask(final SdkCore sender, String id, final Context context, final InfoProvider infoProvider, final BaseTask next)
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
        // Both the registry and AddEntryStep use this lower-cased name, so ids such as "ADMOB" and
        // "admob" land on one entry.
        final String entryName = id.toLowerCase();
        sender.registry.addEntry(entryName);
        TaskRunner.postToBackgroundThread(new AddEntryStep(this, entryName));
    }

    /**
     * These fields are package-visible so that AddEntryStep can read the task's context, provider,
     * sender and next task.
     */
    final Context context;
    final String id;
    final InfoProvider infoProvider;
    final BaseTask next;
    final SdkCore sender;
}
