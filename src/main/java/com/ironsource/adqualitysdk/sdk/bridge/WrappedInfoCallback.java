package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

/** A script's listener callback run on the background thread, off the thread that the event came on. */
final class WrappedInfoCallback implements InfoListenerWrapper.InfoCallback {
    private final InfoListenerWrapper.InfoCallback callback;

    WrappedInfoCallback(InfoListenerWrapper.InfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean handleInfo(final InfoListenerWrapper wrapper, final MediaPlayer player, final int what, final int extra) {
        TaskRunner.runOnBackgroundThread(new BaseTask() {
            @Override
            public void execute() {
                callback.handleInfo(wrapper, player, what, extra);
            }
        });
        return false;
    }
}
