package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

/**
 * ActivityCallbacks whose subclass hears the app get its first Activity as onAttached and lose its
 * last as onDetached.
 */
public abstract class ActivityLifecycleTracker extends ActivityCallbacks {

    public void onAttached(Activity activity) {
    }

    public void onDetached(Activity activity) {
    }

    @Override
    public final void onActivityAdded(Activity activity) {
        onAttached(activity);
    }

    @Override
    public final void onActivityRemoved(Activity activity) {
        onDetached(activity);
    }
}
