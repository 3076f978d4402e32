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
    HashMap<FrameJob, BaseTask> pending = new HashMap<>();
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
        TaskRunner.runOnBackgroundThread(new FrameScheduler$4(this));
    }

    public void register(final FrameJob job) {
        TaskRunner.runOnBackgroundThread(new BaseTask() {
            @Override
            public final void execute() {
                pending.put(job, new BaseTask() {
                    @Override
                    public final void execute() {
                        job.perform();
                    }
                });

                HashMap<FrameJob, BaseTask> pendingCopy = new HashMap<FrameJob, BaseTask>(pending);
                if (!scheduled && !pendingCopy.isEmpty()) {
                    scheduled = true;
                    TaskRunner.runOnBackgroundThread(new FrameScheduler$2(FrameScheduler.this));
                }
            }
        });
    }

    public void unregister(FrameJob job) {
        TaskRunner.runOnBackgroundThread(new FrameScheduler$5(this, job));
    }
}
