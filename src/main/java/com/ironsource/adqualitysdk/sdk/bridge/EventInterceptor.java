package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/** Sees each event before it is sent; the fields it returns are merged into the event. */
public interface EventInterceptor {
    JSONObject intercept(String eventName, JSONObject data);
}
