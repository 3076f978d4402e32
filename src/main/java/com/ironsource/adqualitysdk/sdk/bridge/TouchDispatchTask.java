package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.MotionEvent;

/**
 * Keeps a touch's down or up event as the monitor's last touch (an overlay that lets the touch through
 * sees only the down event); the event is a copy, recycled here.
 */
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
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
                monitor.setLastTouch(new TouchPoint((int) event.getRawX(), (int) event.getRawY(),
                        event.getDownTime(), event.getEventTime()));
            }
        } finally {
            event.recycle();
        }
    }
}
