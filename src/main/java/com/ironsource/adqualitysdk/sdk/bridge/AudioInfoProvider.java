package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import net.pubnative.lite.sdk.HyBid;

public final class AudioInfoProvider implements InfoProvider {
    private static int stateIndex = 0;
    private static int stateBase = 1;
    private static long seedValue = 3075809759530556613L;
    private static int mixShift = 0;
    private static char cursorChar = '\u0000';

    @Override
    public final String getName() {
        int zero = 2 % 2;
        int next = stateBase + 73;
        stateIndex = next % 128;
        int offset;
        int mask;
        switch (next % 2 != 0 ? 0 : 1) {
            case 1:
                {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    offset = complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1;
                    mask = android.os.Process.getGidForName("") + 10567;
                    break;
                }
            default:
                {
                    float complexToFraction = TypedValue.complexToFraction(1, 1.0F, 1.0F);
                    offset = complexToFraction > 2.0F ? 1 : complexToFraction == 2.0F ? 0 : -1;
                    mask = 28912 % android.os.Process.getGidForName("");
                    break;
                }
        }
        return decodeString("", "", offset, (char) mask,
                "")
                .intern();
    }

    @Override
    public final Class getSdkClass() {
        int zero = 2 % 2;
        int next = stateIndex + 15;
        stateBase = next % 128;
        int parity = next % 2;
        Class<HyBid> sdkClass = HyBid.class;
        int after = stateIndex + 79;
        stateBase = after % 128;
        int afterParity = after % 2;
        return sdkClass;
    }

    @Override
    public final SdkInfo.NamePair getKeyPair() {
        int zero = 2 % 2;
        SdkInfo.NamePair keyPair = new SdkInfo.NamePair(decodeString("", "",
                ViewConfiguration.getWindowTouchSlop() >> 8, (char) (TextUtils.lastIndexOf("", '0') + 1),
                "")
                .intern(),
                decodeString("", "",
                ExpandableListView.getPackedPositionChild(0L) + 740094654,
                (char) (32129 - (ViewConfiguration.getKeyRepeatDelay() >> 16)), "").intern());
        int next = stateBase + 61;
        stateIndex = next % 128;
        switch (next % 2 != 0 ? 0 : 1) {
            case 0:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return keyPair;
        }
    }

    @Override
    public final Descriptor getDescriptor() {
        int zero = 2 % 2;
        TextDecoderA descriptor = new TextDecoderA(decodeString("", "",
                (android.os.Process.myTid() >> 22) - 195958232,
                (char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                "").intern());
        int next = stateIndex + 59;
        stateBase = next % 128;
        int parity = next % 2;
        return descriptor;
    }

    @Override
    public final String getIdentifier() {
        int zero = 2 % 2;
        int next = stateBase + 109;
        stateIndex = next % 128;
        int branch = next % 2 != 0 ? 0 : 1;
        long uptimeMillis = SystemClock.uptimeMillis();
        String identifier;
        switch (branch) {
            case 1:
                {
                    float minVolume = AudioTrack.getMinVolume();
                    identifier = decodeString("", "",
                            -195958231 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                            (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                            "");
                    break;
                }
            default:
                {
                    float minVolume = AudioTrack.getMinVolume();
                    identifier = decodeString("", "",
                            -195958231 >>> (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                            (char) (minVolume > 1.0F ? 1 : minVolume == 1.0F ? 0 : -1),
                            "");
                    break;
                }
        }
        return identifier.intern();
    }

    // Decodes an obfuscated string constant.
    private static String decodeString(String stateText, String keyText, int stateOffset, char keyMask, String encoded) {
        char[] str = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        char[] key = (char[]) (keyText != null ? keyText.toCharArray() : keyText);
        char[] state = (char[]) (stateText != null ? stateText.toCharArray() : stateText);
        String decoded;
        synchronized (CipherState2.lock) {
            char[] curKey = (char[]) key.clone();
            char[] curState = (char[]) state.clone();
            curKey[0] = (char) (keyMask ^ curKey[0]);
            curState[2] += (char) stateOffset;
            int len = str.length;
            char[] retVal = new char[len];
            CipherState2.index = 0;
            while (CipherState2.index < len) {
                int stateSlot = (CipherState2.index + 2) % 4;
                int swapSlot = (CipherState2.index + 3) % 4;
                CipherState2.value = (char) ((curKey[CipherState2.index % 4] * 32718 + curState[stateSlot]) % 65535);
                curState[swapSlot] = (char) ((curKey[swapSlot] * 32718 + curState[stateSlot]) / 65535);
                curKey[swapSlot] = CipherState2.value;
                int position = CipherState2.index;
                char encodedChar = str[CipherState2.index];
                retVal[position] = (char) (int) (curKey[swapSlot] ^ encodedChar ^ seedValue ^ mixShift ^ cursorChar);
                CipherState2.index++;
            }
            decoded = new String(retVal);
        }
        return decoded;
    }
}
