package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.HashMap;

/**
 * Runs registered jobs once per frame through {@link Choreographer} while
 * scheduling is active.
 */
public final class FrameScheduler {
    private static FrameScheduler instance;
    Handler handler;
    boolean scheduled;
    HashMap<FrameJob, SafeTask> pending = new HashMap<>();
    Choreographer.FrameCallback frameCallback;
    ActivityCallbacks frameSource;

    private FrameScheduler() {
        scheduled = false;
        handler = new Handler(Looper.getMainLooper());
    }

    /** Get single instance */
    public static synchronized FrameScheduler getInstance() {
        if (instance == null) instance = new FrameScheduler();
        return instance;
    }

    public synchronized void start() {
        ThreadDispatcher.runOnBackgroundThread(new FrameScheduler$4(this));
    }

    public void register(final FrameJob job) {
        ThreadDispatcher.runOnBackgroundThread(new SafeTask() {
            @Override
            public final void execute() {
                pending.put(job, new SafeTask() {
                    @Override
                    public final void execute() {
                        job.perform();
                    }
                });

                HashMap<FrameJob, SafeTask> pendingCopy = new HashMap<FrameJob, SafeTask>(pending);
                if (!scheduled && !pendingCopy.isEmpty()) {
                    scheduled = true;
                    ThreadDispatcher.runOnBackgroundThread(new FrameScheduler$2(FrameScheduler.this));
                }
            }
        });
    }

    public void unregister(FrameJob job) {
        ThreadDispatcher.runOnBackgroundThread(new FrameScheduler$5(this, job));
    }
}
