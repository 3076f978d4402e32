/*
 * Runs queued Runnables on the given Looper's thread. A handler message with what == 1 makes
 * processPendingEvents copy the list and clear it under the list's lock, then run each event in
 * order.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the events queued for it on its looper's thread, when its handler gets message 1.
 */
final class EventHub {
    private final List<Runnable> pending = new ArrayList<>();
    private final Handler handler;

    EventHub(Looper looper) {
        handler = new Handler(looper)
        {
            @Override
            public final void handleMessage(Message msg)
            {
                switch (msg.what)
                {
                    case 1:
                        EventHub.processPendingEvents(EventHub.this);
                        break;
                    default:
                        super.handleMessage(msg);
                }
            }
        };
    }

    static void processPendingEvents(EventHub hub) {
        List<Runnable> events;
        // Events run only after the lock is released, so other threads can still queue work
        // meanwhile. An event that queues another one does not change the copy being iterated; the
        // new event waits for the next drain.
        synchronized (hub.pending) {
            events = new ArrayList<>(hub.pending);
            hub.pending.clear();
        }
        for (Runnable event : events) {
            event.run();
        }
    }
}
