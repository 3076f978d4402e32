/*
 * Watches for broadcasts of one decoded action, registered on the application context, and turns
 * each one into a connectivity update for a set of Action listeners. onReceive posts a
 * ConnectivityChangeTask to a background thread. That task reads the intent's no-connectivity
 * extra and the active network, then posts one of three tasks to the UI thread. Each of those
 * tasks sets the shared networkAvailable flag. Only the connected case runs the listeners' execute
 * methods. Listeners live in a HashSet guarded by the instance lock, and callbacks always iterate
 * over a snapshot copy.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class SettingsStore extends BroadcastReceiver {
    /**
     * Key mixed into every decoded character; set by initDecoder.
     */
    private static long decoderKey;
    /**
     * Character table read by decode; it stays null until initDecoder runs.
     */
    private static char[] decoderData;
    static int trapState;
    static int trapCounter;
    /**
     * Tag passed to Logger for this class's debug output, decoded once when the class loads.
     */
    static String logTag;

    static {
        trapState = 0;
        trapCounter = 1;
        // Must run before the logTag decode below, because decode reads decoderData.length and
        // would fail on a null table.
        initDecoder();
        logTag = decode((char) (ImageFormat.getBitsPerPixel(0) + 1), 97 - Color.argb(0, 0, 0, 0),
                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 20).intern();
        trapState = (trapCounter + 35) % 128;
    }
    /**
     * Starts false until a ConnectedTask sets it; read and written only under the instance lock.
     */
    private boolean networkAvailable = false;

    /**
     * A HashSet, so adding the same Action twice keeps one entry, by that Action's equals and
     * hashCode.
     */
    private Set<Action> listeners = new HashSet<>();

    private Context appContext;

    public SettingsStore(Context context) {
        // Holding the application context rather than the caller's keeps the registration from
        // pinning an Activity.
        appContext = context.getApplicationContext();
        String tag = logTag;
        char key = (char) (TextUtils.indexOf("", "", 0, 0) + 35105);
        int offset = ExpandableListView.getPackedPositionType(0L);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // When scroll friction is positive the sign term is 1, so the length is 31 - 1 = 30
        // characters.
        Logger.logDebugMessage(tag, decode(key, offset, 31 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern());
        IntentFilter filter = new IntentFilter();
        // The filter has a single decoded action, so onReceive sees only that broadcast.
        filter.addAction(decode((char) Drawable.resolveOpacity(0, 0),
                30 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                (ViewConfiguration.getJumpTapTimeout() >> 16) + 36).intern());
        // The registration stays active until unregister is called.
        appContext.registerReceiver(this, filter);
    }

    /**
     * Android throws IllegalArgumentException when a receiver that is not registered is
     * unregistered, so call this once per instance.
     */
    public final void unregister() {
        trapCounter = (trapState + 55) % 128;
        if (trapCounter % 2 != 0) {
            appContext.unregisterReceiver(this);
            trapState = (trapCounter + 69) % 128;
            return;
        }
        appContext.unregisterReceiver(this);
        Object obj = null;
        obj.hashCode();
    }

    /**
     * Shares the instance lock with copyListeners, so a snapshot never sees a half-finished add.
     */
    public final synchronized void addListener(Action callback) {
        trapCounter = (trapState + 71) % 128;
        this.listeners.add(callback);
        trapCounter = (trapState + 103) % 128;
        if (trapCounter % 2 == 0) {
            int trap = 0 / 0;
        }
    }

    /**
     * Removing an Action that is not in the set leaves it unchanged.
     */
    public final synchronized void removeListener(Action callback) {
        trapCounter = (trapState + 121) % 128;
        this.listeners.remove(callback);
        trapCounter = (trapState + 91) % 128;
        if (trapCounter % 2 == 0) {
            int trap = 52 / 0;
        }
    }

    /**
     * Copies the set under the lock, so callers iterate without holding it and callbacks may add
     * or remove listeners without a ConcurrentModificationException.
     */
    private synchronized Set<Action> copyListeners() {
        HashSet<Action> hashSet = new HashSet<>(this.listeners);
        trapState = (trapCounter + 97) % 128;
        if (trapState % 2 == 0) {
            return hashSet;
        }
        Object obj = null;
        obj.hashCode();
        return hashSet;
    }

    /**
     * Runs execute on each listener in the snapshot, in HashSet order, which is not defined. A
     * listener added during the loop waits until the next call.
     */
    public final void notifyListeners() {
        trapCounter = (trapState + 15) % 128;
        Iterator<Action> iterator = copyListeners().iterator();
        while (iterator.hasNext()) {
            trapCounter = (trapState + 57) % 128;
            if (trapCounter % 2 == 0) {
                iterator.next().execute();
                Object obj = null;
                obj.hashCode();
            } else {
                iterator.next().execute();
                trapCounter = (trapState + 25) % 128;
            }
        }
    }

    /**
     * Used by both disconnect tasks. It walks the snapshot but calls execute on no listener.
     */
    public final void iterateListeners() {
        trapCounter = (trapState + 115) % 128;
        if (trapCounter % 2 == 0) {
            copyListeners().iterator();
            Object obj = null;
            obj.hashCode();
            return;
        }
        Iterator<Action> iterator = copyListeners().iterator();
        while (iterator.hasNext()) {
            trapState = (trapCounter + 103) % 128;
            iterator.next();
            if (trapState % 2 != 0) {
                Object obj = null;
                obj.hashCode();
            }
            trapCounter = (trapState + 43) % 128;
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // onReceive runs on the main thread, so the network query is moved to a background thread
        // and the broadcast returns at once.
        TaskRunner.postToBackgroundThread(new ConnectivityChangeTask(this, intent, context));
        trapState = (trapCounter + 5) % 128;
    }

    /**
     * Returns the value last set by one of the three result tasks, or false before any has run.
     */
    public final synchronized boolean isNetworkAvailable() {
        trapState = (trapCounter + 123) % 128;
        if (trapState % 2 == 0) {
            return this.networkAvailable;
        }
        Object obj = null;
        obj.hashCode();
        return this.networkAvailable;
    }

    /**
     * Called only by the result tasks in this class, which run on the UI thread.
     */
    final synchronized void setNetworkAvailable(boolean networkAvailable) {
        trapCounter = (trapState + 57) % 128;
        this.networkAvailable = networkAvailable;
        if (trapCounter % 2 == 0) {
            int trap = 89 / 0;
        }
        trapState = (trapCounter + 57) % 128;
        if (trapState % 2 != 0) {
            int trap = 71 / 0;
        }
    }

    /**
     * True only when an active network exists and reports connected. It then logs that network's
     * type name between two decoded fragments. A null NetworkInfo gives false.
     */
    private static boolean isConnected(Context context) {
        trapCounter = (trapState + 95) % 128;
        if (trapCounter % 2 != 0) {
            NetworkInfo networkInfo = getActiveNetworkInfo(context);
            if (networkInfo != null && networkInfo.isConnected()) {
                Logger.logDebug(logTag,
                        new StringBuilder()
                        .append(decode((char) (Gravity.getAbsoluteGravity(0, 0) + 26748),
                        65 - TextUtils.lastIndexOf("", '0', 0), (ViewConfiguration.getEdgeSlop() >> 16) + 8)
                        .intern()).append(networkInfo.getTypeName())
                        .append(decode((char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                        TextUtils.getTrimmedLength("") + 74, 10 - ExpandableListView.getPackedPositionChild(0L))
                        .intern()).toString());
                trapState = (trapCounter + 45) % 128;
                if (trapState % 2 == 0) {
                    return true;
                }
                Object obj = null;
                obj.hashCode();
                return true;
            }
            return false;
        }
        getActiveNetworkInfo(context);
        Object obj = null;
        obj.hashCode();
        return false;
    }

    /**
     * A null context gives null. Otherwise it looks up a system service by a decoded name, casts
     * it to ConnectivityManager and asks for the active network, which may itself be null when
     * there is none.
     */
    private static NetworkInfo getActiveNetworkInfo(Context context) {
        trapCounter = (trapState + 75) % 128;
        if (trapCounter % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            return null;
        }
        if (context != null) {
            char key = (char) Color.green(0);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            return ((ConnectivityManager) context.getSystemService(decode(key,
                    (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 84,
                    12 - View.resolveSizeAndState(0, 0, 0)).intern())).getActiveNetworkInfo();
        }
        trapState = (trapCounter + 119) % 128;
        if (trapState % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
        return null;
    }

    // Decodes a string from the shared character table by XOR with the key and the index-scaled decoder key.
    private static String decode(char key, int offset, int length) {
        String result;
        if (decoderData.length == 0) {
            return "";
        }
        // The shared DecodeState.index is written inside the lock, so decodes from class loading,
        // the constructor and the background task cannot clobber each other's position.
        synchronized (DecodeState.lock) {
            char[] chars = new char[length];
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                // Character i is decoderData[offset + i] XOR (i * decoderKey) XOR key, cut to 16
                // bits. At i = 0 the middle term is 0, so the first character is
                // decoderData[offset] ^ key. offset + length must not exceed the table length.
                chars[DecodeState.index] = (char) (int) (decoderData[DecodeState.index + offset] ^ DecodeState.index * decoderKey ^ key);
                DecodeState.index++;
            }
            result = new String(chars);
        }
        return result;
    }

    /**
     * Sets the table and key that every later decode depends on.
     */
    static void initDecoder() {
        decoderData = new char[]{};
        decoderKey = -928663563140174870L;
    }

    /**
     * Posted when the network is missing or not connected; it clears the flag before walking the
     * listeners.
     */
    static final class ConnectionLostTask extends BaseTask {
        private ConnectivityChangeTask parent;

        ConnectionLostTask(ConnectivityChangeTask parent) {
            this.parent = parent;
        }

        @Override
        public final void execute() {
            this.parent.owner.setNetworkAvailable(false);
            this.parent.owner.iterateListeners();
        }
    }

    /**
     * Posted when the broadcast carries EXTRA_NO_CONNECTIVITY. Here the walk comes before the flag
     * is cleared, so during it isNetworkAvailable still returns the old value.
     */
    static final class NoConnectivityTask extends BaseTask {
        private ConnectivityChangeTask parent;

        NoConnectivityTask(ConnectivityChangeTask parent) {
            this.parent = parent;
        }

        @Override
        public final void execute() {
            this.parent.owner.iterateListeners();
            this.parent.owner.setNetworkAvailable(false);
        }
    }

    /**
     * Sets the flag before notifying, so a listener that reads isNetworkAvailable sees true.
     */
    static final class ConnectedTask extends BaseTask {
        private ConnectivityChangeTask parent;

        ConnectedTask(ConnectivityChangeTask parent) {
            this.parent = parent;
        }

        @Override
        public final void execute() {
            this.parent.owner.setNetworkAvailable(true);
            this.parent.owner.notifyListeners();
        }
    }

    /** Reads a connectivity change on the background thread and hands the outcome to the listeners on the UI thread. */
    static final class ConnectivityChangeTask extends BaseTask {
        /**
         * Package-private so the three result tasks can reach the store through their parent.
         */
        final SettingsStore owner;
        private final Intent intent;
        private final Context context;

        ConnectivityChangeTask(SettingsStore owner, Intent intent, Context context) {
            this.owner = owner;
            this.intent = intent;
            this.context = context;
        }

        @Override
        public final void execute() {
            // The extra takes priority: when it is true the network is not queried. When it is
            // absent it defaults to false, and isConnected decides.
            if (intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)) {
                TaskRunner.runOnUiThread(new NoConnectivityTask(this));
            } else if (isConnected(context)) {
                TaskRunner.runOnUiThread(new ConnectedTask(this));
            } else {
                TaskRunner.runOnUiThread(new ConnectionLostTask(this));
            }
        }
    }
}
