/*
 * A chrome client that lets an observing base client see each of six WebView callbacks before the
 * app's client handles them. Both clients are fixed at construction. Each override runs the base
 * client inside a try that catches any Throwable, so an observer failure is logged and never stops
 * the callback. It then hands the call to the next client, or to WebChromeClient's default when
 * there is none. Only that second step decides a boolean result.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Message;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Passes each chrome callback to the observing base client first (errors are logged), then to the
 * wrapped next client (the app's own), or to the default implementation when there is none.
 */
public class WebChromeClientWrapper extends WebChromeClient implements ServiceRegistry.Listener {
    private static final String TAG = "WebChromeClientWrapper";
    /**
     * May be null, meaning the WebView had no chrome client of its own; every override then falls
     * back to super.
     */
    private final WebChromeClient nextClient;
    /**
     * Called first on every callback. Its return values are ignored, so it can only observe.
     */
    private final WebChromeClient baseClient;

    public WebChromeClientWrapper(WebChromeClient nextClient, WebChromeClient baseClient) {
        this.nextClient = nextClient;
        this.baseClient = baseClient;
    }

    @Override
    public void onProgressChanged(WebView webView, int progress) {
        try {
            this.baseClient.onProgressChanged(webView, progress);
        } catch (Throwable th) {
            ErrorReporter.logError(TAG, "onProgressChanged", th, false);
        }
        // Calling super keeps WebChromeClient's default behavior when no app client is present.
        if (this.nextClient == null) {
            super.onProgressChanged(webView, progress);
            return;
        }
        // The call to the next client is outside the try, so its exceptions reach the WebView's
        // caller unchanged.
        this.nextClient.onProgressChanged(webView, progress);
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        try {
            this.baseClient.onReceivedTitle(webView, title);
        } catch (Throwable th) {
            ErrorReporter.logError(TAG, "onReceivedTitle", th, false);
        }
        if (this.nextClient == null) {
            super.onReceivedTitle(webView, title);
            return;
        }
        this.nextClient.onReceivedTitle(webView, title);
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        try {
            // The base client's answer is discarded; only the next client's answer, or the
            // default, tells the WebView whether the message was handled.
            this.baseClient.onConsoleMessage(consoleMessage);
        } catch (Throwable th) {
            ErrorReporter.logError(TAG, "onConsoleMessage", th, false);
        }
        if (this.nextClient == null) {
            return super.onConsoleMessage(consoleMessage);
        }
        return this.nextClient.onConsoleMessage(consoleMessage);
    }

    @Override
    public boolean onJsAlert(WebView webView, String url, String message, JsResult result) {
        try {
            // The base client gets the same JsResult, but whether the dialog counts as handled
            // comes only from the next client or the default.
            this.baseClient.onJsAlert(webView, url, message, result);
        } catch (Throwable th) {
            ErrorReporter.logError(TAG, "onJsAlert", th, false);
        }
        if (this.nextClient == null) {
            return super.onJsAlert(webView, url, message, result);
        }
        return this.nextClient.onJsAlert(webView, url, message, result);
    }

    @Override
    public boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        try {
            // Whether a new window is created is decided by the return value below, not by the
            // base client.
            this.baseClient.onCreateWindow(webView, isDialog, isUserGesture, resultMsg);
        } catch (Throwable th) {
            ErrorReporter.logError(TAG, "onCreateWindow", th, false);
        }
        if (this.nextClient == null) {
            return super.onCreateWindow(webView, isDialog, isUserGesture, resultMsg);
        }
        return this.nextClient.onCreateWindow(webView, isDialog, isUserGesture, resultMsg);
    }

    @Override
    public void onCloseWindow(WebView webView) {
        try {
            this.baseClient.onCloseWindow(webView);
        } catch (Throwable th) {
            ErrorReporter.logError(TAG, "onCloseWindow", th, false);
        }
        if (this.nextClient == null) {
            super.onCloseWindow(webView);
            return;
        }
        this.nextClient.onCloseWindow(webView);
    }
}
