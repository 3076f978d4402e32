package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONException;
import org.json.JSONObject;

/** Sends the SDK's named events. */
public abstract class EventSender {

    public abstract void send(String eventName, JSONObject data);

    public abstract void send(String eventName, JSONObject data, JSONObject listenerData);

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
