/*
 * Runs registered FrameJobs on the main thread once per display frame while an activity is in the
 * foreground. The pending map and scheduled flag are changed inside tasks given to
 * TaskRunner.runOnBackgroundThread. FrameLoopTask posts each job's task to a main-looper handler,
 * then asks Choreographer for a callback whose doFrame posts the loop task again, so the loop
 * repeats every frame until scheduled is false. start() adds an ActivityWatcher that restarts the
 * loop on resume and stops it on pause. A new loop is started only when scheduled changes from
 * false to true while jobs are pending.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Choreographer;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.HashMap;

/**
 * Runs registered jobs once per frame through {@link Choreographer} while
 * scheduling is active.
 */
public final class FrameScheduler {
    private static FrameScheduler instance;
    Handler handler;
    boolean scheduled;
    /**
     * Maps each job to a task that calls job.perform(). Registering an equal job again replaces
     * its task, so that job still runs once per frame.
     */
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

    /**
     * Can be called repeatedly: StartTask adds the watcher only once and then checks foreground
     * again.
     */
    public synchronized void start() {
        TaskRunner.runOnBackgroundThread(new StartTask(this));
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

                // The loop starts here only if none is running, so registering while frames are
                // already running just joins the next frame.
                HashMap<FrameJob, BaseTask> pendingCopy = new HashMap<FrameJob, BaseTask>(pending);
                if (!scheduled && !pendingCopy.isEmpty()) {
                    scheduled = true;
                    TaskRunner.runOnBackgroundThread(new FrameLoopTask(FrameScheduler.this));
                }
            }
        });
    }

    public void unregister(FrameJob job) {
        TaskRunner.runOnBackgroundThread(new UnregisterTask(this, job));
    }

    static final class FrameLoopTask extends BaseTask {

        private FrameScheduler scheduler;

        FrameLoopTask(FrameScheduler scheduler) {
            this.scheduler = scheduler;
        }

        @Override
        public final void execute() {
            // Once scheduled is false, no frame callback is posted. frameCallback is cleared so
            // that the next loop builds a new callback around its own FrameLoopTask.
            if (scheduler.scheduled) {
                // Iterates a snapshot, so changes to pending during this pass take effect on the
                // next frame.
                HashMap<FrameJob, BaseTask> pendingCopy = new HashMap<FrameJob, BaseTask>(scheduler.pending);
                for (FrameJob readyKey : pendingCopy.keySet()) {
                    BaseTask deliverTask = pendingCopy.get(readyKey);
                    scheduler.handler.post(deliverTask);
                }

                // The callback is created once per loop and reused each frame. It holds this task,
                // so doFrame re-runs this same task.
                if (scheduler.frameCallback == null) {
                    scheduler.frameCallback = new NextFrameCallback(this);
                }
                Choreographer.getInstance().postFrameCallback(scheduler.frameCallback);
                return;
            }
            scheduler.frameCallback = null;
        }
    }

    static final class NextFrameCallback implements Choreographer.FrameCallback {
        private static long xorKey = -5328011514585813895L;
        private static char[] encodedChars = {
        };

        private BaseTask task;

        NextFrameCallback(BaseTask task) {
            this.task = task;
        }

        @Override
        public void doFrame(long frameTimeNanos) {
            try {
                // A throw is logged with flag false instead of leaving doFrame. The loop then
                // ends, because no further frame callback is posted.
                TaskRunner.postToBackgroundThread(task);
            } catch (Throwable th) {
                Logger.logErrorWithFlag(decodeChars((char) (Color.blue(0) + 33781), ViewConfiguration.getKeyRepeatDelay() >> 16, 13 - (ViewConfiguration.getScrollFriction() > 0.0f ? 1 : (ViewConfiguration.getScrollFriction() == 0.0f ? 0 : -1))).intern(), decodeChars((char) View.MeasureSpec.makeMeasureSpec(0, 0), 11 - TextUtils.lastIndexOf("", '0', 0), MotionEvent.axisFromString("") + 15).intern(), th, false);
            }
        }

        /**
         * Under CharDecoderState.lock, takes count chars starting at offset in encodedChars and
         * XORs each with index times xorKey and with key. The lock guards the shared index.
         */
        private static String decodeChars(char key, int offset, int count) {
            synchronized (CharDecoderState.lock) {
                char[] result = new char[count];
                CharDecoderState.index = 0;
                while (CharDecoderState.index < count) {
                    result[CharDecoderState.index] = (char) ((encodedChars[CharDecoderState.index + offset] ^ (CharDecoderState.index * xorKey)) ^ key);
                    CharDecoderState.index++;
                }
                return new String(result);
            }
        }
    }

    static final class StopTask extends BaseTask {

        private FrameScheduler scheduler;

        StopTask(FrameScheduler scheduler) {
            this.scheduler = scheduler;
        }

        @Override
        public final void execute() {
            // Only clears the flag. The running loop stops on its next pass, and pending jobs are
            // kept, so a later resume restarts them.
            scheduler.scheduled = false;
        }
    }

    static final class ResumeTask extends BaseTask {

        private ActivityWatcher parent;

        ResumeTask(ActivityWatcher parent) {
            this.parent = parent;
        }

        @Override
        public final void execute() {
            // Same start condition as register: begin a loop only if none is running and jobs
            // exist.
            FrameScheduler scheduler = parent.outer.scheduler;
            HashMap<FrameJob, BaseTask> pendingCopy = new HashMap<FrameJob, BaseTask>(scheduler.pending);
            if (!scheduler.scheduled && !pendingCopy.isEmpty()) {
                scheduler.scheduled = true;
                TaskRunner.runOnBackgroundThread(new FrameLoopTask(scheduler));
            }
        }
    }

    static final class ScheduleTask extends BaseTask {

        private ForegroundCheckTask parent;

        ScheduleTask(ForegroundCheckTask parent) {
            this.parent = parent;
        }

        @Override
        public final void execute() {
            FrameScheduler scheduler = parent.outer.scheduler;
            HashMap<FrameJob, BaseTask> pendingCopy = new HashMap<FrameJob, BaseTask>(scheduler.pending);
            if (!scheduler.scheduled && !pendingCopy.isEmpty()) {
                scheduler.scheduled = true;
                TaskRunner.runOnBackgroundThread(new FrameLoopTask(scheduler));
            }
        }
    }

    /** Starts following the Activities: frames run while one is resumed and stop while it is paused. */
    static final class StartTask extends BaseTask {
        final FrameScheduler scheduler;

        StartTask(FrameScheduler scheduler) {
            this.scheduler = scheduler;
        }

        @Override
        public final void execute() {
            // The null check keeps repeated start() calls from adding duplicate watchers.
            if (scheduler.frameSource == null) {
                scheduler.frameSource = new ActivityWatcher(this);
                ActivityTracker.getInstance().addListener(scheduler.frameSource);
            }
            // The check runs after the watcher is added, so a resume that comes after the check is
            // still caught by the watcher.
            TaskRunner.runOnBackgroundThread(new ForegroundCheckTask(this));
        }
    }

    static final class ActivityWatcher extends ActivityCallbacks {
        final StartTask outer;

        ActivityWatcher(StartTask outer) {
            this.outer = outer;
        }

        @Override
        public final void onActivityResumed(Activity activity) {
            TaskRunner.runOnBackgroundThread(new ResumeTask(this));
        }

        @Override
        public final void onActivityPaused(Activity activity) {
            TaskRunner.runOnBackgroundThread(new StopTask(outer.scheduler));
        }
    }

    /** Schedules the pending jobs at once when the app is already in the foreground. */
    static final class ForegroundCheckTask extends BaseTask {
        final StartTask outer;

        ForegroundCheckTask(StartTask outer) {
            this.outer = outer;
        }

        @Override
        public final void execute() {
            if (ActivityTracker.getInstance().isForeground()) {
                // run() is called directly rather than queued, so scheduling happens within this
                // background task.
                new ScheduleTask(this).run();
            }
        }
    }

    static final class UnregisterTask extends BaseTask {
        private final FrameScheduler scheduler;
        private final FrameJob job;

        UnregisterTask(FrameScheduler scheduler, FrameJob job) {
            this.scheduler = scheduler;
            this.job = job;
        }

        @Override
        public final void execute() {
            // Removing the last job clears scheduled, which ends the loop. A task already posted
            // to the handler for the current frame may still run once.
            scheduler.pending.remove(job);
            if (scheduler.pending.isEmpty()) {
                scheduler.scheduled = false;
            }
        }
    }
}
