/*
 * Exposes the Amazon ad SDKs to the code around AdapterBase in three ways: it reports the Amazon
 * SDK version, it maps string keys to Amazon classes, and it builds a table of callbacks that read
 * values from Amazon bid responses, ad sizes and ads. Every key and the version pattern are built
 * at run time by decodeString from the encodedChars table and then interned. Two callbacks wrap
 * Amazon-side objects in TrackingExecutor and FetchManagerMap. These inner classes call the
 * enclosing adapter's reportCall before each execute or put they handle. Most methods also step
 * the shared static counters slotCounter and slotFlip.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.amazon.aps.ads.Aps;
import com.amazon.aps.ads.ApsAd;
import com.amazon.aps.ads.ApsAdController;
import com.amazon.aps.ads.ApsAdRequest;
import com.amazon.aps.ads.ApsAdView;
import com.amazon.aps.ads.activity.ApsAdActivity;
import com.amazon.aps.ads.activity.ApsInterstitialActivity;
import com.amazon.aps.ads.listeners.ApsAdListener;
import com.amazon.aps.ads.listeners.ApsAdRequestListener;
import com.amazon.aps.ads.model.ApsAdFormat;
import com.amazon.aps.ads.model.ApsAdType;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.AdType;
import com.amazon.device.ads.DTBActivity;
import com.amazon.device.ads.DTBAdActivity;
import com.amazon.device.ads.DTBAdBannerListener;
import com.amazon.device.ads.DTBAdBaseBannerListener;
import com.amazon.device.ads.DTBAdBaseInterstitialListener;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdExpandedListener;
import com.amazon.device.ads.DTBAdInterstitial;
import com.amazon.device.ads.DTBAdInterstitialListener;
import com.amazon.device.ads.DTBAdListener;
import com.amazon.device.ads.DTBAdLoader;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;
import com.amazon.device.ads.DTBAdView;
import com.amazon.device.ads.DTBAdViewSupportClient;
import com.amazon.device.ads.DTBFetchFactory;
import com.amazon.device.ads.DTBFetchManager;
import com.amazon.device.ads.DTBInterstitialActivity;
import com.amazon.device.ads.DTBRenderer;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Final subclass of AdapterBase. The overridden hooks getSdkVersionNumber, getVersion,
 * resolveClass and buildHandlers are what the base type calls; everything else here is a private
 * helper behind them.
 */
public final class AmazonBidAdapter extends AdapterBase {
    /**
     * Static, so it is shared by every instance and thread. It stays within 0..127: it starts at
     * 0, and every write in this class is (a counter plus a positive constant) % 128, so the sum
     * never exceeds 250 and cannot overflow.
     */
    private static int slotCounter = 0;
    /**
     * Paired with slotCounter. Most methods read one of the two counters, add a constant and store
     * the result modulo 128 in the other. It starts at 1 and keeps the same 0..127 range.
     */
    private static int slotFlip = 1;
    // Lookup table used by decodeString
    private static char[] encodedChars;
    /**
     * Multiplied by each character's position inside decodeString. The long product wraps on
     * overflow, and only its low 16 bits survive the final cast to char.
     */
    private static long xorKey;

    static {
        // decodeString reads encodedChars[offset + index], so every offset and length passed to it
        // must keep offset + length within these 1191 slots, or an ArrayIndexOutOfBoundsException
        // follows.
        char[] chars = new char[1191];
        // The table's source is empty in this copy: the entries stay empty.
        CharBuffer source = ByteBuffer.wrap("".getBytes(StandardCharsets.ISO_8859_1)).asCharBuffer();
        source.get(chars, 0, Math.min(chars.length, source.remaining()));
        // Static initialisation runs once, under the JVM's class-initialisation lock, so every
        // thread that later calls decodeString sees the filled table.
        encodedChars = chars;
        xorKey = -689563212939733027L;
    }

    /**
     * Only forwards the name to AdapterBase. No Amazon SDK call happens at construction.
     */
    public AmazonBidAdapter(String name) {
        super(name);
    }

    // Returns the first group of the version pattern matched against the SDK version, or null
    @Override
    public final String getSdkVersionNumber() {
        int base = 2 % 2;
        // Worked step: with slotFlip at its initial 1, working is 84, so slotCounter becomes 84.
        // The same read-one, write-the-other step recurs across the class.
        int working = slotFlip + 83;
        slotCounter = working % 128;
        int mode = working % 2;
        // getVersion also steps the counters, so slotFlip has changed again by the time the
        // no-match branch reads slotCounter.
        String version = getVersion();
        // The regular expression text is decoded and compiled again on every call. Its key
        // character, offset and length come from constants combined with platform calls.
        Pattern pattern = Pattern.compile(decodeString((char)
                        (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                View.combineMeasuredStates(0, 0),
                13 - KeyEvent.normalizeMetaState(0)).intern());
        Matcher matcher = pattern.matcher(version);
        // matches() succeeds only if the pattern covers the whole version string, not just a
        // prefix. The values 20 and 63 serve only as case labels that pick one of the two
        // branches.
        switch (matcher.matches() ? 20 : 63) {
            case 20:
                // Returns the text of the pattern's first capturing group, the part of the version
                // that the pattern isolates.
                return matcher.group(1);
            default: {
                // Reached when the version does not match the pattern. The counters are stepped
                // and null is returned, so callers must handle a null version number.
                int tmp = slotCounter + 15;
                slotFlip = tmp % 128;
                int otherId = tmp % 2;
                return null;
            }
        }
    }

    @Override
    public final String getVersion() {
        int version = 2 % 2;
        // Counter step before the SDK call. Its remainder is computed but has no effect on the
        // result.
        int base = slotCounter + 71;
        slotFlip = base % 128;
        int other = base % 2;
        // The string from AdRegistration.getVersion() is passed back unchanged.
        // getSdkVersionNumber then runs its pattern over it.
        String dtbVersion = AdRegistration.getVersion();
        int next = slotCounter + 43;
        slotFlip = next % 128;
        int flags = next % 2;
        return dtbVersion;
    }

    // Maps a class key to the matching Amazon SDK class
    @Override
    final Class resolveClass(String className) {
        int item = 2 % 2;
        // Like other entry points, this method steps the shared counters before doing its work.
        // Two later cases then branch on the counters' parity.
        int storage = slotCounter + 9;
        slotFlip = storage % 128;
        int type = storage % 2;
        // Switches on the key's hashCode for fast dispatch, and each case then confirms with
        // equals against its decoded key, because different strings can share a hash. A key whose
        // hash matches a case but whose text differs hits break and falls through to the final
        // return null.
        switch (className.hashCode()) {
            case -2137858584: {
                long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                // Each decoded key comes from decodeString(character, offset, length). The three
                // arguments are constants adjusted by platform calls, and intern() returns the
                // canonical copy of the text.
                if (className.equals(decodeString((char) ((packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1) + 15326),
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 204,
                        10 - TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
                    int score = slotFlip + 119;
                    slotCounter = score % 128;
                    int rank = score % 2;
                    // Matching this key resolves to the Amazon DTBAdLoader class.
                    return DTBAdLoader.class;
                }
                break;
            }

            case -2133119933:
                if (className.equals(decodeString((char) (52024 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                        ExpandableListView.getPackedPositionGroup(0L) + 673,
                        TextUtils.getTrimmedLength("") + 15).intern())) {
                    return ApsAdController.class;
                }
                break;

            case -1987686071:
                if (className.equals(decodeString((char) TextUtils.getOffsetAfter("", 0),
                        482 - TextUtils.indexOf("", "", 0, 0),
                        (byte) KeyEvent.getModifierMetaStateMask() + 14).intern())) {
                    int chars = slotCounter + 25;
                    slotFlip = chars % 128;
                    // The class returned depends on the parity of the counter. For example, with
                    // slotCounter at 84, chars is 109, which is odd, so slotFlip becomes 109 and
                    // DTBAdListener.class is returned; an even sum gives DTBFetchManager.class.
                    return chars % 2 == 0 ? DTBFetchManager.class : DTBAdListener.class;
                }
                break;

            case -1885106463:
                if (className.equals(decodeString((char) (TextUtils.getCapsMode("", 0, 0) + 23256),
                        (ViewConfiguration.getPressedStateDuration() >> 16) + 27,
                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 11).intern())) {
                    // Several keys resolve to the same class. DTBActivity is also reachable from
                    // two other cases, and DTBAdActivity, ApsAdActivity, ApsInterstitialActivity,
                    // DTBAdView and DTBFetchManager likewise each appear under more than one key.
                    return DTBActivity.class;
                }
                break;

            case -1879113962: {
                float complexFloat = TypedValue.complexToFloat(0);
                if (className.equals(decodeString((char) ExpandableListView.getPackedPositionType(0L),
                        (ViewConfiguration.getTouchSlop() >> 8) + 280,
                        9 - (complexFloat > 0.0F ? 1 : complexFloat == 0.0F ? 0 : -1)).intern())) {
                    // Resolves to DTBAdSize, the type that the slot-level callbacks in
                    // buildHandlers cast their first argument to.
                    return DTBAdSize.class;
                }
                break;
            }

            case -1879025222: {
                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (className.equals(decodeString((char) View.getDefaultSize(0, 0),
                        (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 239,
                        KeyEvent.getDeadChar(0, 0) + 9).intern())) {
                    return DTBAdView.class;
                }
                break;
            }

            case -1554728876: {
                long threadTime = SystemClock.currentThreadTimeMillis();
                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (className.equals(decodeString((char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 41548),
                        93 - TextUtils.lastIndexOf("", '0', 0, 0),
                        (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 44).intern())) {
                    // The length argument here depends on the sign of
                    // ViewConfiguration.getZoomControlsTimeout(), read just above, so the decoded
                    // key's length follows from that platform value.
                    return DTBInterstitialActivity.class;
                }
                break;
            }

            case -1464660218: {
                long cpuTime = android.os.Process.getElapsedCpuTime();
                float maxVolume = AudioTrack.getMaxVolume();
                if (className.equals(decodeString((char) (View.combineMeasuredStates(0, 0) + 49760),
                        (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 393,
                        30 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern())) {
                    // Resolves to the base interstitial listener type of the DTB SDK.
                    return DTBAdBaseInterstitialListener.class;
                }
                break;
            }

            case -1358954558:
                if (className.equals(decodeString((char) TextUtils.getTrimmedLength(""),
                        311 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                        15 - (ViewConfiguration.getScrollBarSize() >> 8)).intern())) {
                    // Resolves to DTBFetchFactory, the same type whose singleton the
                    // getFetchFactory callback hands out.
                    return DTBFetchFactory.class;
                }
                break;

            case -1293925587: {
                int lastIndex = TextUtils.lastIndexOf("", '0', 0);
                float friction = ViewConfiguration.getScrollFriction();
                if (className.equals(decodeString((char) (-1 - lastIndex),
                        (KeyEvent.getMaxKeyCode() >> 16) + 71,
                        (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1) + 22).intern())) {
                    int min = slotCounter + 123;
                    slotFlip = min % 128;
                    // Parity again picks the class: slotCounter + 123 is stored in slotFlip, an
                    // even sum returns DTBActivity.class and an odd one
                    // DTBInterstitialActivity.class. For example, with slotCounter at 4 the sum is
                    // 127, so DTBInterstitialActivity.class comes back.
                    return min % 2 == 0 ? DTBActivity.class : DTBInterstitialActivity.class;
                }
                break;
            }

            case -1291566264: {
                long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (className.equals(decodeString((char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                        741 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                        13 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1)).intern())) {
                    // Resolves to ApsAdRequest, the type returned by both the getApsAdRequest and
                    // getAdLoader callbacks.
                    return ApsAdRequest.class;
                }
                break;
            }

            case -1092884085: {
                long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                float friction = ViewConfiguration.getScrollFriction();
                if (className.equals(decodeString((char) (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1),
                        151 - android.os.Process.getGidForName(""),
                        36 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1)).intern())) {
                    int step = slotCounter + 7;
                    slotFlip = step % 128;
                    int stepMod = step % 2;
                    // The counter step before the return does not change which class is returned.
                    return DTBAdActivity.class;
                }
                break;
            }

            case -1090060454:
                if (className.equals(decodeString((char) (34286 - Color.red(0)),
                        TextUtils.getTrimmedLength("") + 215,
                        12 - View.combineMeasuredStates(0, 0)).intern())) {
                    // Resolves to the DTB request type.
                    return DTBAdRequest.class;
                }
                break;

            case -832298225: {
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (className.equals(decodeString((char) (ViewConfiguration.getEdgeSlop() >> 16),
                        495 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                        ExpandableListView.getPackedPositionGroup(0L) + 16).intern())) {
                    // Returns this file's own FetchManagerMap wrapper rather than an Amazon class,
                    // so callers can resolve the wrapper type by key just as they resolve SDK
                    // types.
                    return FetchManagerMap.class;
                }
                break;
            }

            case -791598050: {
                long realtime = SystemClock.elapsedRealtime();
                float length = PointF.length(0.0F, 0.0F);
                if (className.equals(decodeString((char) (7002 - Color.argb(0, 0, 0, 0)),
                        (realtime < 0L ? -1 : realtime == 0L ? 0 : 1) + 720,
                        (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 11).intern())) {
                    // Resolves to ApsAdFormat, the type read by the getApsAdFormat callback.
                    return ApsAdFormat.class;
                }
                break;
            }

            case -723985259: {
                float minVolume = AudioTrack.getMinVolume();
                float maxVolume = AudioTrack.getMaxVolume();
                if (className.equals(decodeString((char) (12147 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 340,
                        AndroidCharacter.getMirror('0') - 37).intern())) {
                    // The length argument uses AndroidCharacter.getMirror on a fixed character, so
                    // it is fixed for a given platform.
                    return DTBRenderer.class;
                }
                break;
            }

            case -696695160: {
                float minVolume = AudioTrack.getMinVolume();
                if (className.equals(decodeString((char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                        37 - ExpandableListView.getPackedPositionChild(0L),
                        33 - Drawable.resolveOpacity(0, 0)).intern())) {
                    return DTBActivity.class;
                }
                break;
            }

            case -694845532:
                if (className.equals(decodeString((char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                        139 - TextUtils.indexOf("", ""),
                        12 - ImageFormat.getBitsPerPixel(0)).intern())) {
                    int step = slotCounter + 7;
                    slotFlip = step % 128;
                    int stepMod = step % 2;
                    return DTBAdActivity.class;
                }
                break;

            case -466918522: {
                long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (className.equals(decodeString((char) (ViewConfiguration.getFadingEdgeLength() >> 16),
                        370 - TextUtils.indexOf("", '0'),
                        22 - (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1)).intern())) {
                    int data0 = slotFlip + 53;
                    slotCounter = data0 % 128;
                    if (data0 % 2 != 0) {
                        return null;
                    }
                    return DTBAdBaseBannerListener.class;
                }
                break;
            }

            case -341719851: {
                float minVolume = AudioTrack.getMinVolume();
                if (className.equals(decodeString((char) (51926 - KeyEvent.getDeadChar(0, 0)),
                        352 - (ViewConfiguration.getTapTimeout() >> 16),
                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 19).intern())) {
                    // Resolves to the DTB banner listener interface.
                    return DTBAdBannerListener.class;
                }
                break;
            }

            case -300800492: {
                long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (className.equals(decodeString((char) (325 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                        510 - TextUtils.indexOf("", '0', 0),
                        (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1) + 18).intern())) {
                    int id = slotFlip + 111;
                    slotCounter = id % 128;
                    int id1 = id % 2;
                    // Returns this file's TrackingExecutor wrapper type. The preceding counter
                    // step does not affect the choice.
                    return TrackingExecutor.class;
                }
                break;
            }

            case -197992833: {
                long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (className.equals(decodeString((char) TextUtils.indexOf("", "", 0, 0),
                        527 - MotionEvent.axisFromString(""),
                        22 - (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1)).intern())) {
                    // ApsInterstitialActivity is also returned by a second case below, under a
                    // different key.
                    return ApsInterstitialActivity.class;
                }
                break;
            }

            case -27446238: {
                float length = PointF.length(0.0F, 0.0F);
                if (className.equals(decodeString((char) (ExpandableListView.getPackedPositionChild(0L) + 1),
                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 436,
                        (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 21).intern())) {
                    // Resolves to the DTB expanded-ad listener type.
                    return DTBAdExpandedListener.class;
                }
                break;
            }

            case 66052:
                if (className.equals(decodeString((char) (23433 - KeyEvent.getDeadChar(0, 0)),
                        665 - KeyEvent.normalizeMetaState(0),
                        3 - TextUtils.indexOf("", "", 0, 0)).intern())) {
                    // Resolves to Aps, the entry type of the APS SDK.
                    return Aps.class;
                }
                break;

            case 63478087: {
                float friction = ViewConfiguration.getScrollFriction();
                if (className.equals(decodeString((char) ((friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1) + 56777),
                        667 - MotionEvent.axisFromString(""),
                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 5).intern())) {
                    // Resolves to ApsAd, the type that the ad-level callbacks cast their first
                    // argument to.
                    return ApsAd.class;
                }
                break;
            }

            case 355568411:
                if (className.equals(decodeString((char) (ViewConfiguration.getPressedStateDuration() >> 16),
                        688 - (ViewConfiguration.getTapTimeout() >> 16),
                        TextUtils.indexOf("", "", 0) + 13).intern())) {
                    // Resolves to the APS ad listener interface.
                    return ApsAdListener.class;
                }
                break;

            case 568188517:
                if (className.equals(decodeString((char) (46930 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                        325 - TextUtils.lastIndexOf("", '0', 0, 0),
                        14 - TextUtils.indexOf("", '0', 0, 0)).intern())) {
                    // Second key for DTBFetchManager, alongside the parity-chosen case near the
                    // top of the switch.
                    return DTBFetchManager.class;
                }
                break;

            case 620798166: {
                float friction = ViewConfiguration.getScrollFriction();
                if (className.equals(decodeString((char) (1 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1)),
                        227 - View.resolveSizeAndState(0, 0, 0),
                        12 - TextUtils.indexOf("", '0', 0)).intern())) {
                    // Resolves to DTBAdResponse, the type most callbacks in buildHandlers read
                    // from.
                    return DTBAdResponse.class;
                }
                break;
            }

            case 788901082:
                if (className.equals(decodeString((char) Gravity.getAbsoluteGravity(0, 0),
                        423 - KeyEvent.getDeadChar(0, 0),
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 13).intern())) {
                    // Resolves to the DTB ad callback type.
                    return DTBAdCallback.class;
                }
                break;

            case 1036908700: {
                long uptime = SystemClock.uptimeMillis();
                if (className.equals(decodeString((char) (1 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1)),
                        12 - ExpandableListView.getPackedPositionChild(0L),
                        14 - View.resolveSize(0, 0)).intern())) {
                    Class<AdRegistration> registrationClass = AdRegistration.class;
                    int tmp = slotFlip + 81;
                    slotCounter = tmp % 128;
                    if (tmp % 2 == 0) {
                        return registrationClass;
                    }
                    throw null;
                }
                break;
            }

            case 1251356764: {
                float friction = ViewConfiguration.getScrollFriction();
                long realtime = SystemClock.elapsedRealtime();
                if (className.equals(decodeString((char) (61508 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1)),
                        615 - (android.os.Process.myTid() >> 22),
                        (realtime < 0L ? -1 : realtime == 0L ? 0 : 1) + 40).intern())) {
                    // ApsAdActivity is returned here and by a later case, under a different key.
                    return ApsAdActivity.class;
                }
                break;
            }

            case 1306698049:
                if (className.equals(decodeString((char) (ViewConfiguration.getScrollBarSize() >> 8),
                        Color.rgb(0, 0, 0) + 16777403,
                        17 - KeyEvent.getDeadChar(0, 0)).intern())) {
                    // The offset expression adds a large constant to Color.rgb(0, 0, 0), which
                    // Android defines as opaque black with the alpha bits set.
                    return DTBAdInterstitial.class;
                }
                break;

            case 1328085269:
                if (className.equals(decodeString((char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 13897),
                        457 - (ViewConfiguration.getTapTimeout() >> 16),
                        KeyEvent.normalizeMetaState(0) + 25).intern())) {
                    // Resolves to the DTB interstitial listener.
                    return DTBAdInterstitialListener.class;
                }
                break;

            case 1340383521:
                if (className.equals(decodeString((char) (Color.rgb(0, 0, 0) + 16777216),
                        732 - View.resolveSizeAndState(0, 0, 0),
                        TextUtils.getCapsMode("", 0, 0) + 9).intern())) {
                    int data0 = slotCounter + 119;
                    slotFlip = data0 % 128;
                    int data1 = data0 % 2;
                    // The counter step before this return has no effect on the result.
                    return ApsAdType.class;
                }
                break;

            case 1340427404: {
                float friction = ViewConfiguration.getScrollFriction();
                if (className.equals(decodeString((char) ((friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1) + 19467),
                        TextUtils.indexOf("", "") + 656,
                        9 - View.MeasureSpec.getMode(0)).intern())) {
                    int tmpV = slotCounter + 123;
                    slotFlip = tmpV % 128;
                    int counter2 = tmpV % 2;
                    // Resolves to ApsAdView, the APS banner view type.
                    return ApsAdView.class;
                }
                break;
            }

            case 1600627740: {
                float complexFloat = TypedValue.complexToFloat(0);
                long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (className.equals(decodeString((char) (ExpandableListView.getPackedPositionGroup(0L) + 62307),
                        701 - (complexFloat > 0.0F ? 1 : complexFloat == 0.0F ? 0 : -1),
                        (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1) + 20).intern())) {
                    // Resolves to the listener interface for APS ad requests.
                    return ApsAdRequestListener.class;
                }
                break;
            }

            case 1648408950:
                if (className.equals(decodeString((char) KeyEvent.normalizeMetaState(0),
                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 602,
                        13 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern())) {
                    return ApsAdActivity.class;
                }
                break;

            case 1713728997: {
                long realtime = SystemClock.elapsedRealtime();
                float maxVolume = AudioTrack.getMaxVolume();
                if (className.equals(decodeString((char) TextUtils.getOffsetAfter("", 0),
                        (realtime < 0L ? -1 : realtime == 0L ? 0 : 1) + 550,
                        52 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern())) {
                    // Same class as an earlier case; the two keys differ in offset and length.
                    return ApsInterstitialActivity.class;
                }
                break;
            }

            case 2019413793: {
                float friction = ViewConfiguration.getScrollFriction();
                if (className.equals(decodeString((char) (54054 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1)),
                        249 - View.MeasureSpec.getSize(0),
                        TextUtils.lastIndexOf("", '0', 0) + 32).intern())) {
                    // Same class as an earlier DTBAdView case, reached through a different key.
                    return DTBAdView.class;
                }
                break;
            }

            case 2144664800:
                if (className.equals(decodeString((char) (ViewConfiguration.getEdgeSlop() >> 16),
                        289 - Color.red(0),
                        22 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern())) {
                    // Resolves to the DTB view support client type.
                    return DTBAdViewSupportClient.class;
                }
                break;
        }
        // Reached for any key that matches no case, or whose hash matches a case while its text
        // differs. Callers get null rather than an exception.
        return null;
    }

    // Accessors for Amazon SDK objects, keyed by method key
    @Override
    final Map<String, Callback> buildHandlers() {
        int modulo = 2 % 2;
        // A fresh map is built on every call, so each caller owns its table. If two decoded keys
        // were equal, the later put would replace the earlier callback.
        Map<String, Callback> handlers = new HashMap<>();
        // Each handler key is decoded and interned here, just before its callback is registered,
        // so the table is fixed once the method returns.
        String flagA = decodeString((char) (29060 - TextUtils.indexOf("", '0', 0, 0)),
                753 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                TextUtils.indexOf("", '0', 0, 0) + 10).intern();
        // Ignores both args and context and returns the app key registered with AdRegistration.
        handlers.put(flagA, new Callback() {
            @Override
            public final Object call(List<Object> args, CallContext context) {
                return getAppKey();
            }
        });
        // Platform values such as this are read before decoding because they feed the offset or
        // length of the next key.
        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        String flagB = decodeString((char) (53551 - View.combineMeasuredStates(0, 0)),
                762 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                24 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1)).intern();
        // Takes no arguments and hands back the DTBFetchFactory singleton through getFetchFactory.
        handlers.put(flagB, new Callback() {
            @Override
            public final Object call(List<Object> args, CallContext context) {
                return getFetchFactory();
            }
        });
        String flagC = decodeString((char) TextUtils.indexOf("", "", 0, 0),
                785 - TextUtils.getCapsMode("", 0, 0),
                (ViewConfiguration.getPressedStateDuration() >> 16) + 18).intern();
        // The callbacks from here on read their inputs by position. args.get(0) must be a
        // DTBAdResponse, otherwise the cast throws ClassCastException, and an empty list throws
        // IndexOutOfBoundsException.
        handlers.put(flagC, new Callback() {
            @Override
            public final Object call(List<Object> args, CallContext context) {
                return getBidId((DTBAdResponse) args.get(0));
            }
        });
        long threadTime = SystemClock.currentThreadTimeMillis();
        String flagD = decodeString((char) View.MeasureSpec.makeMeasureSpec(0, 0),
                (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 802,
                23 - TextUtils.getOffsetAfter("", 0)).intern();
        // Reads the creative id of the response through getCrid.
        handlers.put(flagD, new Callback() {
            @Override
            public final Object call(List<Object> args, CallContext context) {
                return getCrid((DTBAdResponse) args.get(0));
            }
        });
        long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
        String flagE = decodeString((char) (TextUtils.indexOf("", "", 0, 0) + 35955),
                826 - View.MeasureSpec.getSize(0),
                26 - (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1)).intern();
        // Returns the response's impression URL string.
        handlers.put(flagE, new Callback() {
            @Override
            public final Object call(List<Object> args, CallContext context) {
                return getImpressionUrl((DTBAdResponse) args.get(0));
            }
        });
        String flagF = decodeString((char) (36695 - TextUtils.getOffsetBefore("", 0)),
                852 - ExpandableListView.getPackedPositionType(0L),
                25 - (ViewConfiguration.getTouchSlop() >> 8)).intern();
        // Returns the response's rendering map. The raw HashMap from the SDK is returned under a
        // generic type without any check of its entries.
        handlers.put(flagF, new Callback() {
            @Override
            public final Object call(List<Object> args, CallContext context) {
                return getRenderingMap((DTBAdResponse) args.get(0));
            }
        });
        String flagG = decodeString((char) (ViewConfiguration.getTapTimeout() >> 16),
                877 - TextUtils.getOffsetBefore("", 0),
                ImageFormat.getBitsPerPixel(0) + 29).intern();
        // Returns the response's rendering data as an Android Bundle.
        handlers.put(flagG, new Callback() {
            @Override
            public final Object call(List<Object> args, CallContext context) {
                return getRenderingBundle((DTBAdResponse) args.get(0));
            }
        });
        String flagH = decodeString((char) (28712 - KeyEvent.getDeadChar(0, 0)),
                905 - TextUtils.getTrimmedLength(""),
                36 - TextUtils.indexOf("", '0', 0)).intern();
        // Returns the custom parameters the response supplies for default video ad requests.
        handlers.put(flagH, new Callback() {
            @Override
            public final Object call(List<Object> args, CallContext context) {
                return getDefaultVideoAdsParams((DTBAdResponse) args.get(0));
            }
        });
        String flagI = decodeString((char) (TextUtils.getTrimmedLength("") + 8259),
                View.getDefaultSize(0, 0) + 942,
                16 - (ViewConfiguration.getEdgeSlop() >> 16)).intern();
        // Lists the DTBAdSize slots carried by the response. Each of those sizes can then be
        // passed to the slot-level callbacks below.
        handlers.put(flagI, new Callback() {
            @Override
            public final Object call(List<Object> args, CallContext context) {
                return getDtbAds((DTBAdResponse) args.get(0));
            }
        });
        String flagJ = decodeString((char) View.resolveSize(0, 0),
                ExpandableListView.getPackedPositionGroup(0L) + 958,
                22 - ExpandableListView.getPackedPositionChild(0L)).intern();
        // Takes two arguments, a DTBAdResponse at index 0 and a DTBAdSize at index 1, and returns
        // the price points the response holds for that slot.
        handlers.put(flagJ, new Callback() {
            @Override
            public final Object call(List<Object> args, CallContext context) {
                return getPricePoints((DTBAdResponse) args.get(0), (DTBAdSize) args.get(1));
            }
        });
        String flagK = decodeString((char) TextUtils.getOffsetAfter("", 0),
                981 - View.combineMeasuredStates(0, 0),
                17 - View.resolveSize(0, 0)).intern();
        // The slot-level callbacks take a single DTBAdSize at index 0.
        handlers.put(flagK, new Callback() {
            @Override
            public final Object call(List<Object> args, CallContext context) {
                return getSlotUuid((DTBAdSize) args.get(0));
            }
        });
        String flagL = decodeString((char) View.resolveSizeAndState(0, 0, 0),
                View.resolveSizeAndState(0, 0, 0) + 998,
                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 15).intern();
        handlers.put(flagL, new Callback() {
            @Override
            public final Object call(List<Object> args, CallContext context) {
                return getAdType((DTBAdSize) args.get(0));
            }
        });
        String flagM = decodeString((char) (AndroidCharacter.getMirror('0') + 42486),
                1013 - Drawable.resolveOpacity(0, 0),
                20 - TextUtils.getTrimmedLength("")).intern();
        // Returns the publisher settings JSONObject attached to the slot.
        handlers.put(flagM, new Callback() {
            @Override
            public final Object call(List<Object> args, CallContext context) {
                return getPubSettings((DTBAdSize) args.get(0));
            }
        });
        String flagN = decodeString((char) (56858 - TextUtils.lastIndexOf("", '0', 0, 0)),
                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1033,
                ImageFormat.getBitsPerPixel(0) + 23).intern();
        // The boolean is auto-boxed, so the caller receives a Boolean object.
        handlers.put(flagN, new Callback() {
            @Override
            public final Object call(List<Object> args, CallContext context) {
                return isInterstitialAd((DTBAdSize) args.get(0));
            }
        });
        long cpuTime = android.os.Process.getElapsedCpuTime();
        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        String flagO = decodeString((char) (53732 - AndroidCharacter.getMirror('0')),
                (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 1054,
                (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 29).intern();
        // Wraps a caller-supplied fetch-manager map together with the call context. The generic
        // cast checks only that the object is a HashMap, so a map holding other value types is
        // only caught later, when FetchManagerMap.put casts its arguments.
        handlers.put(flagO, new Callback() {
            @Override
            public final Object call(List<Object> args, CallContext context) {
                return createFetchMap((HashMap<String, DTBFetchManager>) args.get(0), context);
            }
        });
        long realtime = SystemClock.elapsedRealtime();
        String flagP = decodeString((char) (KeyEvent.getMaxKeyCode() >> 16),
                (realtime < 0L ? -1 : realtime == 0L ? 0 : 1) + 1084,
                ExpandableListView.getPackedPositionGroup(0L) + 23).intern();
        // Wraps a ThreadPoolExecutor so that every task submitted through the wrapper is first
        // reported with this call's context.
        handlers.put(flagP, new Callback() {
            @Override
            public final Object call(List<Object> args, CallContext context) {
                return createExecutor((ThreadPoolExecutor) args.get(0), context);
            }
        });
        String flagQ = decodeString((char) (21020 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                1108 - KeyEvent.normalizeMetaState(0),
                15 - View.getDefaultSize(0, 0)).intern();
        // The ad-level callbacks from here take a single ApsAd at index 0.
        handlers.put(flagQ, new Callback() {
            @Override
            public final Object call(List<Object> args, CallContext context) {
                return getApsAdRequest((ApsAd) args.get(0));
            }
        });
        String flagR = decodeString((char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 34555),
                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1123,
                Gravity.getAbsoluteGravity(0, 0) + 10).intern();
        // Returns the bid info string carried by the ApsAd.
        handlers.put(flagR, new Callback() {
            @Override
            public final Object call(List<Object> args, CallContext context) {
                return getBidInfo((ApsAd) args.get(0));
            }
        });
        long uptime = SystemClock.uptimeMillis();
        long packedGroup1 = ExpandableListView.getPackedPositionForGroup(0);
        String flagS = decodeString((char) Color.alpha(0),
                (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 1132,
                13 - (packedGroup1 < 0L ? -1 : packedGroup1 == 0L ? 0 : 1)).intern();
        // Returns the single price point string of the ApsAd.
        handlers.put(flagS, new Callback() {
            @Override
            public final Object call(List<Object> args, CallContext context) {
                return getPricePoint((ApsAd) args.get(0));
            }
        });
        String flagT = decodeString((char) ((android.os.Process.myTid() >> 22) + 19321),
                View.MeasureSpec.getSize(0) + 1146,
                11 - KeyEvent.keyCodeFromString("")).intern();
        // Returns the slot UUID taken directly from the ApsAd rather than from a DTBAdSize.
        handlers.put(flagT, new Callback() {
            @Override
            public final Object call(List<Object> args, CallContext context) {
                return getSlotUuidFromAd((ApsAd) args.get(0));
            }
        });
        String flagU = decodeString((char) ((ViewConfiguration.getEdgeSlop() >> 16) + 59892),
                TextUtils.indexOf("", '0', 0, 0) + 1158,
                14 - (ViewConfiguration.getEdgeSlop() >> 16)).intern();
        // Returns the ApsAdFormat of the given ad.
        handlers.put(flagU, new Callback() {
            @Override
            public final Object call(List<Object> args, CallContext context) {
                return getApsAdFormat((ApsAd) args.get(0));
            }
        });
        String flagV = decodeString((char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                1171 - View.resolveSize(0, 0),
                11 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern();
        // getAdLoader's declared result type is ApsAdRequest, which is what ad.getAdLoader()
        // yields here.
        handlers.put(flagV, new Callback() {
            @Override
            public final Object call(List<Object> args, CallContext context) {
                return getAdLoader((ApsAd) args.get(0));
            }
        });
        String flagW = decodeString((char) (TextUtils.indexOf("", '0', 0, 0) + 13658),
                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1182,
                8 - TextUtils.lastIndexOf("", '0', 0, 0)).intern();
        // Returns the DTBAdView held by the ApsAd.
        handlers.put(flagW, new Callback() {
            @Override
            public final Object call(List<Object> args, CallContext context) {
                return getAdView((ApsAd) args.get(0));
            }
        });
        // Final counter step; the map is returned complete either way.
        int next = slotCounter + 77;
        slotFlip = next % 128;
        int nextMod = next % 2;
        return handlers;
    }

    private static String getAppKey() {
        int flagA = 2 % 2;
        // Counter steps bracket the SDK call, as in most accessors; they do not change the
        // returned value.
        int result = slotCounter + 59;
        slotFlip = result % 128;
        int var = result % 2;
        // Static SDK call, so no Amazon object needs to exist before this callback runs.
        String variableOne = AdRegistration.getAppKey();
        int num = slotCounter + 107;
        slotFlip = num % 128;
        int varVar = num % 2;
        return variableOne;
    }

    private static DTBFetchFactory getFetchFactory() {
        int aa = 2 % 2;
        int complex = slotCounter + 27;
        slotFlip = complex % 128;
        int varCounter = complex % 2;
        // Returns the factory singleton that DTBFetchFactory.getInstance() provides.
        DTBFetchFactory instance = DTBFetchFactory.getInstance();
        int result = slotCounter + 39;
        slotFlip = result % 128;
        int prod = result % 2;
        return instance;
    }

    private static String getBidId(DTBAdResponse response) {
        int tmpProdA = 2 % 2;
        int tmpProdB = slotCounter + 67;
        slotFlip = tmpProdB % 128;
        int quotient = tmpProdB % 2;
        // A null response throws NullPointerException here, before the second counter step runs.
        String bidId = response.getBidId();
        int tmpProdC = slotCounter + 33;
        slotFlip = tmpProdC % 128;
        int remainder = tmpProdC % 2;
        return bidId;
    }

    private static String getCrid(DTBAdResponse response) {
        int tmpVarA = 2 % 2;
        int tmpResult = slotFlip + 11;
        slotCounter = tmpResult % 128;
        int index = tmpResult % 2;
        // Reads the creative id. Like the other response accessors, it needs a non-null response.
        String crid = response.getCrid();
        int counter0 = slotCounter + 51;
        slotFlip = counter0 % 128;
        switch (counter0 % 2 == 0 ? 0 : 1) {
            case 0:
                ((AmazonBidAdapter) null).hashCode();
                throw null;
            default:
                return crid;
        }
    }

    private static String getImpressionUrl(DTBAdResponse response) {
        int tmpVar1 = 2 % 2;
        int tmp = slotCounter + 89;
        slotFlip = tmp % 128;
        int tmp2 = tmp % 2 == 0 ? 73 : 94;
        // The impression URL is read before the counter step that follows it.
        String url = response.getImpressionUrl();
        switch (tmp2) {
            case 94:
                break;
            default: {
                int dummyTmpResult = 80 / 0;
                break;
            }
        }
        int tmpVal = slotFlip + 69;
        slotCounter = tmpVal % 128;
        int tmpVal1 = tmpVal % 2;
        return url;
    }

    private static HashMap<String, Object> getRenderingMap(DTBAdResponse response) {
        int ex = 2 % 2;
        int ee0 = slotFlip + 115;
        slotCounter = ee0 % 128;
        int ee1 = ee0 % 2;
        // The SDK hands back a raw HashMap, assigned here without type parameters; the generic
        // return type is therefore not checked at run time.
        HashMap renderingMap = response.getRenderingMap();
        int remainder = slotCounter + 33;
        slotFlip = remainder % 128;
        switch (remainder % 2 == 0 ? 0 : 1) {
            case 0:
                ((AmazonBidAdapter) null).hashCode();
                throw null;
            default:
                return renderingMap;
        }
    }

    private static Bundle getRenderingBundle(DTBAdResponse response) {
        int tempRes = 2 % 2;
        int tmpElem = slotFlip + 23;
        slotCounter = tmpElem % 128;
        int tmpAnswer = tmpElem % 2 != 0 ? 93 : 46;
        // Reads the rendering Bundle from the response.
        Bundle renderingBundle = response.getRenderingBundle();
        switch (tmpAnswer) {
            case 93: {
                int tmpBool = 78 / 0;
                break;
            }
            default:
                break;
        }
        return renderingBundle;
    }

    private static Map<String, String> getDefaultVideoAdsParams(DTBAdResponse response) {
        int tmpOne = 2 % 2;
        int tmpTwo = slotFlip + 33;
        slotCounter = tmpTwo % 128;
        int tmpBool = tmpTwo % 2 != 0 ? 1 : 0;
        // The raw Map from getDefaultVideoAdsRequestCustomParams is returned under the Map<String,
        // String> type without checks on its entries.
        Map videoAdsParamsMap = response.getDefaultVideoAdsRequestCustomParams();
        switch (tmpBool) {
            case 0:
                break;
            default: {
                int dTok = 51 / 0;
                break;
            }
        }
        int dInitFlipRes = slotFlip + 27;
        slotCounter = dInitFlipRes % 128;
        switch (dInitFlipRes % 2 != 0 ? 37 : 79) {
            case 37:
                throw null;
            default:
                return videoAdsParamsMap;
        }
    }

    private static List<DTBAdSize> getDtbAds(DTBAdResponse response) {
        int counterRes = 2 % 2;
        int factorRes = slotCounter + 33;
        slotFlip = factorRes % 128;
        int factorRes2 = factorRes % 2;
        // Raw List from the response, returned as List<DTBAdSize>. Its elements are not checked,
        // so a wrong element type shows up only when a caller casts one.
        List dtbAds = response.getDTBAds();
        int flip = slotFlip + 43;
        slotCounter = flip % 128;
        int flipRes = flip % 2;
        return dtbAds;
    }

    private static String getPricePoints(DTBAdResponse response, DTBAdSize size) {
        int ex = 2 % 2;
        int boolInt = slotFlip + 5;
        slotCounter = boolInt % 128;
        int digitVal = boolInt % 2;
        switch (digitVal != 0 ? 1 : 0) {
            case 0: {
                // The price points are looked up for the given size within this response. A null
                // response throws NullPointerException.
                String pricePoints = response.getPricePoints(size);
                int bool0 = slotFlip + 111;
                slotCounter = bool0 % 128;
                switch (bool0 % 2 != 0 ? 0 : 1) {
                    case 0: {
                        int b = 22 / 0;
                        return pricePoints;
                    }
                    default:
                        return pricePoints;
                }
            }
            default:
                response.getPricePoints(size);
                ((AmazonBidAdapter) null).hashCode();
                throw null;
        }
    }

    private static String getSlotUuid(DTBAdSize size) {
        int modulo = 2 % 2;
        int baseNumber = slotCounter + 39;
        slotFlip = baseNumber % 128;
        int offset = baseNumber % 2;
        // Reads the slot UUID from the size object; a null size throws NullPointerException.
        String slotUUID = size.getSlotUUID();
        int offsetNum = slotCounter + 33;
        slotFlip = offsetNum % 128;
        int offsetValue = offsetNum % 2;
        return slotUUID;
    }

    private static AdType getAdType(DTBAdSize size) {
        int factor = 2 % 2;
        int multiplicand = slotCounter + 105;
        slotFlip = multiplicand % 128;
        int multiplicandNeg = multiplicand % 2;
        // Returns the DTB AdType of the slot as reported by getDTBAdType.
        AdType adType = size.getDTBAdType();
        int result = slotFlip + 39;
        slotCounter = result % 128;
        int resultMod2 = result % 2;
        return adType;
    }

    private static JSONObject getPubSettings(DTBAdSize size) {
        int xo = 2 % 2;
        int yo = slotCounter + 79;
        slotFlip = yo % 128;
        int item = yo % 2 == 0 ? 1 : 0;
        // Returns the publisher settings of the slot as a JSONObject.
        JSONObject pubSettings = size.getPubSettings();
        switch (item) {
            case 0:
                break;
            default: {
                int success = 88 / 0;
                break;
            }
        }
        return pubSettings;
    }

    private static boolean isInterstitialAd(DTBAdSize size) {
        int xColon = 2 % 2;
        int indexColon = slotCounter + 41;
        slotFlip = indexColon % 128;
        int colItem = indexColon % 2;
        // Reads whether the slot is an interstitial.
        boolean interstitialAd = size.isInterstitialAd();
        int next0 = slotFlip + 123;
        slotCounter = next0 % 128;
        switch (next0 % 2 != 0 ? 1 : 0) {
            case 1:
                throw null;
            default:
                return interstitialAd;
        }
    }

    private static ApsAdRequest getApsAdRequest(ApsAd ad) {
        int xOne = 2 % 2;
        int xVal2 = slotFlip + 43;
        slotCounter = xVal2 % 128;
        int xVal = xVal2 % 2;
        // Reads the request object that produced the ad.
        ApsAdRequest adRequest = ad.getApsAdRequest();
        int slotLed = slotFlip + 61;
        slotCounter = slotLed % 128;
        switch (slotLed % 2 != 0 ? 45 : 88) {
            case 88:
                return adRequest;
            default:
                ((AmazonBidAdapter) null).hashCode();
                throw null;
        }
    }

    private static String getBidInfo(ApsAd ad) {
        int paramVal = 2 % 2;
        int idVal = slotCounter + 7;
        slotFlip = idVal % 128;
        int paramV2 = idVal % 2;
        // Bid info read straight from the ApsAd.
        String bidInfo = ad.getBidInfo();
        int nameId = slotCounter + 109;
        slotFlip = nameId % 128;
        switch (nameId % 2 == 0 ? 99 : 57) {
            case 57:
                return bidInfo;
            default:
                ((AmazonBidAdapter) null).hashCode();
                throw null;
        }
    }

    private static String getPricePoint(ApsAd ad) {
        int colChar = 2 % 2;
        int number0 = slotFlip + 21;
        slotCounter = number0 % 128;
        int monday = number0 % 2;
        // Single price point of the ApsAd. Counter steps on either side do not alter it.
        String pricePoint = ad.getPricePoint();
        int tmpRes = slotFlip + 89;
        slotCounter = tmpRes % 128;
        int dotStack = tmpRes % 2;
        return pricePoint;
    }

    private static String getSlotUuidFromAd(ApsAd ad) {
        int dfef = 2 % 2;
        int dfer = slotFlip + 89;
        slotCounter = dfer % 128;
        int namN = dfer % 2;
        // UUID of the slot the ad was loaded for.
        String slotUuid = ad.getSlotUuid();
        int iPlace = slotCounter + 105;
        slotFlip = iPlace % 128;
        switch (iPlace % 2 == 0 ? 36 : 24) {
            case 36:
                throw null;
            default:
                return slotUuid;
        }
    }

    private static ApsAdFormat getApsAdFormat(ApsAd ad) {
        int rS = 2 % 2;
        int bn = slotCounter + 71;
        slotFlip = bn % 128;
        int lMax = bn % 2;
        // Format of the ad, returned unchanged.
        ApsAdFormat adFormat = ad.getApsAdFormat();
        int xN = slotFlip + 103;
        slotCounter = xN % 128;
        int lik1 = xN % 2;
        return adFormat;
    }

    private static ApsAdRequest getAdLoader(ApsAd ad) {
        int drawInt = 2 % 2;
        int drawVal = slotFlip + 33;
        slotCounter = drawVal % 128;
        switch (drawVal % 2 != 0 ? 37 : 56) {
            case 56: {
                // The loader read from the ad is returned together with one more counter step.
                ApsAdRequest adLoader = ad.getAdLoader();
                int flipState = slotCounter + 113;
                slotFlip = flipState % 128;
                int stati = flipState % 2;
                return adLoader;
            }
            default:
                ad.getAdLoader();
                ((AmazonBidAdapter) null).hashCode();
                throw null;
        }
    }

    private static DTBAdView getAdView(ApsAd ad) {
        int level = 2 % 2;
        int tmpVar7 = slotFlip + 87;
        slotCounter = tmpVar7 % 128;
        int varParse = tmpVar7 % 2;
        // The DTB view the ad renders into.
        DTBAdView adView = ad.getAdView();
        int tmpVar58 = slotFlip + 61;
        slotCounter = tmpVar58 % 128;
        switch (tmpVar58 % 2 != 0 ? 15 : 93) {
            case 15:
                throw null;
            default:
                return adView;
        }
    }

    /**
     * An instance method, unlike the accessors, because FetchManagerMap is a non-static inner
     * class. It needs this adapter as its enclosing instance to reach reportCall.
     */
    private FetchManagerMap createFetchMap(HashMap<String, DTBFetchManager> internal,
                                           CallContext callContext) {
        int var = 2 % 2;
        // The wrapper copies the entries of internal; the caller then works with the returned
        // wrapper.
        FetchManagerMap dtbManager = new FetchManagerMap(internal, callContext);
        int checker = slotFlip + 79;
        slotCounter = checker % 128;
        int checkerNext = checker % 2;
        return dtbManager;
    }

    /**
     * An instance method for the same reason as createFetchMap: TrackingExecutor reports through
     * AmazonBidAdapter.this.
     */
    private TrackingExecutor createExecutor(ThreadPoolExecutor internal,
                                            CallContext callContext) {
        int var = 2 % 2;
        // Builds a second pool configured from internal. Tasks reach the reporting path only when
        // they are sent to the returned executor.
        TrackingExecutor executor = new TrackingExecutor(internal, callContext);
        int checker = slotFlip + 69;
        slotCounter = checker % 128;
        int checkerNext = checker % 2;
        return executor;
    }

    // Decodes a slice of encodedChars, XOR-ed with the position, xorKey and the given key
    private static String decodeString(char key, int offset, int length) {
        String decoded;
        // The loop counter is the shared static DecodeState.index rather than a local variable.
        // The lock keeps two threads that decode at once from overwriting each other's position.
        synchronized (DecodeState.lock) {
            // A negative length throws NegativeArraySizeException, and offset + length beyond the
            // table length throws ArrayIndexOutOfBoundsException inside the loop.
            char[] chars = new char[length];
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                // Worked step: with offset 204 and index 2, the entry encodedChars[206] is XOR-ed
                // with the long product 2 * xorKey and with key, and the cast keeps the low 16
                // bits. At index 0 the product is zero, so the first character depends only on its
                // table entry and key.
                chars[DecodeState.index] = (char) (int) (encodedChars[DecodeState.index + offset]
                        ^ DecodeState.index * xorKey ^ key);
                DecodeState.index++;
            }
            // The string is built from the local array, so after the lock is released it no longer
            // depends on shared state.
            decoded = new String(chars);
        }
        return decoded;
    }

    // Thread pool copy that reports every submitted task before running it
    class TrackingExecutor extends ThreadPoolExecutor implements TrackingHook {
        /**
         * These counters belong to the nested class. They hide the outer fields of the same names
         * and start the other way round, at 0 and 1.
         */
        private static int slotFlip = 0;
        private static int slotCounter = 1;
        /**
         * No shown code assigns this flag or useTextChars, and useTextChars is true, so the nested
         * decodeString always takes its first, text-byte branch.
         */
        private static boolean useKeyBytes = true;
        private static boolean useTextChars = true;
        /**
         * Subtracted from every character looked up in lookupChars.
         */
        private static int shiftBase = 220;
        /**
         * Table that the nested decodeString indexes, using input bytes shifted by caseN.
         */
        private static char[] lookupChars = {};
        /**
         * Context captured at construction and passed to reportCall with each submitted task.
         */
        private CallContext callContext;

        /**
         * Returns the wrapper itself, through asExecutor, and not the executor it was built from.
         */
        @Override
        public final Object getTarget() {
            int boolVar = 2 % 2;
            int tmpVal = slotFlip + 33;
            slotCounter = tmpVal % 128;
            int apTypeMod = tmpVal % 2;
            ThreadPoolExecutor executor = asExecutor();
            int digit = slotCounter + 101;
            slotFlip = digit % 128;
            switch (digit % 2 != 0 ? 92 : 5) {
                case 92:
                    throw null;
                default:
                    return executor;
            }
        }

        public TrackingExecutor(ThreadPoolExecutor internal, CallContext input) {
            // Copies the core and maximum pool sizes and the keep-alive time, read in milliseconds
            // so that finer units are truncated, and takes the queue from internal.getQueue(). The
            // five-argument constructor leaves the thread factory and the rejection handler at
            // their library defaults.
            super(internal.getCorePoolSize(), internal.getMaximumPoolSize(),
                    internal.getKeepAliveTime(TimeUnit.MILLISECONDS), TimeUnit.MILLISECONDS,
                    internal.getQueue());
            // Stored after super() returns. No task can reach execute before this assignment,
            // because the wrapper is not yet published.
            callContext = input;
        }

        @Override
        public void execute(Runnable command) {
            int aRes = 2 % 2;
            int checkA = slotCounter + 35;
            slotFlip = checkA % 128;
            int checkByte = checkA % 2;
            // Reporting happens before submission. If reportCall throws, execution stops here and
            // the command is never handed to the pool.
            AmazonBidAdapter.this.reportCall(
                    this,
                    callContext,
                    decodeString(View.getDefaultSize(0, 0) + 127, null, null,
                            "").intern(),
                    command);
            // The library starts a worker thread or queues the task. When the pool is saturated,
            // the default handler rejects it with RejectedExecutionException.
            super.execute(command);
            int numberA = slotFlip + 103;
            slotCounter = numberA % 128;
            switch (numberA % 2 == 0 ? 50 : 21) {
                case 21:
                    return;
                default:
                    ((TrackingExecutor) null).hashCode();
                    throw null;
            }
        }

        private ThreadPoolExecutor asExecutor() {
            int countup = 2 % 2;
            int cnt2 = slotFlip + 109;
            slotCounter = cnt2 % 128;
            switch (cnt2 % 2 == 0 ? 0 : 1) {
                case 0:
                    throw null;
                default:
                    // The cast-free return of this gives getTarget the wrapper itself as a
                    // ThreadPoolExecutor.
                    return this;
            }
        }

        private static String decodeString(int caseN, int[] indices, String lettersWithCaseN,
                                           String typesArray0) {
            // ISO-8859-1 turns each character into exactly one byte. A null fourth argument leaves
            // this array null, and the text branch below then throws NullPointerException on its
            // length.
            byte[] lettersWithNewCase = typesArray0 != null ? typesArray0.getBytes(StandardCharsets.ISO_8859_1) : null;
            char[] chars = lettersWithCaseN != null ? lettersWithCaseN.toCharArray() : null;
            // CharState.length and CharState.mark are shared static loop state, so the whole
            // decode runs under CharState.lock.
            synchronized (CharState.lock) {
                char[] characters = lookupChars;
                int shift = shiftBase;
                if (useTextChars) {
                    // Output length equals the byte count of the fourth argument. The other two
                    // inputs are not read in this branch.
                    CharState.length = lettersWithNewCase.length;
                    char[] result = new char[CharState.length];
                    CharState.mark = 0;
                    while (CharState.mark < CharState.length) {
                        // Reads the bytes from last to first. For bytes b0, b1, b2, result[0] is
                        // lookupChars[b2 + caseN] - shift and result[2] is lookupChars[b0 + caseN]
                        // - shift. Java bytes are signed, so a byte above 127 becomes negative
                        // before caseN is added.
                        result[CharState.mark] = (char) (characters[lettersWithNewCase[CharState.length
                                - 1 - CharState.mark] + caseN] - shift);
                        ++CharState.mark;
                    }
                    return new String(result);
                } else if (useKeyBytes) {
                    // Character branch: the same reversed walk over the third argument's chars,
                    // with caseN subtracted instead of added.
                    CharState.length = chars.length;
                    char[] result = new char[CharState.length];
                    CharState.mark = 0;
                    while (CharState.mark < CharState.length) {
                        result[CharState.mark] = (char) (characters[chars[CharState.length - 1 -
                                CharState.mark] - caseN] - shift);
                        ++CharState.mark;
                    }
                    return new String(result);
                } else {
                    // Index branch: walks the int array from its end, again subtracting caseN
                    // before the lookup.
                    CharState.length = indices.length;
                    char[] result = new char[CharState.length];
                    CharState.mark = 0;
                    while (CharState.mark < CharState.length) {
                        result[CharState.mark] = (char) (characters[indices[CharState.length - 1 -
                                CharState.mark] - caseN] - shift);
                        ++CharState.mark;
                    }
                    return new String(result);
                }
            }
        }
    }

    // Map copy that reports every put before storing the entry
    @SuppressWarnings("unchecked")
    class FetchManagerMap extends HashMap implements TrackingHook {
        /**
         * Nested counters for this class, separate from both the outer class's fields and
         * TrackingExecutor's.
         */
        private static int slotFlip = 0;
        private static int slotCounter = 1;
        /**
         * Neither flag is assigned in the shown code, and useTextChars is true, so this class's
         * decodeString also always uses the text-byte branch.
         */
        private static boolean useKeyBytes = true;
        private static boolean useTextChars = true;
        /**
         * Subtraction applied to each looked-up character. It differs from TrackingExecutor's 220.
         */
        private static int shiftBase = 216;
        private static char[] lookupChars = {};
        /**
         * Call context attached to every put report.
         */
        private CallContext callContext;

        @Override
        public Object put(Object name, Object manager) {
            int aMod = 2 % 2;
            int transform = slotCounter + 67;
            slotFlip = transform % 128;
            int transformMod = transform % 2;
            // The key must be a String and the value a DTBFetchManager. Otherwise the cast throws
            // ClassCastException before anything is reported or stored.
            DTBFetchManager fetchManager = putManager((String) name, (DTBFetchManager) manager);
            int deflate = slotCounter + 115;
            slotFlip = deflate % 128;
            switch (deflate % 2 != 0 ? 1 : 0) {
                case 1:
                    throw null;
                default:
                    return fetchManager;
            }
        }

        /**
         * Returns the map itself, through asMap, so the tracked map serves as its own target.
         */
        @Override
        public final Object getTarget() {
            int cMod = 2 % 2;
            int s1 = slotCounter + 107;
            slotFlip = s1 % 128;
            switch (s1 % 2 != 0 ? 1 : 0) {
                case 1:
                    asMap();
                    ((FetchManagerMap) null).hashCode();
                    throw null;
                default: {
                    HashMap<String, DTBFetchManager> tmpSnapshot = asMap();
                    int iCount = slotCounter + 47;
                    slotFlip = iCount % 128;
                    int iCountImpl = iCount % 2;
                    return tmpSnapshot;
                }
            }
        }

        public FetchManagerMap(HashMap<String, DTBFetchManager> internal, CallContext input) {
            // HashMap's copy constructor copies the mappings of internal into this map, and later
            // puts on either map do not show up in the other.
            super(internal);
            // Set after the copy. The copy does not go through the overridden put, so no reports
            // are sent for the entries copied from internal.
            callContext = input;
        }

        private DTBFetchManager putManager(String name, DTBFetchManager manager) {
            int a = 2 % 2;
            int isUp = slotCounter + 77;
            slotFlip = isUp % 128;
            int isUpA = isUp % 2;
            // Reports the name and the manager before storing, using the enclosing adapter and
            // this map's context. If reportCall throws, the entry is never stored.
            AmazonBidAdapter.this.reportCall(this, callContext,
                    decodeString(127 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), null, null,
                            "").intern(),
                    name, manager);
            // super.put skips the override and stores directly. It returns the manager previously
            // held under this name, or null if there was none.
            DTBFetchManager fetchManager = (DTBFetchManager) super.put(name, manager);
            int cflat = slotFlip + 99;
            slotCounter = cflat % 128;
            int cflatO = cflat % 2;
            return fetchManager;
        }

        private HashMap<String, DTBFetchManager> asMap() {
            int pValue = 2 % 2;
            int isOP = slotFlip + 25;
            slotCounter = isOP % 128;
            switch (isOP % 2 == 0 ? 18 : 32) {
                case 32:
                    // Returns the wrapper itself typed as the generic map, which getTarget then
                    // passes on.
                    return this;
                default:
                    ((FetchManagerMap) null).hashCode();
                    throw null;
            }
        }

        private static String decodeString(int caseN, int[] indices, String lettersWithCaseN,
                                           String typesArray0) {
            // Same decoding scheme as TrackingExecutor's, but it reads this class's lookupChars
            // and shiftBase.
            byte[] lettersWithNewCase = typesArray0 != null ? typesArray0.getBytes(StandardCharsets.ISO_8859_1) : null;
            char[] chars = lettersWithCaseN != null ? lettersWithCaseN.toCharArray() : null;
            // Guarded by the same CharState.lock, so decodes in the two nested classes also
            // exclude each other.
            synchronized (CharState.lock) {
                char[] characters = lookupChars;
                int shift = shiftBase;
                if (useTextChars) {
                    CharState.length = lettersWithNewCase.length;
                    char[] result = new char[CharState.length];
                    CharState.mark = 0;
                    while (CharState.mark < CharState.length) {
                        // Reversed lookup: the last input byte, plus caseN, indexes the first
                        // output character, and shift is then subtracted.
                        result[CharState.mark] = (char) (characters[lettersWithNewCase[CharState.length
                                - 1 - CharState.mark] + caseN] - shift);
                        ++CharState.mark;
                    }
                    return new String(result);
                } else if (useKeyBytes) {
                    CharState.length = chars.length;
                    char[] result = new char[CharState.length];
                    CharState.mark = 0;
                    while (CharState.mark < CharState.length) {
                        // Character branch, subtracting caseN from each character taken from the
                        // end of the third argument.
                        result[CharState.mark] = (char) (characters[chars[CharState.length - 1 -
                                CharState.mark] - caseN] - shift);
                        ++CharState.mark;
                    }
                    return new String(result);
                } else {
                    CharState.length = indices.length;
                    char[] result = new char[CharState.length];
                    CharState.mark = 0;
                    while (CharState.mark < CharState.length) {
                        // Index branch over the int array, again from its last element to its
                        // first.
                        result[CharState.mark] = (char) (characters[indices[CharState.length - 1 -
                                CharState.mark] - caseN] - shift);
                        ++CharState.mark;
                    }
                    return new String(result);
                }
            }
        }
    }
}
