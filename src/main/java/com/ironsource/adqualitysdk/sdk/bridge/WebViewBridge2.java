package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

public class WebViewBridge2 implements Listener {

    @Override
    public void onBridgeCallback(JSONObject callback, Object webView, Object activity) {
        handleStart(callback, (WebView) webView, (Activity) activity);
    }

    @Override
    public void onBridgeCallbackWithArg(JSONObject callback, Object webView, Object arg, Object activity) {
        handleRequestWithArg(callback, (WebView) webView, arg, (Activity) activity);
    }

    @Override
    public void onBridgeRequest(JSONObject request, Object webView, Object activity) {
        handleCallback(request, (WebView) webView, (Activity) activity);
    }

    @Override
    public void onBridgeEvent(JSONObject event, Object webView, Object activity) {
        handleRequest(event, (WebView) webView, (Activity) activity);
    }

    @Override
    public void onBridgeEventWithArg(JSONObject event, Object webView, Object arg, Object activity) {
        handleStopWithArg(event, (WebView) webView, arg, (Activity) activity);
    }

    @Override
    public void onBridgeStart(JSONObject options, Object webView, Object activity) {
        handleEvent(options, (WebView) webView, (Activity) activity);
    }

    @Override
    public void onBridgeStop(JSONObject reset, Object webView, Object activity) {
        handleStop(reset, (WebView) webView, (Activity) activity);
    }

    @Override
    public void onBridgeStopWithArg(JSONObject reset, Object webView, Object arg, Object activity) {
        handleCallbackWithArg(reset, (WebView) webView, arg, (Activity) activity);
    }

    public void handleRequest(JSONObject event, WebView webView, Activity activity) {}

    public void handleEvent(JSONObject options, WebView webView, Activity activity) {}

    public void handleStopWithArg(JSONObject event, WebView webView, Object arg, Activity activity) {}

    public void handleCallbackWithArg(JSONObject reset, WebView webView, Object arg, Activity activity) {}

    public void handleStart(JSONObject callback, WebView webView, Activity activity) {}

    public void handleCallback(JSONObject request, WebView webView, Activity activity) {}

    public void handleRequestWithArg(JSONObject callback, WebView webView, Object arg, Activity activity) {}

    public void handleStop(JSONObject reset, WebView webView, Activity activity) {}

}
