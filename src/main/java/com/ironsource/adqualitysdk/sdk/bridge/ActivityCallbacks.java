/*
 * Gives every LifecycleListener callback an empty body, so a subclass overrides only the callbacks
 * it needs and the rest do nothing.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.Bundle;

/** A LifecycleListener that ignores each callback its subclass does not override. */
public abstract class ActivityCallbacks implements LifecycleListener {
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /**
     * This and onActivityRemoved also do nothing here; ActivityLifecycleTracker overrides both as
     * final and routes them to onAttached and onDetached.
     */
    @Override
    public void onActivityAdded(Activity activity) {
    }

    @Override
    public void onActivityRemoved(Activity activity) {
    }
}
