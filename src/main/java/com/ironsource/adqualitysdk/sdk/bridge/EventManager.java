/*
 * EventManager holds one Environment per active config group, which loadHandlers builds, and
 * passes each dispatched event to all of them. Access to the handler list is synchronized on the
 * manager, and stopAll, dispatch and registerHandlers all iterate a snapshot from copyHandlers, so
 * the list can change while they run. stopAll stops each handler right away but clears the list
 * later, on the UI thread. The remaining accessors forward session, user, device and endpoint data
 * from ProviderConfig, and keys from Descriptor.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

public final class EventManager {
    private Context appContext;
    private List<Environment> handlers;
    private ProviderConfig config;
    private Storage storage;
    private Descriptor descriptor;
    private AdEventDispatcher provider;

    public EventManager(
            Context context,
            ProviderConfig config,
            AdEventDispatcher eventDispatcher,
            Storage eventStorage,
            Descriptor descriptor
    ) {
        this.config = config;
        this.provider = eventDispatcher;
        this.storage = eventStorage;
        this.descriptor = descriptor;
        // Keeps the application context rather than the caller's, so the manager does not hold a
        // short-lived context.
        this.appContext = context.getApplicationContext();
        handlers = new ArrayList<Environment>();
    }

    public final void stopAll() {
        for ( var handler : copyHandlers())
            handler.stop();
        // The clear is posted to the UI thread and takes the manager's lock, so a dispatch that
        // runs before it can still reach the stopped handlers.
        TaskRunner.runOnUiThread(new BaseTask() {
            @Override
            public final void execute() {
                synchronized (EventManager.this) {
                    handlers.clear();
                }
            }
        });
    }

    /**
     * Null is ignored, so an existing session is kept rather than cleared.
     */
    private synchronized void setSession(Session newSession) {
        if (newSession != null)
            session = newSession;
    }

    /**
     * The returned list is a fresh copy that callers can iterate without holding the lock.
     */
    private synchronized List<Environment> copyHandlers() {
        if (handlers != null) {
            return new ArrayList<Environment>(handlers);
        }
        return new ArrayList<Environment>();
    }

    /**
     * The session is applied first, then the descriptor is registered in the router, then one
     * Environment is created per active group, and last the handlers are published when the
     * descriptor is enabled. Handlers are appended and the list is not cleared here, so a second
     * call adds a second set.
     */
    public final void loadHandlers() {
        Session currentSession = config.getSession();
        if (currentSession != null) {
            updateSession(currentSession);
            if (descriptor.isInjectable()) {
                ScriptInjector.setSession(currentSession);
            }
        }
        config.getRouter().put(transformChars((KeyEvent.getMaxKeyCode() >> 16) + 12, "", (byte) (51 - ExpandableListView.getPackedPositionGroup(0L))).intern(), descriptor);
        for ( var groupName : config.getGroups().keySet()) {
            ConfigGroup group = config.getGroups().get(groupName);
            if (group.isActive()) {
                addHandler(new Environment(this, storage, descriptor, buildChain(group), config.getRouter()));
            }
        }
        registerHandlers(config, descriptor);
    }

    /**
     * Builds a linked chain by using each group's label as the key of the next group; for example,
     * A labelled B, with B labelled by a missing key, gives A -> B -> null. Labels must not form a
     * cycle, or the recursion never ends.
     */
    private ClassNode buildChain(ConfigGroup entry) {
        if (entry != null) {
            return new ClassNode(entry, buildChain(config.getGroups().get(entry.getLabel())));
        }
        return null;
    }

    public final String getSessionId() {
        return config.getSessionId();
    }

    public final String getUserId() {
        return config.getUserId();
    }

    public final String getDeviceId() {
        return config.getDeviceId();
    }

    public final String getSecret() {
        return descriptor.getSecret();
    }

    public final String getApiKey() {
        return descriptor.getApiKey();
    }

    /**
     * Returns null for an empty secret or for a secret equal to either of two encoded constants;
     * any other secret goes to config.resolve.
     */
    public final String resolveKey() {
        String secret = getSecret();
        if (!TextUtils.isEmpty(secret)) {
            if (!transformChars(View.MeasureSpec.getSize(0) + 7, "", (byte) (52 + (ViewConfiguration.getKeyRepeatDelay() >> 16))).intern().equals(secret)) {
                if (transformChars((ViewConfiguration.getJumpTapTimeout() >> 16) + 8, "", (byte) (125 + ExpandableListView.getPackedPositionGroup(0L))).intern().equals(secret)) {
                    return null;
                }
                return config.resolve(getSecret());
            }
        }
        return null;
    }

    public final String getEndpoint() {
        return config.getEndpoint();
    }

    public final String getRegion() {
        return config.getRegion();
    }

    /**
     * Each handler gets the event in list order; handlers added during the loop are not in the
     * snapshot and miss this event.
     */
    public final void dispatch(String eventName, List<Object> params) {
        for (Environment handler : copyHandlers()) {
            handler.handle(eventName, params);
        }
    }

    public final Context getContext() {
        return appContext;
    }

    private synchronized void addHandler(Environment environment) {
        handlers.add(environment);
    }

    private void updateSession(Session entry) {
        setSession(entry);
    }

    protected final synchronized Session getSession() {
        return session;
    }

    public final AdEventDispatcher getProvider() {
        return provider;
    }

    /**
     * Keys each handler by its node's name, so when two nodes share a name only the last handler
     * stays in the table.
     */
    private synchronized void registerHandlers(ProviderConfig config, Descriptor descriptor) {
        if (descriptor.isEnabled()) {
            for (Environment handler : copyHandlers()) {
                config.getRouter().getTable().put(handler.getNode().getName(), handler);
            }
        }
    }

    public final synchronized boolean isEnabled() {
        return descriptor.isEnabled();
    }

    private Session session;
    /**
     * The character table and grid width that transformChars reads.
     */
    private static char[] alphabet = {};
    private static char modulus = 5;

    // Decodes an encoded constant with a digraph substitution over the character table.
    private static String transformChars(int length, String input, byte offset) {
        char[] chars = input != null ? input.toCharArray() : (char[]) null;
        // The lock is needed because the loop keeps its working values in CipherState3's shared
        // static fields rather than in locals.
        synchronized (CipherState3.lock) {
            char[] table = alphabet;
            var gridSize = modulus;
            char[] output = new char[length];
            // With an odd length, the last char is only shifted by offset, which leaves an even
            // count for pair processing.
            if (length % 2 != 0) {
                length--;
                output[length] = (char) (chars[length] - offset);
            }
            if (length > 1) {
                for (CipherState3.index = 0; CipherState3.index < length; CipherState3.index += 2) {
                    CipherState3.first = chars[CipherState3.index];
                    CipherState3.second = chars[CipherState3.index + 1];
                    // Two equal chars are shifted by offset instead of looked up in the table.
                    if (CipherState3.first == CipherState3.second) {
                        output[CipherState3.index] = (char) (CipherState3.first - offset);
                        output[CipherState3.index + 1] = (char) (CipherState3.second - offset);
                    } else {
                        // Each char value picks a cell in a gridSize-wide grid; with gridSize 5,
                        // value 12 is row 2, column 2.
                        CipherState3.row1 = CipherState3.first / gridSize;
                        CipherState3.col1 = CipherState3.first % gridSize;
                        CipherState3.row2 = CipherState3.second / gridSize;
                        CipherState3.col2 = CipherState3.second % gridSize;
                        // Same column: each char moves up one row, and row 0 wraps to gridSize-1.
                        if (CipherState3.col1 == CipherState3.col2) {
                            CipherState3.row1 = (CipherState3.row1 + gridSize - 1) % gridSize;
                            CipherState3.row2 = (CipherState3.row2 + gridSize - 1) % gridSize;
                            int pos1 = (CipherState3.row1 * gridSize) + CipherState3.col1;
                            int pos2 = (CipherState3.row2 * gridSize) + CipherState3.col2;
                            output[CipherState3.index] = table[pos1];
                            output[CipherState3.index + 1] = table[pos2];
                        } else if (CipherState3.row1 == CipherState3.row2) {
                            CipherState3.col1 = (CipherState3.col1 + gridSize - 1) % gridSize;
                            CipherState3.col2 = (CipherState3.col2 + gridSize - 1) % gridSize;
                            int pos1 = (CipherState3.row1 * gridSize) + CipherState3.col1;
                            int pos2 = (CipherState3.row2 * gridSize) + CipherState3.col2;
                            output[CipherState3.index] = table[pos1];
                            output[CipherState3.index + 1] = table[pos2];
                        } else {
                            int pos1 = (CipherState3.row1 * gridSize) + CipherState3.col2;
                            int pos2 = (CipherState3.row2 * gridSize) + CipherState3.col1;
                            output[CipherState3.index] = table[pos1];
                            output[CipherState3.index + 1] = table[pos2];
                        }
                    }
                }
            }
            return new String(output);
        }
    }
}
