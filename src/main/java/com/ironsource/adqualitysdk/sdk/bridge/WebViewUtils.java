package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** The WebView calls the trackers make: run a script in the page, read the clients, check the window. */
public final class WebViewUtils {

    private WebViewUtils() {
    }

    /** Runs the script in the WebView's page, on the WebView's thread. */
    public static void evaluateScript(final WebView webView, final String script) {
        webView.post(new BaseTask() {
            @Override
            public void execute() {
                webView.evaluateJavascript(script, null);
            }
        });
    }

    /** The client the WebView has now (the app's own, or none). */
    public static WebViewClient getWebViewClient(WebView webView) {
        return webView.getWebViewClient();
    }

    /** The chrome client the WebView has now (the app's own, or none). */
    public static WebChromeClient getWebChromeClient(WebView webView) {
        return webView.getWebChromeClient();
    }

    /** Whether the view is in a window. */
    public static boolean isAttached(View view) {
        return view.isAttachedToWindow();
    }
}
