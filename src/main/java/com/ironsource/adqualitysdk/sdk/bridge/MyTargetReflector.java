/*
 * Maps requested class names to classes of the bundled ad SDK and reads values out of that SDK for
 * an adapter base. classForName first narrows the name by its hash code and then confirms it
 * against a string built at run time by decrypt or decode. getVersion reads a static field of
 * MyTargetVersion by reflection and falls back to the service locator's SDK registry.
 * createResultHandlers registers one callback that returns a Reward's type. Most methods step the
 * shared static counters branchSeed and branchCounter, and their parity chooses between paths;
 * decrypt and decode each serialize on their own lock because they keep working state in shared
 * static holders.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.my.target.ads.BaseInterstitialAd;
import com.my.target.ads.InterstitialAd;
import com.my.target.ads.MyTargetView;
import com.my.target.ads.Reward;
import com.my.target.ads.RewardedAd;
import com.my.target.common.BaseAd;
import com.my.target.common.CustomParams;
import com.my.target.common.MyTargetActivity;
import com.my.target.common.MyTargetConfig;
import com.my.target.common.MyTargetManager;
import com.my.target.common.MyTargetVersion;
import com.my.target.common.models.AudioData;
import com.my.target.common.models.ImageData;
import com.my.target.common.models.VideoData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each instance is named through AdapterBase; all other state is static and shared by every
 * instance.
 */
public final class MyTargetReflector extends AdapterBase {
    // Counters that drive the parity checks spread through this class.
    private static int branchCounter = 0;
    /**
     * On a fresh class readRewardType computes 1 + 119 = 120, which is even, so it takes the path
     * that returns the reward type.
     */
    private static int branchSeed = 1;
    // Key parts of the block cipher used by decrypt.
    private static char leftShiftKey0 = '\u2915';
    private static char rightShiftKey1 = '\ua3ea';
    private static char rightShiftKey0 = '\u1b11';
    private static char leftShiftKey1 = '\u2b01';
    /**
     * decode adds this to its lengthOffset argument; callers pass about -117, so -117 + 116 = -1,
     * the sentinel that makes decode read the real length from a table.
     */
    private static int lengthBias = 116;
    /**
     * decode adds this to charOffset to form the first char, and the (char) cast keeps only the
     * low 16 bits of the sum.
     */
    private static int charBase = 2078988698;
    /**
     * Added to decode's position argument to form a table index: a position of 973815653 gives
     * 973815653 - 973815566 = 87.
     */
    private static int tableOffset = -973815566;

    /**
     * decode reads byteTable whenever it is non-null, so shortTable is read only when byteTable is
     * null.
     */
    private static byte[] byteTable = {};
    private static short[] shortTable;

    public MyTargetReflector(String name) {
        super(name);
    }

    /**
     * Entry point for the callback registered in createResultHandlers; it advances branchCounter
     * from branchSeed + 119 and, when that sum is even, returns getRewardType's result.
     */
    static String readRewardType(Reward reward) {
        int i2 = 2 % 2;
        int next = branchSeed + 119;
        branchCounter = next % 128;
        switch (next % 2 != 0 ? 50 : 13) {
            case 13:
                return getRewardType(reward);
            default:
                getRewardType(reward);
                ((MyTargetReflector) null).superHashCode();
                throw null;
        }
    }

    @Override
    final Map<String, Callback> createResultHandlers() {
        int i2 = 2 % 2;
        Map<String, Callback> hashMap = new HashMap<>();
        // TextUtils.indexOf on an empty string finds nothing and returns -1, so the requested
        // length is -1 + 14 = 13.
        hashMap.put(decrypt("", TextUtils.indexOf("", '0') + 14).intern(), new Callback() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return MyTargetReflector.readRewardType((Reward) list.get(0));
            }
        });
        branchCounter = (branchSeed + 75) % 128;
        return hashMap;
    }

    @Override
    public final String getVersion() {
        int i2 = 2 % 2;
        int next = branchSeed + 31;
        branchCounter = next % 128;
        String version;
        try {
            // Both branches read a static field, so get(null) needs no receiver; the parity of
            // branchSeed + 31 picks a name of length 7 or 10, since the packed-group calls return
            // 0 for these arguments.
            if (next % 2 == 0) {
                version = (String) MyTargetVersion.class.getDeclaredField(decrypt("", ExpandableListView.getPackedPositionGroup(0L) + 7).intern()).get(null);
            } else {
                version = (String) MyTargetVersion.class.getDeclaredField(decrypt("", 10 << ExpandableListView.getPackedPositionGroup(1L)).intern()).get(null);
            }
        } catch (Exception unused) {
            try {
                // ViewConfiguration.getPressedStateDuration is shifted right by 16, which is 0 for
                // any duration under 65536, giving a name length of 12.
                return ServiceLocator.getInstance().getSdkRegistry().getFieldValue(MyTargetVersion.class, decrypt("", 12 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern());
            } catch (Exception unused2) {
                return null;
            }
        }
        int next2 = branchSeed + 43;
        branchCounter = next2 % 128;
        if (next2 % 2 != 0) {
            int crash = 71 / 0;
        }
        return version;
    }

    @Override
    final Class classForName(String className) {
        int index;
        int i2 = 2 % 2;
        switch (className.hashCode()) {
            case -2103294848:
                // Each length or offset argument adds a platform value shifted far enough right to
                // be 0 for ordinary values, so this asks for a name of length 9.
                if (className.equals(decrypt("", 9 - (ViewConfiguration.getScrollBarSize() >> 8)).intern())) {
                    index = 9;
                    break;
                }
                index = -1;
                break;
            case -1850459313:
                if (className.equals(decrypt("", (android.os.Process.myPid() >> 22) + 6).intern())) {
                    // A match here also advances branchSeed, which changes the parity later
                    // methods see.
                    branchSeed = (branchCounter + 21) % 128;
                    index = 13;
                    break;
                }
                index = -1;
                break;
            case -1766129765: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // elapsedRealtime is positive once the device has been up, so its sign is 1 and
                // the length is 16 - 1 = 15.
                if (className.equals(decrypt("", 16 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern())) {
                    index = 2;
                    break;
                }
                index = -1;
                break;
            }
            case -1282477456:
                if (className.equals(decrypt("", (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 15).intern())) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            case -958537051:
                // Traced: resolveSizeAndState(0, 0, 0) is 0, so charOffset is -2078988612;
                // lengthOffset is -117, so decode's length is -1 and it reads the real length at
                // table index 973815653 - 566 offset, that is 87.
                if (className.equals(decode(View.resolveSizeAndState(0, 0, 0) - 2078988612,
                        -117 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                        (byte) ExpandableListView.getPackedPositionType(0L),
                        (short) (48 - AndroidCharacter.getMirror('0')),
                        973815653 - View.MeasureSpec.getSize(0)).intern())) {
                    branchCounter = (branchSeed + 37) % 128;
                    index = 7;
                    break;
                }
                index = -1;
                break;
            case -609786639:
                if (className.equals(decrypt("", KeyEvent.keyCodeFromString("") + 10).intern())) {
                    branchCounter = (branchSeed + 35) % 128;
                    index = 14;
                    break;
                }
                index = -1;
                break;
            case -498709917:
                if (className.equals(decrypt("", 22 - Color.blue(0)).intern())) {
                    index = 12;
                    break;
                }
                index = -1;
                break;
            case -393802555:
                if (className.equals(decode(-2078988616 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 117,
                        (byte) (-1 - TextUtils.indexOf("", '0')),
                        (short) (ViewConfiguration.getLongPressTimeout() >> 16),
                        973815671 - View.MeasureSpec.getSize(0)).intern())) {
                    index = 15;
                    break;
                }
                index = -1;
                break;
            case 65555862:
                if (className.equals(decrypt("", (ViewConfiguration.getScrollBarSize() >> 8) + 20).intern())) {
                    index = 19;
                    break;
                }
                index = -1;
                break;
            case 320151695:
                if (className.equals(decrypt("", (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 14).intern())) {
                    index = 11;
                    break;
                }
                index = -1;
                break;
            case 421929408:
                if (className.equals(decrypt("", 18 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern())) {
                    int next = branchSeed + 87;
                    branchCounter = next % 128;
                    if (next % 2 != 0) {
                        index = 33;
                    } else {
                        index = 10;
                    }
                    break;
                }
                index = -1;
                break;
            case 448638071: {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (className.equals(decode(-2078988631 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                        -118 - android.os.Process.getGidForName(""),
                        (byte) TextUtils.indexOf("", "", 0),
                        (short) (ViewConfiguration.getTouchSlop() >> 8),
                        973815689 - View.MeasureSpec.getSize(0)).intern())) {
                    index = 16;
                    break;
                }
                index = -1;
                break;
            }
            case 487251537:
                if (className.equals(decode(-2078988633 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 117,
                        (byte) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                        (short) Color.red(0),
                        TextUtils.lastIndexOf("", '0', 0) + 973815634).intern())) {
                    index = 5;
                    break;
                }
                index = -1;
                break;
            case 544598087:
                if (className.equals(decode(KeyEvent.keyCodeFromString("") - 2078988599,
                        (ViewConfiguration.getTapTimeout() >> 16) - 117,
                        (byte) (ViewConfiguration.getScrollBarSize() >> 8),
                        (short) (-1 - TextUtils.lastIndexOf("", '0', 0)),
                        973815596 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern())) {
                    index = 4;
                    break;
                }
                index = -1;
                break;
            case 1125320581: {
                float maxVolume = AudioTrack.getMaxVolume();
                if (className.equals(decode((ViewConfiguration.getTouchSlop() >> 8) - 2078988625,
                        -117 - (ViewConfiguration.getTouchSlop() >> 8),
                        (byte) (TextUtils.lastIndexOf("", '0', 0) + 1),
                        (short) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                        973815662 - (KeyEvent.getMaxKeyCode() >> 16)).intern())) {
                    index = 8;
                    break;
                }
                index = -1;
                break;
            }
            case 1146816194:
                if (className.equals(decrypt("", Color.blue(0) + 12).intern())) {
                    index = 17;
                    break;
                }
                index = -1;
                break;
            case 1413638316:
                if (className.equals(decode(-2078988621 - TextUtils.getTrimmedLength(""),
                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 117,
                        (byte) (ViewConfiguration.getTapTimeout() >> 16),
                        (short) ExpandableListView.getPackedPositionType(0L),
                        973815579 - TextUtils.lastIndexOf("", '0')).intern())) {
                    index = 3;
                    break;
                }
                index = -1;
                break;
            case 1955824356: {
                float maxVolume = AudioTrack.getMaxVolume();
                float maxVolume1 = AudioTrack.getMaxVolume();
                if (className.equals(decode((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 2078988634,
                        (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1) - 118,
                        (byte) (-1 - TextUtils.lastIndexOf("", '0', 0)),
                        (short) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                        TextUtils.indexOf("", '0', 0) + 973815702).intern())) {
                    index = 18;
                    break;
                }
                index = -1;
                break;
            }
            case 1982630644: {
                float maxVolume = AudioTrack.getMaxVolume();
                // Color.rgb(0, 0, 0) is opaque black, -16777216, so lengthOffset is -16777333 +
                // 16777216 = -117, the same sentinel as the other decode calls.
                if (className.equals(decode(-2078988632 - (android.os.Process.myPid() >> 22),
                        -16777333 - Color.rgb(0, 0, 0),
                        (byte) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                        (short) (ViewConfiguration.getTouchSlop() >> 8),
                        Color.blue(0) + 973815647).intern())) {
                    branchSeed = (branchCounter + 19) % 128;
                    index = 6;
                    break;
                }
                index = -1;
                break;
            }
            case 2040577055: {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (className.equals(decode((ViewConfiguration.getKeyRepeatDelay() >> 16) - 2078988621,
                        (ViewConfiguration.getWindowTouchSlop() >> 8) - 117,
                        (byte) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                        (short) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                        (ViewConfiguration.getPressedStateDuration() >> 16) + 973815566).intern())) {
                    index = 0;
                    break;
                }
                index = -1;
                break;
            }
            default:
                index = -1;
                break;
        }
        // Indices 3 and 4 both resolve to MyTargetActivity, so two different names map to the same
        // class.
        switch (index) {
            case 0:
                return MyTargetConfig.class;
            case 1:
                return MyTargetManager.class;
            case 2:
                return MyTargetVersion.class;
            case 3:
            case 4:
                return MyTargetActivity.class;
            case 5:
                return MyTargetActivity.ActivityEngine.class;
            case 6:
                return BaseAd.class;
            case 7:
                return VideoData.class;
            case 8:
                return ImageData.class;
            case 9:
                return AudioData.class;
            case 10:
                return BaseInterstitialAd.class;
            case 11:
                return InterstitialAd.class;
            case 12:
                return InterstitialAd.InterstitialAdListener.class;
            case 13:
                return Reward.class;
            case 14:
                return RewardedAd.class;
            case 15:
                return RewardedAd.RewardedAdListener.class;
            case 16:
                return CustomParams.class;
            case 17:
                return MyTargetView.class;
            case 18:
                return MyTargetView.AdSize.class;
            case 19:
                return MyTargetView.MyTargetViewListener.class;
            // Reached for -1 and for any index without a case.
            default:
                return null;
        }
    }

    /**
     * Reads the public type field of the given Reward and steps both counters; a null reward
     * throws NullPointerException when the field is read.
     */
    private static String getRewardType(Reward reward) {
        int i2 = 2 % 2;
        int next = branchSeed + 91;
        branchCounter = next % 128;
        String str = reward.type;
        if (next % 2 != 0) {
            int crash = 53 / 0;
        }
        int next2 = branchCounter + 37;
        branchSeed = next2 % 128;
        if (next2 % 2 == 0) {
            int crash = 81 / 0;
        }
        return str;
    }

    // Deciphers pairs of chars in 16 rounds and keeps the first `length` chars.
    private static String decrypt(String str, int length) {
        char[] chars = str != null ? str.toCharArray() : null;
        // CipherState.index is shared static state, so the lock keeps concurrent calls from
        // advancing each other's index.
        synchronized (CipherState.lock) {
            char[] out = new char[chars.length];
            CipherState.index = 0;
            char[] block = new char[2];
            // Two chars are consumed per pass, so the input length must be even.
            while (CipherState.index < chars.length) {
                block[0] = chars[CipherState.index];
                block[1] = chars[CipherState.index + 1];
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds; it is kept
                // as an int while each char result is cut to 16 bits.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    // Each round undoes the second half of the pair first, then the first half,
                    // mixing in a left shift by 4 and a right shift by 5 with a different key pair
                    // for each half.
                    block[1] = (char) (block[1] - ((block[0] + sum) ^ ((block[0] << 4) + leftShiftKey0) ^ ((block[0] >>> 5) + rightShiftKey0)));
                    block[0] = (char) (block[0] - ((block[1] + sum) ^ ((block[1] << 4) + leftShiftKey1) ^ ((block[1] >>> 5) + rightShiftKey1)));
                    sum -= 40503;
                }
                out[CipherState.index] = block[0];
                out[CipherState.index + 1] = block[1];
                CipherState.index += 2;
            }
            // The length argument trims the decrypted buffer, whose size is always even, to the
            // true string length.
            return new String(out, 0, length);
        }
    }

    // Builds a string char by char from deltas read backwards out of the offset tables.
    private static String decode(int charOffset, int lengthOffset, byte xorKey, short shift, int position) {
        int c;
        // DecoderState fields are shared static state, so every call holds this lock for its whole
        // run.
        synchronized (DecoderState.lock) {
            StringBuilder sb = new StringBuilder();
            int length = lengthOffset + lengthBias;
            // A computed length of -1 means the real length is stored in the table at tableOffset
            // + position.
            if (length == -1) {
                c = 1;
            } else {
                c = 0;
            }
            if (c != 0) {
                if (byteTable != null) {
                    length = (byte) (byteTable[tableOffset + position] + lengthBias);
                } else {
                    length = (short) (shortTable[tableOffset + position] + lengthBias);
                }
            }
            // A length of 0 or below returns an empty string.
            if (length > 0) {
                // With the length stored in the table at index p = tableOffset + position, the
                // deltas sit at p + 1 through p + length - 1, and reading starts from the last
                // one: for p = 87 and length 5 it reads indices 91, 90, 89, 88.
                DecoderState.position = position + length - 2 + tableOffset + (c != 0 ? 1 : 0);
                DecoderState.xorKey = xorKey;
                // The first char comes from charOffset alone, so only length - 1 table entries are
                // read.
                DecoderState.current = (char) (charOffset + charBase);
                sb.append(DecoderState.current);
                DecoderState.previous = DecoderState.current;
                DecoderState.count = 1;
                while (DecoderState.count < length) {
                    if (byteTable != null) {
                        byte value = byteTable[DecoderState.position--];
                        // Each char is the previous char plus the table value, shifted by shift,
                        // cast to byte and XORed with xorKey, so every char depends on all earlier
                        // ones.
                        DecoderState.current = (char) (DecoderState.previous + ((byte) (value + shift) ^ DecoderState.xorKey));
                    } else {
                        short value = shortTable[DecoderState.position--];
                        DecoderState.current = (char) (DecoderState.previous + ((short) (value + shift) ^ DecoderState.xorKey));
                    }
                    sb.append(DecoderState.current);
                    DecoderState.previous = DecoderState.current;
                    DecoderState.count++;
                }
            }
            return sb.toString();
        }
    }

    /**
     * Returns the hash code as defined by AdapterBase or its ancestors, since this class declares
     * no hashCode of its own.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
