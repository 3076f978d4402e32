/*
 * Hands the events of tracked views to one Listener. Each onView method reads the listener once,
 * adds the view's description to the event data and calls the matching callback: attached goes to
 * onBridgeCallback, detached to onBridgeRequest, visible to onBridgeEvent, hidden to onBridgeStart
 * and changed to onBridgeStop, with a WithArg form where an extra is passed.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hands the events of the views it tracks to its Listener, each event's data marked with the view's
 * description (when the subclass gives one). With no Listener the events go nowhere.
 */
public abstract class BaseTracker {
    /**
     * The field is volatile, so a listener set on one thread is seen by events raised on another;
     * setting it to null stops delivery.
     */
    private volatile Listener listener;

    protected abstract String describe(Object target);

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void onViewAttached(JSONObject data, View view, Object extra, Activity activity) {
        // The field is read once into a local, so a setListener(null) on another thread between
        // the check and the call cannot cause a null call.
        Listener target = listener;
        if (target != null) target.onBridgeCallbackWithArg(described(data, view), view, extra, activity);
    }

    public void onViewAttached(JSONObject data, View view, Activity activity) {
        Listener target = listener;
        if (target != null) target.onBridgeCallback(described(data, view), view, activity);
    }

    public void onViewDetached(JSONObject data, View view, Activity activity) {
        Listener target = listener;
        if (target != null) target.onBridgeRequest(described(data, view), view, activity);
    }

    public void onViewVisible(JSONObject data, View view, Object extra, Activity activity) {
        Listener target = listener;
        if (target != null) target.onBridgeEventWithArg(described(data, view), view, extra, activity);
    }

    public void onViewVisible(JSONObject data, View view, Activity activity) {
        Listener target = listener;
        if (target != null) target.onBridgeEvent(described(data, view), view, activity);
    }

    public void onViewHidden(JSONObject data, View view, Activity activity) {
        Listener target = listener;
        if (target != null) target.onBridgeStart(described(data, view), view, activity);
    }

    public void onViewChanged(JSONObject data, View view, Object extra, Activity activity) {
        Listener target = listener;
        if (target != null) target.onBridgeStopWithArg(described(data, view), view, extra, activity);
    }

    public void onViewChanged(JSONObject data, View view, Activity activity) {
        Listener target = listener;
        if (target != null) target.onBridgeStop(described(data, view), view, activity);
    }

    /**
     * Adds the description to the caller's object itself, not to a copy. putOpt leaves data
     * unchanged when describe returns null, and a JSONException is dropped so the event is still
     * delivered.
     */
    private JSONObject described(JSONObject data, View view) {
        try {
            data.putOpt(EventKeys.NAME, describe(view));
        } catch (JSONException ignored) {
        }
        return data;
    }
}
