/*
 * Sits between a WebView and its client so that each WebViewClient callback is first shown to an
 * observing base client and then answered by a wrapped next client or by the platform defaults.
 * Every override keeps the same order: call the base client inside a try that logs any Throwable
 * through ErrorReporter, then delegate to nextClient when it is set, else to super. Only the two
 * URL-loading decisions let the base client change the returned outcome; a true from it returns
 * true at once and is pushed down a chain of nested wrappers. invoke hands out either client by
 * name, and two static decoders build the log tags, log messages and the names invoke matches.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.http.SslError;
import android.os.Message;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import java.util.List;

/**
 * Passes every callback to the observing base client first (errors are logged),
 * then to the wrapped next client, or to the default implementation when there is none.
 */
public class WebViewClientWrapper extends WebViewClient implements ServiceRegistry.Listener, Invocable {
    // Rolling counters that pick the branch taken in each callback.
    private static int branchCounter = 0;
    /**
     * Static, so every wrapper instance reads and writes the same pair; each update stores a sum
     * modulo 128, keeping the values in 0..127 because they start non-negative and only positive
     * constants are added.
     */
    private static int branchSeed = 1;
    /**
     * These three key fields are XORed into every char that transformText produces, in addition to
     * the per-call key stream.
     */
    private static long textKeyLong = 0L;
    private static int textKeyInt = 0;
    private static char textKeyChar = '\u8332';
    /**
     * These four 16-bit keys are mixed into every round of decipherBlocks, two per half of each
     * char pair.
     */
    private static char blockKey0 = '\u4dd5';
    private static char blockKey3 = '\u4850';
    private static char blockKey1 = '\u49ff';
    private static char blockKey2 = '\u7589';
    /**
     * Observing client that sees each callback first. Its return values are discarded everywhere
     * except the two shouldOverrideUrlLoading paths. If it is null, each base call throws a
     * NullPointerException that the surrounding catch logs before delegation continues.
     */
    private WebViewClient baseClient;
    /**
     * Client whose answers are returned. It may be null, in which case the WebViewClient defaults
     * inherited through super run instead. It may itself be another WebViewClientWrapper, which
     * forms a chain that the URL-loading methods walk explicitly.
     */
    private WebViewClient nextClient;

    /**
     * Argument order is next client first, base client second. Neither is checked for null here,
     * so the null handling happens per callback.
     */
    public WebViewClientWrapper(WebViewClient nextClient, WebViewClient baseClient) {
        this.nextClient = nextClient;
        this.baseClient = baseClient;
    }

    /**
     * Used by invoke to hand out the wrapped client; returns the field unchanged, which may be
     * null.
     */
    private WebViewClient getNextClient() {
        int i8 = branchCounter + 85;
        branchSeed = i8 % 128;
        WebViewClient webViewClient = this.nextClient;
        if (i8 % 2 == 0) {
            int i11 = 36 / 0;
        }
        int i12 = branchCounter + 55;
        branchSeed = i12 % 128;
        return webViewClient;
    }

    /**
     * Used by invoke for the observing client; it is returned as Object to match invoke's return
     * type.
     */
    private Object getBaseClient() {
        int i8 = branchSeed + 69;
        branchCounter = i8 % 128;
        if (i8 % 2 != 0) {
            throw null;
        }
        WebViewClient webViewClient = this.baseClient;
        int i11 = branchCounter + 7;
        branchSeed = i11 % 128;
        return webViewClient;
    }

    /**
     * True only for a non-null next client whose runtime class is not exactly WebViewClient. For
     * example, new WebViewClient() gives false, while an anonymous subclass new
     * WebViewClient(){...} or another wrapper gives true. The exact-class comparison means any
     * subclass counts, even one that overrides nothing.
     */
    private boolean hasCustomNextClient() {
        if (this.nextClient != null) {
            int i8 = branchCounter + 25;
            branchSeed = i8 % 128;
            if (!this.nextClient.getClass().equals(WebViewClient.class)) {
                int i12 = branchSeed + 21;
                branchCounter = i12 % 128;
                int i14 = branchSeed + 3;
                branchCounter = i14 % 128;
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Public entry point for the String variant. It starts the chain with overridden=false, so at
     * the outermost wrapper only its base client can force an override.
     */
    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        int i8 = branchSeed + 91;
        branchCounter = i8 % 128;
        boolean overrideUrlLoading = overrideUrlLoading(webView, url, false);
        int i12 = branchCounter + 27;
        branchSeed = i12 % 128;
        return overrideUrlLoading;
    }

    /**
     * Decides in three tiers. First, the base client's verdict or the flag from an outer wrapper.
     * Next, a custom next client. Last, the default from super. The flag lets an outer wrapper
     * whose base said true make every inner wrapper also answer true without consulting later
     * clients.
     */
    private boolean overrideUrlLoading(WebView webView, String url, boolean overridden) {
        int i8 = branchSeed + 109;
        branchCounter = i8 % 128;
        try {
            // A true here ends the call with true. The next client's own shouldOverrideUrlLoading
            // is then never asked, apart from the recursion into a nested wrapper below.
            if (this.baseClient.shouldOverrideUrlLoading(webView, url) || overridden) {
                // When the next client is another wrapper, recurse into it so its base client also
                // observes the URL. The recursion's boolean is ignored because this call already
                // returns true. Which flag value is passed depends on the parity of the shared
                // counter.
                if (this.nextClient instanceof WebViewClientWrapper) {
                    int i12 = branchSeed + 115;
                    branchCounter = i12 % 128;
                    if (i12 % 2 != 0) {
                        ((WebViewClientWrapper) this.nextClient).overrideUrlLoading(webView, url, false);
                    } else {
                        ((WebViewClientWrapper) this.nextClient).overrideUrlLoading(webView, url, true);
                    }
                }
                return true;
            }
        } catch (Throwable th) {
            // A throwing base client is only logged. Control then falls through to the next client
            // as though the base had returned false.
            float scrollFriction = ViewConfiguration.getScrollFriction();
            ErrorReporter.logError(transformText("\0\0\0\0", "", (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1) - 1, (char) (-1 - ImageFormat.getBitsPerPixel(0)), "").intern(), decipherBlocks("", 49 - ExpandableListView.getPackedPositionChild(0L)).intern(), th, false);
        }
        // Only a subclass is asked. A plain WebViewClient instance is skipped because its answer
        // would come from the same default implementation that super supplies below.
        if (hasCustomNextClient()) {
            try {
                return this.nextClient.shouldOverrideUrlLoading(webView, url);
            } catch (Throwable th) {
                // An exception from the next client is logged and swallowed, and the default below
                // decides instead of propagating it to the WebView.
                String tag = transformText("\0\0\0\0", "", View.MeasureSpec.makeMeasureSpec(0, 0), (char) TextUtils.getOffsetAfter("", 0), "").intern();
                int indexOf = TextUtils.indexOf("", "", 0);
                long uptimeMillis = SystemClock.uptimeMillis();
                ErrorReporter.logError(tag, transformText("\0\0\0\0", "", indexOf, (char) (57426 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)), "").intern(), th, false);
            }
        }
        // Reached when the base said false (or threw) and no custom next client returned normally.
        boolean shouldOverrideUrlLoading = super.shouldOverrideUrlLoading(webView, url);
        int i13 = branchSeed + 81;
        branchCounter = i13 % 128;
        if (i13 % 2 != 0) {
            int i14 = 40 / 0;
        }
        return shouldOverrideUrlLoading;
    }

    /**
     * Entry point for the WebResourceRequest variant. Like the String variant, it starts the chain
     * with the flag false.
     */
    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        int i8 = branchSeed + 39;
        branchCounter = i8 % 128;
        boolean overrideRequestLoading = overrideRequestLoading(webView, webResourceRequest, false);
        int i12 = branchSeed + 19;
        branchCounter = i12 % 128;
        return overrideRequestLoading;
    }

    /**
     * Same three-tier flow as overrideUrlLoading. The difference is the middle tier: here any
     * non-null next client answers, including a plain WebViewClient instance, because
     * hasCustomNextClient is not consulted.
     */
    private boolean overrideRequestLoading(WebView webView, WebResourceRequest webResourceRequest, boolean overridden) {
        int i8 = branchSeed + 13;
        branchCounter = i8 % 128;
        boolean z8 = i8 % 2 != 0;
        try {
            if (z8) {
                this.baseClient.shouldOverrideUrlLoading(webView, webResourceRequest);
                throw null;
            }
            // A base verdict of true, or a true flag from an outer wrapper, returns true. A nested
            // wrapper is still walked so its base client observes the request.
            if (this.baseClient.shouldOverrideUrlLoading(webView, webResourceRequest) || overridden) {
                if (this.nextClient instanceof WebViewClientWrapper) {
                    int i11 = branchCounter + 71;
                    branchSeed = i11 % 128;
                    if (i11 % 2 != 0) {
                        ((WebViewClientWrapper) this.nextClient).overrideRequestLoading(webView, webResourceRequest, true);
                    } else {
                        ((WebViewClientWrapper) this.nextClient).overrideRequestLoading(webView, webResourceRequest, false);
                    }
                    int i12 = branchSeed + 59;
                    branchCounter = i12 % 128;
                }
                return true;
            }
        } catch (Throwable th) {
            String tag = transformText("\0\0\0\0", "", -1 - (byte) KeyEvent.getModifierMetaStateMask(), (char) (android.os.Process.myTid() >> 22), "").intern();
            float scrollFriction = ViewConfiguration.getScrollFriction();
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            ErrorReporter.logError(tag, transformText("\0\0\0\0", "", 1 - (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1), (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 22618), "").intern(), th, false);
        }
        // There is no exact-class test here, unlike the String variant. A next client that throws
        // is logged and the default decides.
        if (this.nextClient != null) {
            try {
                return this.nextClient.shouldOverrideUrlLoading(webView, webResourceRequest);
            } catch (Throwable th) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                ErrorReporter.logError(transformText("\0\0\0\0", "", (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1, (char) KeyEvent.keyCodeFromString(""), "").intern(), transformText("\0\0\0\0", "", ViewConfiguration.getTouchSlop() >> 8, (char) (Color.blue(0) + 35600), "").intern(), th, false);
            }
        }
        // Fallback when the base said false (or threw) and there is no next client, or the next
        // client threw.
        boolean shouldOverrideUrlLoading = super.shouldOverrideUrlLoading(webView, webResourceRequest);
        int i14 = branchSeed + 97;
        branchCounter = i14 % 128;
        return shouldOverrideUrlLoading;
    }

    /**
     * Only the base call is guarded. An exception from the next client or from super reaches the
     * WebView's caller unchanged.
     */
    @Override // android.webkit.WebViewClient
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        int i8 = branchCounter + 21;
        branchSeed = i8 % 128;
        try {
            this.baseClient.onPageStarted(webView, url, bitmap);
        } catch (Throwable th) {
            ErrorReporter.logError(transformText("\0\0\0\0", "", View.combineMeasuredStates(0, 0), (char) (-1 - ExpandableListView.getPackedPositionChild(0L)), "").intern(), transformText("\0\0\0\0", "", -1 - TextUtils.lastIndexOf("", '0', 0, 0), (char) View.combineMeasuredStates(0, 0), "").intern(), th, false);
        }
        if (this.nextClient == null) {
            super.onPageStarted(webView, url, bitmap);
            return;
        }
        this.nextClient.onPageStarted(webView, url, bitmap);
        int i12 = branchSeed + 69;
        branchCounter = i12 % 128;
        if (i12 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Same base-then-next order. With no next client, the inherited default runs.
     */
    @Override // android.webkit.WebViewClient
    public void onPageFinished(WebView webView, String url) {
        int i8 = branchSeed + 113;
        branchCounter = i8 % 128;
        try {
            this.baseClient.onPageFinished(webView, url);
            int i12 = branchSeed + 77;
            branchCounter = i12 % 128;
        } catch (Throwable th) {
            ErrorReporter.logError(transformText("\0\0\0\0", "", KeyEvent.getDeadChar(0, 0), (char) (ImageFormat.getBitsPerPixel(0) + 1), "").intern(), transformText("\0\0\0\0", "", -1596686110 - (KeyEvent.getMaxKeyCode() >> 16), (char) (ViewConfiguration.getScrollBarSize() >> 8), "").intern(), th, false);
        }
        if (this.nextClient == null) {
            super.onPageFinished(webView, url);
            int i14 = branchCounter + 81;
            branchSeed = i14 % 128;
            return;
        }
        this.nextClient.onPageFinished(webView, url);
    }

    /**
     * Called for every resource load. A base failure is logged and the next client or the default
     * still runs.
     */
    @Override // android.webkit.WebViewClient
    public void onLoadResource(WebView webView, String url) {
        try {
            this.baseClient.onLoadResource(webView, url);
        } catch (Throwable th) {
            ErrorReporter.logError(transformText("\0\0\0\0", "", ViewConfiguration.getTapTimeout() >> 16, (char) (ViewConfiguration.getEdgeSlop() >> 16), "").intern(), decipherBlocks("", 34 - android.os.Process.getGidForName("")).intern(), th, false);
        }
        if (this.nextClient != null) {
            int i8 = branchSeed + 93;
            branchCounter = i8 % 128;
            boolean z7 = i8 % 2 != 0;
            this.nextClient.onLoadResource(webView, url);
            if (z7) {
                throw null;
            }
            return;
        }
        super.onLoadResource(webView, url);
        int i11 = branchCounter + 25;
        branchSeed = i11 % 128;
    }

    /**
     * The base client's response is discarded, so it can watch requests but cannot substitute
     * content. Only the next client, or super's default, supplies the returned
     * WebResourceResponse.
     */
    @Override // android.webkit.WebViewClient
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        int i8 = branchCounter + 83;
        branchSeed = i8 % 128;
        boolean z7 = i8 % 2 == 0;
        try {
            if (z7) {
                this.baseClient.shouldInterceptRequest(webView, url);
                ((WebViewClientWrapper) null).superHashCode();
                throw null;
            }
            this.baseClient.shouldInterceptRequest(webView, url);
        } catch (Throwable th) {
            ErrorReporter.logError(transformText("\0\0\0\0", "", Drawable.resolveOpacity(0, 0), (char) View.getDefaultSize(0, 0), "").intern(), transformText("\0\0\0\0", "", 1763313219 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), (char) (23949 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)), "").intern(), th, false);
        }
        if (this.nextClient == null) {
            return super.shouldInterceptRequest(webView, url);
        }
        int i11 = branchCounter + 73;
        branchSeed = i11 % 128;
        WebResourceResponse shouldInterceptRequest = this.nextClient.shouldInterceptRequest(webView, url);
        int i13 = branchSeed + 35;
        branchCounter = i13 % 128;
        return shouldInterceptRequest;
    }

    /**
     * WebResourceRequest variant with the same rule: whatever the base returns is dropped, and the
     * next client or super decides what is loaded.
     */
    @Override // android.webkit.WebViewClient
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        try {
            this.baseClient.shouldInterceptRequest(webView, webResourceRequest);
            int i8 = branchCounter + 11;
            branchSeed = i8 % 128;
            if (i8 % 2 == 0) {
                int i11 = 4 / 4;
            }
        } catch (Throwable th) {
            int i12 = -1 - TextUtils.lastIndexOf("", '0', 0, 0);
            float minVolume = AudioTrack.getMinVolume();
            String tag = transformText("\0\0\0\0", "", i12, (char) (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1), "").intern();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            ErrorReporter.logError(tag, transformText("\0\0\0\0", "", (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1763313218, (char) (23949 - TextUtils.getCapsMode("", 0, 0)), "").intern(), th, false);
        }
        if (this.nextClient == null) {
            WebResourceResponse shouldInterceptRequest = super.shouldInterceptRequest(webView, webResourceRequest);
            int i13 = branchCounter + 33;
            branchSeed = i13 % 128;
            if (i13 % 2 != 0) {
                return shouldInterceptRequest;
            }
            ((WebViewClientWrapper) null).superHashCode();
            throw null;
        }
        int i14 = branchCounter + 3;
        branchSeed = i14 % 128;
        return this.nextClient.shouldInterceptRequest(webView, webResourceRequest);
    }

    /**
     * Both clients receive the same cancelMsg and continueMsg objects, with the base client
     * handling them first.
     */
    @Override // android.webkit.WebViewClient
    public void onTooManyRedirects(WebView webView, Message cancelMsg, Message continueMsg) {
        try {
            this.baseClient.onTooManyRedirects(webView, cancelMsg, continueMsg);
        } catch (Throwable th) {
            String tag = transformText("\0\0\0\0", "", android.os.Process.myTid() >> 22, (char) TextUtils.indexOf("", ""), "").intern();
            float scrollFriction = ViewConfiguration.getScrollFriction();
            ErrorReporter.logError(tag, transformText("\0\0\0\0", "", (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1) + 1281760573, (char) (45009 - ExpandableListView.getPackedPositionGroup(0L)), "").intern(), th, false);
        }
        if (this.nextClient != null) {
            int i8 = branchSeed + 79;
            branchCounter = i8 % 128;
            this.nextClient.onTooManyRedirects(webView, cancelMsg, continueMsg);
            return;
        }
        super.onTooManyRedirects(webView, cancelMsg, continueMsg);
        int i12 = branchSeed + 43;
        branchCounter = i12 % 128;
    }

    /**
     * Legacy error callback. The base is guarded, and the next client or super receives the
     * original errorCode, description and failingUrl.
     */
    @Override // android.webkit.WebViewClient
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        try {
            this.baseClient.onReceivedError(webView, errorCode, description, failingUrl);
        } catch (Throwable th) {
            ErrorReporter.logError(transformText("\0\0\0\0", "", View.MeasureSpec.getMode(0), (char) KeyEvent.normalizeMetaState(0), "").intern(), transformText("\0\0\0\0", "", TextUtils.indexOf("", '0', 0) + 1, (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), "").intern(), th, false);
        }
        if (this.nextClient != null) {
            int i11 = branchSeed + 125;
            branchCounter = i11 % 128;
            this.nextClient.onReceivedError(webView, errorCode, description, failingUrl);
            return;
        }
        super.onReceivedError(webView, errorCode, description, failingUrl);
        int i13 = branchCounter + 123;
        branchSeed = i13 % 128;
        if (i13 % 2 == 0) {
            throw null;
        }
    }

    /**
     * This is the only callback that also guards the delegation step. The guard catches only
     * Error, so an Exception thrown by the next client or by super still propagates.
     */
    @Override // android.webkit.WebViewClient
    public void onFormResubmission(WebView webView, Message dontResend, Message resend) {
        try {
            this.baseClient.onFormResubmission(webView, dontResend, resend);
            int i8 = branchSeed + 7;
            branchCounter = i8 % 128;
            if (i8 % 2 != 0) {
                int i11 = 3 / 5;
            }
        } catch (Throwable th) {
            ErrorReporter.logError(transformText("\0\0\0\0", "", Color.blue(0), (char) (48 - AndroidCharacter.getMirror('0')), "").intern(), decipherBlocks("", 39 - (android.os.Process.myPid() >> 22)).intern(), th, false);
        }
        try {
            if (this.nextClient != null) {
                this.nextClient.onFormResubmission(webView, dontResend, resend);
            } else {
                super.onFormResubmission(webView, dontResend, resend);
                return;
            }
        } catch (Error e) {
            // A caught Error from delegation is logged and the method returns, so the Error does
            // not reach the WebView.
            ErrorReporter.logError(transformText("\0\0\0\0", "", android.os.Process.getGidForName("") + 1, (char) ExpandableListView.getPackedPositionType(0L), "").intern(), transformText("\0\0\0\0", "", KeyEvent.keyCodeFromString("") - 1788147912, (char) (MotionEvent.axisFromString("") + 50025), "").intern(), e, false);
            return;
        }
        int i12 = branchCounter + 107;
        branchSeed = i12 % 128;
    }

    /**
     * The url and isReload flag reach both clients unchanged. A base failure is logged before the
     * next client or the default records the history update.
     */
    @Override // android.webkit.WebViewClient
    public void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
        int i8 = branchSeed + 33;
        branchCounter = i8 % 128;
        boolean z8 = i8 % 2 != 0;
        try {
            if (!z8) {
                this.baseClient.doUpdateVisitedHistory(webView, url, isReload);
            } else {
                this.baseClient.doUpdateVisitedHistory(webView, url, isReload);
                int i11 = 81 / 0;
            }
        } catch (Throwable th) {
            ErrorReporter.logError(transformText("\0\0\0\0", "", View.MeasureSpec.getMode(0), (char) (-1 - TextUtils.indexOf("", '0', 0)), "").intern(), decipherBlocks("", ExpandableListView.getPackedPositionChild(0L) + 44).intern(), th, false);
        }
        if (this.nextClient != null) {
            this.nextClient.doUpdateVisitedHistory(webView, url, isReload);
            return;
        }
        super.doUpdateVisitedHistory(webView, url, isReload);
        int i12 = branchSeed + 83;
        branchCounter = i12 % 128;
    }

    /**
     * The same SslErrorHandler goes to the base client first and then to the next client or super.
     * Both therefore act on one handler, and the base runs before the other decides whether to
     * proceed or cancel.
     */
    @Override // android.webkit.WebViewClient
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        try {
            this.baseClient.onReceivedSslError(webView, sslErrorHandler, sslError);
        } catch (Throwable th) {
            ErrorReporter.logError(transformText("\0\0\0\0", "", ViewConfiguration.getTouchSlop() >> 8, (char) View.getDefaultSize(0, 0), "").intern(), transformText("\0\0\0\0", "", 987591355 - TextUtils.getOffsetAfter("", 0), (char) (55133 - ImageFormat.getBitsPerPixel(0)), "").intern(), th, false);
        }
        if (this.nextClient == null) {
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
            int i8 = branchCounter + 9;
            branchSeed = i8 % 128;
            return;
        }
        int i12 = branchSeed + 27;
        branchCounter = i12 % 128;
        if (i12 % 2 == 0) {
            this.nextClient.onReceivedSslError(webView, sslErrorHandler, sslError);
            return;
        }
        this.nextClient.onReceivedSslError(webView, sslErrorHandler, sslError);
        int i13 = 24 / 0;
    }

    /**
     * The single ClientCertRequest object is shared by the base client and whichever handler runs
     * after it.
     */
    @Override // android.webkit.WebViewClient
    public void onReceivedClientCertRequest(WebView webView, ClientCertRequest clientCertRequest) {
        try {
            this.baseClient.onReceivedClientCertRequest(webView, clientCertRequest);
            int i8 = branchCounter + 119;
            branchSeed = i8 % 128;
        } catch (Throwable th) {
            int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            ErrorReporter.logError(transformText("\0\0\0\0", "", absoluteGravity, (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1), "").intern(), decipherBlocks("", 48 - View.getDefaultSize(0, 0)).intern(), th, false);
        }
        if (this.nextClient != null) {
            int i12 = branchSeed + 109;
            branchCounter = i12 % 128;
            if (i12 % 2 != 0) {
                this.nextClient.onReceivedClientCertRequest(webView, clientCertRequest);
                int i13 = 17 / 0;
                return;
            }
            this.nextClient.onReceivedClientCertRequest(webView, clientCertRequest);
            return;
        }
        super.onReceivedClientCertRequest(webView, clientCertRequest);
    }

    /**
     * The HttpAuthHandler object is passed to the base client and then to the next client or the
     * default, in that order.
     */
    @Override // android.webkit.WebViewClient
    public void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String host, String realm) {
        int i8 = branchCounter + 43;
        branchSeed = i8 % 128;
        try {
            this.baseClient.onReceivedHttpAuthRequest(webView, httpAuthHandler, host, realm);
        } catch (Throwable th) {
            ErrorReporter.logError(transformText("\0\0\0\0", "", (byte) KeyEvent.getModifierMetaStateMask() + 1, (char) (-1 - TextUtils.indexOf("", '0')), "").intern(), decipherBlocks("", Gravity.getAbsoluteGravity(0, 0) + 46).intern(), th, false);
        }
        if (this.nextClient == null) {
            super.onReceivedHttpAuthRequest(webView, httpAuthHandler, host, realm);
            return;
        }
        int i12 = branchCounter + 25;
        branchSeed = i12 % 128;
        this.nextClient.onReceivedHttpAuthRequest(webView, httpAuthHandler, host, realm);
    }

    /**
     * The base client's boolean is discarded. The returned answer comes only from the next client,
     * or from super when there is none.
     */
    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideKeyEvent(WebView webView, KeyEvent keyEvent) {
        int i8 = branchSeed + 125;
        branchCounter = i8 % 128;
        try {
            this.baseClient.shouldOverrideKeyEvent(webView, keyEvent);
            int i12 = branchSeed + 13;
            branchCounter = i12 % 128;
        } catch (Throwable th) {
            ErrorReporter.logError(transformText("\0\0\0\0", "", TextUtils.indexOf("", ""), (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), "").intern(), transformText("\0\0\0\0", "", TextUtils.indexOf("", "", 0) - 1094291868, (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 52995), "").intern(), th, false);
        }
        if (this.nextClient == null) {
            return super.shouldOverrideKeyEvent(webView, keyEvent);
        }
        return this.nextClient.shouldOverrideKeyEvent(webView, keyEvent);
    }

    /**
     * Key events that the WebView did not consume are observed by the base client, then handled by
     * the next client or the inherited default.
     */
    @Override // android.webkit.WebViewClient
    public void onUnhandledKeyEvent(WebView webView, KeyEvent keyEvent) {
        int i8 = branchCounter + 65;
        branchSeed = i8 % 128;
        try {
            this.baseClient.onUnhandledKeyEvent(webView, keyEvent);
        } catch (Throwable th) {
            int normalizeMetaState = KeyEvent.normalizeMetaState(0);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            String tag = transformText("\0\0\0\0", "", normalizeMetaState, (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)), "").intern();
            long globalActionKeyTimeout2 = ViewConfiguration.getGlobalActionKeyTimeout();
            ErrorReporter.logError(tag, transformText("\0\0\0\0", "", (globalActionKeyTimeout2 < 0L ? -1 : globalActionKeyTimeout2 == 0L ? 0 : 1) - 1, (char) (37802 - Color.alpha(0)), "").intern(), th, false);
        }
        if (this.nextClient == null) {
            super.onUnhandledKeyEvent(webView, keyEvent);
            return;
        }
        this.nextClient.onUnhandledKeyEvent(webView, keyEvent);
        int i12 = branchCounter + 35;
        branchSeed = i12 % 128;
        if (i12 % 2 == 0) {
            ((WebViewClientWrapper) null).superHashCode();
            throw null;
        }
    }

    /**
     * Scale values are passed through unmodified. The base client is guarded, and the next client
     * or super is not.
     */
    @Override // android.webkit.WebViewClient
    public void onScaleChanged(WebView webView, float oldScale, float newScale) {
        int i8 = branchSeed + 35;
        branchCounter = i8 % 128;
        boolean z7 = i8 % 2 != 0;
        try {
            if (!z7) {
                this.baseClient.onScaleChanged(webView, oldScale, newScale);
            } else {
                this.baseClient.onScaleChanged(webView, oldScale, newScale);
                throw null;
            }
        } catch (Throwable th) {
            int indexOf = TextUtils.indexOf("", "");
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            ErrorReporter.logError(transformText("\0\0\0\0", "", indexOf, (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1), "").intern(), transformText("\0\0\0\0", "", 660303307 - (ViewConfiguration.getWindowTouchSlop() >> 8), (char) TextUtils.getOffsetBefore("", 0), "").intern(), th, false);
        }
        if (this.nextClient != null) {
            int i11 = branchSeed + 109;
            branchCounter = i11 % 128;
            if (i11 % 2 != 0) {
                this.nextClient.onScaleChanged(webView, oldScale, newScale);
                int i12 = 68 / 0;
                return;
            }
            this.nextClient.onScaleChanged(webView, oldScale, newScale);
            return;
        }
        super.onScaleChanged(webView, oldScale, newScale);
        int i13 = branchCounter + 125;
        branchSeed = i13 % 128;
    }

    /**
     * All four arguments reach both clients as given, base first.
     */
    @Override // android.webkit.WebViewClient
    public void onReceivedLoginRequest(WebView webView, String realm, String account, String args) {
        int i8 = branchCounter + 101;
        branchSeed = i8 % 128;
        int i11 = i8 % 2;
        try {
            if (i11 == 0) {
                this.baseClient.onReceivedLoginRequest(webView, realm, account, args);
                int i12 = 4 / 0;
            } else {
                this.baseClient.onReceivedLoginRequest(webView, realm, account, args);
            }
            int i13 = branchSeed + 61;
            branchCounter = i13 % 128;
        } catch (Throwable th) {
            String tag = transformText("\0\0\0\0", "", ViewConfiguration.getJumpTapTimeout() >> 16, (char) (ViewConfiguration.getScrollDefaultDelay() >> 16), "").intern();
            int i15 = 811898185 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            ErrorReporter.logError(tag, transformText("\0\0\0\0", "", i15, (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 32668), "").intern(), th, false);
        }
        if (this.nextClient == null) {
            super.onReceivedLoginRequest(webView, realm, account, args);
            return;
        }
        this.nextClient.onReceivedLoginRequest(webView, realm, account, args);
        int i16 = branchCounter + 25;
        branchSeed = i16 % 128;
        if (i16 % 2 != 0) {
            return;
        }
        ((WebViewClientWrapper) null).superHashCode();
        throw null;
    }

    /**
     * A base failure is logged and does not stop the next client or the default from receiving the
     * commit notice.
     */
    @Override // android.webkit.WebViewClient
    public void onPageCommitVisible(WebView webView, String url) {
        try {
            this.baseClient.onPageCommitVisible(webView, url);
        } catch (Throwable th) {
            String tag = transformText("\0\0\0\0", "", ViewConfiguration.getScrollBarSize() >> 8, (char) View.resolveSizeAndState(0, 0, 0), "").intern();
            float minVolume = AudioTrack.getMinVolume();
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            ErrorReporter.logError(tag, transformText("\0\0\0\0", "", minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1, (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1), "").intern(), th, false);
        }
        if (this.nextClient == null) {
            super.onPageCommitVisible(webView, url);
            int i8 = branchSeed + 105;
            branchCounter = i8 % 128;
            return;
        }
        this.nextClient.onPageCommitVisible(webView, url);
        int i12 = branchCounter + 81;
        branchSeed = i12 % 128;
        if (i12 % 2 == 0) {
            int i13 = 96 / 0;
        }
    }

    /**
     * Request-based error callback. It follows the same base-then-next order, and only the base
     * call is guarded.
     */
    @Override // android.webkit.WebViewClient
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        int i8 = branchCounter + 87;
        branchSeed = i8 % 128;
        try {
            this.baseClient.onReceivedError(webView, webResourceRequest, webResourceError);
        } catch (Throwable th) {
            int trimmedLength = TextUtils.getTrimmedLength("");
            float scrollFriction = ViewConfiguration.getScrollFriction();
            ErrorReporter.logError(transformText("\0\0\0\0", "", trimmedLength, (char) ((scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1) - 1), "").intern(), transformText("\0\0\0\0", "", ViewConfiguration.getPressedStateDuration() >> 16, (char) (TextUtils.indexOf("", '0', 0) + 1), "").intern(), th, false);
        }
        if (this.nextClient != null) {
            this.nextClient.onReceivedError(webView, webResourceRequest, webResourceError);
            return;
        }
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        int i12 = branchCounter + 67;
        branchSeed = i12 % 128;
        if (i12 % 2 == 0) {
            throw null;
        }
    }

    /**
     * The WebResourceResponse carrying the HTTP error goes to both clients, base first.
     */
    @Override // android.webkit.WebViewClient
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        int i8 = branchSeed + 105;
        branchCounter = i8 % 128;
        boolean z7 = i8 % 2 != 0;
        try {
            if (!z7) {
                this.baseClient.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
            } else {
                this.baseClient.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
                int i11 = 1 / 0;
            }
        } catch (Throwable th) {
            String tag = transformText("\0\0\0\0", "", ViewConfiguration.getEdgeSlop() >> 16, (char) (android.os.Process.myPid() >> 22), "").intern();
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            ErrorReporter.logError(tag, decipherBlocks("", (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 41).intern(), th, false);
        }
        if (this.nextClient == null) {
            super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
            return;
        }
        int i12 = branchSeed + 13;
        branchCounter = i12 % 128;
        this.nextClient.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
    }

    /**
     * The base client's boolean is discarded. The result comes from the next client, or from
     * super's default when nextClient is null.
     */
    @Override // android.webkit.WebViewClient
    public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        try {
            this.baseClient.onRenderProcessGone(webView, renderProcessGoneDetail);
            int i8 = branchSeed + 51;
            branchCounter = i8 % 128;
            if (i8 % 2 != 0) {
                int i11 = 3 / 3;
            }
        } catch (Throwable th) {
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            ErrorReporter.logError(transformText("\0\0\0\0", "", -1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1), (char) ExpandableListView.getPackedPositionType(0L), "").intern(), decipherBlocks("", 40 - TextUtils.indexOf("", "", 0, 0)).intern(), th, false);
        }
        if (this.nextClient != null) {
            int i12 = branchCounter + 121;
            branchSeed = i12 % 128;
            boolean z7 = i12 % 2 == 0;
            boolean onRenderProcessGone = this.nextClient.onRenderProcessGone(webView, renderProcessGoneDetail);
            if (z7) {
                int i13 = 95 / 0;
            }
            return onRenderProcessGone;
        }
        return super.onRenderProcessGone(webView, renderProcessGoneDetail);
    }

    /**
     * Reflection-free accessor by name. The two decoded names select the next client or the base
     * client, and args and ctx are never read.
     */
    @Override // com.ironsource.adqualitysdk.sdk.bridge.Invocable
    public final Object invoke(String methodName, List<Object> args, CallContext ctx) {
        // The cheap hash comparison filters first. The full equals against the decoded name then
        // guards against a different string with the same hash.
        int hashCode = methodName.hashCode();
        int i8 = -1;
        if (hashCode == 368095040) {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            if (methodName.equals(decipherBlocks("", 19 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern())) {
                i8 = 1;
            }
        } else if (hashCode == 381550901) {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            if (methodName.equals(decipherBlocks("", 24 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern())) {
                int i11 = branchCounter + 63;
                branchSeed = i11 % 128;
                i8 = 0;
            }
        }
        // Index 0 maps to the next client and index 1 to the base client. Both go through the
        // private accessors.
        if (i8 == 0) {
            WebViewClient nextClient = getNextClient();
            int i13 = branchSeed + 49;
            branchCounter = i13 % 128;
            return nextClient;
        }
        if (i8 == 1) {
            Object baseClient = getBaseClient();
            int i15 = branchCounter + 113;
            branchSeed = i15 % 128;
            return baseClient;
        }
        // Any name that matches neither hash-and-equals pair yields null.
        return null;
    }

    /**
     * Produces a string the same length as str3. Each output char is that input char XORed with a
     * key-stream value and the three static key fields. c7 and i6 only perturb the starting state,
     * so the same literals with different c7 or i6 give different output.
     */
    private static String transformText(String str, String str2, int i6, char c7, String str3) {
        char[] charArray = str3 != null ? str3.toCharArray() : null;
        char[] key = str2 != null ? str2.toCharArray() : null;
        char[] initialise = str != null ? str.toCharArray() : null;
        // The loop index and working value live in shared static fields of CipherState2, so
        // holding its lock keeps concurrent callers from corrupting each other's position.
        synchronized (CipherState2.lock) {
            // Cloning both arrays lets the seeding and the loop rewrite them without touching the
            // caller's arrays.
            char[] cArr = (char[]) key.clone();
            char[] copy = (char[]) initialise.clone();
            // The two seeds enter here: c7 is XORed into the first key char, and i6 is added to
            // the third initial char, wrapping as a 16-bit char.
            cArr[0] = (char) (c7 ^ cArr[0]);
            copy[2] += (char) i6;
            int length = charArray.length;
            char[] cArr2 = new char[length];
            CipherState2.index = 0;
            // Each step reads slot (index+2)%4 of the carry array and writes slot (index+3)%4 of
            // both arrays. The key stream therefore depends on every previous step, and chars must
            // be processed in order.
            while (CipherState2.index < length) {
                int indexF = (CipherState2.index + 2) % 4;
                int indexR = (CipherState2.index + 3) % 4;
                CipherState2.value = (char) ((cArr[CipherState2.index % 4] * 32718 + copy[indexF]) % 65535);
                copy[indexR] = (char) ((cArr[indexR] * 32718 + copy[indexF]) / 65535);
                cArr[indexR] = CipherState2.value;
                int indexCopy = CipherState2.index;
                char temp = charArray[CipherState2.index];
                // The long and int key fields widen the expression before the final narrowing to
                // char, so only their low 16 bits affect the result.
                cArr2[indexCopy] = (char) (int) (cArr[indexR] ^ temp ^ textKeyLong ^ textKeyInt ^ textKeyChar);
                CipherState2.index++;
            }
            return new String(cArr2);
        }
    }

    // Decodes pairs of chars with 16 rounds each and keeps the first given number of chars.
    private static String decipherBlocks(String str, int i6) {
        // A null str leaves charArray null, and the length read inside the lock then throws a
        // NullPointerException.
        char[] charArray = str != null ? str.toCharArray() : null;
        // BlockCipher.index is shared static state, so this lock serializes all callers across
        // instances.
        synchronized (BlockCipher.lock) {
            char[] decoded = new char[charArray.length];
            BlockCipher.index = 0;
            char[] cArr = new char[2];
            // The loop reads index+1 on every step, so an input of odd length throws
            // ArrayIndexOutOfBoundsException on its last char.
            while (BlockCipher.index < charArray.length) {
                cArr[0] = charArray[BlockCipher.index];
                cArr[1] = charArray[BlockCipher.index + 1];
                // Every pair restarts from the same sum and subtracts a fixed step after each of
                // the 16 rounds. Each round undoes the second half first and then the first half,
                // using shifts by 4 and 5 mixed with the block keys.
                int sum = 58224;
                for (int i7 = 0; i7 < 16; i7++) {
                    cArr[1] -= cArr[0] + sum ^ (cArr[0] << 4) + blockKey0 ^ (cArr[0] >>> 5) + blockKey1;
                    cArr[0] -= cArr[1] + sum ^ (cArr[1] << 4) + blockKey2 ^ (cArr[1] >>> 5) + blockKey3;
                    sum -= 40503;
                }
                // Results go back into the same positions, so the output pairs line up with the
                // input pairs.
                decoded[BlockCipher.index] = cArr[0];
                decoded[BlockCipher.index + 1] = cArr[1];
                BlockCipher.index += 2;
            }
            // i6 must be at most the input length; a larger value makes the String constructor
            // throw StringIndexOutOfBoundsException.
            return new String(decoded, 0, i6);
        }
    }

    /**
     * Returns the hash code inherited from the superclass, bypassing any override of hashCode in a
     * subclass.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
