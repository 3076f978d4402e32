/*
 * Adapts the untyped Listener calls to typed handler methods for WebViews. Each onBridge method
 * casts its target to WebView and its activity to Activity, then calls the handle method of the
 * same kind with its data and any extra argument. Every handle method is empty by default. When
 * this handler is a WebViewController's Listener, page starts and finishes arrive as events,
 * navigations as requests, and scheme messages as callbacks whose argument is the scheme.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

/** A Listener for the events of a WebView: each handle method gets the WebView and its Activity typed. */
public class WebViewEventHandler implements Listener {

    @Override
    public void onBridgeCallback(JSONObject callback, Object webView, Object activity) {
        // A plain View that is not a WebView fails this cast with ClassCastException; null passes
        // through as null.
        handleCallback(callback, (WebView) webView, (Activity) activity);
    }

    @Override
    public void onBridgeCallbackWithArg(JSONObject callback, Object webView, Object arg, Object activity) {
        // For WebViewController messages, arg is the scheme string and the callback is the decoded
        // JSON message.
        handleCallbackWithArg(callback, (WebView) webView, arg, (Activity) activity);
    }

    @Override
    public void onBridgeRequest(JSONObject request, Object webView, Object activity) {
        // From WebViewController, the request holds the navigated URL and a changed flag.
        handleRequest(request, (WebView) webView, (Activity) activity);
    }

    @Override
    public void onBridgeEvent(JSONObject event, Object webView, Object activity) {
        // From WebViewController, the event holds only the current URL, or nothing if the URL is
        // null.
        handleEvent(event, (WebView) webView, (Activity) activity);
    }

    @Override
    public void onBridgeEventWithArg(JSONObject event, Object webView, Object arg, Object activity) {
        handleEventWithArg(event, (WebView) webView, arg, (Activity) activity);
    }

    @Override
    public void onBridgeStart(JSONObject options, Object webView, Object activity) {
        handleStart(options, (WebView) webView, (Activity) activity);
    }

    @Override
    public void onBridgeStop(JSONObject reset, Object webView, Object activity) {
        handleStop(reset, (WebView) webView, (Activity) activity);
    }

    @Override
    public void onBridgeStopWithArg(JSONObject reset, Object webView, Object arg, Object activity) {
        handleStopWithArg(reset, (WebView) webView, arg, (Activity) activity);
    }

    /**
     * Empty by default: an event whose handle method is not overridden does nothing.
     */
    public void handleRequest(JSONObject request, WebView webView, Activity activity) {}

    public void handleEvent(JSONObject event, WebView webView, Activity activity) {}

    public void handleStopWithArg(JSONObject reset, WebView webView, Object arg, Activity activity) {}

    public void handleCallbackWithArg(JSONObject callback, WebView webView, Object arg, Activity activity) {}

    public void handleStart(JSONObject options, WebView webView, Activity activity) {}

    public void handleCallback(JSONObject callback, WebView webView, Activity activity) {}

    public void handleEventWithArg(JSONObject event, WebView webView, Object arg, Activity activity) {}

    public void handleStop(JSONObject reset, WebView webView, Activity activity) {}

}
