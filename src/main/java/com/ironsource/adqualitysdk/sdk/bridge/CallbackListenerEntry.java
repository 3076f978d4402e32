package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/** A frame listener that calls a script function each frame, with the entry and the script's extra values. */
final class CallbackListenerEntry implements ListenerEntry {
    private final List<Object> extra;
    private final Callback callback;
    private final Scope request;
    private final Environment environment;

    CallbackListenerEntry(List<Object> extra, Callback callback, Scope request, Environment environment) {
        this.extra = extra;
        this.callback = callback;
        this.request = request;
        this.environment = environment;
    }

    @Override
    public void perform() {
        callback.invoke(request, environment, ListenerBridge.mergeArgs(extra, this));
    }
}
