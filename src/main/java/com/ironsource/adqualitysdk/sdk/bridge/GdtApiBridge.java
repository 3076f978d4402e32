/*
 * Exposes a fixed set of GDT ad SDK calls and classes to the shared adapter framework by string
 * name. getHandlers builds a map from decoded keys to callbacks; each callback casts its first
 * argument to a GDT type and forwards it to one static accessor. findClass turns a decoded class
 * name into a GDT Class object through a two-stage switch. getSdkVersion reports SDKStatus's
 * integration version. The accessors read and rewrite the two static branch fields shared by the
 * whole class, while the two string decoders each hold their own helper lock around the shared
 * decoding state.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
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

import com.qq.e.ads.ADActivity;
import com.qq.e.ads.DialogActivity;
import com.qq.e.ads.LandscapeADActivity;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.PortraitADActivity;
import com.qq.e.ads.RewardvideoLandscapeADActivity;
import com.qq.e.ads.RewardvideoPortraitADActivity;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.IGDTAdManager;
import com.qq.e.comm.managers.status.APPStatus;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.pi.ACTD;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter for one SDK name that overrides the three AdapterBase hooks: handler map, class lookup
 * and SDK version.
 */
public final class GdtApiBridge extends AdapterBase {
    // Branch-selection state: branchCounter always stays even and branchState odd,
    // so the guarded failing branches below are never taken.
    private static int branchCounter = 0;
    private static int branchState = 1;
    // Keys for the string decoders.
    private static long seedMask = 6611441806487699787L;
    /**
     * longValue is passed into DecodeHelper.decodeChars and is also multiplied by the position
     * offset in decodeWithHelper's rolling XOR, so both stages depend on it.
     */
    private static long longValue = 6926385153147482502L;

    /**
     * The SDK name is handed to AdapterBase unchanged; this class keeps no instance state of its
     * own.
     */
    public GdtApiBridge(String sdkName) {
        super(sdkName);
    }

    @Override
    final Map<String, Callback> getHandlers() {
        int i = 2 % 2;
        // A new HashMap is built on every call, so callers never share one map instance. It holds
        // six entries unless two decoded keys are equal, in which case the later put replaces the
        // earlier callback.
        Map<String, Callback> anchor = new HashMap<>();
        GdtApiBridge gdtApiBridge = this;
        // Each key is decoded and interned on every getHandlers call; HashMap lookup still
        // compares with equals, so interning only shares the string instance.
        anchor.put(GdtApiBridge.decodeWithHelper("", View.resolveSizeAndState(0, 0, 0)).intern(), new AdapterBase.Callback() {
            @Override
            public final Object call(List<Object> args, CallContext ctx) {
                // This callback ignores both args and ctx and just returns the SDK-wide ad
                // manager.
                return GdtApiBridge.getAdManager();
            }
        });
        anchor.put(GdtApiBridge.decodeWithSeed("", (ViewConfiguration.getJumpTapTimeout() >> 16) + 55399).intern(), new AdapterBase.Callback() {
            @Override
            public final Object call(List<Object> args, CallContext ctx) {
                // Each argument-taking callback reads only args.get(0). An empty list throws
                // IndexOutOfBoundsException, and an object of the wrong type throws
                // ClassCastException, before any GDT method runs.
                return GdtApiBridge.getAppId((APPStatus) args.get(0));
            }
        });
        anchor.put(GdtApiBridge.decodeWithSeed("", 7753 - Gravity.getAbsoluteGravity(0, 0)).intern(), new AdapterBase.Callback() {
            @Override
            public final Object call(List<Object> args, CallContext ctx) {
                return GdtApiBridge.getExtraInfo((LiteAbstractAD) args.get(0));
            }
        });
        anchor.put(GdtApiBridge.decodeWithSeed("", (ViewConfiguration.getJumpTapTimeout() >> 16) + 8053).intern(), new AdapterBase.Callback() {
            @Override
            public final Object call(List<Object> args, CallContext ctx) {
                return GdtApiBridge.getRewardAdType((RewardVideoAD) args.get(0));
            }
        });
        anchor.put(GdtApiBridge.decodeWithSeed("", 44371 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern(), new AdapterBase.Callback() {
            @Override
            public final Object call(List<Object> args, CallContext ctx) {
                return GdtApiBridge.getExts((RewardVideoAD) args.get(0));
            }
        });
        anchor.put(GdtApiBridge.decodeWithSeed("", 40939 - View.MeasureSpec.getMode(0)).intern(), new AdapterBase.Callback() {
            @Override
            public final Object call(List<Object> args, CallContext ctx) {
                return GdtApiBridge.getExt((UnifiedInterstitialAD) args.get(0));
            }
        });
        // This counter update runs after the map is filled and has no effect on the returned
        // entries.
        int i2 = branchCounter + 99;
        branchState = i2 % 128;
        int i3 = i2 % 2;
        return anchor;
    }

    /**
     * Returns the manager when branchCounter + 47 is odd, that is, when branchCounter is even. For
     * example, branchCounter 0 gives 47, so branchState becomes 47 and GDTAdSdk.getGDTAdManger()
     * is returned.
     */
    private static IGDTAdManager getAdManager() {
        int i = 2 % 2;
        int i2 = branchCounter + 47;
        branchState = i2 % 128;
        if (i2 % 2 != 0) {
            return GDTAdSdk.getGDTAdManger();
        }
        GDTAdSdk.getGDTAdManger();
        throw null;
    }

    /**
     * Reads branchState and writes branchCounter twice. For example, branchState 1 gives
     * branchCounter 30 and then 70. The returned value is the APPID fetched between the two
     * updates.
     */
    private static String getAppId(APPStatus appStatus) {
        int i = 2 % 2;
        int i2 = branchState + 29;
        branchCounter = i2 % 128;
        i2 %= 2;
        String anchor = appStatus.getAPPID();
        i2 = branchState + 69;
        branchCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 10 / 0;
        }
        return anchor;
    }

    /**
     * Takes the returning path when branchState + 85 is even, i.e. when branchState is odd. For
     * example, branchState 47 gives 132, so branchCounter becomes 4, the extra-info map is
     * fetched, and then 4 + 43 = 47 becomes the new branchState.
     */
    private static Map<String, Object> getExtraInfo(LiteAbstractAD liteAbstractAD) {
        int i = 2 % 2;
        int i2 = branchState + 85;
        branchCounter = i2 % 128;
        if (i2 % 2 != 0) {
            liteAbstractAD.getExtraInfo();
            throw null;
        }
        Map<String, Object> anchor = liteAbstractAD.getExtraInfo();
        i2 = branchCounter + 43;
        branchState = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 53 / 0;
        }
        return anchor;
    }

    /**
     * Returns the reward ad type when branchState + 69 is even. For example, branchState 47 gives
     * 116, so branchCounter becomes 116, and the follow-up 116 + 125 = 241 leaves branchState at
     * 113.
     */
    private static int getRewardAdType(RewardVideoAD rewardVideoAD) {
        int i = 2 % 2;
        int i2 = branchState + 69;
        branchCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int rewardAdType = rewardVideoAD.getRewardAdType();
            i2 = branchCounter + 125;
            branchState = i2 % 128;
            if (i2 % 2 == 0) {
                int i3 = 85 / 0;
            }
            return rewardAdType;
        }
        rewardVideoAD.getRewardAdType();
        ((GdtApiBridge) null).superHashCode();
        throw null;
    }

    /**
     * Returns the exts map directly on the path where branchCounter + 49 is odd. For example,
     * branchCounter 4 gives 53, which becomes branchState and selects the return at the end.
     */
    private static Map<String, String> getExts(RewardVideoAD rewardVideoAD) {
        int i = 2 % 2;
        int i2 = branchCounter + 49;
        branchState = i2 % 128;
        if (i2 % 2 == 0) {
            rewardVideoAD.getExts();
            ((GdtApiBridge) null).superHashCode();
            throw null;
        }
        return rewardVideoAD.getExts();
    }

    /**
     * Returns the raw Map from getExt when branchState + 7 is even. For example, branchState 53
     * gives 60, so branchCounter becomes 60, and 60 + 117 = 177 sets branchState to 49.
     */
    private static Map getExt(UnifiedInterstitialAD unifiedInterstitialAD) {
        int i = 2 % 2;
        int i2 = branchState + 7;
        branchCounter = i2 % 128;
        if (i2 % 2 != 0) {
            unifiedInterstitialAD.getExt();
            throw null;
        }
        Map anchor = unifiedInterstitialAD.getExt();
        i2 = branchCounter + 117;
        branchState = i2 % 128;
        int i3 = i2 % 2;
        return anchor;
    }

    /**
     * The first switch uses className.hashCode() to pick one candidate decoded name, and equals
     * then confirms it, so a different string with the same hash still fails. The matched index
     * feeds the second switch. Unknown names leave i at -1 and return null, and a null className
     * throws NullPointerException at hashCode.
     */
    @Override
    final Class findClass(String className) {
        int i = -1;
        int i2 = 2 % 2;
        Class cls = null;
        // Several indices lead to the same class, so two distinct names can both resolve to it.
        // For example, indices 1 and 2 both return ADActivity.class.
        switch (className.hashCode()) {
            case -1950656211:
                if (className.equals(decodeWithSeed("", 64763 - View.resolveSizeAndState(0, 0, 0)).intern())) {
                    i = 5;
                }
                break;
            case -1537668511:
                if (className.equals(decodeWithSeed("", 61091 - AndroidCharacter.getMirror('0')).intern())) {
                    i = 13;
                }
                break;
            case -1192770783:
                if (className.equals(decodeWithHelper("", Color.argb(0, 0, 0, 0)).intern())) {
                    i = 9;
                }
                break;
            case -1125491209: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (className.equals(decodeWithHelper("", 1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern())) {
                    i = 25;
                }
                break;
            }
            case -1040623465:
                if (className.equals(decodeWithHelper("", -1 - TextUtils.lastIndexOf("", '0')).intern())) {
                    i = 3;
                }
                break;
            case -839956733:
                if (className.equals(decodeWithSeed("", Color.red(0) + 64709).intern())) {
                    i = 18;
                }
                break;
            case -570955421:
                if (className.equals(decodeWithHelper("", -1 - ExpandableListView.getPackedPositionChild(0L)).intern())) {
                    i2 = branchCounter + 19;
                    branchState = i2 % 128;
                    i2 %= 2;
                    i = 16;
                }
                break;
            case -427681737:
                if (className.equals(decodeWithSeed("", 27336 - TextUtils.indexOf("", '0')).intern())) {
                    i = 20;
                }
                break;
            case -358530385:
                if (className.equals(decodeWithHelper("", TextUtils.getOffsetAfter("", 0)).intern())) {
                    i = 17;
                }
                break;
            case -311779863: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (className.equals(decodeWithHelper("", (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1).intern())) {
                    i = 10;
                }
                break;
            }
            case -301299368: {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (className.equals(decodeWithHelper("", complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1).intern())) {
                    i = 22;
                }
                break;
            }
            case -287046183:
                if (className.equals(decodeWithHelper("", Color.alpha(0)).intern())) {
                    i = 11;
                }
                break;
            case -207731435:
                if (className.equals(decodeWithHelper("", ViewConfiguration.getMaximumDrawingCacheSize() >> 24).intern())) {
                    i = 8;
                }
                break;
            case 2003474:
                if (className.equals(decodeWithSeed("", (KeyEvent.getMaxKeyCode() >> 16) + 37307).intern())) {
                    i2 = branchState + 123;
                    branchCounter = i2 % 128;
                    // The index depends on branch parity. For example, branchState 49 gives 172,
                    // so branchCounter becomes 44, and the even value selects 23, which maps to
                    // ACTD. The value 71 has no case below and reaches the default.
                    i = i2 % 2 != 0 ? 71 : 23;
                }
                break;
            case 167349330:
                if (className.equals(decodeWithSeed("", 43711 - Gravity.getAbsoluteGravity(0, 0)).intern())) {
                    i2 = branchCounter + 11;
                    branchState = i2 % 128;
                    i2 %= 2;
                    i = 1;
                }
                break;
            case 555831221:
                if (className.equals(decodeWithSeed("", View.MeasureSpec.makeMeasureSpec(0, 0) + 36161).intern())) {
                    i = 19;
                }
                break;
            case 796884557:
                if (className.equals(decodeWithSeed("", TextUtils.indexOf("", '0', 0, 0) + 28278).intern())) {
                    i = 7;
                }
                break;
            case 814717722:
                if (className.equals(decodeWithSeed("", (ViewConfiguration.getLongPressTimeout() >> 16) + 25523).intern())) {
                    i2 = branchCounter + 47;
                    branchState = i2 % 128;
                    i2 %= 2;
                    i = 2;
                }
                break;
            case 937653587:
                if (className.equals(decodeWithHelper("", TextUtils.indexOf("", '0') + 1).intern())) {
                    i = 21;
                }
                break;
            case 1265986405:
                if (className.equals(decodeWithSeed("", 47040 - MotionEvent.axisFromString("")).intern())) {
                    i = 6;
                }
                break;
            case 1305853839:
                if (className.equals(decodeWithSeed("", 26017 - View.combineMeasuredStates(0, 0)).intern())) {
                    i = 15;
                }
                break;
            case 1336889139:
                if (className.equals(decodeWithSeed("", TextUtils.getCapsMode("", 0, 0) + 29383).intern())) {
                    i2 = branchCounter + 65;
                    branchState = i2 % 128;
                    // Chooses between two classes by parity. For example, branchCounter 44 gives
                    // 109, which is odd, so index 24 is used and LiteAbstractAD is returned. An
                    // even sum selects 9, which is RewardvideoLandscapeADActivity.
                    i = i2 % 2 == 0 ? 9 : 24;
                }
                break;
            case 1773421109: {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (className.equals(decodeWithSeed("", 19531 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern())) {
                    i = 14;
                }
                break;
            }
            case 1874129984:
                if (className.equals(decodeWithSeed("", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 43049).intern())) {
                    i = 0;
                }
                break;
            case 1958130193:
                if (className.equals(decodeWithSeed("", (ViewConfiguration.getKeyRepeatDelay() >> 16) + 37397).intern())) {
                    i = 12;
                }
                break;
            case 2111488863:
                if (className.equals(decodeWithHelper("", ViewConfiguration.getFadingEdgeLength() >> 16).intern())) {
                    i = 4;
                }
                break;
            default:
                break;
        }
        // Maps the confirmed index to a Class object. Indices come in pairs for the activity
        // classes and are single for the ad, listener and parameter types.
        switch (i) {
            case 0:
                return GDTAdSdk.class;
            case 1:
            case 2:
                return ADActivity.class;
            case 3:
            case 4:
                return DialogActivity.class;
            case 5:
            case 6:
                return LandscapeADActivity.class;
            case 7:
            case 8:
                return PortraitADActivity.class;
            case 9:
            case 10:
                return RewardvideoLandscapeADActivity.class;
            case 11:
            case 12:
                return RewardvideoPortraitADActivity.class;
            case 13:
                return UnifiedInterstitialAD.class;
            case 14:
                return UnifiedInterstitialADListener.class;
            case 15:
                return RewardVideoAD.class;
            case 16:
                return RewardVideoADListener.class;
            case 17:
                return LoadAdParams.class;
            case 18:
                return UnifiedBannerView.class;
            case 19:
                // cls is set before the counter update, so the listener class is what this case
                // returns.
                cls = UnifiedBannerADListener.class;
                i2 = branchCounter + 29;
                branchState = i2 % 128;
                if (i2 % 2 == 0) {
                    int i3 = 64 / 0;
                }
                return cls;
            case 20:
                return ADEvent.class;
            case 21:
                return APPStatus.class;
            case 22:
                return RewardVideoAD.ADListenerAdapter.class;
            case 23:
                return ACTD.class;
            case 24:
                return LiteAbstractAD.class;
            case 25:
                return ADListener.class;
            // Reached for i = -1 or any index without a case; cls is still null at this point.
            default:
                return cls;
        }
    }

    /**
     * Both paths fetch SDKStatus.getIntegrationSDKVersion(). The path where branchState + 69 is
     * even returns it directly, and the update also rewrites branchCounter.
     */
    @Override
    public final String getSdkVersion() {
        int i = 2 % 2;
        int i2 = branchState + 69;
        branchCounter = i2 % 128;
        String integrationSDKVersion;
        if (i2 % 2 != 0) {
            integrationSDKVersion = SDKStatus.getIntegrationSDKVersion();
            int i3 = 71 / 0;
        } else {
            integrationSDKVersion = SDKStatus.getIntegrationSDKVersion();
        }
        return integrationSDKVersion;
    }

    // Decodes an obfuscated string literal with a per-call XOR seed.
    private static String decodeWithSeed(String input, int key) {
        // A null input makes the cast yield null, so encryptedChars.length throws
        // NullPointerException. An empty input returns an empty string. Each output char is the
        // input char XOR (index * key) XOR seedMask; the int product is widened to long because
        // seedMask is long, and the char cast keeps only the low 16 bits.
        char[] encryptedChars = (char[]) (input != null ? input.toCharArray() : input);
        // The key and index live in shared XorKeyState fields, so the lock keeps concurrent
        // callers from overwriting each other's loop position or key mid-decode.
        synchronized (XorKeyState.lock) {
            XorKeyState.key = key;
            char[] output = new char[encryptedChars.length];
            XorKeyState.index = 0;
            while (XorKeyState.index < encryptedChars.length) {
                output[XorKeyState.index] = (char) (int) (encryptedChars[XorKeyState.index] ^ XorKeyState.index * XorKeyState.key ^ seedMask);
                XorKeyState.index++;
            }
            input = new String(output);
        }
        return input;
    }

    // Decodes an obfuscated string literal; the first four decoded chars act as the rolling key.
    private static String decodeWithHelper(String input, int index) {
        // decodeChars turns the input into an array whose first four chars act as the key. Every
        // later char is XORed with key char (position % 4) and with (position - 4) * longValue.
        // Only the chars after the first four are returned, so the decoded array must hold at
        // least four chars.
        char[] encryptedChars = (char[]) (input != null ? input.toCharArray() : input);
        synchronized (DecodeHelper.lock) {
            char[] decoded = DecodeHelper.decodeChars(longValue, encryptedChars, index);
            // Position starts at 4 on every call because DecodeHelper's fields are shared and keep
            // the values left by the previous decode.
            DecodeHelper.position = 4;
            while (DecodeHelper.position < decoded.length) {
                DecodeHelper.shift = DecodeHelper.position - 4;
                decoded[DecodeHelper.position] = (char) (int) (decoded[DecodeHelper.position] ^ decoded[DecodeHelper.position % 4] ^ DecodeHelper.shift * longValue);
                DecodeHelper.position++;
            }
            input = new String(decoded, 4, decoded.length - 4);
        }
        return input;
    }

    /**
     * Calls AdapterBase's hashCode directly, bypassing any hashCode override in this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
