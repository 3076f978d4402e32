/*
 * Dispatches BaseTask runnables either to the Android main thread or to one background
 * HandlerThread that is created lazily. The main Handler is built once in the static initializer.
 * The background Handler is created on first request under the class lock and then reused by every
 * later background post. An Error raised while posting is logged through Logger and not rethrown,
 * so callers get no signal that a task was not queued. Log text is produced by decrypt, which
 * depends on the key that initCipherKey stores.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public class TaskRunner {
    private static long cipherKey;
    /**
     * Bound to the main looper for the life of the class and shared by every main-thread method.
     */
    private static final Handler mainHandler;
    /**
     * Stays null until getBackgroundHandler succeeds; it is read and written only while holding
     * the TaskRunner.class lock.
     */
    private static Handler backgroundHandler;

    static {
        // This must come first, because decrypt reads cipherKey and any static use of decrypt
        // needs the key already set.
        initCipherKey();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * On the main looper the task runs synchronously and finishes before this returns; from any
     * other thread it is queued and runs later.
     */
    public static void runOnUiThread(BaseTask baseTask) {
        if (isMainThread()) {
            baseTask.run();
        } else {
            postToMainThread(baseTask);
        }
    }

    public static void postToMainThread(BaseTask baseTask) {
        try {
            // The boolean returned by post is ignored, and only Error is caught here.
            getMainHandler().post(baseTask);
        } catch (Error error) {
            Logger.logErrorConditional(decrypt("",
                    61861 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern(),
                    decrypt("",
                    14503 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern(), false);
        }
    }

    public static void postToMainThreadDelayed(BaseTask baseTask, long delay) {
        try {
            getMainHandler().postDelayed(baseTask, delay);
        } catch (Error error) {
            Logger.logErrorConditional(decrypt("",
                    61861 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern(),
                    decrypt("",
                    62189 - Color.green(0)).intern(), false);
        }
    }

    /**
     * This is the reverse of runOnUiThread: only a main-thread caller posts to the HandlerThread.
     * A call from any other thread, including an unrelated worker, runs the task inline on that
     * caller's thread.
     */
    public static void runOnBackgroundThread(BaseTask baseTask) {
        if (isMainThread()) {
            try {
                getBackgroundHandler().post(baseTask);
            } catch (Error error) {
                String tag = decrypt("",
                        61861 - (KeyEvent.getMaxKeyCode() >> 16)).intern();
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                Logger.logErrorConditional(tag, decrypt("",
                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 8760).intern(),
                        false);
            }
        } else {
            baseTask.run();
        }
    }

    /**
     * Unlike runOnBackgroundThread, this always queues the task, whichever thread calls it.
     */
    public static void postToBackgroundThread(BaseTask baseTask) {
        try {
            getBackgroundHandler().post(baseTask);
        } catch (Error error) {
            Logger.logErrorConditional(decrypt("",
                    TextUtils.indexOf("", "", 0) + 61861).intern(),
                    decrypt("",
                    (byte) KeyEvent.getModifierMetaStateMask() + 8762).intern(), false);
        }
    }

    public static void postToBackgroundThreadDelayed(BaseTask baseTask, long delay) {
        try {
            getBackgroundHandler().postDelayed(baseTask, delay);
        } catch (Error error) {
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            Logger.logErrorConditional(decrypt("",
                    61860 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern(),
                    decrypt("",
                    View.getDefaultSize(0, 0) + 8761).intern(), false);
        }
    }

    public static Handler getBackgroundHandler() {
        synchronized (TaskRunner.class) {
            // If every creation attempt fails, the field stays null, so the next caller tries to
            // create the thread again.
            if (backgroundHandler == null) {
                try {
                    HandlerThread handlerThread = new HandlerThread(decrypt("",
                            TextUtils.indexOf("", '0', 0) + 49524).intern());
                    int attemptNum = 0;
                    while (attemptNum < 3) {
                        try {
                            handlerThread.start();
                            // getLooper blocks until the started thread has prepared its looper,
                            // so the Handler is bound to a live looper.
                            backgroundHandler = new Handler(handlerThread.getLooper());
                            break;
                        } catch (Error error) {
                            Logger.logErrorConditional(decrypt("",
                                    61860 - TextUtils.lastIndexOf("", '0')).intern(),
                                    decrypt("",
                                    Drawable.resolveOpacity(0, 0) + 46957).intern(), true);
                            // The counter advances only on Error; success breaks out, which allows
                            // at most three attempts.
                            attemptNum++;
                        }
                    }
                } catch (Error error) {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    String tag = decrypt("",
                            61862 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern();
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    Logger.logErrorConditional(tag, decrypt("",
                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 27449).intern(),
                            true);
                }
            }
            return backgroundHandler;
        }
    }

    private static boolean isMainThread() {
        // A thread without a looper gets null from myLooper, which is treated as not the main
        // thread.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    // Decodes an obfuscated string literal with the given key.
    private static String decrypt(String encoded, int key) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        // The shared CipherState fields are set and read only inside this lock, so concurrent
        // calls cannot mix each other's index or key.
        synchronized (CipherState.lock) {
            CipherState.key = key;
            char[] decoded = new char[chars.length];
            CipherState.index = 0;
            while (CipherState.index < chars.length) {
                // The int product of index and key may wrap. It is widened to long for the XOR
                // with cipherKey, and the char cast keeps only the low 16 bits, so the output has
                // the same length as the input.
                decoded[CipherState.index] = (char) (int) (chars[CipherState.index] ^ CipherState.index * CipherState.key ^ cipherKey);
                CipherState.index++;
            }
            result = new String(decoded);
        }
        return result;
    }

    static void initCipherKey() {
        cipherKey = 7609669295144682204L;
    }
}
