/*
 * Tracks a set of WebViews: each view gets one tracker in a weak map, and a script is injected
 * again whenever the view's layout changes or its listener reports the view entering view. Until
 * init turns reporting on, refresh does nothing, so init is expected to run before track. The
 * first view tracked becomes the primary one, and getWebView and getConfig expose its view and
 * callback. reset detaches every listener and forgets all trackers. The report hooks inherited
 * from BaseReporter are narrowed to WebView and T and add whether the view holds a window token.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseWebViewTracker<T> extends BaseReporter implements View.OnLayoutChangeListener {

    /**
     * Weak keys let a WebView be garbage-collected without a reset, and its entry then drops out
     * of the map.
     */
    private Map<WebView, ViewTracker> trackers = new WeakHashMap<>();
    private List<LayoutListener> listeners = new ArrayList<>();
    private ViewTracker primaryTracker;
    private ScriptInjector scriptInjector;
    boolean trackLoads;
    private boolean reportEnabled;
    List<String> blockedUrls;
    private String pageUrl;

    /**
     * The immediate flag gates all work in refresh. The URL list and trackLoads are only stored
     * here, for use by other code in the package.
     */
    final void init(String script, List<String> urls, boolean immediate, boolean trackLoads, boolean recordData) {
        reportEnabled = immediate;
        scriptInjector = new ScriptInjector(script, recordData);
        this.trackLoads = trackLoads;
        blockedUrls = urls;
    }

    abstract T createTracker(WebView view);

    /**
     * Each tracker still in the map is asked to remove every listener in the list, not only the
     * one it was given. The primary reference is cleared as well, so the next tracked view becomes
     * primary.
     */
    public final void reset() {
        for (WebView webView : trackers.keySet()) {
            webView.removeOnLayoutChangeListener(this);
            ViewTracker tracker = trackers.get(webView);
            for (LayoutListener listener : listeners) {
                tracker.removeListener(listener);
            }
        }
        listeners.clear();
        primaryTracker = null;
        trackers.clear();
    }

    public final WebView getWebView() {
        if (primaryTracker != null) {
            return primaryTracker.getView();
        }
        return null;
    }

    final ServiceRegistry.Listener getConfig() {
        if (primaryTracker != null) {
            return primaryTracker.getCallback();
        }
        return null;
    }

    /**
     * Null views and views already tracked are ignored, so calling this twice for the same view
     * adds no second listener.
     */
    public final void track(WebView webView) {
        if (webView == null) {
            return;
        }
        if (!trackers.containsKey(webView)) {
            ViewTracker tracker = ViewTracker.create(webView, decryptString(ViewConfiguration.getPressedStateDuration() >> 16, 9 - (ViewConfiguration.getKeyRepeatDelay() >> 16), (char) TextUtils.indexOf("", "", 0)).intern());
            if (primaryTracker == null) {
                primaryTracker = tracker;
            }
            trackers.put(webView, tracker);
            LayoutListener listener = createListener();
            listeners.add(listener);
            tracker.addListener(listener);
            // Refreshing once right away means a view that is already laid out gets the script
            // without waiting for a layout change.
            refresh(webView);
            // The layout listener is added after the map entry exists, so onLayoutChange will find
            // the view when it checks containsKey.
            webView.addOnLayoutChangeListener(this);
        }
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        try {
            if (view instanceof WebView) {
                WebView wv = (WebView) view;
                // Layout callbacks for views that are no longer in the map are skipped.
                if (trackers.containsKey(wv)) {
                    refresh(wv);
                }
            }
        } catch (Throwable throwable) {
            // Failures are logged rather than rethrown, so an error here never escapes into the
            // view's layout pass.
            ErrorReporter.logError(decryptString(9 - Color.argb(0, 0, 0, 0), (ViewConfiguration.getWindowTouchSlop() >> 8) + 16, (char) (57580 - android.os.Process.getGidForName(""))).intern(),
                    decryptString(25 - (ViewConfiguration.getScrollBarSize() >> 8), 23 - (ViewConfiguration.getKeyRepeatDelay() >> 16), (char) ((ExpandableListView.getPackedPositionForChild(0, 0) < 0L ? -1 : (ExpandableListView.getPackedPositionForChild(0, 0) == 0L ? 0 : 1)) + 48967)).intern(),
                    throwable, false);
        }
    }

    public final void trackAll(List<WebView> webViews) {
        if (webViews != null) {
            for (WebView webView : webViews) {
                track(webView);
            }
        }
    }

    private LayoutListener createListener() {
        return new LayoutListener() {

            @Override
            public void onEnterView(View view) {
                refresh((WebView) view);
            }
        };
    }

    /**
     * This expects the view to be in the map. Every caller passes a view that was just stored or
     * was checked with containsKey.
     */
    private void refresh(WebView webView) {
        ViewTracker tracker = trackers.get(webView);
        if (reportEnabled) {
            if (tracker.isActive()) {
                // A view that is no longer attached has its tracker released, but injection still
                // runs below.
                if (!WebViewUtils.isAttached(webView)) {
                    tracker.release();
                }
                runInjection(webView);
            }
        }
    }

    private void runInjection(WebView webView) {
        scriptInjector.inject(webView);
    }

    /**
     * The input is URL-decoded and then parsed. An empty decoded string, or any failure while
     * decoding or parsing, returns an empty JSONObject, never null.
     */
    private static JSONObject decodeJson(String inputString) {
        try {
            String message = URLDecoder.decode(inputString, decryptString((TypedValue.complexToFloat(0) > 0.0f ? 1 : (TypedValue.complexToFloat(0) == 0.0f ? 0 : -1)) + 48, ExpandableListView.getPackedPositionChild(0L) + 6, (char) View.MeasureSpec.getSize(0)).intern());
            if(!TextUtils.isEmpty(message)) {
                return new JSONObject(message);
            }
        } catch (Exception ex) {
            Logger.logErrorUnchecked(decryptString(9 - Color.red(0), 16 - (ViewConfiguration.getWindowTouchSlop() >> 8), (char) (57580 - ImageFormat.getBitsPerPixel(0))).intern(),
                    decryptString(53 - TextUtils.getOffsetBefore("", 0), (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 18, (char) (TextUtils.lastIndexOf("", '0') + 62284)).intern(), ex);
        }
        return new JSONObject();
    }

    public final void setUrl(String url) {
        pageUrl = url;
    }

    @Override
    public final String getUrl(Object obj) {
        return pageUrl;
    }

    private static void putWindowAttached(JSONObject jsonObject, WebView webView) {
        if (webView != null) {
            try {
                // A JSONException is swallowed, which leaves the report without the flag. A null
                // view adds no key at all.
                jsonObject.put(EventKeys.ATTACHED_TO_WINDOW, webView.getWindowToken() != null);
            } catch (JSONException e) {}
        }
    }

    public final void fillReportBody(JSONObject report, WebView webView, T tracker) {
        putWindowAttached(report, webView);
        super.fillReport(report, webView, tracker);
    }

    private void stripExtras(JSONObject report, WebView webView, T tracker) {
        // The excluded key is dropped before the superclass fills extras, so it stays only if the
        // superclass puts it back.
        report.remove(EventKeys.EXCLUDED_EXTRA_KEY);
        super.fillExtras(report, webView, tracker);
    }

    @Override
    public final void fillReport(JSONObject report, Object view, Object tracker) {
        // These casts throw ClassCastException when the caller passes something other than a
        // WebView, or a tracker that is not of type T.
        fillReportBody(report, ((WebView) view), (T) tracker);
    }

    @Override
    public final void fillExtras(JSONObject payload, Object webView, Object tracker) {
        stripExtras(payload, ((WebView) webView), (T) tracker);
    }
    static int opCounter = 0;
    static int opIndex = 1;
    private static char[] keyChars = {};
    private static long decryptKey = -286102271650770378L;

    // Decodes a string from the shared key table, starting at offset, XOR-ed with the key and the index.
    private static String decryptString(int offset, int length, char key) {
        String result;
        // The lock guards CharDecoderState.index, which is static and shared. Without it,
        // concurrent calls would advance each other's loop counter.
        synchronized (CharDecoderState.lock) {
            char[] chars = new char[length];
            CharDecoderState.index = 0;
            while (CharDecoderState.index < length) {
                // The product of index and key is a long cast to char, so only its low 16 bits
                // affect the result.
                chars[CharDecoderState.index] = (char) ((CharDecoderState.index * decryptKey) ^ keyChars[offset + CharDecoderState.index] ^ key);
                CharDecoderState.index++;
            }
            result = new String(chars);
        }
        return result;
    }

}
