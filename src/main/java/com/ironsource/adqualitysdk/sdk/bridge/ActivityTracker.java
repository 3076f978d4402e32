/*
 * Tracks whether the app has a visible Activity and which Activity is current, and relays
 * lifecycle events to registered listeners. getInstance always returns a single CallbackMonitor,
 * which registers itself for Application lifecycle callbacks. It keeps a weak reference to the
 * latest resumed, started or created Activity, and a weak map of started-but-not-stopped
 * activities whose size decides the foreground state. Each callback is forwarded to a snapshot of
 * the listener set. Added and removed events fire when the map goes from empty to one entry and
 * back, unless the change comes from a configuration change. ProcessForegroundMonitor instead asks
 * ActivityManager for foreground processes.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Factory class to create an instance to track the Activity lifecycle.
 */
public abstract class ActivityTracker {

    /**
     * Created lazily by getInstance and shared by every caller afterwards.
     */
    private static ActivityTracker instance;
    /**
     * Set from the stopping Activity in onActivityStopped and read again when the next Activity
     * starts, so a recreation caused by a configuration change produces neither a removed event
     * nor an added event.
     */
    boolean changingConfigurations = false;

    /**
     * A set of {@link LifecycleListener} instances that will be notified
     * on every callback received.
     */
    private Set<LifecycleListener> listeners = new HashSet<>();

    /**
     * Static synchronized, so it locks ActivityTracker.class, the same monitor onActivityCreated
     * notifies on; racing first calls still build only one CallbackMonitor.
     */
    public static synchronized ActivityTracker getInstance() {
        if (instance == null) {
            instance = new CallbackMonitor();
        }

        return instance;
    }

    public abstract void init(Application application, Activity activity);

    public final synchronized void addListener(LifecycleListener listener) {
        // Backed by a HashSet, so registering the same listener twice keeps one entry and it is
        // called once per event.
        listeners.add(listener);
    }

    public final synchronized void removeListener(LifecycleListener listener) {
        listeners.remove(listener);
    }

    protected final synchronized List<LifecycleListener> getListeners() {
        // Callers iterate the copy without holding the lock, so a listener may add or remove
        // listeners during a callback without a ConcurrentModificationException.
        return new ArrayList<>(listeners); // a defensive copy
    }

    public abstract boolean isForeground();

    public abstract Activity getCurrentActivity();

    /**
     * A concrete implementation of determining when the SDK is on the foreground,
     * by tracking the Activity lifecycle.
     */
    static final class CallbackMonitor extends ActivityTracker implements Application.ActivityLifecycleCallbacks {

        /**
         * XORed into every character by the nested decryptString; only its low 16 bits survive the
         * cast to char.
         */
        private static long decryptKey = 8264221463799176469L;

        /**
         * Maintain callbacks state to detect if we are going from background to foreground
         * (and vice versa).
         */
        private WeakReference<Application> applicationRef;
        /**
         * Weak, so tracking never keeps an Activity alive; replaced on each trackActivity call.
         */
        private WeakReference<Activity> activityRef; // the current activity
        /**
         * Keys are activities that have started and not yet been removed on stop; values are
         * always true. Weak keys let collected activities drop out without a stop.
         */
        private Map<Activity, Boolean> activityStates = new WeakHashMap<>();

        private CallbackMonitor() {}

        /**
         * Can be called to explicitly initialize the ActivityTracker using an activity, or more generally the Application object.
         *
         * @param application an Application object (must not be `null`).
         * @param activity    an activity (optional `null` value allowed).
         */
        @Override
        public final void init(Application application, Activity activity) {

            // The null check on applicationRef makes later calls no-ops, even with another
            // Application. A passed Activity is counted as started, so isForeground is true before
            // any callback arrives; the nested lock on the same monitor is reentrant.
            synchronized (this) { // Only allow initialization once.
                if (applicationRef == null) {
                    applicationRef = new WeakReference<>(application);

                    if (activity != null) {
                        trackActivity(activity);

                        synchronized (this) {
                            activityStates.put(activity, true);
                        }
                    }

                    // Registration comes last, so callbacks never see a half-initialised tracker.
                    application.registerActivityLifecycleCallbacks(this);
                }
            }
        }

        /**
         * @return The most recently tracked Activity, if any.
         */
        @Override
        public final Activity getCurrentActivity() {
            // Null before anything has been tracked, or once the tracked Activity has been
            // collected.
            if (activityRef != null) {
                return activityRef.get();
            }

            return null;
        }

        /**
         * Tracks the current Activity.
         *
         * @param activity An Activity to track.
         */
        private void trackActivity(Activity activity) {
            activityRef = new WeakReference<>(activity);
            // A background task is queued on every call, not only the first, so session
            // registration runs once per tracked create, start or resume.
            TaskRunner.postToBackgroundThread(new BaseTask() {
                @Override
                public final void execute() {
                    SessionApi.registerAppLifecycleUtil(activity);
                }
            });
        }

        @Override
        public final synchronized boolean isForeground() {
            // True while at least one started Activity is still in the map. Example: A starts, B
            // starts, A stops, leaving size 1 and therefore true.
            return !(activityStates.size() <= 0);
        }

        @Override
        public final void onActivityResumed(Activity activity) {
            try {
                // The resumed Activity becomes current before listeners run, so listeners calling
                // getCurrentActivity see it.
                trackActivity(activity); // track the current Activity
                for (LifecycleListener listener : getListeners()) {
                    listener.onActivityResumed(activity);
                }
            } catch (Exception e) {
                ErrorReporter.logError(
                        decryptString("", 44282 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L)).intern(),
                        decryptString("", 59149 - TextUtils.getTrimmedLength("")).intern(),
                        e,
                        false
                );
            }
        }

        @Override
        public final void onActivityPaused(Activity activity) {
            try {
                for (LifecycleListener listener : getListeners()) {
                    listener.onActivityPaused(activity);
                }
            } catch (Exception e) {
                ErrorReporter.logError(
                        decryptString("", 44280 - TextUtils.indexOf("", '0', 0)).intern(),
                        decryptString("", 42084 - Long.compare(SystemClock.elapsedRealtime(), 0L)).intern(),
                        e,
                        false
                );
            }
        }

        @Override
        public final void onActivityCreated(Activity activity, Bundle bundle) {
            try {
                // Uses the class monitor instead of this, so threads waiting on
                // ActivityTracker.class for a first Activity are woken once one is tracked.
                synchronized (ActivityTracker.class) { // class-wide lock, also used to notify waiting threads

                    if (activityRef == null) { // initialize current Activity, in case init() was not triggered
                        trackActivity(activity);
                        ActivityTracker.class.notifyAll();
                    }
                }
                for (LifecycleListener listener : getListeners()) {
                    listener.onActivityCreated(activity, bundle);
                }
            } catch (Exception e) {
                ErrorReporter.logError(
                        decryptString("", 44281 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern(),
                        decryptString("", Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L) + 6900).intern(),
                        e,
                        false
                );
            }
        }

        @Override
        public final void onActivityStarted(Activity activity) {
            try {
                // Only a missing reference is filled here; onActivityResumed later overwrites it
                // anyway.
                if (activityRef == null) { // initialize current Activity, in case init() was not triggered
                    trackActivity(activity);
                }

                synchronized (this) { // current Activity access
                    // Counted before listeners run, so isForeground is already true inside
                    // onActivityStarted callbacks.
                    activityStates.put(activity, true);
                }

                for (LifecycleListener listener : getListeners()) {
                    listener.onActivityStarted(activity);
                }

                // An Activity whose local class name equals the string from decryptString still
                // counts as started but never triggers an added event.
                if (!activity.getLocalClassName().equals(decryptString("", 54907 - ExpandableListView.getPackedPositionGroup(0L)).intern())) {
                    synchronized (this) {
                        // Fires only on the transition from no started activities to one. Example:
                        // during rotation, the stop sets changingConfigurations to true and
                        // empties the map, and the recreated Activity brings the size back to 1,
                        // so nothing is dispatched.
                        if (activityStates.size() == 1 && !changingConfigurations) {
                            dispatchActivityAdded(activity);
                        }
                    }
                }
            } catch (Exception e) {
                float complexToFloat = TypedValue.complexToFloat(0);
                ErrorReporter.logError(
                        decryptString("", TextUtils.indexOf("", "") + 44281).intern(),
                        decryptString("", (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 52627).intern(),
                        e,
                        false
                );
            }
        }

        @Override
        public final void onActivityStopped(Activity activity) {
            try {
                for (LifecycleListener listener : getListeners()) {
                    listener.onActivityStopped(activity);
                }

                // Must be recorded before the removed decision below, and it stays in effect for
                // the following onActivityStarted.
                changingConfigurations = activity.isChangingConfigurations();

                // Remains -1 when the Activity was never counted or has the excluded class name,
                // so no removed event fires for it.
                int size = -1;
                synchronized (this) {
                    if (activityStates.containsKey(activity) &&
                            !activity.getLocalClassName().equals(decryptString("", View.resolveSize(0, 0) + 54907).intern())) {
                        activityStates.remove(activity);
                        size = activityStates.size();
                    }
                }

                // Example: only A is started; A stops normally, the map empties to size 0 and
                // listeners get onActivityRemoved.
                if (size >= 0 && size == 0 && !changingConfigurations) {
                    dispatchActivityRemoved(activity);
                }
            } catch (Exception e) {
                ErrorReporter.logError(
                        decryptString("", (ViewConfiguration.getTapTimeout() >> 16) + 44281).intern(),
                        decryptString("", TextUtils.indexOf("", '0', 0, 0) + 28182).intern(),
                        e,
                        false
                );
            }
        }

        @Override
        public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            try {
                for (LifecycleListener listener : getListeners()) {
                    listener.onActivitySaveInstanceState(activity, outState);
                }
            } catch (Exception e) {
                ErrorReporter.logError(
                        decryptString("", KeyEvent.keyCodeFromString("") + 44281).intern(),
                        decryptString("", 32173 - (android.os.Process.myPid() >> 22)).intern(),
                        e,
                        false
                );
            }
        }

        @Override
        public final void onActivityDestroyed(Activity activity) {
            try {
                for (LifecycleListener listener : getListeners()) {
                    listener.onActivityDestroyed(activity);
                }
            } catch (Exception e) {
                ErrorReporter.logError(
                        decryptString("", (ViewConfiguration.getPressedStateDuration() >> 16) + 44281).intern(),
                        decryptString("", 32869 - View.combineMeasuredStates(0, 0)).intern(),
                        e,
                        false
                );
            }
        }

        /**
         * Called outside the monitor, unlike dispatchActivityAdded, which runs while
         * onActivityStarted holds this.
         */
        private void dispatchActivityRemoved(Activity currentActivity) {
            for (LifecycleListener listener : getListeners()) {
                listener.onActivityRemoved(currentActivity);
            }
        }

        /**
         * Listeners run while the caller holds this object's lock.
         */
        private void dispatchActivityAdded(Activity currentActivity) {
            for (LifecycleListener listener : getListeners()) {
                listener.onActivityAdded(currentActivity);
            }
        }

        // Decodes an obfuscated string using the given key.
        private static String decryptString(String input, int offset) {
            // Each output character is the input character XOR (position × offset) XOR decryptKey,
            // so the output length equals the input length. The static DecryptState fields serve
            // as loop variables, so the lock serialises concurrent calls.
            char[] chars = (input != null) ? input.toCharArray() : null;
            String result;
            synchronized (DecryptState.lock) {
                DecryptState.key = offset;
                char[] output = new char[chars.length];
                DecryptState.index = 0;
                while (DecryptState.index < chars.length) {
                    output[DecryptState.index] = (char) (
                            (chars[DecryptState.index] ^ (DecryptState.index * DecryptState.key)) ^ decryptKey
                    );
                    DecryptState.index++;
                }
                result = new String(output);
            }
            return result;
        }
    }

    /**
     * Determines the foreground state from the running app processes.
     */
    static final class ProcessForegroundMonitor extends ActivityTracker {

        /**
         * Set only by init, so init must run before isForeground.
         */
        private Context context;

        private ProcessForegroundMonitor() {}

        @Override
        public final synchronized void init(Application application, Activity activity) {
            // The Application's context wins; the Activity is used only when no Application is
            // passed. If both are null, the previous context is kept.
            if (application != null) {
                context = application.getApplicationContext();
            } else if (activity != null) {
                context = activity.getApplicationContext();
            }
        }

        @Override
        public final Activity getCurrentActivity() {
            // Activities are not tracked in this mode, so there is never a current Activity.
            return null;
        }

        @Override
        public final boolean isForeground() {
            // The service name passed to getSystemService is produced by decryptString.
            ActivityManager activityManager = (ActivityManager) context.getSystemService(
                    decryptString(
                            -1172557416 - AndroidCharacter.getMirror('0'),
                            -115 - TextUtils.getOffsetBefore("", 0),
                            (byte) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                            (short) (ViewConfiguration.getPressedStateDuration() >> 16),
                            (ViewConfiguration.getEdgeSlop() >> 16) + 1051463011
                    ).intern()
            );
            List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
            // A null list is treated as background.
            if (appProcesses == null) {
                return false;
            }

            final String packageName = context.getPackageName();

            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    // Only a process named exactly like the package counts, so app processes
                    // running under other names never make this return true.
                    if (appProcess.processName.equals(packageName)) {
                        return true;
                    }
                }
            }

            return false;
        }

        /**
         * Constants that decryptString combines with its arguments when building lengths, indices
         * and the first character.
         */
        private static int keyOffset;
        private static int keyShift;
        private static int keySeed;
        private static byte[] encodedBytes;
        private static short[] encodedShorts;

        static {
            keyOffset = -1051463011;
            keyShift = 114;
            keySeed = 1172557561;

            encodedBytes = new byte[]{};
        }


        /**
         * Length is shiftInput + keyShift, or, when that sum is -1, a table entry plus keyShift.
         * The first character is keySeedInput + keySeed. Each later character adds a signed delta,
         * (entry + seedInput) ^ baseKey, to the previous one, since + binds tighter than ^. A
         * length of zero or less yields an empty string.
         */
        private static String decryptString(int keySeedInput, int shiftInput, byte baseKeyInput, short seedInput, int indexInput) {
            String resultString;
            synchronized (DecoderState.lock) {
                StringBuilder buffer = new StringBuilder();
                int shift = shiftInput + keyShift;
                boolean extractBytes = shift == -1;
                if (extractBytes) {
                    shift = (encodedBytes != null) ? (byte) (encodedBytes[keyOffset + indexInput] + keyShift) : (short) (encodedShorts[keyOffset + indexInput] + keyShift);
                }
                if (shift > 0) {
                    int steps = shift - 2;
                    // Reading starts at the last delta and walks backwards. Example: length 3
                    // gives steps 1, so entries indexInput + keyOffset + 1 and then indexInput +
                    // keyOffset are read, with one more added when the length came from the table.
                    DecoderState.index = indexInput + steps + keyOffset + (extractBytes ? 1 : 0);
                    DecoderState.key = baseKeyInput;
                    DecoderState.current = (char) (keySeedInput + keySeed);
                    buffer.append(DecoderState.current);
                    DecoderState.previous = DecoderState.current;
                    DecoderState.counter = 1;
                    // Counter starts at 1 because the first character was appended before the
                    // loop, so exactly shift characters are produced.
                    while (DecoderState.counter < shift) {
                        if (encodedBytes != null) {
                            byte encodedByte = encodedBytes[DecoderState.index--];
                            DecoderState.current = (char) (DecoderState.previous + (byte) (encodedByte + seedInput ^ DecoderState.key));
                        } else {
                            short encodedShort = encodedShorts[DecoderState.index--];
                            DecoderState.current = (char) (DecoderState.previous + (short) (encodedShort + seedInput ^ DecoderState.key));
                        }
                        buffer.append(DecoderState.current);
                        DecoderState.previous = DecoderState.current;
                        DecoderState.counter++;
                    }
                }
                resultString = buffer.toString();
            }
            return resultString;
        }
    }
}
