package com.ironsource.adqualitysdk.sdk.bridge;

import java.io.IOException;

import org.json.JSONObject;

/** Posts one event's JSON to the action's URL. */
final class EventRequestProvider implements EventDispatcher.Provider {
    private final JSONObject dataJson;
    private final String action;

    EventRequestProvider(JSONObject dataJson, String action) {
        this.dataJson = dataJson;
        this.action = action;
    }

    @Override
    public HttpResponse provide() {
        try {
            return HttpClient.post(action, String.valueOf(dataJson));
        } catch (IOException e) {
            return null;
        }
    }
}
