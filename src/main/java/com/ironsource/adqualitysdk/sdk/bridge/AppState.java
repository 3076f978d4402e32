package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

/** The SDK's state: whether its start has finished, and the settings its parts read. */
public final class AppState {
    private static final AppState INSTANCE = new AppState();
    private final List<InitCallback> initCallbacks = new ArrayList<>();
    private boolean ready;
    private ConfigReader config;
    private Session currentSession;

    public static AppState getInstance() {
        return INSTANCE;
    }

    /** The SDK's config; a JSONObject too, for the callers that read it plain. */
    public synchronized ConfigReader getConfig() {
        return config;
    }

    public synchronized boolean isReady() {
        return ready;
    }

    /** Marks the SDK's start as finished and runs the callbacks that waited for it. */
    public void setReady() {
        List<InitCallback> waiting;
        synchronized (this) {
            ready = true;
            waiting = new ArrayList<>(initCallbacks);
            initCallbacks.clear();
        }
        for (InitCallback callback : waiting) {
            callback.onInitialized();
        }
    }

    /** Runs the callback once the start has finished: now, if it has. */
    public void addInitCallback(InitCallback callback) {
        synchronized (this) {
            if (!ready) {
                initCallbacks.add(callback);
                return;
            }
        }
        callback.onInitialized();
    }

    /** The session whose values the WebView script carries (set with the config that holds it). */
    public synchronized Session getCurrentSession() {
        return currentSession;
    }

    public synchronized void setCurrentSession(Session session) {
        currentSession = session;
    }

    public boolean isActive() {
        return true;
    }

    public boolean isLoaded() {
        return false;
    }

    public boolean isEnabled() {
        return false;
    }

    public boolean isResendAllowed() {
        return false;
    }

    public boolean isSamplingEnabled() {
        return false;
    }

    public double getSampleRate() {
        return 100.0;
    }

    /** The state that the start's network pass reads: whether the start has finished. */
    public synchronized boolean getState() {
        return ready;
    }

    /** Whether a network may be handled in the given state: once the start has finished. */
    public boolean isAllowed(String networkId, boolean started) {
        return started;
    }

    /** How long a network that is not yet handled waits before it is tried again, in ms. */
    public long getRetryDelay() {
        return 1000L;
    }

    /** How long a custom mediation revenue waits before it is sent, in ms. */
    public long getDelayMs() {
        return 0L;
    }

    /** Whether the SDK tracks ads: once its start has finished. */
    public boolean isTracking() {
        return isReady();
    }
}
