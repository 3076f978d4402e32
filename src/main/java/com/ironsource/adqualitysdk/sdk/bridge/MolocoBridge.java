/*
 * Connects an ad SDK to a generic bridge built on AdapterBase. getSdkVersion reads a named static
 * field of the SDK's BuildConfig through the registry from ServiceLocator. getHandlers returns
 * three named callbacks that read or replace a banner's show listener, or hand out the SDK
 * singleton. resolveClass maps a class name to a Class object from the SDK. Every name used as a
 * lookup key comes from one of two decoders, and each decoder reads a static char table while
 * holding its own lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.moloco.sdk.BuildConfig;
import com.moloco.sdk.publisher.AdFormatType;
import com.moloco.sdk.publisher.AdShowListener;
import com.moloco.sdk.publisher.Banner;
import com.moloco.sdk.publisher.BannerAdShowListener;
import com.moloco.sdk.publisher.FullscreenAd;
import com.moloco.sdk.publisher.InterstitialAd;
import com.moloco.sdk.publisher.InterstitialAdShowListener;
import com.moloco.sdk.publisher.MediationInfo;
import com.moloco.sdk.publisher.Moloco;
import com.moloco.sdk.publisher.MolocoAd;
import com.moloco.sdk.publisher.RewardedInterstitialAd;
import com.moloco.sdk.publisher.RewardedInterstitialAdShowListener;
import com.moloco.sdk.publisher.init.MolocoInitParams;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidActivity;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticAdActivity;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MolocoBridge extends AdapterBase {
    /**
     * Table that decodeCipherText copies slices from. It is filled once, in the static
     * initializer.
     */
    private static char[] cipherChars;
    /**
     * xorChars and xorKey feed decodeXorText: table characters, and the multiplier of the
     * per-position key stream.
     */
    private static char[] xorChars;
    private static long xorKey;

    static {
        // Any failure here is rethrown unchanged through rethrow, so the class fails to initialize
        // instead of running with a partly built table.
        try {
            char[] chars = new char[533];
            String source = "";
            // The table's source is empty in this copy: the entries stay empty.
            if (!source.isEmpty()) {
                // This copies exactly 533 chars, so the source must supply at least 1066 bytes
                // once encoded.
                ByteBuffer.wrap(source.getBytes("")).asCharBuffer().get(chars, 0, 533);
            }
            cipherChars = chars;
            xorChars = new char[]{};
            xorKey = 8041005738120613200L;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public MolocoBridge(String name) {
        super(name);
    }

    @Override
    public final String getSdkVersion() {
        try {
            // The field name is decoded with reversal on. Any throwable from the lookup or
            // decoding makes the method return null, so callers must handle a null version.
            SdkRegistry buildConfig = ServiceLocator.getInstance().getSdkRegistry();
            Class cls = BuildConfig.class;
            String fieldName = decodeCipherText("", new int[0], true).intern();
            return buildConfig.getFieldValue(cls, fieldName);
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    final Map<String, Callback> getHandlers() {
        // Each callback reads its arguments by position and casts them. A wrong type or a short
        // list throws inside invoke, because nothing here catches it.
        HashMap hashMap = new HashMap();
        hashMap.put(decodeCipherText("", new int[0], false).intern(), new Callback() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return MolocoBridge.getMolocoInstance();
            }
        });
        hashMap.put(decodeCipherText(null, new int[0], true).intern(), new Callback() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return MolocoBridge.getBannerListener((Banner) list.get(0));
            }
        });
        hashMap.put(decodeCipherText("", new int[0], true).intern(), new Callback() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                MolocoBridge.setBannerListener((Banner) list.get(0), (BannerAdShowListener) list.get(1));
                return null;
            }
        });
        return hashMap;
    }

    @Override
    final Class resolveClass(String className) {
        // The hash picks a case, and equals then confirms the name, since different strings can
        // share a hash. Unmatched names return null. Several classes (Banner, StaticAdActivity,
        // VastActivity, MraidActivity) are reachable from two different names.
        switch (className.hashCode()) {
            case -1984684559: {
                // TextUtils.indexOf on empty text finds nothing and returns -1, so the key is
                // 50844.
                char key = (char) (TextUtils.indexOf("", '0') + 50845);
                float maxVolume = AudioTrack.getMaxVolume();
                // The nested ternaries act as a sign function giving -1, 0 or 1. A positive max
                // volume gives offset 0. Packed position 0 is not a child, so
                // getPackedPositionChild returns -1 and the length is 6.
                if (className.equals(decodeXorText(key, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1,
                        ExpandableListView.getPackedPositionChild(0L) + 7).intern())) {
                    return Moloco.class;
                }
                break;
            }
            case -1940439161:
                if (className.equals(decodeCipherText("", new int[0], false).intern())) {
                    return MolocoInitParams.class;
                }
                break;
            case -1921270373:
                if (className.equals(decodeCipherText("", new int[0], false).intern())) {
                    return VastActivity.class;
                }
                break;
            case -1483746188:
                if (className.equals(decodeCipherText("", new int[0], false).intern())) {
                    return AdFormatType.class;
                }
                break;
            case -1473265726:
                if (className.equals(decodeCipherText("", new int[0], false).intern())) {
                    return Banner.class;
                }
                break;
            case -1435839138: {
                // Any scroll bar size below 256 shifts down to key 0.
                char key = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                float length = PointF.length(0.0F, 0.0F);
                // A positive zoom timeout gives offset 28. The length of the zero vector is 0, so
                // the length is 12.
                if (className.equals(decodeXorText(key, 29 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                        12 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern())) {
                    return FullscreenAd.class;
                }
                break;
            }
            case -1413560652: {
                long uptimeMillis = SystemClock.uptimeMillis();
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                // Positive uptime gives key 6115, and a positive timeout gives offset 14. '0' has
                // no mirror, so getMirror returns 48 and the length is 14.
                if (className.equals(decodeXorText((char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 6114),
                        (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 13,
                        AndroidCharacter.getMirror('0') - 34).intern())) {
                    return AdShowListener.class;
                }
                break;
            }
            case -1323289850:
                if (className.equals(decodeCipherText("", new int[0], true).intern())) {
                    return StaticAdActivity.class;
                }
                break;
            case -789262976:
                if (className.equals(decodeCipherText("", new int[0], true).intern())) {
                    return StaticAdActivity.class;
                }
                break;
            case -671875674: {
                float maxVolume = AudioTrack.getMaxVolume();
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                // A positive max volume gives key 0. A child packed position has its top bit set
                // and so is negative, which makes the offset 40. Thread time above -1 gives length
                // 13.
                if (className.equals(decodeXorText((char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                        39 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                        14 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1))
                        .intern())) {
                    return MediationInfo.class;
                }
                break;
            }
            case -556413696:
                if (className.equals(decodeCipherText("", new int[0], true).intern())) {
                    return InterstitialAdShowListener.class;
                }
                break;
            case -543102915:
                if (className.equals(decodeCipherText("", new int[0], false).intern())) {
                    return RewardedInterstitialAd.class;
                }
                break;
            case -517600968:
                if (className.equals(decodeCipherText("", new int[0], true).intern())) {
                    return MraidActivity.class;
                }
                break;
            case -316379660:
                // Any pid below 2^22 shifts to 0, so the key is 0 and the length is 8. A search
                // with an empty range returns -1, which makes the offset 6.
                if (className.equals(decodeXorText((char) (android.os.Process.myPid() >> 22), TextUtils.indexOf("", '0', 0, 0) + 7,
                        8 - (android.os.Process.myPid() >> 22)).intern())) {
                    return MolocoAd.class;
                }
                break;
            case 320151695:
                if (className.equals(decodeCipherText("", new int[0], false).intern())) {
                    return InterstitialAd.class;
                }
                break;
            case 664452134:
                if (className.equals(decodeCipherText("", new int[0], true).intern())) {
                    return VastActivity.class;
                }
                break;
            case 704479150:
                if (className.equals(decodeCipherText("", new int[0], false).intern())) {
                    return RewardedInterstitialAdShowListener.class;
                }
                break;
            case 1395486086:
                // MeasureSpec.getSize(0) is 0, so the key is 0. A key repeat timeout below 65536
                // ms gives length 13.
                if (className.equals(decodeXorText((char) View.MeasureSpec.getSize(0), TextUtils.indexOf("", "", 0) + 53,
                        13 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern())) {
                    return MraidActivity.class;
                }
                break;
            case 1928690944:
                if (className.equals(decodeCipherText("", new int[0], true).intern())) {
                    return BannerAdShowListener.class;
                }
                break;
            case 1982491468:
                if (className.equals(decodeCipherText("", new int[0], true).intern())) {
                    return Banner.class;
                }
                break;
            default:
                break;
        }
        return null;
    }

    private static Object getMolocoInstance() {
        // Returns the SDK's shared singleton rather than creating an object.
        return Moloco.INSTANCE;
    }

    private static BannerAdShowListener getBannerListener(Banner banner) {
        // Delegates straight to the banner, so a null banner throws NullPointerException.
        return banner.getAdShowListener();
    }

    private static void setBannerListener(Banner banner, BannerAdShowListener bannerAdShowListener) {
        banner.setAdShowListener(bannerAdShowListener);
    }

    // Decodes a slice of the shared character table: optional bit mask, rotation, reversal and offset.
    private static String decodeCipherText(String str, int[] params, boolean reverse) {
        try {
            // A null str skips the masking step entirely. Otherwise its bytes act as one flag per
            // output character, so the mask must be at least length bytes long.
            byte[] mask = str != null ? str.getBytes("") : null;
            String result;
            // CipherDecodeState.position is a shared static loop counter. The lock keeps
            // concurrent decodes from advancing each other's index.
            synchronized (CipherDecodeState.lock) {
                // params is laid out as start, length, shift and rotation, so it needs at least
                // four entries. The range from start to start+length must lie inside the table.
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = cipherChars;
                char[] chars = new char[length];
                System.arraycopy(table, start, chars, 0, length);
                if (mask != null) {
                    char[] masked = new char[length];
                    CipherDecodeState.position = 0;
                    char previous = '\0';
                    while (CipherDecodeState.position < length) {
                        // Each output is twice the input char, plus the mask bit, minus the
                        // previous output. For example, input 5 with bit 1 after output 3 gives 8.
                        // Because of this chaining the loop must run in order.
                        if (mask[CipherDecodeState.position] == 1) {
                            masked[CipherDecodeState.position] = (char) ((chars[CipherDecodeState.position] << 1) + 1 - previous);
                        } else {
                            masked[CipherDecodeState.position] = (char) ((chars[CipherDecodeState.position] << 1) - previous);
                        }
                        previous = masked[CipherDecodeState.position];
                        CipherDecodeState.position++;
                    }
                    chars = masked;
                }
                // Rotates left by rotation, which must not exceed length. With length 5 and
                // rotation 2, "abcde" becomes "cdeab": the first two chars move to the end and the
                // rest move to the front.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int rest = length - rotation;
                    System.arraycopy(copy, 0, chars, rest, rotation);
                    System.arraycopy(copy, rotation, chars, 0, rest);
                }
                // Reversal runs after the rotation, and the shift runs last. Reordering these
                // steps changes the output.
                if (reverse) {
                    char[] reversed = new char[length];
                    CipherDecodeState.position = 0;
                    while (CipherDecodeState.position < length) {
                        reversed[CipherDecodeState.position] = chars[length - CipherDecodeState.position - 1];
                        CipherDecodeState.position++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    CipherDecodeState.position = 0;
                    while (CipherDecodeState.position < length) {
                        // Subtracts the shift from every char, so 'd' (100) with shift 3 becomes
                        // 'a'. The expression reads params[2], which is the same value as shift.
                        chars[CipherDecodeState.position] = (char) (chars[CipherDecodeState.position] - params[2]);
                        CipherDecodeState.position++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            // Covers failures such as a bad encoding name or an out-of-range slice. They are
            // rethrown unchecked.
            throw rethrow(thrown);
        }
    }

    // Decodes a slice of the XOR table with the given key and the per-position key stream.
    private static String decodeXorText(char key, int offset, int length) {
        String result;
        // XorDecodeState.position is shared state as well, so this lock serializes all XOR
        // decodes.
        synchronized (XorDecodeState.lock) {
            char[] chars = new char[length];
            XorDecodeState.position = 0;
            while (XorDecodeState.position < length) {
                // Output char i is table[offset+i] XOR (i times xorKey) XOR key, cut to 16 bits by
                // the cast. At i = 0 the key stream term is zero, so only the key applies.
                // offset+length must not exceed the table size.
                chars[XorDecodeState.position] = (char) (int) (xorChars[XorDecodeState.position + offset] ^ XorDecodeState.position * xorKey ^ key);
                XorDecodeState.position++;
            }
            result = new String(chars);
        }
        return result;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
