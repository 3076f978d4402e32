package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.webkit.WebView;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A tracked WebView: while the tracker is active, each time the WebView comes into a window its
 * listeners hear of it. Created active; scripts stop and start it, and a tracker is released for good.
 */
public final class ViewTracker implements View.OnAttachStateChangeListener {
    private final WeakReference<WebView> viewRef;
    private final List<LayoutListener> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean active;

    private ViewTracker(WebView webView) {
        this.viewRef = new WeakReference<>(webView);
    }

    /** A tracker for the WebView, known to scripts by the given name. */
    public static ViewTracker create(WebView webView, String name) {
        ViewTracker tracker = new ViewTracker(webView);
        webView.addOnAttachStateChangeListener(tracker);
        tracker.start();
        return tracker;
    }

    public WebView getView() {
        return viewRef.get();
    }

    /** The SDK's client on the tracked WebView, if it has one. */
    public ServiceRegistry.Listener getCallback() {
        WebView webView = getView();
        Object client = webView == null ? null : WebViewUtils.getWebViewClient(webView);
        return client instanceof ServiceRegistry.Listener ? (ServiceRegistry.Listener) client : null;
    }

    public void addListener(LayoutListener listener) {
        listeners.add(listener);
    }

    public void removeListener(LayoutListener listener) {
        listeners.remove(listener);
    }

    public boolean isActive() {
        return active;
    }

    public void start() {
        active = true;
    }

    public void stop() {
        active = false;
    }

    /** Stops the tracker and lets go of the WebView's attach callbacks. */
    public void release() {
        stop();
        WebView webView = getView();
        if (webView != null) {
            webView.removeOnAttachStateChangeListener(this);
        }
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        if (active) {
            for (LayoutListener listener : listeners) {
                listener.onEnterView(view);
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }
}
