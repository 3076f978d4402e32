package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

/** The data a tracker keeps on a tracked WebView, with the WebView itself (weakly held). */
public final class ViewEventData extends BaseEventData {
    WeakReference<WebView> view;

    public void setView(WebView webView) {
        this.view = new WeakReference<>(webView);
    }
}
