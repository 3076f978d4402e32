/*
 * Turns a WebView's page activity into Listener calls. The PageClient made by createClient calls
 * notifyPage when a page starts or finishes, which reports the current URL as an event. It calls
 * navigate for each URL the page tries to load, which reports the URL and whether it counts as a
 * change. Loads that begin with the scheme are instead decoded as JSON messages and sent to
 * dispatch. Each call passes the WebView and the Activity that ViewScanner finds for it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Follows a WebView's pages for a Listener: page starts and ends, the navigations the page makes, and
 * the messages it sends by loading a URL of the given scheme (URL-encoded JSON after the scheme).
 */
public final class WebViewController {
    /**
     * This is matched as a plain prefix of the URL, and everything after it is the message.
     */
    final String scheme;
    private final Listener listener;

    public WebViewController(String scheme, Listener listener) {
        this.scheme = scheme;
        this.listener = listener;
    }

    /** The client that reports the WebView's pages to this controller. */
    public WebViewClient createClient() {
        return new PageClient(this);
    }

    void notifyPage(WebView webView) {
        // The URL is read from the WebView rather than taken from the callback. Because changed is
        // null, the event carries only the url key.
        this.listener.onBridgeEvent(page(webView.getUrl(), null), webView, ViewScanner.getActivity(webView));
    }

    void navigate(WebView webView, String url, boolean changed) {
        this.listener.onBridgeRequest(page(url, changed), webView, ViewScanner.getActivity(webView));
    }

    void dispatch(WebView webView, String scheme, String message) {
        JSONObject data;
        try {
            // For example, with a scheme "x:" and the URL "x:%7B%22a%22%3A1%7D", the message part
            // decodes to {"a":1}.
            data = new JSONObject(URLDecoder.decode(message, "UTF-8"));
        } catch (JSONException | UnsupportedEncodingException | IllegalArgumentException e) {
            // A message that is not URL-encoded JSON is logged and dropped, and the listener is
            // not called.
            Logger.logErrorUnchecked("WebViewController", "not a JSON message: " + message, e);
            return;
        }
        // The scheme is passed as the extra argument, so the receiver can tell which scheme the
        // message came in on.
        this.listener.onBridgeCallbackWithArg(data, webView, scheme, ViewScanner.getActivity(webView));
    }

    private static JSONObject page(String url, Boolean changed) {
        JSONObject page = new JSONObject();
        try {
            // Android's JSONObject.put removes the key when the value is null, so a null URL
            // leaves the key out. putOpt likewise skips a null changed.
            page.put("url", url);
            page.putOpt("changed", changed);
        } catch (JSONException ignored) {
        }
        return page;
    }

    static final class PageClient extends WebViewClient {
        private WebViewController owner;
        /**
         * True from a page start until that page finishes or a navigation is reported.
         */
        private boolean pageStarted = false;
        /**
         * Set once any page has finished or a navigation has been reported, and never reset.
         */
        private boolean navigated = false;
        /**
         * The WebView's original URL as first seen. It is replaced when a scheme message arrives
         * and is then compared against in isNavigationChange.
         */
        private String originalUrl = null;

        PageClient(WebViewController controller) {
            this.owner = controller;
        }

        @Override // android.webkit.WebViewClient
        public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            // The event is sent before the flag is set, so the listener reads the WebView's state,
            // not this client's.
            this.owner.notifyPage(webView);
            this.pageStarted = true;
        }

        @Override // android.webkit.WebViewClient
        public final void onPageFinished(WebView webView, String url) {
            this.owner.notifyPage(webView);
            this.pageStarted = false;
            this.navigated = true;
            // Only the first finished page sets the URL here. Later pages keep the earlier value
            // so that a changed original URL can be detected.
            if (this.originalUrl == null) {
                this.originalUrl = webView.getOriginalUrl();
            }
        }

        @Override // android.webkit.WebViewClient
        public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Returning true stops the WebView from loading scheme URLs, and they are not reported
            // as navigations.
            if (handleScheme(webView, url)) {
                return true;
            }
            if (this.originalUrl == null) {
                this.originalUrl = webView.getOriginalUrl();
            }
            // changed is computed before the flags are updated. Returning false then lets the
            // WebView load the URL itself.
            this.owner.navigate(webView, url, isNavigationChange(webView));
            this.navigated = true;
            this.pageStarted = false;
            return false;
        }

        @Override // android.webkit.WebViewClient
        public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            // The request form of this callback delegates to the string form, so both paths behave
            // the same.
            return shouldOverrideUrlLoading(webView, webResourceRequest.getUrl().toString());
        }

        private boolean isNavigationChange(WebView webView) {
            // For example, after one page has finished (navigated is true), a redirect during the
            // next page's load (pageStarted is true) counts as a change. So does any load once the
            // WebView's original URL differs from the stored one.
            return (this.pageStarted && this.navigated) || (webView.getOriginalUrl() != null && this.originalUrl != null && !webView.getOriginalUrl().equals(this.originalUrl));
        }

        private boolean handleScheme(WebView webView, String url) {
            if (!url.startsWith(this.owner.scheme)) {
                return false;
            }
            // The original URL is refreshed first, so later navigations are compared against the
            // page that sent the message.
            this.originalUrl = webView.getOriginalUrl();
            this.owner.dispatch(webView, this.owner.scheme, url.substring(this.owner.scheme.length()));
            return true;
        }
    }
}
