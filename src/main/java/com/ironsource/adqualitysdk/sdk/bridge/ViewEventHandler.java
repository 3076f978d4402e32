/*
 * Adapts the untyped Listener calls to typed handler methods for plain views. Each onBridge method
 * casts the view to View and the activity to Activity, then calls the handle method of the same
 * kind with its data and any extra argument. Every handle method is empty by default, so a
 * subclass overrides only the events it cares about and the rest are dropped.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

/** A Listener for the events of a plain view: each handle method gets the view and its Activity typed. */
public class ViewEventHandler implements Listener {

    @Override
    public void onBridgeCallback(JSONObject callback, Object view, Object activity) {
        // A null view or activity passes the cast as null. A non-View or non-Activity object
        // throws ClassCastException here, before any handler runs.
        handleCallback(callback, (View) view, (Activity) activity);
    }

    @Override
    public void onBridgeCallbackWithArg(JSONObject callback, Object view, Object arg, Object activity) {
        // The extra argument is passed on as it is, with no cast.
        handleCallbackWithArg(callback, (View) view, arg, (Activity) activity);
    }

    @Override
    public void onBridgeRequest(JSONObject request, Object view, Object activity) {
        handleRequest(request, (View) view, (Activity) activity);
    }

    @Override
    public void onBridgeEvent(JSONObject event, Object view, Object activity) {
        handleEvent(event, (View) view, (Activity) activity);
    }

    @Override
    public void onBridgeEventWithArg(JSONObject event, Object view, Object arg, Object activity) {
        handleEventWithArg(event, (View) view, arg, (Activity) activity);
    }

    @Override
    public void onBridgeStart(JSONObject options, Object view, Object activity) {
        handleStart(options, (View) view, (Activity) activity);
    }

    @Override
    public void onBridgeStop(JSONObject reset, Object view, Object activity) {
        handleStop(reset, (View) view, (Activity) activity);
    }

    @Override
    public void onBridgeStopWithArg(JSONObject reset, Object view, Object arg, Object activity) {
        handleStopWithArg(reset, (View) view, arg, (Activity) activity);
    }

    /**
     * Empty by default: an event whose handle method is not overridden does nothing.
     */
    public void handleRequest(JSONObject request, View view, Activity activity) {}

    public void handleEvent(JSONObject event, View view, Activity activity) {}

    public void handleStopWithArg(JSONObject reset, View view, Object arg, Activity activity) {}

    public void handleCallbackWithArg(JSONObject callback, View view, Object arg, Activity activity) {}

    public void handleStart(JSONObject options, View view, Activity activity) {}

    public void handleCallback(JSONObject callback, View view, Activity activity) {}

    public void handleEventWithArg(JSONObject event, View view, Object arg, Activity activity) {}

    public void handleStop(JSONObject reset, View view, Activity activity) {}

}
