package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONException;
import org.json.JSONObject;

/** Sends the SDK's named events to the events URL through an EventDispatcher. */
public class EventSender {
    private final EventDispatcher dispatcher;
    private final String url;

    public EventSender(EventDispatcher dispatcher, String url) {
        this.dispatcher = dispatcher;
        this.url = url;
    }

    public void send(String eventName, JSONObject data) {
        send(eventName, data, null);
    }

    /** Sends {"event": name, "data": data, "listener": listener data} to the events URL. */
    public void send(final String eventName, JSONObject data, JSONObject listenerData) {
        JSONObject event = new JSONObject();
        try {
            event.put("event", eventName);
            event.putOpt("data", data);
            event.putOpt("listener", listenerData);
        } catch (JSONException ignored) {
        }
        dispatcher.reportEvent(url, event, new ErrorCallback() {
            @Override
            public void onError(HttpResponse response, String message) {
                ErrorReporter.logError(eventName, message, null, false);
            }
        });
    }

    /** An ad data event: the ad's type, format, session and id, with its payload. */
    public static JSONObject buildEventData(String adType, String adFormat, String sessionId, String adId, JSONObject payload) {
        JSONObject data = new JSONObject();
        try {
            data.put("adType", adType);
            data.put("adFormat", adFormat);
            data.put("sessionId", sessionId);
            data.put("adId", adId);
            data.putOpt("payload", payload);
        } catch (JSONException ignored) {
        }
        return data;
    }
}
