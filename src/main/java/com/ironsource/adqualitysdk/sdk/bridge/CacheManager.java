package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.HashMap;

/**
 * CacheManager wraps a {@link CacheStore} and dispatches store operations onto a
 * background {@link HandlerThread}. Results and completion callbacks are handed
 * to {@link ThreadDispatcher}.
 */
public class CacheManager {
    private static long xorKey = -7032769681453978558L;

    public interface ResultCallback {
        void onResult(String value);
    }
    public interface Listener { void onDone(); }

    private static Handler handler;
    private CacheStore store;

    public static Handler getHandler() {
        synchronized (CacheManager.class) {
            if (handler == null) {
                HandlerThread thread = new HandlerThread(xorDecode("",
                        38231 - View.resolveSizeAndState(0, 0, 0)).intern());
                thread.start();
                handler = new Handler(thread.getLooper()); // internal background handler
            }
            return handler;
        }
    }

    public CacheManager(Context context, String namespace, String agent) {
        store = new CacheStore(context, namespace, agent);
    }

    public final int count(String tag) {
        return store.count(tag);
    }

    public final HashMap<String, String> loadMap(String tag, int limit) {
        return store.loadMap(tag, limit);
    }

    public final String getString(String key) {
        return store.getString(key);
    }

    public final void remove(String key) {
        store.remove(key);
    }

    public final void put(String key, String value) {
        store.put(key, value);
    }

    public final void putWithTimestamp(String key, String value) {
        put(key, value);
        put(appendSuffix(key), Long.toString(StringDecryptor.getCurrentTimeMillis()));
    }

    public final void fetchAsync(final String key, final ResultCallback callback) {
        // read on the background handler, then hand the value to the dispatcher
        getHandler().post(new BaseTask() {
            @Override
            public final void execute() {
                final String value = getString(key);

                TaskRunner.runOnUiThread(new BaseTask() {
                    @Override
                    public final void execute() {
                        callback.onResult(value);
                    }
                });
            }
        });
    }

    public final void putAsync(final String key, final String value, final Listener listener) {
        getHandler().post(new BaseTask() {
            @Override
            public final void execute() {
                put(key, value);
                CacheManager.notifyAfterAccess(CacheManager.this, listener);
            }
        });
    }

    public final void storeAsync(final String key, final String value, final Listener listener) {
        getHandler().post(new BaseTask() {
            @Override
            public final void execute() {
                putWithTimestamp(key, value);
                CacheManager.notifyAfterAccess(CacheManager.this, listener);
            }
        });
    }

    private static String appendSuffix(String value) {
        return value + xorDecode("", (ViewConfiguration.getWindowTouchSlop() >> 8) + 39607).intern();
    }

    static void notifyAfterAccess(CacheManager manager, Listener listener) {
        manager.notifyListener(listener);
    }

    private void notifyListener(Listener listener) {
        if (listener != null) {
            TaskRunner.runOnUiThread(new BaseTask() {
                @Override public final void execute() {
                    listener.onDone();
                }
            });
        }
    }

    private static String xorDecode(String input, int seed) {
        char[] chars = (input != null) ? input.toCharArray() : null;
        synchronized (DecryptState.lock) {
            DecryptState.key = seed;
            char[] out = new char[chars.length];
            DecryptState.index = 0;
            while (DecryptState.index < chars.length) {
                out[DecryptState.index] = (char)
                        (chars[DecryptState.index]
                                ^ (DecryptState.index * DecryptState.key)
                                ^ xorKey);
                DecryptState.index++;
            }
            return new String(out);
        }
    }
}
