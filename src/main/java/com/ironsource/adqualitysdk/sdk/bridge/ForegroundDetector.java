/*
 * Reports foreground and background transitions of the app's activities to a ForegroundCallback. A
 * pause posts a BackgroundTask to a main-looper handler with a 500 ms delay. Any create, start or
 * resume inside that window clears the handler's queue, so moving between activities reports
 * nothing. Once the task runs, paused becomes true, and the next resume reports foreground and
 * clears it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Monitors application foreground/background transitions.
 * <p>
 * Emits callbacks when the app enters or exits the foreground, using
 * an internal handler to debounce lifecycle events.
 */
public final class ForegroundDetector {

    ForegroundCallback listener;
    private Handler handler;
    private LifecycleListener lifecycleCallbacks;
    /**
     * The field starts false, so the first resume after construction reports no foreground.
     */
    boolean paused = false;

    public ForegroundDetector(ForegroundCallback listener) {

        this.listener = listener;
        handler = new Handler(Looper.getMainLooper());

        lifecycleCallbacks = new ActivityCallbacks() {

            @Override
            public void onActivityCreated(Activity a, Bundle b) {
                // Clearing every message cancels a pending BackgroundTask from an earlier pause.
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onActivityStarted(Activity a) {
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onActivityResumed(Activity a) {
                // onForeground fires only after a background report has actually run, not on every
                // resume.
                if (paused) {
                    paused = false;
                    if (ForegroundDetector.this.listener != null) {
                        ForegroundDetector.this.listener.onForeground(a);
                    }
                }
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onActivityPaused(Activity a) {
                // The 500 ms delay is the window in which another activity may take over without a
                // background report.
                handler.postDelayed(new BackgroundTask(ForegroundDetector.this, a), 500L);
            }
        };

        ActivityTracker.getInstance().addListener(lifecycleCallbacks);
    }

    /**
     * Clears the pending background report before detaching the callbacks. Nulling the field makes
     * a second call skip the removal.
     */
    public void stop() {
        // stop handler & detach the lifecycle callbacks
        handler.removeCallbacksAndMessages(null);
        if (lifecycleCallbacks != null) {
            ActivityTracker.getInstance().removeListener(lifecycleCallbacks);
            lifecycleCallbacks = null;
        }
    }

    static final class BackgroundTask extends BaseTask {

        BackgroundTask(ForegroundDetector foregroundDetector, Activity activity) {
            this.owner = foregroundDetector;
            this.activity = activity;
        }
        @Override
        public final void execute() {
            // paused is set before the callback runs, so the next resume reports foreground even
            // when no listener is set.
            owner.paused = true;
            if (owner.listener != null) {
                owner.listener.onBackground(activity);
            }
        }

        private ForegroundDetector owner;
        private Activity activity;
    }
}
