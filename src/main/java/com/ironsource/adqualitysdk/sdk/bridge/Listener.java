package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * Hears the events of a tracked view or WebView: each comes with its data, the view, an optional
 * argument and the view's Activity.
 */
public interface Listener {
    void onBridgeCallback(JSONObject callback, Object webView, Object activity);

    void onBridgeCallbackWithArg(JSONObject callback, Object webView, Object arg, Object activity);

    void onBridgeRequest(JSONObject request, Object webView, Object activity);

    void onBridgeEvent(JSONObject event, Object webView, Object activity);

    void onBridgeEventWithArg(JSONObject event, Object webView, Object arg, Object activity);

    void onBridgeStart(JSONObject options, Object webView, Object activity);

    void onBridgeStop(JSONObject reset, Object webView, Object activity);

    void onBridgeStopWithArg(JSONObject reset, Object webView, Object arg, Object activity);
}
