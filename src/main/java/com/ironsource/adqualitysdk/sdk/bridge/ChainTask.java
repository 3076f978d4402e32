package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

final class ChainTask extends BaseTask
{

    ChainTask(final EventSender2 sender, final Context context, String id, final AdapterBase adapter, String name, String label, final InfoProvider infoProvider, final BaseTask next)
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
        EventSender2.access$19500(sender, context, name, label, infoProvider, EventSender2.access$18500(sender, context, id, adapter), true, adapter, next);
    }

    private final AdapterBase adapter;
    private final Context context;
    private final String id;
    private final BaseTask next;
    private final EventSender2 sender;
    private final String name;
    private final String label;
    private final InfoProvider infoProvider;
}
