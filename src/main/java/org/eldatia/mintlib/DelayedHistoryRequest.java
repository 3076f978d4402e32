package org.eldatia.mintlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** getHistory's step: waits the given milliseconds, then goes on as {@link HistoryRequest}. */
class DelayedHistoryRequest implements ErrorCallback {
    final HistoryRequest next;
    final int wait;

    DelayedHistoryRequest(Context context, int wait, ResultCallback callback) {
        this.next = new HistoryRequest(context, callback);
        this.wait = wait;
    }

    @Override
    public void onError(int code, String message) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> next.onError(code, message), wait);
    }
}
