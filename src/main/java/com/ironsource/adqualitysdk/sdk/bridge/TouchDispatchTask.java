package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.MotionEvent;

/** Keeps a finished touch (its up event) as the monitor's last one; the event is a copy, recycled here. */
final class TouchDispatchTask extends BaseTask {
    private final ViewTouchMonitor monitor;
    private final MotionEvent event;

    TouchDispatchTask(ViewTouchMonitor monitor, MotionEvent event) {
        this.monitor = monitor;
        this.event = event;
    }

    @Override
    public void execute() {
        try {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                monitor.setLastLayoutState(new LayoutState((int) event.getRawX(), (int) event.getRawY(),
                        event.getDownTime(), event.getEventTime()));
            }
        } finally {
            event.recycle();
        }
    }
}
