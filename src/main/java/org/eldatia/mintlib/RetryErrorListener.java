package org.eldatia.mintlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** getHistory's step: waits the given milliseconds, then goes on as {@link ErrorRetryListener}. */
class RetryErrorListener implements ErrorCallback {
    final ErrorRetryListener next;
    final int wait;

    RetryErrorListener(Context context, int wait, ResultCallback callback) {
        this.next = new ErrorRetryListener(context, callback);
        this.wait = wait;
    }

    @Override
    public void onError(int code, String message) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> next.onError(code, message), wait);
    }
}
