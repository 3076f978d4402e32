package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.MotionEvent;
import android.view.View;

/** A script's listener callback run on the background thread, off the thread that the event came on. */
final class WrappedTouchCallback implements TouchListenerWrapper.TouchCallback {
    private final TouchListenerWrapper.TouchCallback callback;

    WrappedTouchCallback(TouchListenerWrapper.TouchCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean handleTouch(final TouchListenerWrapper wrapper, final View view, final MotionEvent event) {
        TaskRunner.runOnBackgroundThread(new BaseTask() {
            @Override
            public void execute() {
                callback.handleTouch(wrapper, view, event);
            }
        });
        return false;
    }
}
