package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Arrays;

import org.json.JSONObject;

/** Hands each event that its Environment sends (name, data) to a script callback, in the request it was registered in. */
final class CallbackMessageHandler {
    private final Callback callback;
    private final Scope request;
    private final Environment environment;

    CallbackMessageHandler(Callback callback, Scope request, Environment environment) {
        this.callback = callback;
        this.request = request;
        this.environment = environment;
    }

    final void handleMessage(String eventName, JSONObject data) {
        callback.invoke(request, environment, Arrays.<Object>asList(eventName, data));
    }
}
