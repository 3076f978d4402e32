package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class WebViewController$4 extends WebViewClient {
    private WebViewController owner;
    private boolean pageStarted = false;
    private boolean navigated = false;
    private String originalUrl = null;

    WebViewController$4(WebViewController controller) {
        this.owner = controller;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        this.owner.notifyPage(webView);
        this.pageStarted = true;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String str) {
        this.owner.notifyPage(webView);
        boolean z = true;
        this.pageStarted = false;
        this.navigated = true;
        if (this.originalUrl != null) {
            z = false;
        }
        if (z) {
            this.originalUrl = webView.getOriginalUrl();
        }
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        if (handleScheme(webView, str)) {
            return true;
        }
        boolean z = true;
        if (this.originalUrl != null) {
            z = false;
        }
        if (z) {
            this.originalUrl = webView.getOriginalUrl();
        }
        this.owner.navigate(webView, str, isNavigationChange(webView));
        this.navigated = true;
        this.pageStarted = false;
        return false;
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        return shouldOverrideUrlLoading(webView, webResourceRequest.getUrl().toString());
    }

    private boolean isNavigationChange(WebView webView) {
        return (this.pageStarted && this.navigated) || (webView.getOriginalUrl() != null && this.originalUrl != null && !webView.getOriginalUrl().equals(this.originalUrl));
    }

    private boolean handleScheme(WebView webView, String str) {
        if (!str.startsWith(this.owner.scheme)) {
            return false;
        }
        this.originalUrl = webView.getOriginalUrl();
        this.owner.dispatch(webView, this.owner.scheme, str.substring(this.owner.scheme.length()));
        return true;
    }
}
