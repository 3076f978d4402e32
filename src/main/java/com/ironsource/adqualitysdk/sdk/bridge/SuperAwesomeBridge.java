/*
 * Adapts the AwesomeAds publisher SDK to the AdapterBase framework: getSdkVersion reports the
 * SDK's version, classForName turns a class name into one of the SDK's classes, and getHandlers
 * exposes three named callbacks that serialize an ad, fetch the video ad listener and set a
 * banner's listener. Each name that is compared or registered at run time comes from one of two
 * private decoders, decodeStream and decodeBlock, and each decoder holds a lock around its shared
 * static state. Most methods also advance two static counters, counterA and counterB, and the
 * parity of the counter sum selects some branches.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import tv.superawesome.lib.samodelspace.saad.SAAd;
import tv.superawesome.lib.samodelspace.saad.SACreative;
import tv.superawesome.lib.samodelspace.saad.SACreativeFormat;
import tv.superawesome.lib.samodelspace.saad.SADetails;
import tv.superawesome.lib.samodelspace.saad.SAMedia;
import tv.superawesome.lib.samodelspace.saad.SAResponse;
import tv.superawesome.lib.samodelspace.vastad.SAVASTAd;
import tv.superawesome.lib.samodelspace.vastad.SAVASTMedia;
import tv.superawesome.lib.sawebplayer.SAWebPlayer;
import tv.superawesome.lib.sawebplayer.SAWebView;
import tv.superawesome.sdk.publisher.AwesomeAds;
import tv.superawesome.sdk.publisher.SABannerAd;
import tv.superawesome.sdk.publisher.SAEvent;
import tv.superawesome.sdk.publisher.SAInterface;
import tv.superawesome.sdk.publisher.SAInterstitialAd;
import tv.superawesome.sdk.publisher.SAVersion;
import tv.superawesome.sdk.publisher.SAVideoActivity;
import tv.superawesome.sdk.publisher.SAVideoAd;
import tv.superawesome.sdk.publisher.SAVideoClick;
import tv.superawesome.sdk.publisher.managed.AdViewJavaScriptBridge;
import tv.superawesome.sdk.publisher.managed.SACustomWebView;
import tv.superawesome.sdk.publisher.managed.SAManagedAdActivity;
import tv.superawesome.sdk.publisher.managed.SAManagedAdView;
import tv.superawesome.sdk.publisher.video.AdVideoPlayerControllerView;
import tv.superawesome.sdk.publisher.videoPlayer.IVideoPlayer;
import tv.superawesome.sdk.publisher.videoPlayer.IVideoPlayerController;
import tv.superawesome.sdk.publisher.videoPlayer.IVideoPlayerControllerView;
import tv.superawesome.sdk.publisher.videoPlayer.VideoPlayerActivity;
import tv.superawesome.sdk.publisher.videoPlayer.VideoPlayerController;

/**
 * Built with a name that goes to AdapterBase; the framework reaches the SDK only through the
 * overridden methods below.
 */
public final class SuperAwesomeBridge extends AdapterBase {
    /**
     * counterB and counterA are shared step counters: each update adds a constant to one of them
     * and stores the sum mod 128 in the other. Both start non-negative and only positive constants
     * are added, so both stay in 0..127 and cannot overflow.
     */
    private static int counterB = 0;
    private static int counterA = 1;
    /**
     * These three masks are XORed into every character that decodeStream produces. The long
     * operand widens that expression, and the cast back to char keeps only the low 16 bits.
     */
    private static long streamMaskLong = 0L;
    private static int streamMaskInt = 0;
    private static char streamMaskChar = '\u1f87';
    /**
     * The four 16-bit keys used in decodeBlock's rounds: decodeKey0 and decodeKey1 mix into the
     * second char of each pair, and decodeKey2 and decodeKey3 mix into the first.
     */
    private static char decodeKey0 = '\u5a44';
    private static char decodeKey3 = '\u2de0';
    private static char decodeKey1 = '\u90b5';
    private static char decodeKey2 = '\u8dea';

    /**
     * Static entry for the getHandlers callback that returns the video ad listener. Example: with
     * counterB at its start value 0, the sum is 0 + 87 = 87, so counterA becomes 87 before the
     * call is passed on to getListener.
     */
    static SAInterface invokeGetListener() {
        int i = 2 % 2;
        int i1 = counterB + 87;
        counterA = i1 % 128;
        // The listener comes back unchanged from getListener; this method only adds the counter
        // step around the call.
        SAInterface listener = getListener();
        if (i1 % 2 == 0) {
            int i2 = 63 / 0;
        }
        return listener;
    }

    /**
     * Static entry for the callback that serializes an SAAd. Example with counterA at its start
     * value 1: 1 + 99 = 100, so counterB becomes 100; then 100 + 15 = 115, so counterA becomes
     * 115.
     */
    static JSONObject invokeToJson(SAAd ad) {
        int i = 2 % 2;
        int i1 = counterA + 99;
        counterB = i1 % 128;
        int i2 = i1 % 2;
        // toJson advances counterB from counterA once more, so a single call through here moves
        // the counters twice before returning.
        JSONObject json = toJson(ad);
        int i3 = counterB + 15;
        counterA = i3 % 128;
        int i4 = i3 % 2;
        return json;
    }

    /**
     * Static entry for the callback that sets a banner's listener. It passes the call on to
     * setBannerListener and returns nothing, so that callback itself answers null.
     */
    static void invokeSetBannerListener(SABannerAd ad, SAInterface listener) {
        int i = 2 % 2;
        int i1 = counterA + 51;
        counterB = i1 % 128;
        int i2 = i1 % 2;
        setBannerListener(ad, listener);
        int i3 = counterB + 31;
        counterA = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 13 / 0;
        }
    }

    /**
     * The name goes to AdapterBase unchanged; this class keeps no instance fields of its own, and
     * all of its state is static.
     */
    public SuperAwesomeBridge(String name) {
        super(name);
    }

    /**
     * The version is first read straight from SAVersion. Any Throwable raised inside the try block
     * sends control to the registry fallback below.
     */
    @Override
    public final String getSdkVersion() {
        int i = 2 % 2;
        int i1 = counterA + 125;
        counterB = i1 % 128;
        try {
            // When counterA + 125 is odd, the SDK call is made and then null is thrown; that throw
            // is caught below as well, so this parity also ends in the registry fallback. With
            // counterA at 1, the sum 126 is even, so this branch is skipped.
            if (i1 % 2 != 0) {
                SAVersion.getSDKVersionNumber();
                throw null;
            }
            // On an even sum, the version string comes directly from the SDK's own accessor.
            return SAVersion.getSDKVersionNumber();
        } catch (Throwable e) {
            // Fallback: the shared ServiceLocator's SDK registry returns the value of a static
            // field of SAVersion. The field's name is built by decodeStream, with an offset and
            // key mask computed from platform calls.
            return ServiceLocator.getInstance().getSdkRegistry().getFieldValue(SAVersion.class,
                    decodeStream("\0\0\0\0", "", Drawable.resolveOpacity(0, 0),
                            (char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                            "").intern());
        }
    }

    // Maps a class name, found by its hash code, to the matching SDK class.
    @Override
    final Class classForName(String className) {
        int i = 2 % 2;
        // -1 stands for no match; it falls to the default of the second switch, which returns
        // null.
        int classIndex = -1;
        // The first switch narrows the candidates by String.hashCode. Each case then compares the
        // full name with equals, because different names can share a hash. A match only sets
        // classIndex, and the second switch turns that index into a Class.
        switch (className.hashCode()) {
            case -1959951430:
                // Each candidate name is decoded fresh on every call; the length or offset
                // argument is computed from a platform call added to a constant, so every
                // comparison runs a full decode first.
                if (className.equals(decodeBlock("", TextUtils.indexOf("", "", 0, 0) + 27).intern())) {
                    classIndex = 16;
                }
                break;
            case -1855458488:
                if (className.equals(decodeBlock("", android.os.Process.getGidForName("") + 35).intern())) {
                    classIndex = 10;
                }
                break;
            case -1788589794: {
                int i6 = ViewConfiguration.getTouchSlop() >> 8;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // The expression (x < 0 ? -1 : x == 0 ? 0 : 1) is the sign of x: -1, 0 or 1.
                // Adding or subtracting it shifts the key mask or offset by at most one.
                if (className.equals(decodeStream("\0\0\0\0", "", i6,
                        (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1),
                        "").intern())) {
                    classIndex = 21;
                }
                break;
            }
            case -1718372116:
                if (className.equals(decodeBlock("", KeyEvent.keyCodeFromString("") + 7).intern())) {
                    // Some matching branches also advance the counters here; in this case the step
                    // leaves the chosen index unchanged.
                    int i6 = counterA + 35;
                    counterB = i6 % 128;
                    int i7 = i6 % 2;
                    classIndex = 35;
                }
                break;
            case -1711491530:
                if (className.equals(decodeBlock("", 6 - MotionEvent.axisFromString("")).intern())) {
                    classIndex = 31;
                }
                break;
            case -1305374924: {
                // The offset here starts from a large constant minus the result of
                // KeyEvent.getDeadChar; other cases build their offsets the same way from other
                // platform calls.
                int i6 = -1827505007 - KeyEvent.getDeadChar(0, 0);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (className.equals(decodeStream("\0\0\0\0", "", i6,
                        (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 18979),
                        "").intern())) {
                    classIndex = 19;
                }
                break;
            }
            case -1292741795:
                if (className.equals(decodeBlock("", 8 - KeyEvent.normalizeMetaState(0)).intern())) {
                    classIndex = 25;
                }
                break;
            case -1246480821: {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (className.equals(decodeStream("\0\0\0\0", "",
                        -1975500868 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                        (char) (7327 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                        "").intern())) {
                    classIndex = 13;
                }
                break;
            }
            case -983382056: {
                float minVolume = AudioTrack.getMinVolume();
                if (className.equals(decodeStream("\0\0\0\0", "",
                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 943576349,
                        (char) (ViewConfiguration.getLongPressTimeout() >> 16),
                        "").intern())) {
                    int i6 = counterA + 31;
                    counterB = i6 % 128;
                    int i7 = i6 % 2;
                    classIndex = 15;
                }
                break;
            }
            case -926853969: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (className.equals(decodeBlock("",
                        11 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern())) {
                    classIndex = 32;
                }
                break;
            }
            case -877887884:
                if (className.equals(decodeBlock("", 26 - TextUtils.getCapsMode("", 0, 0)).intern())) {
                    classIndex = 9;
                }
                break;
            case -844831949:
                if (className.equals(decodeStream("\0\0\0\0", "",
                        ViewConfiguration.getMinimumFlingVelocity() >> 16,
                        (char) (KeyEvent.getMaxKeyCode() >> 16),
                        "").intern())) {
                    classIndex = 8;
                }
                break;
            case -499959157:
                if (className.equals(decodeBlock("", (KeyEvent.getMaxKeyCode() >> 16) + 11).intern())) {
                    classIndex = 33;
                }
                break;
            case -279114759: {
                int i6 = 1005674319 - Color.blue(0);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (className.equals(decodeStream("\0\0\0\0", "", i6,
                        (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                        "").intern())) {
                    classIndex = 14;
                }
                break;
            }
            case -258874416: {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (className.equals(decodeStream("\0\0\0\0", "",
                        -1037785175 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                        (char) (AndroidCharacter.getMirror('0') - 48),
                        "").intern())) {
                    classIndex = 3;
                }
                break;
            }
            // A match in this case sets classIndex to 27, which the second switch turns into
            // SAAd.class.
            case 2537233:
                if (className.equals(decodeStream("\0\0\0\0", "",
                        ExpandableListView.getPackedPositionType(0L),
                        (char) (View.combineMeasuredStates(0, 0) + 53596),
                        "").intern())) {
                    classIndex = 27;
                }
                break;
            case 102107741: {
                int i6 = android.os.Process.myTid() >> 22;
                float length = PointF.length(0.0F, 0.0F);
                if (className.equals(decodeStream("\0\0\0\0", "", i6,
                        (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 33985),
                        "").intern())) {
                    classIndex = 4;
                }
                break;
            }
            case 347965699:
                if (className.equals(decodeBlock("", ExpandableListView.getPackedPositionChild(0L) + 31).intern())) {
                    classIndex = 12;
                }
                break;
            case 511814123:
                if (className.equals(decodeBlock("", 9 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())) {
                    int i6 = counterA + 119;
                    counterB = i6 % 128;
                    int i7 = i6 % 2;
                    classIndex = 23;
                }
                break;
            case 562364207: {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (className.equals(decodeBlock("",
                        23 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern())) {
                    int i6 = counterA + 25;
                    counterB = i6 % 128;
                    int i7 = i6 % 2;
                    classIndex = 11;
                }
                break;
            }
            case 690451442:
                if (className.equals(decodeBlock("", 29 - ImageFormat.getBitsPerPixel(0)).intern())) {
                    int i6 = counterA + 75;
                    counterB = i6 % 128;
                    int i7 = i6 % 2;
                    classIndex = 22;
                }
                break;
            case 816054202:
                if (className.equals(decodeBlock("", (ViewConfiguration.getTapTimeout() >> 16) + 15).intern())) {
                    int i6 = counterB + 5;
                    counterA = i6 % 128;
                    // The parity of counterB + 5 decides the index here. With counterB at 0, the
                    // sum 5 is odd, so classIndex is 20 and SACustomWebView is returned.
                    classIndex = i6 % 2 == 0 ? 43 : 20;
                }
                break;
            case 846064660:
                if (className.equals(decodeStream("\0\0\0\0", "",
                        -1536863963 - (ViewConfiguration.getScrollBarSize() >> 8),
                        (char) (-1 - ExpandableListView.getPackedPositionChild(0L)),
                        "").intern())) {
                    classIndex = 30;
                }
                break;
            case 912139882:
                if (className.equals(decodeBlock("", (ViewConfiguration.getEdgeSlop() >> 16) + 11).intern())) {
                    int i6 = counterA + 125;
                    counterB = i6 % 128;
                    // The parity of counterA + 125 decides the index here. With counterA at 1, the
                    // sum 126 is even, which gives 26 and SAVASTMedia.
                    classIndex = i6 % 2 != 0 ? 67 : 26;
                }
                break;
            case 947295484:
                if (className.equals(decodeStream("\0\0\0\0", "",
                        -1216439189 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                        (char) (57015 - Color.blue(0)),
                        "").intern())) {
                    classIndex = 6;
                }
                break;
            case 1067523235:
                if (className.equals(decodeStream("\0\0\0\0", "",
                        2044553066 - TextUtils.indexOf("", '0'),
                        (char) (33990 - Drawable.resolveOpacity(0, 0)),
                        "").intern())) {
                    classIndex = 18;
                }
                break;
            case 1179812605:
                if (className.equals(decodeBlock("", 46 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern())) {
                    int i6 = counterB + 37;
                    counterA = i6 % 128;
                    classIndex = 5;
                }
                break;
            case 1233891357:
                if (className.equals(decodeStream("\0\0\0\0", "",
                        ViewConfiguration.getLongPressTimeout() >> 16,
                        (char) (-1 - TextUtils.lastIndexOf("", '0', 0)),
                        "").intern())) {
                    classIndex = 28;
                }
                break;
            case 1635726011: {
                int trimmedLength = TextUtils.getTrimmedLength("");
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (className.equals(decodeStream("\0\0\0\0", "", trimmedLength,
                        (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1),
                        "").intern())) {
                    int i6 = counterB + 113;
                    counterA = i6 % 128;
                    int i7 = i6 % 2;
                    classIndex = 2;
                }
                break;
            }
            case 1852615901: {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (className.equals(decodeStream("\0\0\0\0", "",
                        packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1,
                        (char) Color.blue(0),
                        "").intern())) {
                    classIndex = 34;
                }
                break;
            }
            case 1864912441:
                if (className.equals(decodeStream("\0\0\0\0", "",
                        -336556807 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                        (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 8854),
                        "").intern())) {
                    classIndex = 17;
                }
                break;
            case 1888267954: {
                int mode = View.MeasureSpec.getMode(0);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (className.equals(decodeStream("\0\0\0\0", "", mode,
                        (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 10141),
                        "").intern())) {
                    classIndex = 7;
                }
                break;
            }
            case 1968274797:
                if (className.equals(decodeStream("\0\0\0\0", "",
                        ExpandableListView.getPackedPositionType(0L),
                        (char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                        "").intern())) {
                    classIndex = 0;
                }
                break;
            case 1976248583:
                if (className.equals(decodeStream("\0\0\0\0", "", Color.blue(0),
                        (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                        "").intern())) {
                    classIndex = 1;
                }
                break;
            case 2044807796: {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (className.equals(decodeStream("\0\0\0\0", "",
                        1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                        (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 19768),
                        "").intern())) {
                    classIndex = 29;
                }
                break;
            }
            case 2057982119: {
                float minVolume = AudioTrack.getMinVolume();
                if (className.equals(decodeBlock("",
                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 11).intern())) {
                    classIndex = 24;
                }
                break;
            }
            // A name whose hash matches none of the cases keeps classIndex at -1.
            default:
                break;
        }
        // Turns the index into an SDK class. Some pairs of indices (4 and 5, 6 and 7, 13 and 14,
        // 18 and 19) give the same class, because two different names lead to it. Any index not
        // listed, including -1, returns null.
        switch (classIndex) {
            case 0:
                return AwesomeAds.class;
            case 1:
                return IVideoPlayer.Listener.class;
            case 2:
                return SAVideoClick.class;
            case 3:
                return SAVideoAd.class;
            case 4:
            case 5:
                return SAInterstitialAd.class;
            case 6:
            case 7:
                return SAVideoActivity.class;
            case 8:
                return IVideoPlayer.class;
            case 9:
                return IVideoPlayerControllerView.class;
            case 10:
                return IVideoPlayerControllerView.Listener.class;
            case 11:
                return IVideoPlayerController.class;
            case 12:
                return IVideoPlayerController.Listener.class;
            case 13:
            case 14:
                return VideoPlayerActivity.class;
            case 15:
                return VideoPlayerController.class;
            case 16:
                return AdVideoPlayerControllerView.class;
            case 17:
                return SAManagedAdView.class;
            case 18:
            case 19:
                return SAManagedAdActivity.class;
            case 20:
                return SACustomWebView.class;
            case 21:
                return AdViewJavaScriptBridge.class;
            // AdViewJavaScriptBridge.Listener is returned only when counterA + 107 is even; an odd
            // sum throws instead. With counterA at 1, the sum 108 is even, so the class is
            // returned.
            case 22: {
                Class listenerClass = AdViewJavaScriptBridge.Listener.class;
                int i6 = counterA + 107;
                counterB = i6 % 128;
                if (i6 % 2 == 0) {
                    return listenerClass;
                }
                throw null;
            }
            case 23:
                return SAWebView.class;
            case 24:
                return SAWebPlayer.class;
            case 25:
                return SAVASTAd.class;
            case 26:
                return SAVASTMedia.class;
            case 27:
                return SAAd.class;
            case 28:
                return SACreative.class;
            case 29:
                return SACreativeFormat.class;
            case 30:
                return SADetails.class;
            case 31:
                return SAMedia.class;
            case 32:
                return SAResponse.class;
            case 33:
                return SAInterface.class;
            case 34:
                return SABannerAd.class;
            case 35:
                return SAEvent.class;
            default:
                return null;
        }
    }

    /**
     * Builds a new map on every call, keyed by names decoded at run time. Each callback reads its
     * arguments from the list by position and casts them, so a list that is too short throws
     * IndexOutOfBoundsException and an argument of the wrong type throws ClassCastException.
     */
    @Override
    final Map<String, AdapterBase.Callback> getHandlers() {
        int i = 2 % 2;
        Map<String, AdapterBase.Callback> map = new HashMap<>();
        // The first key maps to the SAAd at position 0, serialized to JSON through invokeToJson;
        // the call context is never read.
        map.put(decodeBlock("", 13 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern(), new AdapterBase.Callback() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return SuperAwesomeBridge.invokeToJson((SAAd) list.get(0));
            }
        });
        // The second key returns the listener that SAVideoAd holds; this callback reads nothing
        // from the argument list.
        map.put(decodeBlock("", 18 - (android.os.Process.myPid() >> 22)).intern(), new AdapterBase.Callback() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return SuperAwesomeBridge.invokeGetListener();
            }
        });
        // The third key sets the SAInterface at position 1 as the listener of the SABannerAd at
        // position 0. The callback then returns null, since it has no result to give.
        map.put(decodeStream("\0\0\0\0", "", 832355022 - View.MeasureSpec.getSize(0),
                (char) (25954 - ExpandableListView.getPackedPositionGroup(0L)),
                "").intern(), new AdapterBase.Callback() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                SuperAwesomeBridge.invokeSetBannerListener((SABannerAd) list.get(0), (SAInterface) list.get(1));
                return null;
            }
        });
        // The map is returned only when counterB + 105 is odd. With counterB at 0, the sum 105 is
        // odd, so the map is returned.
        int i1 = counterB + 105;
        counterA = i1 % 128;
        if (i1 % 2 != 0) {
            return map;
        }
        ((SuperAwesomeBridge) null).superHashCode();
        throw null;
    }

    /**
     * Passes the work to SAAd.writeToJson; a null ad throws NullPointerException before any JSON
     * is built.
     */
    private static JSONObject toJson(SAAd ad) {
        int i = 2 % 2;
        int i1 = counterA + 99;
        counterB = i1 % 128;
        int i2 = i1 % 2;
        // The JSON object comes straight from the SDK model; this method does not add or change
        // any keys.
        JSONObject writeToJson = ad.writeToJson();
        if (i2 != 0) {
            int i3 = 51 / 0;
        }
        return writeToJson;
    }

    /**
     * Reads the listener through the static SAVideoAd.getListener, so no particular ad instance is
     * involved.
     */
    private static SAInterface getListener() {
        int i = 2 % 2;
        int i1 = counterA + 93;
        counterB = i1 % 128;
        int i2 = i1 % 2;
        SAInterface listener = SAVideoAd.getListener();
        int i3 = counterA + 87;
        counterB = i3 % 128;
        int i4 = i3 % 2;
        return listener;
    }

    /**
     * Hands the listener to the banner ad as given; a null ad throws NullPointerException when
     * setListener is called.
     */
    private static void setBannerListener(SABannerAd ad, SAInterface listener) {
        int i = 2 % 2;
        int i1 = counterA + 115;
        counterB = i1 % 128;
        int i2 = i1 % 2;
        ad.setListener(listener);
        int i3 = counterA + 53;
        counterB = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    // Decodes an obfuscated string with a keyed stream mask.
    private static String decodeStream(String seed, String key, int offset, char keyMask, String data) {
        // The key and seed must each hold at least four chars, because state and carry are indexed
        // from 0 to 3. A null data, key or seed string throws NullPointerException inside the
        // lock.
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        String result;
        // Locks StreamDecoderState because its index and current fields are static and shared by
        // every caller; without the lock, two decodes running at once would overwrite each other's
        // position.
        synchronized (StreamDecoderState.lock) {
            // Works on copies of the key and seed. The key mask is XORed into the first state
            // char, and the offset is added to the third carry char before the loop begins.
            char[] state = keyChars.clone();
            char[] carry = seedChars.clone();
            state[0] = (char) (keyMask ^ state[0]);
            carry[2] += (char) offset;
            int length = dataChars.length;
            char[] decoded = new char[length];
            StreamDecoderState.index = 0;
            while (StreamDecoderState.index < length) {
                // Worked indices: for index 0, i1 is 2 and i2 is 3, so state[0] and carry[2] make
                // the new value stored in state[3]. For index 5, i1 is 3, i2 is 0, and state[1] is
                // the value read.
                int i1 = (StreamDecoderState.index + 2) % 4;
                int i2 = (StreamDecoderState.index + 3) % 4;
                // The new state value is (state * 32718 + carry) mod 65535, and the new carry is
                // the quotient of a similar sum by 65535. The math is done in int, and the largest
                // sum, 65535 * 32718 + 65535 = 2,144,239,665, stays below Integer.MAX_VALUE.
                StreamDecoderState.current = (char) ((state[StreamDecoderState.index % 4] * 32718 + carry[i1]) % 65535);
                carry[i2] = (char) ((state[i2] * 32718 + carry[i1]) / 65535);
                state[i2] = StreamDecoderState.current;
                int i3 = StreamDecoderState.index;
                char c2 = dataChars[StreamDecoderState.index];
                // Each output char is the fresh state value XOR the data char XOR the three stream
                // masks, cast back to its low 16 bits.
                decoded[i3] = (char) (int) (state[i2] ^ c2 ^ streamMaskLong ^ streamMaskInt ^ streamMaskChar);
                StreamDecoderState.index++;
            }
            // The decoded chars become the result while the lock is still held, so the shared
            // index is never read outside it.
            result = new String(decoded);
        }
        return result;
    }

    // Decodes an obfuscated string two characters at a time and keeps the first length characters.
    private static String decodeBlock(String data, int length) {
        // The data must have an even number of chars, because each step reads positions index and
        // index + 1. The length must lie between 0 and the data's length, or the String
        // constructor throws.
        char[] dataChars = data != null ? data.toCharArray() : null;
        String result;
        // Locks BlockDecoderState because its index field is static and shared; the pair buffer
        // and the output array are local to each call.
        synchronized (BlockDecoderState.lock) {
            char[] decoded = new char[dataChars.length];
            BlockDecoderState.index = 0;
            // Each step decodes one pair of chars together, then writes the pair back into the
            // same two positions.
            char[] pair = new char[2];
            while (BlockDecoderState.index < dataChars.length) {
                pair[0] = dataChars[BlockDecoderState.index];
                pair[1] = dataChars[BlockDecoderState.index + 1];
                // The sum starts at 58224 and drops by 40503 in each of the 16 rounds, so it is
                // negative from the third round on. That does no harm, because + and ^ keep the
                // low 16 bits consistent and only those bits survive the char compound assignment.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    // Since + binds tighter than ^, each line subtracts (p + sum) ^ ((p << 4) +
                    // keyA) ^ ((p >>> 5) + keyB) from the other char, wrapping mod 65536. The
                    // second char is updated first, using the first char; then the first char is
                    // updated using the new second char.
                    pair[1] -= pair[0] + sum ^ (pair[0] << 4) + decodeKey0 ^ (pair[0] >>> 5) + decodeKey1;
                    pair[0] -= pair[1] + sum ^ (pair[1] << 4) + decodeKey2 ^ (pair[1] >>> 5) + decodeKey3;
                    sum -= 40503;
                }
                decoded[BlockDecoderState.index] = pair[0];
                decoded[BlockDecoderState.index + 1] = pair[1];
                BlockDecoderState.index += 2;
            }
            // Only the first length chars are kept, so a decoded buffer longer than the name is
            // cut down to exactly that length.
            result = new String(decoded, 0, length);
        }
        return result;
    }

    /**
     * Calls the superclass hashCode directly, without going through any override further down the
     * hierarchy.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
