package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * The callback of a tracked view of type V in an Activity of type A: hears the view attached,
 * detached, visible, hidden or changed, each with its data, and some with an argument.
 */
public interface ViewCallback<V, A> {
    void onViewAttached(JSONObject data, Object view, Object extra, Object activity);

    void onViewAttached(JSONObject data, Object view, Object activity);

    void onViewDetached(JSONObject data, Object view, Object activity);

    void onViewVisible(JSONObject data, Object view, Object extra, Object activity);

    void onViewVisible(JSONObject data, Object view, Object activity);

    void onViewHidden(JSONObject data, Object view, Object activity);

    void onViewChanged(JSONObject data, Object view, Object extra, Object activity);

    void onViewChanged(JSONObject data, Object view, Object activity);
}
