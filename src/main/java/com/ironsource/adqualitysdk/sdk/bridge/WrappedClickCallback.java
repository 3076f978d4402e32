package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

/** A script's listener callback run on the background thread, off the thread that the event came on. */
final class WrappedClickCallback implements ClickListenerWrapper.ClickCallback {
    private final ClickListenerWrapper.ClickCallback callback;

    WrappedClickCallback(ClickListenerWrapper.ClickCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onViewClicked(final ClickListenerWrapper wrapper, final View view) {
        TaskRunner.runOnBackgroundThread(new BaseTask() {
            @Override
            public void execute() {
                callback.onViewClicked(wrapper, view);
            }
        });
    }
}
