package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A listener put in place of an app's listener; the app's listener is still called after it.
 */
public abstract class ListenerDelegate<L> {
    private L listener;

    public ListenerDelegate(L listener) {
        this.listener = listener;
    }

    public final L getListener() {
        return listener;
    }
}
