package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

/** A script's listener callback run on the background thread, off the thread that the event came on. */
final class WrappedPreparedCallback implements PreparedListenerWrapper.PreparedCallback {
    private final PreparedListenerWrapper.PreparedCallback callback;

    WrappedPreparedCallback(PreparedListenerWrapper.PreparedCallback callback) {
        this.callback = callback;
    }

    @Override
    public void handlePrepared(final PreparedListenerWrapper wrapper, final MediaPlayer player) {
        TaskRunner.runOnBackgroundThread(new BaseTask() {
            @Override
            public void execute() {
                callback.handlePrepared(wrapper, player);
            }
        });
    }
}
