/*
 * Lets a generic bridge reach the FairBid mediation SDK: it resolves requested class names to
 * FairBid types, reports the SDK version, and exposes named callbacks that read values from
 * FairBid objects or register listeners. Every class name, field name and handler key is rebuilt
 * at run time by one of two private decoders before it is compared or stored. resolveClass and
 * adTypeFromName switch on the hash of the incoming string and then confirm with equals against
 * the rebuilt text. createMethodHandlers builds a fresh map in which each Callback casts its first
 * argument and hands it to a small static accessor. Both decoders keep their loop state in shared
 * static holders and lock around it, so calls from several threads run one at a time.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.fyber.FairBid;
import com.fyber.fairbid.ads.ImpressionData;
import com.fyber.fairbid.ads.Interstitial;
import com.fyber.fairbid.ads.PlacementType;
import com.fyber.fairbid.ads.Rewarded;
import com.fyber.fairbid.ads.ShowOptions;
import com.fyber.fairbid.ads.interstitial.InterstitialListener;
import com.fyber.fairbid.ads.rewarded.RewardedListener;
import com.fyber.fairbid.common.lifecycle.EventStream;
import com.fyber.fairbid.internal.Constants;
import com.fyber.fairbid.mediation.MediationManager;
import com.fyber.fairbid.mediation.abstr.CachedAd;
import com.fyber.fairbid.mediation.abstr.NetworkAdapter;
import com.fyber.fairbid.mediation.adapter.AdapterConfiguration;
import com.fyber.fairbid.mediation.adapter.AdapterPool;
import com.fyber.fairbid.mediation.config.MediationConfig;
import com.fyber.fairbid.sdk.placements.Placement;
import com.fyber.fairbid.sdk.placements.PlacementsHandler;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no instance state of its own beyond what AdapterBase keeps; every helper is static, and
 * the static fields below feed only the two decoders.
 */
public final class FairBidAdapterBridge extends AdapterBase {
    /**
     * The four key chars are mixed into each block-decoder round: teaKey2 and teaKey3 go into the
     * update of the second char, and teaKey0 and teaKey1 go into the update of the first. Changing
     * any key changes every rebuilt name, so no lookup, handler key or field name would match.
     */
    private static char teaKey2 = '\u7ea2';
    private static char teaKey1 = '\u0697';
    private static char teaKey3 = '\uaf00';
    private static char teaKey0 = '\uab7b';
    /**
     * Subtracted from every char after the per-call offset is added, so the net shift is offset
     * minus 182; for example, an offset of 285 moves each char up by 103, wrapping within 16 bits.
     */
    private static int shiftOffset = 182;

    public FairBidAdapterBridge(final String sdkName) {
        super(sdkName);
    }

    /**
     * Returns the FairBid class whose rebuilt name equals className, or null. The hash switch
     * narrows the search to one candidate, and equals guards against an unrelated string that
     * shares the same hash.
     */
    @Override
    public final Class resolveClass(final String className) {
        // Names are matched by hash first, then compared with the decoded name
        switch (className.hashCode()) {
            case -2041833493:
                // The length passed to the decoder is computed from platform calls, so each name's
                // length is worked out when the call runs; intern gives the canonical String
                // instance of the result.
                if (className.equals(decodeBlockString("",
                        11 - TextUtils.indexOf("", "", 0, 0)).intern())) {
                    return AdapterPool.class;
                }
                break;
            case -1598046662:
                if (className.equals(decodeBlockString("",
                        15 - Drawable.resolveOpacity(0, 0)).intern())) {
                    return MediationConfig.class;
                }
                break;
            case -1115843213:
                if (className.equals(decodeShiftedString(false, 285 - TextUtils.indexOf("", "", 0, 0),
                        10 - (ViewConfiguration.getKeyRepeatDelay() >> 16), 14 - TextUtils.getTrimmedLength(""),
                        "").intern())) {
                    return ImpressionData.class;
                }
                break;
            case -847426041:
                if (className.equals(decodeShiftedString(true, (byte) KeyEvent.getModifierMetaStateMask() + 286,
                        13 - KeyEvent.normalizeMetaState(0),
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 20,
                        "").intern())) {
                    return AdapterConfiguration.class;
                }
                break;
            case -498060603:
                if (className.equals(decodeBlockString("",
                        Color.blue(0) + 9).intern())) {
                    return Placement.class;
                }
                break;
            case -368841467:
                if (className.equals(decodeShiftedString(false, 272 - TextUtils.lastIndexOf("", '0', 0, 0),
                        5 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), View.MeasureSpec.getMode(0) + 8,
                        "").intern())) {
                    return CachedAd.class;
                }
                break;
            case -174936018:
                if (className.equals(decodeBlockString("",
                        7 - (byte) KeyEvent.getModifierMetaStateMask()).intern())) {
                    return Rewarded.class;
                }
                break;
            case 99044255:
                if (className.equals(decodeBlockString("",
                        12 - ImageFormat.getBitsPerPixel(0)).intern())) {
                    return PlacementType.class;
                }
                break;
            case 438795617:
                if (className.equals(decodeBlockString("",
                        (ViewConfiguration.getLongPressTimeout() >> 16) + 14).intern())) {
                    return NetworkAdapter.class;
                }
                break;
            // The sign of the uptime is taken here, so this name's length is 8 minus 1, that is 7,
            // whenever uptime is positive.
            case 578208537: {
                long uptimeMillis = SystemClock.uptimeMillis();
                if (className.equals(decodeBlockString("",
                        8 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern())) {
                    return FairBid.class;
                }
                break;
            }
            case 769047372:
                if (className.equals(decodeShiftedString(true, (ViewConfiguration.getEdgeSlop() >> 16) + 288,
                        (ViewConfiguration.getEdgeSlop() >> 16) + 3,
                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 12,
                        "").intern())) {
                    return Interstitial.class;
                }
                break;
            case 806552769:
                if (className.equals(decodeBlockString("",
                        View.combineMeasuredStates(0, 0) + 11).intern())) {
                    return ShowOptions.class;
                }
                break;
            case 1062384924:
                if (className.equals(decodeShiftedString(true, (ViewConfiguration.getScrollBarSize() >> 8) + 284,
                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 8,
                        17 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                        "").intern())) {
                    return PlacementsHandler.class;
                }
                break;
            case 1212533506:
                if (className.equals(decodeShiftedString(true, Color.green(0) + 285,
                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 7, 16 - View.resolveSize(0, 0),
                        "").intern())) {
                    return RewardedListener.class;
                }
                break;
            case 1297340448: {
                int offset = TextUtils.indexOf("", "") + 287;
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (className.equals(decodeShiftedString(false, offset,
                        19 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                        TextUtils.getOffsetBefore("", 0) + 20,
                        "").intern())) {
                    return InterstitialListener.class;
                }
                break;
            }
            case 1775008410:
                if (className.equals(decodeBlockString("",
                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 11).intern())) {
                    return EventStream.class;
                }
                break;
            case 1884304309:
                if (className.equals(decodeBlockString("",
                        View.MeasureSpec.getMode(0) + 16).intern())) {
                    return MediationManager.class;
                }
                break;
            case 1955869213:
                // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which is -16777216 as an int, so
                // this length works out to 16777222 - 16777216 = 6.
                if (className.equals(decodeShiftedString(true, TextUtils.indexOf("", "") + 279,
                        5 - (ViewConfiguration.getPressedStateDuration() >> 16), Color.rgb(0, 0, 0) + 16777222,
                        "").intern())) {
                    return Constants.AdType.class;
                }
                break;
            case 1969669106:
                if (className.equals(decodeBlockString("",
                        9 - Gravity.getAbsoluteGravity(0, 0)).intern())) {
                    return FairBid.AdsConfig.class;
                }
                break;
            default:
                break;
        }
        // Reached for any hash not listed, and also for a listed hash whose equals check fails, so
        // callers must handle null.
        return null;
    }

    /**
     * Reads the SDK version from a static field of FairBid, trying direct reflection first and
     * then the registry kept by ServiceLocator.
     */
    @Override
    public final String getSdkVersion() {
        String sdkVersion = null;

        // getDeclaredField only sees fields declared on FairBid itself, not inherited ones, so a
        // missing field ends up in the catch below.
        try {
            Field field = FairBid.class.getDeclaredField(decodeBlockString("",
                    View.combineMeasuredStates(0, 0) + 11).intern());
            // Passing null as the target only works for a static field. A private field, a
            // non-String value or an absent field throws, and every such exception sends control
            // to the fallback.
            sdkVersion = (String) field.get(null);
        } catch (final Exception e) {
            // The fallback asks the SDK registry for a value by a second rebuilt field name. If
            // that throws too, the exception is swallowed and the method returns null.
            try {
                sdkVersion = ServiceLocator.getInstance().getSdkRegistry()
                        .getFieldValue(FairBid.class,
                                decodeBlockString("",
                                        23 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern());
            } catch (final Exception ex) {
                /* ignored */
            }
        }

        // Null when both attempts fail, otherwise whichever attempt succeeded first.
        return sdkVersion;
    }

    /**
     * Builds a new map from rebuilt handler names to callbacks on every call. Each callback
     * ignores its CallContext and reads at most the first element of args.
     */
    @Override
    final Map<String, Callback> createMethodHandlers() {
        // Backed by a HashMap, so if two rebuilt keys were ever equal, the later put would
        // silently replace the earlier handler.
        final Map<String, Callback> methods = new HashMap<>();

        methods.put(decodeBlockString("",
                TextUtils.getOffsetAfter("", 0) + 27).intern(), new Callback() {
            @Override
            public final Object call(final List<Object> args, final CallContext context) {
                // Takes no arguments, so args may be empty for this handler only.
                return getMediationManager();
            }
        });

        methods.put(decodeBlockString("",
                ExpandableListView.getPackedPositionType(0L) + 22).intern(), new Callback() {
            @Override
            public final Object call(final List<Object> args, final CallContext context) {
                // Every argument-taking handler casts args.get(0) without checks. An empty list
                // throws IndexOutOfBoundsException and a wrong type throws ClassCastException, and
                // both reach the caller of call.
                return toPlacementType((Constants.AdType) args.get(0));
            }
        });

        methods.put(decodeShiftedString(false, (ViewConfiguration.getScrollBarSize() >> 8) + 285,
                7 - Color.argb(0, 0, 0, 0),
                29 - (byte) KeyEvent.getModifierMetaStateMask(),
                "").intern(), new Callback() {
            @Override
            public final Object call(final List<Object> args, final CallContext context) {
                return getPlacementType((ImpressionData) args.get(0));
            }
        });

        methods.put(decodeBlockString("",
                29 - KeyEvent.getDeadChar(0, 0)).intern(), new Callback() {
            @Override
            public final Object call(final List<Object> args, final CallContext context) {
                return getRenderingSdk((ImpressionData) args.get(0));
            }
        });

        // PointF.length(0, 0) is the length of the zero vector, which is 0, so the sign term is 0
        // and the key length is 36.
        float pointLength = PointF.length(0.0F, 0.0F);
        methods.put(decodeBlockString("",
                (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 36).intern(), new Callback() {
            @Override
            public final Object call(final List<Object> args, final CallContext context) {
                return getRenderingSdkVersion((ImpressionData) args.get(0));
            }
        });

        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        methods.put(decodeShiftedString(true, 284 - TextUtils.getTrimmedLength(""),
                26 - View.combineMeasuredStates(0, 0),
                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 29,
                "").intern(), new Callback() {
            @Override
            public final Object call(final List<Object> args, final CallContext context) {
                return getDemandSource((ImpressionData) args.get(0));
            }
        });

        methods.put(decodeBlockString("",
                26 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern(), new Callback() {
            @Override
            public final Object call(final List<Object> args, final CallContext context) {
                return getVariantId((ImpressionData) args.get(0));
            }
        });

        methods.put(decodeShiftedString(true, 284 - TextUtils.lastIndexOf("", '0'),
                (ViewConfiguration.getJumpTapTimeout() >> 16) + 1,
                25 - android.os.Process.getGidForName(""),
                "").intern(), new Callback() {
            @Override
            public final Object call(final List<Object> args, final CallContext context) {
                // getNetPayout returns a primitive double, which is boxed into a Double when it is
                // returned as Object.
                return getNetPayout((ImpressionData) args.get(0));
            }
        });

        methods.put(decodeBlockString("",
                27 - (ViewConfiguration.getTouchSlop() >> 8)).intern(), new Callback() {
            @Override
            public final Object call(final List<Object> args, final CallContext context) {
                return getCreativeId((ImpressionData) args.get(0));
            }
        });

        // As in resolveClass, Color.rgb(0, 0, 0) is -16777216, so the second argument here
        // evaluates to 16777234 - 16777216 = 18.
        methods.put(decodeShiftedString(false, View.MeasureSpec.getSize(0) + 285,
                Color.rgb(0, 0, 0) + 16777234,
                TextUtils.lastIndexOf("", '0', 0, 0) + 34,
                "").intern(), new Callback() {
            @Override
            public final Object call(final List<Object> args, final CallContext context) {
                return getAdvertiserDomain((ImpressionData) args.get(0));
            }
        });

        // The thread CPU time is compared with -1 rather than 0, so the term is 1 for any
        // non-negative time and the key length is 27.
        long threadTimeMillis = SystemClock.currentThreadTimeMillis();
        methods.put(decodeBlockString("",
                (threadTimeMillis < -1L ? -1 : threadTimeMillis == -1L ? 0 : 1) + 26).intern(), new Callback() {
            @Override
            public final Object call(final List<Object> args, final CallContext context) {
                return campaignId((ImpressionData) args.get(0));
            }
        });

        // The offset is -16776937 minus -16777216, which is 279.
        methods.put(decodeShiftedString(true, -16776937 - Color.rgb(0, 0, 0), 1 - Color.alpha(0),
                7 - TextUtils.indexOf("", '0'),
                "").intern(), new Callback() {
            @Override
            public final Object call(final List<Object> args, final CallContext context) {
                return getAppId((FairBid.AdsConfig) args.get(0));
            }
        });

        // Same pattern as above: a non-negative thread time gives 1, so the length becomes 9 - 1 =
        // 8.
        long storeThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        methods.put(decodeShiftedString(true, Color.green(0) + 287,
                6 - ExpandableListView.getPackedPositionGroup(0L),
                9 - (storeThreadTimeMillis < -1L ? -1 : storeThreadTimeMillis == -1L ? 0 : 1),
                "").intern(), new Callback() {
            @Override
            public final Object call(final List<Object> args, final CallContext context) {
                return getStore((FairBid.AdsConfig) args.get(0));
            }
        });

        methods.put(decodeShiftedString(false, 285 - (byte) KeyEvent.getModifierMetaStateMask(),
                (ViewConfiguration.getTouchSlop() >> 8) + 21, 24 - Gravity.getAbsoluteGravity(0, 0),
                "").intern(), new Callback() {
            @Override
            public final Object call(final List<Object> args, final CallContext context) {
                // Passes the list from MediationConfig straight through, so callers see whatever
                // list object the SDK returns.
                return getAdapterConfigurations((MediationConfig) args.get(0));
            }
        });

        methods.put(decodeBlockString("",
                17 - ImageFormat.getBitsPerPixel(0)).intern(), new Callback() {
            @Override
            public final Object call(final List<Object> args, final CallContext context) {
                return getAdType((Placement) args.get(0));
            }
        });

        methods.put(decodeBlockString("",
                16 - TextUtils.indexOf("", "", 0)).intern(), new Callback() {
            @Override
            public final Object call(final List<Object> args, final CallContext context) {
                return getPlacementName((Placement) args.get(0));
            }
        });

        methods.put(decodeBlockString("",
                20 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern(), new Callback() {
            @Override
            public final Object call(final List<Object> args, final CallContext context) {
                return getPlacementsHandler((MediationManager) args.get(0));
            }
        });

        methods.put(decodeBlockString("",
                ExpandableListView.getPackedPositionChild(0L) + 14).intern(), new Callback() {
            @Override
            public final Object call(final List<Object> args, final CallContext context) {
                // Delegates to adTypeFromName, so this handler can return null for an unrecognised
                // name.
                return adTypeFromName((String) args.get(0));
            }
        });

        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        float complexToFloat = TypedValue.complexToFloat(0);
        methods.put(decodeShiftedString(true, 288 - View.combineMeasuredStates(0, 0),
                9 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 23,
                "").intern(), new Callback() {
            // Setter handlers have nothing to return, so they yield null; callers cannot tell
            // success from a null result.
            @Override
            public final Object call(final List<Object> args, final CallContext context) {
                setInterstitialListener((InterstitialListener) args.get(0));
                return null;
            }
        });

        // -16777197 minus -16777216 is 19, the length of this key.
        methods.put(decodeShiftedString(true, 286 - (android.os.Process.myTid() >> 22),
                11 - TextUtils.lastIndexOf("", '0'),
                -16777197 - Color.rgb(0, 0, 0),
                "").intern(), new Callback() {
            @Override
            public final Object call(final List<Object> args, final CallContext context) {
                setRewardedListener((RewardedListener) args.get(0));
                return null;
            }
        });

        methods.put(decodeShiftedString(true, 288 - KeyEvent.keyCodeFromString(""),
                5 - (android.os.Process.myPid() >> 22),
                13 - View.MeasureSpec.makeMeasureSpec(0, 0),
                "").intern(), new Callback() {
            @Override
            public final Object call(final List<Object> args, final CallContext context) {
                // Returns the boolean from FairBid.assertStarted, boxed to Boolean.
                return isAssertStarted();
            }
        });

        // A new map is returned each time, so changes a caller makes to one map do not affect
        // later calls.
        return methods;
    }

    /**
     * Fetches the manager through the Kotlin companion's getInstance rather than creating one, so
     * every call goes to the same source.
     */
    private static MediationManager getMediationManager() {
        return MediationManager.Companion.getInstance();
    }

    /**
     * The ImpressionData accessors below each forward one getter, so they carry whatever the SDK
     * reports, including null for absent strings.
     */
    private static PlacementType getPlacementType(final ImpressionData impressionData) {
        return impressionData.getPlacementType();
    }
    private static String getRenderingSdk(final ImpressionData impressionData) {
        return impressionData.getRenderingSdk();
    }
    private static String getRenderingSdkVersion(final ImpressionData impressionData) {
        return impressionData.getRenderingSdkVersion();
    }
    private static String getDemandSource(final ImpressionData impressionData) {
        return impressionData.getDemandSource();
    }

    private static String getVariantId(final ImpressionData impressionData) {
        return impressionData.getVariantId();
    }

    /**
     * A primitive return means a null impression throws NullPointerException here, like every
     * other accessor that dereferences its argument.
     */
    private static double getNetPayout(final ImpressionData impressionData) {
        return impressionData.getNetPayout();
    }

    private static String getCreativeId(final ImpressionData impressionData) {
        return impressionData.getCreativeId();
    }

    private static String getAdvertiserDomain(final ImpressionData impressionData) {
        return impressionData.getAdvertiserDomain();
    }

    private static String campaignId(final ImpressionData impressionData) {
        return impressionData.getCampaignId();
    }

    /**
     * Converts an ad type to its placement type by asking the enum itself, so the mapping lives in
     * the SDK.
     */
    private static PlacementType toPlacementType(final Constants.AdType adType) {
        return adType.getPlacementType();
    }

    /**
     * Reads public fields of AdsConfig directly instead of calling getters.
     */
    private static String getAppId(final FairBid.AdsConfig adsConfig) {
        return adsConfig.appId;
    }

    private static String getStore(final FairBid.AdsConfig adsConfig) {
        return adsConfig.store;
    }

    /**
     * Used by the handler that lists adapter configurations; the SDK's result is returned
     * unchanged.
     */
    private static List<AdapterConfiguration> getAdapterConfigurations(final MediationConfig mediationConfig) {
        return mediationConfig.getAdapterConfigurations();
    }

    private static Constants.AdType getAdType(final Placement placement) {
        return placement.getAdType();
    }

    private static String getPlacementName(final Placement placement) {
        return placement.getName();
    }

    /**
     * Lets a caller move from the MediationManager singleton to its placements handler in a second
     * handler call.
     */
    private static PlacementsHandler getPlacementsHandler(final MediationManager mediationManager) {
        return mediationManager.getPlacementsHandler();
    }

    /**
     * Maps a type name to one of four AdType constants, matching the hash first and then checking
     * equals. A null name throws NullPointerException at hashCode.
     */
    private static Constants.AdType adTypeFromName(final String type) {
        switch (type.hashCode()) {
            case -1372958932:
                if (type.equals(decodeShiftedString(true, 258 - ExpandableListView.getPackedPositionChild(0L),
                        (ViewConfiguration.getLongPressTimeout() >> 16) + 7,
                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 12,
                        "").intern())) {
                    return Constants.AdType.INTERSTITIAL;
                }
                break;
            case 433141802: {
                int offset = 262 - (ViewConfiguration.getTapTimeout() >> 16);
                int rotation = 4 - TextUtils.lastIndexOf("", '0');
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (type.equals(decodeShiftedString(true, offset, rotation,
                        7 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                        "").intern())) {
                    // UNKNOWN is returned only for an exact match of its own name; any other
                    // unmatched string falls through to null rather than UNKNOWN.
                    return Constants.AdType.UNKNOWN;
                }
                break;
            }
            case 543046670:
                if (type.equals(decodeShiftedString(false, 255 - View.resolveSizeAndState(0, 0, 0),
                        (ViewConfiguration.getScrollBarSize() >> 8) + 5,
                        8 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                        "").intern())) {
                    return Constants.AdType.REWARDED;
                }
                break;
            case 1951953708: {
                int offset = (android.os.Process.myTid() >> 22) + 255;
                float pointLength = PointF.length(0.0F, 0.0F);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (type.equals(decodeShiftedString(false, offset,
                        (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 1,
                        5 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                        "").intern())) {
                    return Constants.AdType.BANNER;
                }
                break;
            }
            default:
                break;
        }
        // Null signals that the name matched none of the four types.
        return null;
    }

    /**
     * A static call on Interstitial, so the listener is not tied to any instance of this bridge.
     */
    private static void setInterstitialListener(final InterstitialListener listener) {
        Interstitial.setInterstitialListener(listener);
    }

    /**
     * Same static pattern as the interstitial setter, applied through Rewarded.
     */
    private static void setRewardedListener(final RewardedListener listener) {
        Rewarded.setRewardedListener(listener);
    }

    /**
     * Passes the SDK's started-state check through unchanged.
     */
    private static boolean isAssertStarted() {
        return FairBid.assertStarted();
    }

    // Decodes a string protected with a TEA-style block cipher, two chars at a time
    private static String decodeBlockString(final String encoded, final int length) {
        // The block decoder reads chars in pairs, so encoded must have an even length; an odd
        // length would index one past the end.
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        // position lives in a shared static holder, and the lock stops concurrent calls from
        // moving each other's read index.
        synchronized (BlockDecoderState.LOCK) {
            // Sized to the full input. The length argument later decides how many of these chars
            // form the result.
            char[] decoded = new char[chars.length];
            BlockDecoderState.position = 0;
            char[] block = new char[2];
            while (BlockDecoderState.position < chars.length) {
                block[0] = chars[BlockDecoderState.position];
                block[1] = chars[BlockDecoderState.position + 1];
                // The starting sum equals 16 × 40503 modulo 65536: 648048 - 9 × 65536 = 58224.
                // After 16 subtractions the sum is -589824, whose low 16 bits are zero.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    // Addition binds tighter than XOR, so this is (b0 + sum) ^ ((b0 << 4) + k2) ^
                    // ((b0 >>> 5) + k3). The compound -= narrows the int result back to a 16-bit
                    // char.
                    block[1] -= block[0] + sum ^ (block[0] << 4) + teaKey2 ^ (block[0] >>> 5) + teaKey3;
                    // The first char is updated only after the second, using the second's new
                    // value; swapping these two lines would produce different text.
                    block[0] -= block[1] + sum ^ (block[1] << 4) + teaKey0 ^ (block[1] >>> 5) + teaKey1;
                    sum -= 40503;
                }
                decoded[BlockDecoderState.position] = block[0];
                decoded[BlockDecoderState.position + 1] = block[1];
                // Each pass consumes exactly two chars, which keeps the pairs aligned.
                BlockDecoderState.position += 2;
            }
            // Keeps only the first length chars, dropping any padding. length must not exceed the
            // decoded size, or the String constructor throws.
            result = new String(decoded, 0, length);
        }
        return result;
    }

    // Decodes a string protected by a char shift, a rotation and an optional reversal
    private static String decodeShiftedString(final boolean reverse, final int offset, final int rotation,
                                              final int length, final String encoded) {
        // encoded must hold at least length chars, because the loop below reads one char per
        // output position.
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        // Like the block decoder, this locks a shared static holder whose position and current
        // fields would otherwise be overwritten by another thread.
        synchronized (ShiftDecoderState.LOCK) {
            char[] decoded = new char[length];
            ShiftDecoderState.position = 0;
            while (ShiftDecoderState.position < length) {
                ShiftDecoderState.current = chars[ShiftDecoderState.position];
                // Adds the per-call offset and casts to char, then subtracts shiftOffset with a
                // narrowing compound assignment. Example: a char of 300 with offset 285 gives 585,
                // then 585 - 182 = 403.
                decoded[ShiftDecoderState.position] = (char) (ShiftDecoderState.current + offset);
                decoded[ShiftDecoderState.position] -= shiftOffset;
                ShiftDecoderState.position++;
            }
            // Rotates left by rotation places. With length 5 and rotation 2, abcde becomes cdeab:
            // copy[0..2) moves to the tail and copy[2..5) to the front. A rotation of zero or less
            // is skipped, and one larger than length would make arraycopy throw.
            if (rotation > 0) {
                ShiftDecoderState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - ShiftDecoderState.rotation,
                        ShiftDecoderState.rotation);
                System.arraycopy(copy, ShiftDecoderState.rotation, decoded, 0,
                        length - ShiftDecoderState.rotation);
            }
            // Reversal runs after rotation, and the order matters: continuing the example, cdeab
            // reversed is baedc, while reversing first and then rotating gives cbaed.
            if (reverse) {
                char[] reversed = new char[length];
                ShiftDecoderState.position = 0;
                while (ShiftDecoderState.position < length) {
                    reversed[ShiftDecoderState.position] = decoded[length - ShiftDecoderState.position - 1];
                    ShiftDecoderState.position++;
                }
                // The reversed copy replaces decoded, so the String below is built from the final
                // order.
                decoded = reversed;
            }
            // The whole decoded array of exactly length chars becomes the result; unlike the block
            // decoder, nothing is trimmed.
            result = new String(decoded);
        }
        return result;
    }
}
