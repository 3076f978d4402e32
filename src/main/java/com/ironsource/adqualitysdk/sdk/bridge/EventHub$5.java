package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class EventHub$5 extends Handler
{
    EventHub$5(EventHub eventHub, Looper looper)
    {
        super(looper);
        hub = eventHub;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case 1:
                EventHub.processPendingEvents(hub);
                break;
            default:
                super.handleMessage(msg);
        }
    }

    private EventHub hub;
}
