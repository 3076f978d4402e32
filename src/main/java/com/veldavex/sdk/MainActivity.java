package com.veldavex.sdk;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The offer-wall screen that {@link OfferWall#showOfferWall} starts: shows the page at {@code ot_url};
 * a link that names an {@code offer_id} is a click on that offer, tracked with the track URL.
 */
public class MainActivity extends Activity {

    private String appId, secretKey, userId;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appId = getIntent().getStringExtra("app_id");
        secretKey = getIntent().getStringExtra("secret_key");
        userId = getIntent().getStringExtra("user_id");
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return openOffer(request.getUrl());
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                OfferWall.getInstance().offerWallCallback("LOAD_FAIL", String.valueOf(error.getDescription()));
            }
        });
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("ot_url"));
        OfferWall.getInstance().offerWallCallback("OPENED");
    }

    /** Tracks a click on the offer that the link names; returns whether the link was an offer. */
    boolean openOffer(Uri link) {
        final String offerId = link.getQueryParameter("offer_id");
        if (offerId == null) return false;
        final String trackUrl = OfferWallRequest.getInstance().buildTrackUrl(appId, secretKey, userId) + offerId;
        new Thread(new Runnable() {
            public void run() {
                OfferWallRequest.callPostRequestURL(trackUrl);
            }
        }).start();
        OfferWall.getInstance().offerWallCallback("OFFER_CLICKED", offerId);
        return true;
    }

    @Override
    protected void onDestroy() {
        OfferWall.getInstance().offerWallCallback("CLOSED");
        super.onDestroy();
    }
}
