package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

/** Ties the app's Activity lifecycle to the SDK's session. */
public final class SessionApi {

    /** Registers ActivityTracker with the activity's Application; ActivityTracker allows this once. */
    public static void registerAppLifecycleUtil(Activity activity) {
        ActivityTracker.getInstance().init(activity.getApplication(), activity);
    }
}
