/*
 * Adapts the ad SDK to a name-based dispatch layer. resolveClass turns a requested class name into
 * one of the SDK's Class objects, and createFunctionMap builds a table from decoded names to
 * Callback objects. Each callback unpacks a positional argument list and calls a static access
 * method, which delegates to a private helper that reads or sets one property of an ad, config or
 * custom layout. Every static helper and accessor advances the shared counters stateIndex and
 * stateCounter modulo 128, and their parity picks the branch that runs. The names are produced at
 * runtime by decodeXor and decodeMixed, which serialize on lock objects held by shared state
 * holders.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.five_corp.ad.AdActivity;
import com.five_corp.ad.CreativeType;
import com.five_corp.ad.FiveAd;
import com.five_corp.ad.FiveAdConfig;
import com.five_corp.ad.FiveAdCustomLayout;
import com.five_corp.ad.FiveAdFormat;
import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdInterstitial;
import com.five_corp.ad.FiveAdInterstitialEventListener;
import com.five_corp.ad.FiveAdListener;
import com.five_corp.ad.FiveAdLoadListener;
import com.five_corp.ad.FiveAdState;
import com.five_corp.ad.FiveAdVideoReward;
import com.five_corp.ad.FiveAdVideoRewardEventListener;
import com.five_corp.ad.FiveAdViewEventListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter exposing Five ad SDK classes and accessors by name.
 */
public final class FiveAdBridge extends AdapterBase {
    /**
     * Paired with stateCounter. The access methods add an odd constant to one of the two fields
     * and store the result modulo 128 in the other, so both stay in 0..127 and each update flips
     * parity relative to the source field.
     */
    private static int stateIndex = 0;
    /**
     * With stateIndex starting at 0, the first checks are fixed by these starting values. For
     * example, accessFiveAdTag first computes 1 + 9 = 10, which is even, so it takes its returning
     * branch.
     */
    private static int stateCounter = 1;

    /**
     * Returns the SDK singleton once stateIndex + 69 is odd. In that case stateCounter becomes
     * odd, so getFiveAdSingleton's stateCounter + 99 is even and it returns, leaving stateIndex
     * even, which makes stateIndex + 89 odd. Trace from the starting state: 0 + 69 = 69, 69 + 99 =
     * 168 -> 40, 40 + 89 = 129, so the value is returned.
     */
    static FiveAd accessFiveAdSingleton() {
        int stateSwitch = 2 % 2;
        int nextIndex = stateIndex + 69;
        stateCounter = nextIndex % 128;
        if (nextIndex % 2 != 0) {
            FiveAd fiveAd = getFiveAdSingleton();
            int nextIndex2 = stateIndex + 89;
            stateCounter = nextIndex2 % 128;
            if (nextIndex2 % 2 != 0) {
                return fiveAd;
            }
            ((FiveAdBridge) null).superHashCode();
            throw null;
        }
        getFiveAdSingleton();
        ((FiveAdBridge) null).superHashCode();
        throw null;
    }

    /**
     * Returns extractSlotId's result on every path. The counter updates before and after the call
     * only move the shared state seen by later calls.
     */
    static String accessSlotId(FiveAdInterface fiveAdInterface) {
        int stateSwitch = 2 % 2;
        int nextIndex = stateIndex + 71;
        stateCounter = nextIndex % 128;
        int parity = nextIndex % 2;
        String slotId = extractSlotId(fiveAdInterface);
        int nextIndex2 = stateIndex + 87;
        stateCounter = nextIndex2 % 128;
        int parity2 = nextIndex2 % 2;
        return slotId;
    }

    /**
     * Returns the ad's tag only when stateCounter + 9 is even. The helper is called on both paths,
     * so its counter side effects happen either way.
     */
    static String accessFiveAdTag(FiveAdInterface fiveAdInterface) {
        int stateSwitch = 2 % 2;
        int nextIndex = stateCounter + 9;
        stateIndex = nextIndex % 128;
        if (nextIndex % 2 == 0) {
            return extractFiveAdTag(fiveAdInterface);
        }
        extractFiveAdTag(fiveAdInterface);
        throw null;
    }

    /**
     * Forwards to setLoadListener, so whether the call completes depends on that helper's own
     * parity check rather than on the values computed here.
     */
    static void accessSetLoadListener(FiveAdInterface fiveAdInterface, FiveAdLoadListener fiveAdLoadListener) {
        int stateSwitch = 2 % 2;
        int nextIndex = stateCounter + 57;
        stateIndex = nextIndex % 128;
        int parity = nextIndex % 2;
        setLoadListener(fiveAdInterface, fiveAdLoadListener);
        int nextIndex2 = stateCounter + 95;
        stateIndex = nextIndex2 % 128;
        int parity2 = nextIndex2 % 2;
    }

    /**
     * Forwards to setViewEventListener. The preceding update stores stateCounter + 51 into
     * stateIndex, which is the value that helper tests next.
     */
    static void accessSetViewEventListener(FiveAdInterface fiveAdInterface, FiveAdViewEventListener fiveAdViewEventListener) {
        int stateSwitch = 2 % 2;
        int nextIndex = stateCounter + 51;
        stateIndex = nextIndex % 128;
        int parity = nextIndex % 2;
        setViewEventListener(fiveAdInterface, fiveAdViewEventListener);
        int nextIndex2 = stateIndex + 95;
        stateCounter = nextIndex2 % 128;
        int parity2 = nextIndex2 % 2;
    }

    /**
     * Returns extractCreativeType's result. That helper decides on its own counters whether a
     * value comes back; this method adds no branch.
     */
    static CreativeType accessCreativeType(FiveAdInterface fiveAdInterface) {
        int stateSwitch = 2 % 2;
        int nextIndex = stateIndex + 111;
        stateCounter = nextIndex % 128;
        int parity = nextIndex % 2;
        CreativeType creativeType = extractCreativeType(fiveAdInterface);
        int nextIndex2 = stateCounter + 101;
        stateIndex = nextIndex2 % 128;
        int parity2 = nextIndex2 % 2;
        return creativeType;
    }

    /**
     * The listener is installed before the parity test, so an ad receives the new listener even on
     * the path that then throws. Tracing through setListener, which leaves stateIndex untouched
     * until its end, the call completes exactly when stateIndex is even on entry.
     */
    static void accessSetListener(FiveAdInterface fiveAdInterface, FiveAdListener fiveAdListener) {
        int stateSwitch = 2 % 2;
        int nextIndex = stateIndex + 27;
        stateCounter = nextIndex % 128;
        boolean even = nextIndex % 2 == 0;
        setListener(fiveAdInterface, fiveAdListener);
        if (even) {
            throw null;
        }
    }

    /**
     * Returns the config's app id through getAppId. getAppId tests stateCounter + 65, which has
     * the same parity as stateCounter + 91 here, so the value comes back only when stateCounter is
     * odd on entry.
     */
    static String accessAppId(FiveAdConfig fiveAdConfig) {
        int stateSwitch = 2 % 2;
        int nextIndex = stateCounter + 91;
        stateIndex = nextIndex % 128;
        int parity = nextIndex % 2;
        String appId = getAppId(fiveAdConfig);
        int nextIndex2 = stateCounter + 59;
        stateIndex = nextIndex2 % 128;
        int parity2 = nextIndex2 % 2;
        return appId;
    }

    /**
     * Takes the returning branch when stateCounter + 11 is even. extractAdParameter then applies
     * its own test to the stateIndex value stored here.
     */
    static String accessAdParameter(FiveAdInterface fiveAdInterface) {
        int stateSwitch = 2 % 2;
        int nextIndex = stateCounter + 11;
        stateIndex = nextIndex % 128;
        if (nextIndex % 2 == 0) {
            String adParameter = extractAdParameter(fiveAdInterface);
            int nextIndex2 = stateIndex + 13;
            stateCounter = nextIndex2 % 128;
            int parity = nextIndex2 % 2;
            return adParameter;
        }
        extractAdParameter(fiveAdInterface);
        throw null;
    }

    /**
     * Returns the ad's current listener when stateIndex + 97 is odd, that is, when stateIndex is
     * even on entry.
     */
    static FiveAdListener accessListener(FiveAdInterface fiveAdInterface) {
        int stateSwitch = 2 % 2;
        int nextIndex = stateIndex + 97;
        stateCounter = nextIndex % 128;
        if (nextIndex % 2 != 0) {
            return extractListener(fiveAdInterface);
        }
        extractListener(fiveAdInterface);
        ((FiveAdBridge) null).superHashCode();
        throw null;
    }

    /**
     * When stateCounter + 111 is even, stateIndex becomes even, so getAdvertiserName's stateIndex
     * + 123 is odd and it returns the name. Both checks therefore agree whenever the first one
     * passes.
     */
    static String accessAdvertiserName(FiveAdCustomLayout fiveAdCustomLayout) {
        int stateSwitch = 2 % 2;
        int nextIndex = stateCounter + 111;
        stateIndex = nextIndex % 128;
        if (nextIndex % 2 == 0) {
            return getAdvertiserName(fiveAdCustomLayout);
        }
        getAdvertiserName(fiveAdCustomLayout);
        throw null;
    }

    /**
     * The name is handed unchanged to AdapterBase, which owns it.
     */
    public FiveAdBridge(String name) {
        super(name);
    }

    /**
     * Reports the SDK's semantic version string. If stateIndex + 35 is odd, stateCounter is set to
     * that odd value, making stateCounter + 3 even, so the version is returned whenever the first
     * check lets the call through.
     */
    @Override
    public final String getSdkVersion() {
        int stateSwitch = 2 % 2;
        int nextIndex = stateIndex + 35;
        stateCounter = nextIndex % 128;
        if (nextIndex % 2 == 0) {
            FiveAd.getSdkSemanticVersion();
            throw null;
        }
        String sdkVersion = FiveAd.getSdkSemanticVersion();
        int nextIndex2 = stateCounter + 3;
        stateIndex = nextIndex2 % 128;
        if (nextIndex2 % 2 != 0) {
            throw null;
        }
        return sdkVersion;
    }

    /**
     * Two-stage lookup. The first switch narrows on str.hashCode() and confirms with equals
     * against a decoded name, so a colliding hash alone never selects a class. It records a small
     * index in cls. The second switch maps that index to a Class, and any name not matched leaves
     * cls at -1 and yields null.
     */
    @Override
    final Class<?> resolveClass(String str) {
        int stateSwitch = 2 % 2;
        int cls = -1;
        // A null str throws NullPointerException here, before any comparison.
        switch (str.hashCode()) {
            case -1836618638: {
                // The arguments for decodeMixed come from platform calls rather than literals.
                // intern() returns the canonical string instance, but the match still relies on
                // equals comparing contents.
                int velocityShift = ViewConfiguration.getMaximumFlingVelocity() >> 16;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (str.equals(decodeMixed("\0\0\0\0", "", velocityShift,
                        (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
                        "").intern())) {
                    cls = 13;
                }
                break;
            }
            case -1782131271: {
                int combineMeasuredStates = View.combineMeasuredStates(0, 0);
                float complexToFloat = TypedValue.complexToFloat(0);
                if (str.equals(decodeMixed("\0\0\0\0", "", combineMeasuredStates,
                        (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 6176),
                        "").intern())) {
                    cls = 16;
                }
                break;
            }
            // A match here also advances the counters. Those counters are global, so looking up a
            // class changes which branch later accessor calls take.
            case -962125644:
                if (str.equals(decodeMixed("\0\0\0\0", "",
                        1559809543 - TextUtils.getOffsetAfter("", 0),
                        (char) (ViewConfiguration.getTapTimeout() >> 16),
                        "").intern())) {
                    int nextIndex = stateCounter + 55;
                    stateIndex = nextIndex % 128;
                    int parity = nextIndex % 2;
                    cls = 12;
                }
                break;
            case -939888073:
                if (str.equals(decodeMixed("\0\0\0\0", "", View.resolveSize(0, 0),
                        (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                        "").intern())) {
                    cls = 2;
                }
                break;
            case -853874964:
                if (str.equals(decodeXor("",
                        (ViewConfiguration.getLongPressTimeout() >> 16) + 25633).intern())) {
                    cls = 5;
                }
                break;
            case -735613671:
                if (str.equals(decodeXor("",
                        57601 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern())) {
                    cls = 14;
                }
                break;
            case -624329424:
                if (str.equals(decodeMixed("\0\0\0\0", "", TextUtils.indexOf("", '0') + 1,
                        (char) (42927 - TextUtils.indexOf("", '0', 0, 0)),
                        "").intern())) {
                    int nextIndex = stateCounter + 97;
                    stateIndex = nextIndex % 128;
                    int parity = nextIndex % 2;
                    cls = 3;
                }
                break;
            case -295916403:
                if (str.equals(decodeXor("",
                        27239 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern())) {
                    int nextIndex = stateIndex + 77;
                    stateCounter = nextIndex % 128;
                    int parity = nextIndex % 2;
                    cls = 15;
                }
                break;
            case -189625759: {
                float length = PointF.length(0.0F, 0.0F);
                float minVolume = AudioTrack.getMinVolume();
                if (str.equals(decodeMixed("\0\0\0\0", "",
                        length > 0.0F ? 1 : length == 0.0F ? 0 : -1,
                        (char) (47218 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                        "").intern())) {
                    cls = 7;
                }
                break;
            }
            case -6611420:
                if (str.equals(decodeMixed("\0\0\0\0", "",
                        1879708817 - MotionEvent.axisFromString(""),
                        (char) (11861 - (ViewConfiguration.getScrollBarSize() >> 8)),
                        "").intern())) {
                    int nextIndex = stateIndex + 93;
                    stateCounter = nextIndex % 128;
                    int parity = nextIndex % 2;
                    cls = 6;
                }
                break;
            case 636996201:
                if (str.equals(decodeXor("",
                        Color.argb(0, 0, 0, 0) + 24329).intern())) {
                    cls = 8;
                }
                break;
            case 890103511:
                if (str.equals(decodeXor("",
                        (ViewConfiguration.getScrollBarSize() >> 8) + 55439).intern())) {
                    int nextIndex = stateIndex + 121;
                    stateCounter = nextIndex % 128;
                    int parity = nextIndex % 2;
                    cls = 4;
                }
                break;
            // The index chosen depends on parity. When stateCounter + 21 is odd, cls becomes 78,
            // which the second switch sends to its default and returns null. Otherwise cls is 9.
            case 1252059573:
                if (str.equals(decodeMixed("\0\0\0\0", "",
                        2097695388 - View.getDefaultSize(0, 0),
                        (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 47903),
                        "").intern())) {
                    int nextIndex = stateCounter + 21;
                    stateIndex = nextIndex % 128;
                    cls = nextIndex % 2 != 0 ? 78 : 9;
                }
                break;
            case 1508614908:
                if (str.equals(decodeMixed("\0\0\0\0", "", 2061087421 - View.MeasureSpec.getSize(0),
                        (char) View.MeasureSpec.makeMeasureSpec(0, 0),
                        "").intern())) {
                    cls = 10;
                }
                break;
            case 1835584239:
                if (str.equals(decodeXor("",
                        53923 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern())) {
                    cls = 11;
                }
                break;
            case 1942443945:
                if (str.equals(decodeMixed("\0\0\0\0", "",
                        ExpandableListView.getPackedPositionType(0L),
                        (char) ExpandableListView.getPackedPositionGroup(0L),
                        "").intern())) {
                    cls = 1;
                }
                break;
            case 2104624789:
                if (str.equals(decodeXor("",
                        36541 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                    int nextIndex = stateCounter + 89;
                    stateIndex = nextIndex % 128;
                    int parity = nextIndex % 2;
                    cls = 0;
                }
                break;
            default:
                break;
        }
        // Two distinct name matches lead to the same class for indexes 3 and 4, and also for 13
        // and 14.
        switch (cls) {
            case 0:
                return FiveAd.class;
            case 1:
                return CreativeType.class;
            case 2:
                return FiveAdConfig.class;
            case 3:
            case 4:
                return FiveAdCustomLayout.class;
            case 5:
                return FiveAdFormat.class;
            case 6:
                return FiveAdInterface.class;
            case 7:
                return FiveAdInterstitial.class;
            case 8:
                return FiveAdListener.class;
            case 9:
                return FiveAdVideoReward.class;
            case 10:
                return FiveAdState.class;
            case 11:
                return FiveAdLoadListener.class;
            case 12:
                return FiveAdViewEventListener.class;
            case 13:
            case 14:
                return AdActivity.class;
            case 15:
                return FiveAdInterstitialEventListener.class;
            case 16:
                return FiveAdVideoRewardEventListener.class;
            default:
                return null;
        }
    }

    /**
     * Builds a fresh HashMap on each call, keyed by decoded names. Each Callback reads its
     * arguments by position: index 0 is the ad, config or layout, and index 1 is the listener for
     * setters. A shorter list throws IndexOutOfBoundsException and a wrong type throws
     * ClassCastException. Setter callbacks return null. If two keys decoded to the same string,
     * the later put would replace the earlier entry.
     */
    @Override
    final Map<String, Callback> createFunctionMap() {
        int stateSwitch = 2 % 2;
        Map<String, Callback> hashMap = new HashMap<>();
        hashMap.put(decodeXor("",
                TextUtils.lastIndexOf("", '0', 0) + 55662).intern(), new Callback() {
            @Override
            public final Object call(List<Object> list, CallContext callContext) {
                return FiveAdBridge.accessAppId((FiveAdConfig) list.get(0));
            }
        });
        hashMap.put(decodeXor("",
                52889 - (ViewConfiguration.getScrollBarSize() >> 8)).intern(), new Callback() {
            @Override
            public final Object call(List<Object> list, CallContext callContext) {
                return FiveAdBridge.accessSlotId((FiveAdInterface) list.get(0));
            }
        });
        hashMap.put(decodeXor("",
                5413 - TextUtils.indexOf("", "", 0, 0)).intern(), new Callback() {
            @Override
            public final Object call(List<Object> list, CallContext callContext) {
                return FiveAdBridge.accessFiveAdTag((FiveAdInterface) list.get(0));
            }
        });
        hashMap.put(decodeMixed("\0\0\0\0", "", Color.green(0),
                (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 14766),
                "").intern(), new Callback() {
            @Override
            public final Object call(List<Object> list, CallContext callContext) {
                return FiveAdBridge.accessCreativeType((FiveAdInterface) list.get(0));
            }
        });
        // Key material for the next decodeMixed call is taken from ViewConfiguration and PointF
        // instead of literals.
        int touchSlopKey = (ViewConfiguration.getTouchSlop() >> 8) - 1928732843;
        float length = PointF.length(0.0F, 0.0F);
        hashMap.put(decodeMixed("\0\0\0\0", "", touchSlopKey,
                (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 461),
                "").intern(), new Callback() {
            @Override
            public final Object call(List<Object> list, CallContext callContext) {
                return FiveAdBridge.accessAdParameter((FiveAdInterface) list.get(0));
            }
        });
        hashMap.put(decodeMixed("\0\0\0\0", "", -1 - MotionEvent.axisFromString(""),
                (char) (10355 - View.getDefaultSize(0, 0)),
                "").intern(), new Callback() {
            @Override
            public final Object call(List<Object> list, CallContext callContext) {
                return FiveAdBridge.accessListener((FiveAdInterface) list.get(0));
            }
        });
        // The sign of the process CPU time is folded into the decodeXor key, giving -1, 0 or 1
        // subtracted from the base value.
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        hashMap.put(decodeXor("",
                13094 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern(), new Callback() {
            @Override
            public final Object call(List<Object> list, CallContext callContext) {
                FiveAdBridge.accessSetListener((FiveAdInterface) list.get(0), (FiveAdListener) list.get(1));
                return null;
            }
        });
        hashMap.put(decodeMixed("\0\0\0\0", "", ViewConfiguration.getTapTimeout() >> 16,
                (char) (View.getDefaultSize(0, 0) + 46817),
                "").intern(), new Callback() {
            // This callback ignores its argument list and returns the SDK singleton.
            @Override
            public final Object call(List<Object> list, CallContext callContext) {
                return FiveAdBridge.accessFiveAdSingleton();
            }
        });
        hashMap.put(decodeXor("",
                KeyEvent.getDeadChar(0, 0) + 33503).intern(), new Callback() {
            @Override
            public final Object call(List<Object> list, CallContext callContext) {
                return FiveAdBridge.accessAdvertiserName((FiveAdCustomLayout) list.get(0));
            }
        });
        hashMap.put(decodeXor("",
                45190 - (byte) KeyEvent.getModifierMetaStateMask()).intern(), new Callback() {
            @Override
            public final Object call(List<Object> list, CallContext callContext) {
                FiveAdBridge.accessSetLoadListener((FiveAdInterface) list.get(0), (FiveAdLoadListener) list.get(1));
                return null;
            }
        });
        hashMap.put(decodeXor("",
                57709 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), new Callback() {
            @Override
            public final Object call(List<Object> list, CallContext callContext) {
                FiveAdBridge.accessSetViewEventListener((FiveAdInterface) list.get(0), (FiveAdViewEventListener) list.get(1));
                return null;
            }
        });
        // The finished map is returned only when stateCounter + 33 is even. The counters are
        // updated after all entries are built.
        int nextIndex = stateCounter + 33;
        stateIndex = nextIndex % 128;
        if (nextIndex % 2 == 0) {
            return hashMap;
        }
        ((FiveAdBridge) null).superHashCode();
        throw null;
    }

    /**
     * Reads the public appId field directly, so a null config throws NullPointerException. The
     * field is read before the parity test, and the value is returned only when stateCounter + 65
     * is even.
     */
    private static String getAppId(FiveAdConfig fiveAdConfig) {
        int stateSwitch = 2 % 2;
        int nextIndex = stateCounter + 65;
        stateIndex = nextIndex % 128;
        boolean z = nextIndex % 2 == 0;
        String str = fiveAdConfig.appId;
        if (z) {
            int nextIndex2 = stateCounter + 125;
            stateIndex = nextIndex2 % 128;
            int parity = nextIndex2 % 2;
            return str;
        }
        throw null;
    }

    /**
     * Returns getSlotId() unconditionally. Both counter updates derive from stateCounter, so the
     * second one overwrites the first.
     */
    private static String extractSlotId(FiveAdInterface fiveAdInterface) {
        int stateSwitch = 2 % 2;
        int nextIndex = stateCounter + 1;
        stateIndex = nextIndex % 128;
        int parity = nextIndex % 2;
        String slotId = fiveAdInterface.getSlotId();
        int nextIndex2 = stateCounter + 53;
        stateIndex = nextIndex2 % 128;
        int parity2 = nextIndex2 % 2;
        return slotId;
    }

    /**
     * Returns getFiveAdTag() on every path. The counter updates only change state for later calls.
     */
    private static String extractFiveAdTag(FiveAdInterface fiveAdInterface) {
        int stateSwitch = 2 % 2;
        int nextIndex = stateIndex + 87;
        stateCounter = nextIndex % 128;
        int parity = nextIndex % 2;
        String fiveAdTag = fiveAdInterface.getFiveAdTag();
        int nextIndex2 = stateCounter + 47;
        stateIndex = nextIndex2 % 128;
        int parity2 = nextIndex2 % 2;
        return fiveAdTag;
    }

    /**
     * When stateCounter + 95 is even, that even value is stored in stateIndex, so stateIndex + 33
     * is odd and the creative type is returned. Passing the first check therefore guarantees
     * passing the second.
     */
    private static CreativeType extractCreativeType(FiveAdInterface fiveAdInterface) {
        int stateSwitch = 2 % 2;
        int nextIndex = stateCounter + 95;
        stateIndex = nextIndex % 128;
        if (nextIndex % 2 != 0) {
            fiveAdInterface.getCreativeType();
            ((FiveAdBridge) null).superHashCode();
            throw null;
        }
        CreativeType creativeType = fiveAdInterface.getCreativeType();
        int nextIndex2 = stateIndex + 33;
        stateCounter = nextIndex2 % 128;
        if (nextIndex2 % 2 != 0) {
            return creativeType;
        }
        ((FiveAdBridge) null).superHashCode();
        throw null;
    }

    /**
     * stateIndex is not written between the two checks. If stateIndex + 71 is odd, then stateIndex
     * is even, so stateIndex + 105 is also odd and the value is returned. The branch with the
     * division is reached only together with the first check failing.
     */
    private static String extractAdParameter(FiveAdInterface fiveAdInterface) {
        int stateSwitch = 2 % 2;
        int nextIndex = stateIndex + 71;
        stateCounter = nextIndex % 128;
        if (nextIndex % 2 == 0) {
            fiveAdInterface.getAdParameter();
            ((FiveAdBridge) null).superHashCode();
            throw null;
        }
        String adParameter = fiveAdInterface.getAdParameter();
        int nextIndex2 = stateIndex + 105;
        stateCounter = nextIndex2 % 128;
        if (nextIndex2 % 2 != 0) {
            return adParameter;
        }
        int quotient = 40 / 0;
        return adParameter;
    }

    /**
     * Returns getListener() unconditionally. Both updates derive from stateCounter, so the first
     * store to stateIndex is overwritten.
     */
    private static FiveAdListener extractListener(FiveAdInterface fiveAdInterface) {
        int stateSwitch = 2 % 2;
        int nextIndex = stateCounter + 105;
        stateIndex = nextIndex % 128;
        int parity = nextIndex % 2;
        FiveAdListener listener = fiveAdInterface.getListener();
        int nextIndex2 = stateCounter + 19;
        stateIndex = nextIndex2 % 128;
        int parity2 = nextIndex2 % 2;
        return listener;
    }

    /**
     * The listener is set before the check. The call then ends with an exception exactly when
     * stateCounter + 7 is odd, where stateCounter is the stateIndex + 31 value just stored.
     */
    private static void setListener(FiveAdInterface fiveAdInterface, FiveAdListener fiveAdListener) {
        int stateSwitch = 2 % 2;
        int nextIndex = stateIndex + 31;
        stateCounter = nextIndex % 128;
        int parity = nextIndex % 2;
        fiveAdInterface.setListener(fiveAdListener);
        int nextIndex2 = stateCounter + 7;
        stateIndex = nextIndex2 % 128;
        if (nextIndex2 % 2 != 0) {
            ((FiveAdBridge) null).superHashCode();
            throw null;
        }
    }

    /**
     * Returns FiveAd.getSingleton() when stateCounter + 99 is even. The singleton is fetched on
     * both paths.
     */
    private static FiveAd getFiveAdSingleton() {
        int stateSwitch = 2 % 2;
        int nextIndex = stateCounter + 99;
        stateIndex = nextIndex % 128;
        if (nextIndex % 2 == 0) {
            return FiveAd.getSingleton();
        }
        FiveAd.getSingleton();
        throw null;
    }

    /**
     * The advertiser name is read on both paths and returned only when stateIndex + 123 is odd.
     */
    private static String getAdvertiserName(FiveAdCustomLayout fiveAdCustomLayout) {
        int stateSwitch = 2 % 2;
        int nextIndex = stateIndex + 123;
        stateCounter = nextIndex % 128;
        if (nextIndex % 2 == 0) {
            fiveAdCustomLayout.getAdvertiserName();
            throw null;
        }
        return fiveAdCustomLayout.getAdvertiserName();
    }

    /**
     * The listener is attached before the parity test, so the ad keeps it even when an even
     * stateIndex + 117 leads to a throw.
     */
    private static void setViewEventListener(FiveAdInterface fiveAdInterface, FiveAdViewEventListener fiveAdViewEventListener) {
        int stateSwitch = 2 % 2;
        int nextIndex = stateIndex + 117;
        stateCounter = nextIndex % 128;
        boolean even = nextIndex % 2 == 0;
        fiveAdInterface.setViewEventListener(fiveAdViewEventListener);
        if (even) {
            ((FiveAdBridge) null).superHashCode();
            throw null;
        }
    }

    /**
     * The listener is installed first. The trailing integer division by zero runs when
     * stateCounter + 119 is odd and throws ArithmeticException after the listener is already set.
     */
    private static void setLoadListener(FiveAdInterface fiveAdInterface, FiveAdLoadListener fiveAdLoadListener) {
        int stateSwitch = 2 % 2;
        int nextIndex = stateCounter + 115;
        stateIndex = nextIndex % 128;
        int parity = nextIndex % 2;
        fiveAdInterface.setLoadListener(fiveAdLoadListener);
        int nextIndex2 = stateCounter + 119;
        stateIndex = nextIndex2 % 128;
        if (nextIndex2 % 2 != 0) {
            int quotient = 22 / 0;
        }
    }

    /**
     * XORed into every decoded character by decodeXor. Only its low 16 bits survive the cast to
     * char.
     */
    private static long xorKey = -8469763447085438934L;

    /**
     * XORed into each output character of decodeMixed, together with mixKey and charKey.
     */
    private static long saltKey = 0L;

    private static int mixKey = 0;

    /**
     * The last constant XORed into each character in decodeMixed. All three constants apply
     * equally at every position.
     */
    private static char charKey = '\u7cac';

    /**
     * Decrypts an XOR-encoded text value.
     *
     * @param keypart encoded text value
     * @param prevId  initial key value
     * @return decoded string
     */
    private static String decodeXor(String keypart, int prevId) {
        // A null input leaves data null, and data.length below then throws NullPointerException.
        // The index and key live on the shared XorKeyState holder, so the lock keeps concurrent
        // decodes from overwriting each other's position.
        char[] data = keypart != null ? keypart.toCharArray() : null;
        String result;
        synchronized (XorKeyState.lock) {
            // The key is set per call and multiplied by the position. For position 0 that term is
            // 0, so the first character depends only on data[0] and xorKey.
            XorKeyState.key = prevId;
            char[] buf = new char[data.length];
            XorKeyState.index = 0;
            while (XorKeyState.index < data.length) {
                buf[XorKeyState.index] =
                        (char) (int)
                                (data[XorKeyState.index]
                                        ^ XorKeyState.index * XorKeyState.key
                                        ^ xorKey);
                XorKeyState.index++;
            }
            result = new String(buf);
        }
        return result;
    }

    /**
     * Decrypts a mixed XOR-encoded text value.
     *
     * @param transform secondary transform key
     * @param key       preprocessing key
     * @param keypart   value added to the third transform character
     * @param prevId    value mixed into the first key character
     * @param preKey    encoded text value
     * @return decoded string
     */
    private static String decodeMixed(
            String transform, String key, int keypart, char prevId, String preKey) {
        // Both key and transform must hold at least four characters. The loop indexes them with
        // values up to 3, and transform2[2] is touched before the loop, so shorter input throws
        // ArrayIndexOutOfBoundsException. The working arrays are cloned so the per-call updates
        // below never touch the arrays built from the arguments.
        char[] data = preKey != null ? preKey.toCharArray() : null;
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] transformChars = transform != null ? transform.toCharArray() : null;
        String result;
        synchronized (CipherState2.lock) {
            char[] key2 = (char[]) keyChars.clone();
            char[] transform2 = (char[]) transformChars.clone();
            // Seeds the state from the caller's arguments. prevId is mixed into the first key
            // character and keypart is added to the third transform character before any output is
            // produced.
            key2[0] = (char) (prevId ^ key2[0]);
            transform2[2] += (char) keypart;
            int length = data.length;
            char[] buf = new char[length];
            CipherState2.index = 0;
            while (CipherState2.index < length) {
                // The slots rotate with the position. At index 0, a is 2 and b is 3; at index 1, a
                // is 3 and b is 0; so each step reads one slot and rewrites another.
                int a = (CipherState2.index + 2) % 4;
                int b = (CipherState2.index + 3) % 4;
                // The product stays within int. The largest value is 65535 * 32718 + 65535 =
                // 2,144,239,665, which is below 2,147,483,647, so neither line overflows.
                CipherState2.value = (char) ((key2[CipherState2.index % 4] * 32718 + transform2[a]) % 65535);
                // This carry must be computed from key2[b] before the next line overwrites key2[b]
                // with the new value. Swapping the two lines would change every later character.
                transform2[b] = (char) ((key2[b] * 32718 + transform2[a]) / 65535);
                key2[b] = CipherState2.value;
                // Each output character is the updated state slot XORed with the input character
                // and the three class constants, then truncated to 16 bits.
                buf[CipherState2.index] =
                        (char) (int)
                                (key2[b]
                                        ^ data[CipherState2.index]
                                        ^ saltKey
                                        ^ mixKey
                                        ^ charKey);
                CipherState2.index++;
            }
            result = new String(buf);
        }
        return result;
    }

    /**
     * Returns the hash code as defined or inherited by AdapterBase, bypassing any override in this
     * final class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
