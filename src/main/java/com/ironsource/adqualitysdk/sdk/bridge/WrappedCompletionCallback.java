package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

/** A script's listener callback run on the background thread, off the thread that the event came on. */
final class WrappedCompletionCallback implements CompletionListenerWrapper.CompletionCallback {
    private final CompletionListenerWrapper.CompletionCallback callback;

    WrappedCompletionCallback(CompletionListenerWrapper.CompletionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onPlayerCompleted(final CompletionListenerWrapper wrapper, final MediaPlayer player) {
        TaskRunner.runOnBackgroundThread(new BaseTask() {
            @Override
            public void execute() {
                callback.onPlayerCompleted(wrapper, player);
            }
        });
    }
}
