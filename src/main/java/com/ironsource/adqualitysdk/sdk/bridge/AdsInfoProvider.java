/*
 * Describes one ad SDK through InfoProvider: its name, entry class, key pair, descriptor and
 * identifier. Every string it hands out comes from decodeString with an integer key built from
 * ViewConfiguration or TextUtils results, and is interned so equal strings share one instance. The
 * static counters stateIndex and stateBase are rewritten by the methods and pick switch branches.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.yandex.mobile.ads.common.MobileAds;

public final class AdsInfoProvider implements InfoProvider {
    /**
     * Methods add a fixed step to a counter and store the sum modulo 128 in a counter, whose
     * parity may choose a branch.
     */
    private static int stateIndex = 0;
    private static int stateBase = 1;
    private static long seedValue = 2908425743096906337L;

    @Override
    public final String getName() {
        int zero = 2 % 2;
        int next = stateBase + 121;
        stateIndex = next % 128;
        int key;
        // With stateBase at its initial 1, next is 122, which is even, so the default case applies
        // and key is 1 minus the scroll delay shifted right by 16.
        switch (next % 2 != 0 ? 82 : 85) {
            case 82:
                key = ViewConfiguration.getScrollDefaultDelay() / 78 + 0;
                break;
            default:
                key = 1 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                break;
        }
        return decodeString("",
                key).intern();
    }

    @Override
    public final Class getSdkClass() {
        int zero = 2 % 2;
        int next = stateBase + 85;
        stateIndex = next % 128;
        int parity = next % 2;
        Class<MobileAds> sdkClass = MobileAds.class;
        int after = stateIndex + 23;
        stateBase = after % 128;
        switch (after % 2 == 0 ? 29 : 38) {
            case 29:
                try {
                    ((AdsInfoProvider) null).superHashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return sdkClass;
        }
    }

    @Override
    public final SdkInfo.NamePair getKeyPair() {
        int zero = 2 % 2;
        // Both keys are 1 when the pressed-state duration is below 65536, since the shift then
        // gives 0, and because lastIndexOf on an empty string returns -1, which negates to 1.
        SdkInfo.NamePair keyPair = new SdkInfo.NamePair(decodeString("",
                (ViewConfiguration.getPressedStateDuration() >> 16) + 1).intern(),
                decodeString("", -TextUtils.lastIndexOf("", '0')).intern());
        int next = stateIndex + 65;
        stateBase = next % 128;
        switch (next % 2 == 0 ? 76 : 70) {
            case 76:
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
        YandexAdapter adapter = new YandexAdapter(decodeString("",
                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1).intern());
        int next = stateIndex + 113;
        stateBase = next % 128;
        int parity = next % 2;
        return adapter;
    }

    @Override
    public final String getIdentifier() {
        int zero = 2 % 2;
        int next = stateBase + 41;
        stateIndex = next % 128;
        int parity = next % 2;
        String identifier = decodeString("",
                1 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern();
        int after = stateBase + 47;
        stateIndex = after % 128;
        int afterParity = after % 2;
        return identifier;
    }

    // Decodes an obfuscated string constant.
    private static String decodeString(String s, int key) {
        char[] str = (char[]) (s != null ? s.toCharArray() : s);
        String decoded;
        // index and offset are static DecodeHelper fields, so the lock keeps concurrent calls from
        // sharing loop positions.
        synchronized (DecodeHelper.lock) {
            char[] retVal = DecodeHelper.decodeChars(seedValue, str, key);
            // The first four decoded chars act as a key: from index 4 on, each char is XORed with
            // key char index % 4 and with (index - 4) * seedValue cut to 16 bits, so index 6 uses
            // key char 2 and factor 2.
            DecodeHelper.index = 4;
            while (DecodeHelper.index < retVal.length) {
                DecodeHelper.offset = DecodeHelper.index - 4;
                retVal[DecodeHelper.index] = (char) (int) (retVal[DecodeHelper.index] ^ retVal[DecodeHelper.index % 4] ^ DecodeHelper.offset * seedValue);
                DecodeHelper.index++;
            }
            // Dropping the four key chars turns a decoded array of n chars into a string of n - 4.
            decoded = new String(retVal, 4, retVal.length - 4);
        }
        return decoded;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
