package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

/** Told by ForegroundDetector when the app comes back to the foreground and when it goes to the background. */
public interface ForegroundCallback {
    void onForeground(Activity activity);

    void onBackground(Activity activity);
}
