/*
 * Defers the start of one network until the task runs. execute has the sender build a manager from
 * the context, id and adapter. It then passes that manager, the stored name, label, provider and
 * follow-up task, and a true flag to the sender's startResult.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

final class ChainTask extends BaseTask
{

    ChainTask(final SdkCore sender, final Context context, String id, final AdapterBase adapter, String name, String label, final InfoProvider infoProvider, final BaseTask next)
    {
        this.sender = sender;
        this.context = context;
        this.id = id;
        this.adapter = adapter;
        this.name = name;
        this.label = label;
        this.infoProvider = infoProvider;
        this.next = next;
    }

    @Override
    public final void execute()
    {
        // createManager is called only when the task executes, not in the constructor, so the
        // manager is made at run time.
        sender.startResult(context, name, label, infoProvider, sender.createManager(context, id, adapter), true, adapter, next);
    }

    private final AdapterBase adapter;
    private final Context context;
    private final String id;
    private final BaseTask next;
    private final SdkCore sender;
    private final String name;
    private final String label;
    private final InfoProvider infoProvider;
}
