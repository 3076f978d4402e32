package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

/** A script's listener callback run on the background thread, off the thread that the event came on. */
final class WrappedSeekCompleteCallback implements SeekCompleteListenerWrapper.SeekCompleteCallback {
    private final SeekCompleteListenerWrapper.SeekCompleteCallback callback;

    WrappedSeekCompleteCallback(SeekCompleteListenerWrapper.SeekCompleteCallback callback) {
        this.callback = callback;
    }

    @Override
    public void handleSeekComplete(final SeekCompleteListenerWrapper wrapper, final MediaPlayer player) {
        TaskRunner.runOnBackgroundThread(new BaseTask() {
            @Override
            public void execute() {
                callback.handleSeekComplete(wrapper, player);
            }
        });
    }
}
