package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import io.presage.Presage;

public final class SystemInfoProvider implements InfoProvider {
    private static int counter = 0;
    private static int sequenceBase = 1;
    private static long seedValue = -1991408238814162548L;
    private static int mixShift = 0;
    private static char cursorChar = '\u0000';

    @Override
    public final String getName() {
        int zero = 2 % 2;
        int next = counter + 55;
        sequenceBase = next % 128;
        int parity = next % 2;
        int green = Color.green(0);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        String name = decodeString("", "", green,
                (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 24112),
                "")
                .intern();
        int after = sequenceBase + 51;
        counter = after % 128;
        int afterParity = after % 2;
        return name;
    }

    @Override
    public final Class getSdkClass() {
        int zero = 2 % 2;
        int next = sequenceBase + 37;
        counter = next % 128;
        switch (next % 2 != 0 ? 0 : 1) {
            case 1:
                return Presage.class;
            default:
                {
                    Class<Presage> sdkClass = Presage.class;
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
        }
    }

    @Override
    public final SdkInfo.NamePair getKeyPair() {
        int zero = 2 % 2;
        SdkInfo.NamePair keyPair = new SdkInfo.NamePair(decodeString("", "",
                android.os.Process.getGidForName("") + 1, (char) (TextUtils.lastIndexOf("", '0', 0) + 34584),
                "")
                .intern(),
                decodeString("", "", TextUtils.indexOf("", '0', 0) + 1529655397,
                (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 22857), "").intern());
        int next = counter + 45;
        sequenceBase = next % 128;
        switch (next % 2 == 0 ? 0 : 1) {
            case 0:
                try {
                    ((SystemInfoProvider) null).superHashCode();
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
        PresageAdapter adapter = new PresageAdapter(decodeString("", "",
                (ViewConfiguration.getFadingEdgeLength() >> 16) - 643939006,
                (char) (58333 - (KeyEvent.getMaxKeyCode() >> 16)), "").intern());
        int next = sequenceBase + 83;
        counter = next % 128;
        switch (next % 2 != 0 ? 0 : 1) {
            case 1:
                return adapter;
            default:
                try {
                    int trap = 45 / 0;
                    return adapter;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    @Override
    public final String getIdentifier() {
        int zero = 2 % 2;
        int next = counter + 35;
        sequenceBase = next % 128;
        int parity = next % 2;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        String identifier = decodeString("", "",
                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 643939007,
                (char) (58333 - Drawable.resolveOpacity(0, 0)), "").intern();
        int after = sequenceBase + 45;
        counter = after % 128;
        switch (after % 2 == 0 ? 1 : 0) {
            case 0:
                try {
                    ((SystemInfoProvider) null).superHashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return identifier;
        }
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

    private int superHashCode() {
        return super.hashCode();
    }
}
