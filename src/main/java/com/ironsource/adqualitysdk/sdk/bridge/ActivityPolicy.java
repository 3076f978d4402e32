package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

/**
 * How ViewTouchMonitor hears the touches of a window: an Activity's window gets a see-through overlay
 * on top; a window with no Activity behind it gets touch hooks on its views.
 */
public final class ActivityPolicy {
    private static final ActivityPolicy INSTANCE = new ActivityPolicy();

    public static ActivityPolicy getInstance() {
        return INSTANCE;
    }

    public boolean shouldOverlay(Activity activity) {
        return activity != null && !activity.isFinishing();
    }

    public boolean shouldRegisterHooks(Activity activity) {
        return activity == null;
    }
}
