package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.webkit.WebView;

import java.util.List;

/** What a tracker keeps on a tracked view: its tag and values, how it reports, its callback and id. */
public class BaseEventData {
    String tag;
    List<String> values;
    boolean trackAll;
    boolean synchronous;
    boolean requireVisible;
    ViewCallback<WebView, Activity> callback;
    String id;

    public void configure(String tag, List<String> values, boolean trackAll, boolean synchronous, boolean requireVisible) {
        this.tag = tag;
        this.values = values;
        this.trackAll = trackAll;
        this.synchronous = synchronous;
        this.requireVisible = requireVisible;
    }

    public void setCallback(ViewCallback<WebView, Activity> callback) {
        this.callback = callback;
    }

    public void setId(String id) {
        this.id = id;
    }
}
