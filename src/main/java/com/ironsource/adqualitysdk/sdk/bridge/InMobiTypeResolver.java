/*
 * Maps fixed class names to InMobi SDK classes, reports the InMobi SDK version, and builds a
 * registry of callbacks that turn strings into InMobi enum constants or read a container's data
 * model. None of the names it compares against appear as literals: each is rebuilt at run time by
 * decodeName, from the static tables and offsets, or by decodeText, from the seedKey stream. Each
 * decoder holds its helper's lock while it works, because both keep their working state in static
 * fields. resolveClass and the string converters first switch on the input's hashCode and then
 * confirm with equals against the decoded name. Most methods also advance the shared
 * seqIndex/seqNext counters, and the parity of those counters picks which branch runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Process;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.inmobi.ads.AdContainer;
import com.inmobi.ads.AdUnit;
import com.inmobi.ads.InMobiAdRequest;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.NativeRecyclerViewAdapter;
import com.inmobi.ads.NativeVideoView;
import com.inmobi.ads.ViewableAd;
import com.inmobi.ads.listeners.BannerAdEventListener;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.inmobi.ads.listeners.NativeAdEventListener;
import com.inmobi.ads.listeners.VideoEventListener;
import com.inmobi.rendering.InMobiAdActivity;
import com.inmobi.sdk.InMobiSdk;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter subclass whose overrides answer by class name, version and callback key; all its helpers
 * are static and share the class's static counters and tables.
 */
public final class InMobiTypeResolver extends AdapterBase {
    /**
     * Added to every dataIndex passed to decodeName. Callers pass values close to its negative, so
     * the sum is a small table position, e.g. 0 - 2012656442 + 2012656470 = 28.
     */
    private static int dataOffset = 2012656470;
    /**
     * Added to decodeName's firstChar argument to form the first character of each decoded name.
     */
    private static int charBase = -111540793;
    /**
     * Added to lengthSeed to get the name length, and to the stored length when the length comes
     * from the table.
     */
    private static int xorKey = 46;
    /**
     * Fallback character table, read only while byteData is null; each entry is then a 16-bit
     * value instead of an 8-bit one.
     */
    private static short[] shortData;
    /**
     * Primary table read by decodeName and decodeNextChar whenever it is non-null.
     */
    private static byte[] byteData = new byte[]{};
    /**
     * seqIndex and seqNext only ever receive (counter + positive constant) % 128 and start at 0
     * and 1, so both stay in 0..127; several methods branch on the parity of such sums.
     */
    private static int seqIndex = 0;
    private static int seqNext = 1;
    /**
     * Key passed to DecodeHelper.decodeChars and also multiplied into the per-position mask in
     * decodeText.
     */
    private static long seedKey = 1144749727681162602L;

    /**
     * Passes the adapter name straight to AdapterBase.
     */
    public InMobiTypeResolver(String name) {
        super(name);
    }

    /**
     * Returns the InMobi Class for a known name, or null for an unknown one. A null name throws
     * NullPointerException at the hashCode call.
     */
    @Override
    final Class resolveClass(String name) {
        int classIndex = 2;
        matched: {
            // The hashCode switch only narrows the candidates; distinct strings can share a hash,
            // so each case still checks equals against its decoded name.
            switch (name.hashCode()) {
                case -2044438337: {
                    long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    long realtime = SystemClock.elapsedRealtime();
                    // The decodeName arguments combine constants with results of platform calls
                    // such as ViewConfiguration timeouts or SystemClock readings, turned into
                    // -1/0/1 by sign comparisons. Only the resulting string matters for the match.
                    if (name.equals(decodeName(111540876 + ImageFormat.getBitsPerPixel(0), -47 - KeyEvent.keyCodeFromString(""), (byte) (1 - (actionKeyTimeout < 0L ? -1 : (actionKeyTimeout == 0L ? 0 : 1))), (short) (-1 + (realtime < 0L ? -1 : (realtime == 0L ? 0 : 1))), View.MeasureSpec.makeMeasureSpec(0, 0) - 2012656442).intern())) {
                        int next = seqIndex + 125;
                        seqNext = next % 128;
                        classIndex = 7;
                        break matched;
                    }
                    // A hash hit whose equals check fails leaves only the switch, not the labelled
                    // block, so control reaches the -1 assignment and the name resolves to null.
                    break;
                }
                case -1769689844: {
                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    if (name.equals(decodeName(111540865 + (zoomTimeout < 0L ? -1 : (zoomTimeout == 0L ? 0 : 1)), -47 + (20 + Process.getThreadPriority(0) >> 6), (byte) (48 - AndroidCharacter.getMirror('0')), (short) (-1 + (threadTime < -1L ? -1 : (threadTime == -1L ? 0 : 1))), -2012656414 + TextUtils.getTrimmedLength("")).intern())) {
                        classIndex = 12;
                        break matched;
                    }
                    break;
                }
                case -1716191362:
                    if (name.equals(decodeText("", 1 + MotionEvent.axisFromString("")).intern())) {
                        int next = seqNext + 103;
                        seqIndex = next % 128;
                        // The parity of seqNext + 103 decides the index. An index of 61 has no
                        // entry in the second switch and yields null, while 6 yields AdContainer.
                        classIndex = next % 2 != 0 ? 61 : 6;
                        break matched;
                    }
                    break;
                case -1405271692: {
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                    if (name.equals(decodeName(111540871 + (ViewConfiguration.getKeyRepeatDelay() >> 16), -47 + (ViewConfiguration.getEdgeSlop() >> 16), (byte) (fraction > 0.0F ? 1 : (fraction == 0.0F ? 0 : -1)), (short) (groupPosition < 0L ? -1 : (groupPosition == 0L ? 0 : 1)), -2012656384 - View.MeasureSpec.getMode(0)).intern())) {
                        classIndex = 16;
                        break matched;
                    }
                    break;
                }
                case -1401317165: {
                    long uptime = SystemClock.uptimeMillis();
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (name.equals(decodeName(111540879 + (ViewConfiguration.getPressedStateDuration() >> 16), -47 + Color.alpha(0), (byte) (-1 - ImageFormat.getBitsPerPixel(0)), (short) (1 - (uptime < 0L ? -1 : (uptime == 0L ? 0 : 1))), (fraction > 0.0F ? 1 : (fraction == 0.0F ? 0 : -1)) - 2012656338).intern())) {
                        classIndex = 20;
                        break matched;
                    }
                    break;
                }
                case -1304544044: {
                    float friction = ViewConfiguration.getScrollFriction();
                    if (name.equals(decodeName(111540871 + View.resolveSize(0, 0), -46 - (friction > 0.0F ? 1 : (friction == 0.0F ? 0 : -1)), (byte) (Process.myPid() >> 22), (short) TextUtils.indexOf("", "", 0, 0), -2012656359 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern())) {
                        classIndex = 19;
                        break matched;
                    }
                    break;
                }
                case -1062227179:
                    if (name.equals(decodeText("", -1 - ImageFormat.getBitsPerPixel(0)).intern())) {
                        classIndex = 1;
                        break matched;
                    }
                    break;
                case -808014786: {
                    float complexFloat = TypedValue.complexToFloat(0);
                    long cpuTime = Process.getElapsedCpuTime();
                    if (name.equals(decodeName(111540866 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), -47 + (complexFloat > 0.0F ? 1 : (complexFloat == 0.0F ? 0 : -1)), (byte) (ViewConfiguration.getPressedStateDuration() >> 16), (short) (ViewConfiguration.getKeyRepeatTimeout() >> 16), -2012656404 - (cpuTime < 0L ? -1 : (cpuTime == 0L ? 0 : 1))).intern())) {
                        classIndex = 13;
                        break matched;
                    }
                    break;
                }
                case -595852006:
                    if (name.equals(decodeText("", View.MeasureSpec.getMode(0)).intern())) {
                        classIndex = 10;
                        break matched;
                    }
                    break;
                case -560158238: {
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (name.equals(decodeText("", fraction > 0.0F ? 1 : (fraction == 0.0F ? 0 : -1)).intern())) {
                        int next = seqNext + 83;
                        seqIndex = next % 128;
                        if (next % 2 != 0) {
                            classIndex = 5;
                        }
                        break matched;
                    }
                    break;
                }
                case -541364416: {
                    long cpuTime = Process.getElapsedCpuTime();
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (name.equals(decodeName(111540866 + (ViewConfiguration.getEdgeSlop() >> 16), -47 + KeyEvent.normalizeMetaState(0), (byte) ((cpuTime < 0L ? -1 : (cpuTime == 0L ? 0 : 1)) - 1), (short) View.resolveSizeAndState(0, 0, 0), (fraction > 0.0F ? 1 : (fraction == 0.0F ? 0 : -1)) - 2012656470).intern())) {
                        classIndex = 0;
                        break matched;
                    }
                    break;
                }
                case -235933147: {
                    float complexFloat = TypedValue.complexToFloat(0);
                    if (name.equals(decodeName(111540858 - View.combineMeasuredStates(0, 0), -47 - Color.argb(0, 0, 0, 0), (byte) TextUtils.indexOf("", "", 0, 0), (short) (complexFloat > 0.0F ? 1 : (complexFloat == 0.0F ? 0 : -1)), AndroidCharacter.getMirror('0') - 2012656502).intern())) {
                        classIndex = 5;
                        break matched;
                    }
                    break;
                }
                case -204096109:
                    if (name.equals(decodeText("", Drawable.resolveOpacity(0, 0)).intern())) {
                        classIndex = 3;
                        break matched;
                    }
                    break;
                case -93733047:
                    if (name.equals(decodeText("", ViewConfiguration.getLongPressTimeout() >> 16).intern())) {
                        int next = seqIndex + 51;
                        seqNext = next % 128;
                        classIndex = 4;
                        break matched;
                    }
                    break;
                case -32161126:
                    if (name.equals(decodeText("", View.getDefaultSize(0, 0)).intern())) {
                        int next = seqIndex + 105;
                        seqNext = next % 128;
                        classIndex = 11;
                        break matched;
                    }
                    break;
                case 99044255:
                    if (name.equals(decodeText("", KeyEvent.getDeadChar(0, 0)).intern())) {
                        classIndex = 8;
                        break matched;
                    }
                    break;
                case 515339810: {
                    long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                    if (name.equals(decodeText("", groupPosition < 0L ? -1 : (groupPosition == 0L ? 0 : 1)).intern())) {
                        int next = seqIndex + 51;
                        seqNext = next % 128;
                        classIndex = next % 2 == 0 ? 70 : 14;
                        break matched;
                    }
                    break;
                }
                case 957243679: {
                    float friction = ViewConfiguration.getScrollFriction();
                    if (name.equals(decodeText("", (friction > 0.0F ? 1 : (friction == 0.0F ? 0 : -1)) - 1).intern())) {
                        classIndex = 18;
                        break matched;
                    }
                    break;
                }
                case 1228411167:
                    if (name.equals(decodeText("", -1 - TextUtils.lastIndexOf("", '0')).intern())) {
                        classIndex = 17;
                        break matched;
                    }
                    break;
                case 1955888231: {
                    float complexFloat = TypedValue.complexToFloat(0);
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                    if (name.equals(decodeName(111540858 + (ViewConfiguration.getFadingEdgeLength() >> 16), -47 - TextUtils.indexOf("", "", 0, 0), (byte) (complexFloat > 0.0F ? 1 : (complexFloat == 0.0F ? 0 : -1)), (short) (fraction > 0.0F ? 1 : (fraction == 0.0F ? 0 : -1)), (groupPosition < 0L ? -1 : (groupPosition == 0L ? 0 : 1)) - 2012656390).intern())) {
                        classIndex = 15;
                        break matched;
                    }
                    break;
                }
                case 2035398868:
                    if (name.equals(decodeName(111540862 + (Process.getThreadPriority(0) + 20 >> 6), -47 - KeyEvent.keyCodeFromString(""), (byte) (-1 - ImageFormat.getBitsPerPixel(0)), (short) (ViewConfiguration.getTapTimeout() >> 16), -2012656423 + (ViewConfiguration.getEdgeSlop() >> 16)).intern())) {
                        classIndex = 9;
                        break matched;
                    }
                    break;
                default:
                    break;
            }
            // Reached from the default case and from every failed equals check; each successful
            // case jumps past it with break matched.
            classIndex = -1;
        }

        // Turns the index into a class literal. Several indexes share a target, and any index
        // outside the listed cases, including -1, returns null.
        switch (classIndex) {
            case 0:
            case 1:
                // Indexes 0 and 1 yield com.inmobi.rendering.InMobiAdActivity. Indexes 2 and 3
                // yield the class of the same simple name in com.inmobi.ads.rendering, so the two
                // are distinct classes.
                return InMobiAdActivity.class;
            case 2:
            case 3:
                return com.inmobi.ads.rendering.InMobiAdActivity.class;
            case 4:
                return NativeVideoView.class;
            case 5:
                return AdUnit.AdMarkupType.class;
            case 6:
                return AdContainer.class;
            case 7:
                return AdContainer.RenderingProperties.class;
            case 8:
                return AdContainer.RenderingProperties.PlacementType.class;
            case 9:
                return AdContainer.EventType.class;
            case 10:
                return InMobiBanner.class;
            case 11:
                return InMobiInterstitial.class;
            case 12:
                return InMobiSdk.class;
            case 13:
                return InMobiAdRequest.class;
            case 14:
                return ViewableAd.class;
            case 15:
                return AdUnit.class;
            case 16:
                return NativeRecyclerViewAdapter.class;
            case 17:
                return InterstitialAdEventListener.class;
            case 18:
                return BannerAdEventListener.class;
            case 19:
                return NativeAdEventListener.class;
            case 20:
                return VideoEventListener.class;
            default:
                return null;
        }
    }

    /**
     * Returns the string from InMobiSdk.getVersion(). With seqIndex 0 the sum is 99, which is odd,
     * so the '=' branch runs; that branch then computes 0 + 3 = 3, also odd, and returns the
     * version.
     */
    @Override
    public final String getVersion() {
        int next = seqIndex + 99;
        seqNext = next % 128;
        switch (next % 2 == 0 ? '4' : '=') {
            case '=': {
                String version = InMobiSdk.getVersion();
                int step = seqIndex + 3;
                seqNext = step % 128;
                if (step % 2 == 0) {
                    throw null;
                }
                return version;
            }
            default:
                InMobiSdk.getVersion();
                throw null;
        }
    }

    /**
     * Builds a new map on each call, with four entries whose keys are decoded and interned names.
     * Each value is a callback that takes its first argument, casts it, and delegates to one
     * static converter below.
     */
    @Override
    final Map<String, Descriptor.Callback> getRegistry() {
        Map<String, Descriptor.Callback> registry = new HashMap<>();
        long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        float length = PointF.length(0.0F, 0.0F);
        // The key's arguments use the sign of getPackedPositionForChild(0, 0) and of
        // PointF.length(0, 0), as the resolveClass cases do.
        registry.put(decodeName(111540897 + TextUtils.lastIndexOf("", '0'), -47 - (ViewConfiguration.getFadingEdgeLength() >> 16), (byte) KeyEvent.getDeadChar(0, 0), (short) (-1 - (childPosition < 0L ? -1 : (childPosition == 0L ? 0 : 1))), -2012656320 - (length > 0.0F ? 1 : (length == 0.0F ? 0 : -1))).intern(), new Descriptor.Callback() {
            @Override
            public final Object call(List<Object> args, CallContext context) {
                // args must hold a String at index 0. An empty list throws
                // IndexOutOfBoundsException and a non-String throws ClassCastException before the
                // converter runs.
                return InMobiTypeResolver.toPlacementType((String) args.get(0));
            }
        });
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        registry.put(decodeName(111540896 - (fraction > 0.0F ? 1 : (fraction == 0.0F ? 0 : -1)), -48 - TextUtils.lastIndexOf("", '0', 0), (byte) (-1 - TextUtils.lastIndexOf("", '0')), (short) (TextUtils.lastIndexOf("", '0', 0) + 1), TextUtils.getOffsetBefore("", 0) - 2012656300).intern(), new Descriptor.Callback() {
            @Override
            public final Object call(List<Object> args, CallContext context) {
                return InMobiTypeResolver.toMarkupType((String) args.get(0));
            }
        });
        float complexFloat = TypedValue.complexToFloat(0);
        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        float secondLength = PointF.length(0.0F, 0.0F);
        registry.put(decodeName(111540896 - (complexFloat > 0.0F ? 1 : (complexFloat == 0.0F ? 0 : -1)), -47 - TextUtils.getOffsetAfter("", 0), (byte) ((zoomTimeout < 0L ? -1 : (zoomTimeout == 0L ? 0 : 1)) - 1), (short) (-1 - TextUtils.indexOf("", '0', 0)), (secondLength > 0.0F ? 1 : (secondLength == 0.0F ? 0 : -1)) - 2012656281).intern(), new Descriptor.Callback() {
            @Override
            public final Object call(List<Object> args, CallContext context) {
                // Here the first argument must be an AdContainer. The callback returns whatever
                // getDataModel gives back, unwrapped.
                return InMobiTypeResolver.getDataModel((AdContainer) args.get(0));
            }
        });
        float minVolume = AudioTrack.getMinVolume();
        registry.put(decodeText("", minVolume > 0.0F ? 1 : (minVolume == 0.0F ? 0 : -1)).intern(), new Descriptor.Callback() {
            @Override
            public final Object call(List<Object> args, CallContext context) {
                return InMobiTypeResolver.toCreativeType((String) args.get(0));
            }
        });
        // With seqIndex 0 the sum is 3, which is odd, so the switch selects 89 and returns the
        // filled map.
        int next = seqIndex + 3;
        seqNext = next % 128;
        switch (next % 2 == 0 ? 4 : 89) {
            case 89:
                return registry;
            default: {
                int fault = 13 / 0;
                return registry;
            }
        }
    }

    /**
     * Maps a placement name to AdContainer.RenderingProperties.PlacementType. With seqIndex 0, 0 +
     * 109 = 109 is odd, which selects case 2, where the lookup happens.
     */
    private static Enum toPlacementType(String value) {
        int next = seqIndex + 109;
        seqNext = next % 128;
        switch (next % 2 == 0 ? 1 : 2) {
            case 2: {
                int typeIndex = 1;
                matched: {
                    // typeIndex starts at 1, so the first case needs no assignment: a confirmed
                    // match breaks out with 1 and yields PLACEMENT_TYPE_FULLSCREEN.
                    switch (value.hashCode()) {
                        case -1097819034:
                            if (value.equals(decodeName(111540873 + View.getDefaultSize(0, 0), -47 + (ViewConfiguration.getScrollBarFadeDuration() >> 16), (byte) (ViewConfiguration.getMinimumFlingVelocity() >> 16), (short) (1 + TextUtils.indexOf("", '0')), TextUtils.lastIndexOf("", '0') - 2012656268).intern())) {
                                int step = seqIndex + 3;
                                seqNext = step % 128;
                                break matched;
                            }
                            break;
                        case 1554700484: {
                            long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            // The second recognised name sets index 0, which yields
                            // PLACEMENT_TYPE_INLINE.
                            if (value.equals(decodeText("", -1 - (childPosition < 0L ? -1 : (childPosition == 0L ? 0 : 1))).intern())) {
                                typeIndex = 0;
                                break matched;
                            }
                            break;
                        }
                        default:
                            break;
                    }
                    // Unknown names, or hash hits whose equals check fails, end here with -1 and
                    // return null.
                    typeIndex = -1;
                }

                switch (typeIndex) {
                    case 0:
                        return AdContainer.RenderingProperties.PlacementType.PLACEMENT_TYPE_INLINE;
                    case 1:
                        return AdContainer.RenderingProperties.PlacementType.PLACEMENT_TYPE_FULLSCREEN;
                    default:
                        return null;
                }
            }
            default:
                value.hashCode();
                throw null;
        }
    }

    /**
     * Maps one of three names to AdUnit.AdMarkupType. Unlike toPlacementType it uses no labelled
     * block: typeIndex simply stays -1 when nothing matches.
     */
    private static Enum toMarkupType(String value) {
        int typeIndex = -1;
        switch (value.hashCode()) {
            case 556003820:
                // The first name maps to the HTML markup type, the second to JSON and the third to
                // AD_MARKUP_TYPE_UNKNOWN.
                if (value.equals(decodeText("", KeyEvent.keyCodeFromString("")).intern())) {
                    typeIndex = 0;
                }
                break;
            case 556062505: {
                long cpuTime = Process.getElapsedCpuTime();
                if (value.equals(decodeText("", 1 - (cpuTime < 0L ? -1 : (cpuTime == 0L ? 0 : 1))).intern())) {
                    int next = seqIndex + 9;
                    seqNext = next % 128;
                    next = seqIndex + 51;
                    seqNext = next % 128;
                    typeIndex = 1;
                }
                break;
            }
            case 1382961856: {
                long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                if (value.equals(decodeText("", -1 - (childPosition < 0L ? -1 : (childPosition == 0L ? 0 : 1))).intern())) {
                    int next = seqIndex + 1;
                    seqNext = next % 128;
                    typeIndex = 2;
                }
                break;
            }
            default:
                break;
        }

        // AD_MARKUP_TYPE_UNKNOWN is a real constant returned for the third recognised name. A name
        // that matches none of the three returns null instead.
        switch (typeIndex) {
            case 0:
                return AdUnit.AdMarkupType.AD_MARKUP_TYPE_INM_HTML;
            case 1: {
                AdUnit.AdMarkupType type = AdUnit.AdMarkupType.AD_MARKUP_TYPE_INM_JSON;
                // With seqIndex 0, 0 + 109 = 109 is odd, so the JSON constant is returned.
                int next = seqIndex + 109;
                seqNext = next % 128;
                if (next % 2 != 0) {
                    return type;
                }
                ((InMobiTypeResolver) null).superHashCode();
                throw null;
            }
            case 2:
                return AdUnit.AdMarkupType.AD_MARKUP_TYPE_UNKNOWN;
            default:
                return null;
        }
    }

    /**
     * Maps one of three names to AdUnit.AdCreativeType, or to null when none matches. The counter
     * step at the top changes seqIndex, which the later branches read.
     */
    private static Enum toCreativeType(String value) {
        int next = seqNext + 105;
        seqIndex = next % 128;
        // The hash is taken before the parity check, so a null value throws NullPointerException
        // here, before any comparison.
        int hashCode = value.hashCode();
        if (next % 2 != 0) {
            int fault = 0 / 0;
        }
        // The first case yields DISPLAY (index 2), the second VIDEO (index 1) and the third
        // UNSUPPORTED_OR_UNKNOWN (index 0).
        int typeIndex = -1;
        switch (hashCode) {
            case -2102692847:
                if (value.equals(decodeText("", ViewConfiguration.getEdgeSlop() >> 16).intern())) {
                    typeIndex = 2;
                }
                break;
            case -1357644918:
                if (value.equals(decodeName(111540858 + TextUtils.indexOf("", "", 0), -47 + (ViewConfiguration.getScrollBarSize() >> 8), (byte) (ViewConfiguration.getWindowTouchSlop() >> 8), (short) TextUtils.getTrimmedLength(""), -2012656220 - TextUtils.getCapsMode("", 0, 0)).intern())) {
                    typeIndex = 1;
                }
                break;
            case 235669401:
                if (value.equals(decodeName(111540857 - TextUtils.lastIndexOf("", '0', 0, 0), -47 + (ViewConfiguration.getPressedStateDuration() >> 16), (byte) TextUtils.indexOf("", "", 0, 0), (short) (ViewConfiguration.getTouchSlop() >> 8), -2012656244 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern())) {
                    typeIndex = 0;
                }
                break;
            default:
                break;
        }

        switch (typeIndex) {
            case 0: {
                AdUnit.AdCreativeType type = AdUnit.AdCreativeType.AD_CREATIVE_TYPE_UNSUPPORTED_OR_UNKNOWN;
                int step = seqNext + 65;
                seqIndex = step % 128;
                if (step % 2 != 0) {
                    int fault = 1 / 0;
                }
                return type;
            }
            case 1:
                return AdUnit.AdCreativeType.AD_CREATIVE_TYPE_VIDEO;
            case 2: {
                AdUnit.AdCreativeType type = AdUnit.AdCreativeType.AD_CREATIVE_TYPE_DISPLAY;
                // Uses seqIndex as updated at the top of the method. For example, seqNext 0 gives
                // seqIndex 105, and 105 + 95 = 200.
                int step = seqIndex + 95;
                seqNext = step % 128;
                if (step % 2 == 0) {
                    ((InMobiTypeResolver) null).superHashCode();
                    throw null;
                }
                return type;
            }
            default:
                return null;
        }
    }

    /**
     * Returns the container's data model as a plain Object. A null container throws
     * NullPointerException at the getDataModel call.
     */
    private static Object getDataModel(AdContainer container) {
        int next = seqIndex + 1;
        seqNext = next % 128;
        Object dataModel = container.getDataModel();
        // seqIndex is not changed between the two steps, so this sum uses the same seqIndex; with
        // seqIndex 0 it is 75, which is odd, and the model is returned.
        next = seqIndex + 75;
        seqNext = next % 128;
        if (next % 2 != 0) {
            return dataModel;
        }
        ((InMobiTypeResolver) null).superHashCode();
        throw null;
    }

    // Decodes a string from the packed character tables
    private static String decodeName(int firstChar, int lengthSeed, byte key, short shift, int dataIndex) {
        // All DecoderState fields are static and shared by every caller, so the lock keeps
        // concurrent decodes from mixing their position, key and previous character.
        synchronized (DecoderState.lock) {
            StringBuilder sb = new StringBuilder();
            // A name's length is lengthSeed + xorKey. For example, -44 gives a length of 2, while
            // -47 gives -1 and so selects the stored length.
            int count = lengthSeed + xorKey;
            // A length of -1 means the real length is stored in the table itself
            boolean lengthInData = count == -1;
            if (lengthInData) {
                if (byteData != null) {
                    // The sum is cast back to byte, or to short for the fallback table, so a
                    // stored length wraps within that type's range before the count check.
                    count = (byte) (byteData[dataOffset + dataIndex] + xorKey);
                } else {
                    count = (short) (shortData[dataOffset + dataIndex] + xorKey);
                }
            }
            // A count of zero or less returns an empty string without reading the table or
            // changing DecoderState.
            if (count > 0) {
                // Start position: decodeNextChar reads backward from here. For count 4 at base 28,
                // it reads 30, 29, 28; when the length is stored at 28, the extra 1 shifts the
                // reads to 31, 30, 29 and skips that slot.
                DecoderState.pos = dataIndex + count - 2 + dataOffset + (lengthInData ? 1 : 0);
                DecoderState.key = key;
                // Only the first character comes straight from the arguments; every later one is a
                // delta added to the character before it.
                DecoderState.current = (char) (firstChar + charBase);
                sb.append(DecoderState.current);
                DecoderState.previous = DecoderState.current;
                // The counter lives in DecoderState, so it is shared under the same lock. The loop
                // reads count - 1 table entries.
                for (DecoderState.counter = 1; DecoderState.counter < count; ++DecoderState.counter) {
                    DecoderState.current = decodeNextChar(shift);
                    sb.append(DecoderState.current);
                    DecoderState.previous = DecoderState.current;
                }
            }
            return sb.toString();
        }
    }

    /**
     * Produces one character from the table entry at DecoderState.pos and moves pos down by one.
     * It relies on decodeName having set pos, key and previous, and on being called inside that
     * method's lock.
     */
    private static char decodeNextChar(short shift) {
        if (byteData != null) {
            // pos is decremented first and the read uses pos + 1, so the entry at the old position
            // is consumed.
            DecoderState.pos = DecoderState.pos - 1;
            byte b = byteData[DecoderState.pos + 1];
            // The entry plus shift is truncated to a byte before the XOR with key, and the result
            // is added to the previous character. The short branch does the same with 16-bit
            // truncation.
            return (char) (DecoderState.previous + ((byte) (b + shift) ^ DecoderState.key));
        } else {
            DecoderState.pos = DecoderState.pos - 1;
            short s = shortData[DecoderState.pos + 1];
            return (char) (DecoderState.previous + ((short) (s + shift) ^ DecoderState.key));
        }
    }

    // Decodes a string whose first four characters hold the key stream
    private static String decodeText(String encoded, int seed) {
        // A null input is passed on as a null array; how decodeChars handles it is up to that
        // method.
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        // The loop counter and offset are static DecodeHelper fields, so the whole transform runs
        // under its lock.
        synchronized (DecodeHelper.lock) {
            // The first four chars of the result act as a repeating key and are never changed by
            // the loop below, because it starts at index 4.
            char[] decoded = DecodeHelper.decodeChars(seedKey, chars, seed);
            for (DecodeHelper.counter = 4; DecodeHelper.counter < decoded.length; ++DecodeHelper.counter) {
                DecodeHelper.offset = DecodeHelper.counter - 4;
                // Each char from index 4 on is XORed with key char i % 4 and with (i - 4) *
                // seedKey; only the low 16 bits survive the char cast. For example, index 6 uses
                // key char 2 and 2 * seedKey.
                decoded[DecodeHelper.counter] = (char) (int) ((decoded[DecodeHelper.counter] ^ decoded[DecodeHelper.counter % 4]) ^ DecodeHelper.offset * seedKey);
            }
            // Drops the four key chars. decodeChars must return at least four chars, otherwise the
            // count is negative and the String constructor throws.
            return new String(decoded, 4, decoded.length - 4);
        }
    }

    /**
     * Returns the superclass hashCode, skipping any override along the way.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
