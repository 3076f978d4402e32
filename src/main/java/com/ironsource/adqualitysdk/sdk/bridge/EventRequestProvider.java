/*
 * Posts one event's JSON to its URL when asked, and returns the server response or null on an I/O
 * failure.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.io.IOException;

import org.json.JSONObject;

/** Posts one event's JSON to its URL. */
final class EventRequestProvider implements EventDispatcher.Provider {
    private final JSONObject dataJson;
    private final String url;

    EventRequestProvider(JSONObject dataJson, String url) {
        this.dataJson = dataJson;
        this.url = url;
    }

    @Override
    public HttpResponse provide() {
        try {
            // String.valueOf turns a null dataJson into the text "null" instead of throwing.
            return HttpClient.post(url, String.valueOf(dataJson));
        } catch (IOException e) {
            return null;
        }
    }
}
