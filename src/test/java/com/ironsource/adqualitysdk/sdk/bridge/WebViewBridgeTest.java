package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A WebView's clients wrapped: the SDK's page client hears the pages, the app's own clients still get each callback. */
@RunWith(RobolectricTestRunner.class)
public class WebViewBridgeTest {
    /**
     * What the SDK's handler heard, in the order it arrived.
     */
    private final List<String> sdk = new ArrayList<>();
    /**
     * What the app's own client heard, in the order it arrived.
     */
    private final List<String> app = new ArrayList<>();
    private WebView webView;
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        webView = new WebView(activity);
        activity.setContentView(webView);
        // This is set before the bridge is installed, so the wrapper has an existing app client to
        // forward to.
        webView.setWebViewClient(new WebViewClient() {
            @Override public void onPageFinished(WebView view, String url) { app.add("finished " + url); }
            @Override public boolean shouldOverrideUrlLoading(WebView view, String url) { app.add("override " + url); return true; }
        });
        WebViewBridge bridge = new WebViewBridge(webView);
        bridge.installWebViewClient(new WebViewController("sdk://", new WebViewEventHandler() {
            // Logs whether the Activity passed in is the test's own Activity, and the first test
            // expects true.
            @Override public void handleEvent(JSONObject event, WebView view, Activity in) { sdk.add("page " + event.optString("url") + " in " + (in == activity)); }
            @Override public void handleRequest(JSONObject request, WebView view, Activity in) { sdk.add("navigate " + request.optString("url")); }
            @Override public void handleCallbackWithArg(JSONObject message, WebView view, Object scheme, Activity in) { sdk.add("message " + message + " via " + scheme); }
        }).createClient());
        assertTrue(bridge.isClientAttached());
        assertTrue(webView.getWebViewClient() instanceof WebViewClientWrapper);
    }

    @Test
    public void pageEventsReachTheSdkAndTheAppsOwnClient() {
        webView.loadUrl("http://127.0.0.1/page");
        // The callback is invoked by hand on the installed wrapper rather than waiting for the
        // load to report it.
        webView.getWebViewClient().onPageFinished(webView, "http://127.0.0.1/page");
        assertEquals(List.of("page http://127.0.0.1/page in true"), sdk);
        assertEquals(List.of("finished http://127.0.0.1/page"), app);
    }

    @Test
    public void navigationIsDelegatedToTheAppsClientAndSchemeMessagesAreNot() {
        // The result is true because the app's client returns true for every URL.
        assertTrue("the app's client answers", webView.getWebViewClient().shouldOverrideUrlLoading(webView, "http://127.0.0.1/next"));
        assertEquals(List.of("override http://127.0.0.1/next"), app);
        assertEquals(List.of("navigate http://127.0.0.1/next"), sdk);

        // The log is cleared so the next check sees only the scheme message.
        sdk.clear();
        // URL-encoded JSON follows the scheme prefix. It is expected to arrive decoded as
        // {"ad":"shown"}, with the prefix passed as the argument.
        assertTrue(webView.getWebViewClient().shouldOverrideUrlLoading(webView, "sdk://%7B%22ad%22%3A%22shown%22%7D"));
        assertEquals(List.of("message {\"ad\":\"shown\"} via sdk://"), sdk);
        // The single entry is still the override from the first half of the test.
        assertEquals("the app never sees the SDK's scheme", 1, app.size());
    }

    @Test
    public void eachListenerCallbackReachesItsOwnHandler() {
        final List<String> heard = new ArrayList<>();
        Listener listener = new WebViewEventHandler() {
            @Override public void handleCallback(JSONObject data, WebView view, Activity in) { heard.add("callback"); }
            @Override public void handleCallbackWithArg(JSONObject data, WebView view, Object arg, Activity in) { heard.add("callback " + arg); }
            @Override public void handleRequest(JSONObject data, WebView view, Activity in) { heard.add("request"); }
            @Override public void handleEvent(JSONObject data, WebView view, Activity in) { heard.add("event"); }
            @Override public void handleEventWithArg(JSONObject data, WebView view, Object arg, Activity in) { heard.add("event " + arg); }
            @Override public void handleStart(JSONObject data, WebView view, Activity in) { heard.add("start"); }
            @Override public void handleStop(JSONObject data, WebView view, Activity in) { heard.add("stop"); }
            @Override public void handleStopWithArg(JSONObject data, WebView view, Object arg, Activity in) { heard.add("stop " + arg); }
        };
        JSONObject data = new JSONObject();
        // Each bridge method is called once, and the distinct arguments 1, 2 and 3 show both which
        // handler ran and that the argument passed through.
        listener.onBridgeCallback(data, webView, activity);
        listener.onBridgeCallbackWithArg(data, webView, 1, activity);
        listener.onBridgeRequest(data, webView, activity);
        listener.onBridgeEvent(data, webView, activity);
        listener.onBridgeEventWithArg(data, webView, 2, activity);
        listener.onBridgeStart(data, webView, activity);
        listener.onBridgeStop(data, webView, activity);
        listener.onBridgeStopWithArg(data, webView, 3, activity);
        assertEquals(List.of("callback", "callback 1", "request", "event", "event 2", "start", "stop", "stop 3"), heard);
    }

    @Test
    public void chromeCallbacksReachBothClients() {
        final List<String> seen = new ArrayList<>();
        webView.setWebChromeClient(new WebChromeClient() {
            @Override public void onReceivedTitle(WebView view, String title) { seen.add("app " + title); }
        });
        // A fresh bridge on the same WebView installs only a chrome client, on top of the app's.
        new WebViewBridge(webView).installWebChromeClient(new WebChromeClient() {
            @Override public void onReceivedTitle(WebView view, String title) { seen.add("sdk " + title); }
        });
        WebChromeClient installed = webView.getWebChromeClient();
        assertTrue(installed instanceof WebChromeClientWrapper);
        installed.onReceivedTitle(webView, "Ad");
        // The expected order is the SDK's client first, then the app's.
        assertEquals(List.of("sdk Ad", "app Ad"), seen);
    }

    @Test
    public void aWebViewWithoutAppClientGetsTheDefaultAnswer() {
        WebView plain = new WebView(activity);
        // A handler with no overrides and no app client underneath it.
        new WebViewBridge(plain).installWebViewClient(new WebViewController("sdk://", new WebViewEventHandler()).createClient());
        // False is the plain WebViewClient answer, which leaves the WebView to load the URL
        // itself.
        assertFalse(plain.getWebViewClient().shouldOverrideUrlLoading(plain, "http://127.0.0.1/other"));
        // The installed client must be exactly the wrapper class, not a subclass.
        assertSame(WebViewClientWrapper.class, plain.getWebViewClient().getClass());
    }
}
