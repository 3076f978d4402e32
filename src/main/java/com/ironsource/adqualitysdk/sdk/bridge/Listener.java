package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * Hears the events of a tracked view or WebView: each comes with its data, the view, an optional
 * argument and the view's Activity.
 */
public interface Listener {
    void onBridgeCallback(JSONObject callback, Object view, Object activity);

    void onBridgeCallbackWithArg(JSONObject callback, Object view, Object arg, Object activity);

    void onBridgeRequest(JSONObject request, Object view, Object activity);

    void onBridgeEvent(JSONObject event, Object view, Object activity);

    void onBridgeEventWithArg(JSONObject event, Object view, Object arg, Object activity);

    void onBridgeStart(JSONObject options, Object view, Object activity);

    void onBridgeStop(JSONObject reset, Object view, Object activity);

    void onBridgeStopWithArg(JSONObject reset, Object view, Object arg, Object activity);
}
