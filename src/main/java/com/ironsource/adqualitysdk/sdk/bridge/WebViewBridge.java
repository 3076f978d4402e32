/*
 * Wraps a WebView's current WebViewClient and WebChromeClient in SDK wrapper classes, each also
 * holding a caller-supplied client, and installs the wrappers on the WebView. The WebView and the
 * installed client wrapper are held only through weak references, so the bridge does not keep them
 * alive. getWebView and getClient return null once those objects are collected. clientAttached
 * records whether the latest installWebViewClient call succeeded. Errors during wrapping are sent
 * to ErrorReporter, with message texts produced by decodeString.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import java.lang.ref.WeakReference;

/**
 * Wraps the clients of a WebView with the SDK's own clients.
 */
public final class WebViewBridge {

    private WeakReference<WebView> webViewRef;
    /**
     * Starts false and is set only by installWebViewClient. It is true after a successful install
     * and false after a missing WebView or a failure.
     */
    private boolean clientAttached;
    private WeakReference<ServiceRegistry.Listener> clientRef;

    /**
     * @param webView The WebView whose clients are wrapped.
     */
    public WebViewBridge(WebView webView) {
        this.webViewRef = new WeakReference<>(webView);
    }

    public final WebView getWebView() {
        return this.webViewRef.get();
    }

    public final ServiceRegistry.Listener getClient() {
        // Null until installWebViewClient has reached setClient at least once.
        if (this.clientRef == null) return null;
        return this.clientRef.get();
    }

    /**
     * Only the WebViewClient wrapper is kept here. The chrome client wrapper never is.
     */
    private void setClient(ServiceRegistry.Listener client) {
        this.clientRef = new WeakReference<>(client);
    }

    private static void trackClient(ServiceRegistry.Listener wc) {
        WeakReference<ServiceRegistry.Listener> client = new WeakReference<>(wc);
    }

    /**
     * Replaces the WebView client with the bridge client.
     *
     * @param client The client to be wrapped.
     */
    public final void installWebViewClient(WebViewClient client) {
        WebView webView = this.getWebView();
        // If the WebView has been collected, nothing is installed and the attach flag is cleared.
        if (webView == null) {
            this.clientAttached = false;
            return;
        }
        try {
            // The current client is read first so the wrapper can hold both it and the caller's
            // client.
            WebViewClient existing = WebViewUtils.getWebViewClient(webView);
            WebViewClientWrapper wc = new WebViewClientWrapper(existing, client);
            // The reference is stored before setWebViewClient. If that call throws, getClient
            // still returns the wrapper even though clientAttached ends up false.
            this.setClient(wc);
            webView.setWebViewClient(wc);
            this.clientAttached = true;
        } catch (Exception e) {
            ErrorReporter.logError(decodeString((char) (Long.signum(ExpandableListView.getPackedPositionForGroup(0)) + 29997),
                    ExpandableListView.getPackedPositionGroup(0L),
                    16 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern(),
                    decodeString((char) (ViewConfiguration.getScrollDefaultDelay() >> 16), ImageFormat.getBitsPerPixel(0) + 17,
                    View.resolveSize(0, 0) + 27).intern(), e, false);
            this.clientAttached = false;
        }
    }

    /**
     * Replaces the WebView chrome client with the bridge chrome client.
     *
     * @param client The client to be wrapped.
     */
    public final void installWebChromeClient(WebChromeClient client) {
        WebView webView = this.getWebView();

        // A collected WebView is skipped silently. Unlike installWebViewClient, this method
        // reports nothing through a flag.
        if (webView != null) {
            try {
                WebChromeClient existing = WebViewUtils.getWebChromeClient(webView);
                WebChromeClientWrapper wc = new WebChromeClientWrapper(existing, client);
                trackClient(wc);
                webView.setWebChromeClient(wc);
            } catch (Exception e) {
                ErrorReporter.logError(decodeString((char) (29997 - Color.red(0)), ViewConfiguration.getPressedStateDuration() >> 16,
                        ExpandableListView.getPackedPositionChild(0L) + 17).intern(),
                        decodeString((char) ExpandableListView.getPackedPositionGroup(0L),
                        42 - TextUtils.indexOf("", '0', 0), KeyEvent.normalizeMetaState(0) + 29).intern(),
                        e, false);
                return;
            }
        }

    }

    /**
     * @return If the client is currently attached to {@link #webViewRef}.
     */
    public final boolean isClientAttached() {
        // Reflects only the latest installWebViewClient call. Installing a chrome client never
        // changes it.
        return clientAttached;
    }

    // Decoder helpers
    private static char[] xorKey = new char[]{};
    private static long keyMix = 1239360786893413849L;

    /**
     * Builds length chars from xorKey starting at offset. Each char is XORed with index times
     * keyMix and with keyMod, then truncated to 16 bits. The static index is shared, so the loop
     * runs under CharDecoderState.lock.
     */
    private static String decodeString(char keyMod, int offset, int length) {
        synchronized (CharDecoderState.lock) {
            char[] buffer = new char[length];
            CharDecoderState.index = 0;
            // Precondition: offset plus length must not exceed xorKey's size. Otherwise the read
            // throws ArrayIndexOutOfBoundsException.
            while (CharDecoderState.index < length) {
                char c = xorKey[CharDecoderState.index + offset];
                int keyPart = (int) (c ^ (CharDecoderState.index * keyMix) ^ ((long) keyMod));
                buffer[CharDecoderState.index] = (char) keyPart;
                CharDecoderState.index++;
            }
            return new String(buffer);
        }
    }

}
