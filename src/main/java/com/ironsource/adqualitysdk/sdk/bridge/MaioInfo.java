/*
 * Implements InfoProvider for another ad SDK: it returns the SDK's entry class and builds its
 * name, key pair, descriptor and version with decode. decode runs a 16-round, TEA-like inverse
 * over pairs of 16-bit chars using four static key words, then keeps a prefix whose length each
 * caller computes from a platform value. The getters step the static counters state and nextState
 * modulo 128, and the counter parity picks the branch in several of them. decode shares
 * StringLock's static index, so it holds StringLock.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.AndroidCharacter;
import android.view.ViewConfiguration;

import jp.maio.sdk.android.MaioAds;

public final class MaioInfo implements InfoProvider {

    /**
     * Four 16-bit key words for decode: keyHigh and keyMid feed the update of each pair's second
     * char, keyTail and keyLow the update of its first.
     */
    private static char keyHigh = '\u9538';
    private static char keyLow = '\ua147';
    private static char keyMid = '\u02fa';
    private static char keyTail = '\ucd7e';

    /**
     * Counters that each getter steps and reduces modulo 128, keeping them within 0 to 127.
     */
    private static int nextState = 1;
    private static int state = 0;

    @Override
    public final String getSdkName() {
        int zero = 2 % 2;
        int counter = nextState + 71;
        state = counter % 128;
        String result;
        // The parity of nextState + 71 picks between two length expressions; from nextState 1 the
        // sum 72 is even and takes case 28.
        switch (counter % 2 != 0 ? 23 : 28) {
            case 28:
                result = decode("", (ViewConfiguration.getKeyRepeatDelay() >> 16) + 27);
                break;
            default:
                result = decode("", 40 % (ViewConfiguration.getKeyRepeatDelay() + 123));
                break;
        }
        return result.intern();
    }

    @Override
    public final Class getSdkClass() {
        int zero = 2 % 2;
        int counter = nextState + 41;
        state = counter % 128;
        // Only the default branch, reached when nextState + 41 is even, returns the class.
        switch (counter % 2 != 0 ? 0 : 91) {
            case 0: {
                Class<MaioAds> sdkClass = MaioAds.class;
                try {
                    ((MaioInfo) null).hashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            default:
                return MaioAds.class;
        }
    }

    @Override
    public final SdkMetadata.KeyPair getKeyPair() {
        int zero = 2 % 2;
        // The first key's length is 63 minus the mirror of '0'; '0' has no mirror, so getMirror
        // returns it unchanged (48) and the length is 15.
        SdkMetadata.KeyPair result = new SdkMetadata.KeyPair(decode("", 63 - AndroidCharacter.getMirror('0')).intern(),
                decode("", 3 - (ViewConfiguration.getEdgeSlop() >> 16)).intern());
        int counter = state + 9;
        nextState = counter % 128;
        // The pair is returned only on case 0, when state + 9 is odd.
        switch (counter % 2 == 0 ? 1 : 0) {
            case 0:
                return result;
            default:
                try {
                    ((MaioInfo) null).hashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    @Override
    public final Descriptor getDescriptor() {
        int zero = 2 % 2;
        // The kept length is the top byte of the maximum drawing cache size plus 4.
        MaioAdsBridge result = new MaioAdsBridge(decode("", (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 4)
                .intern());
        int counter = state + 13;
        nextState = counter % 128;
        int parity = counter % 2;
        return result;
    }

    @Override
    public final String getVersion() {
        int zero = 2 % 2;
        int counter = nextState + 125;
        state = counter % 128;
        int parity = counter % 2;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // The timeout's sign is added to 3, so a positive timeout keeps 4 chars, a zero timeout 3
        // and a negative one 2.
        String result = decode("", (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 3).intern();
        int nextCounter = state + 115;
        nextState = nextCounter % 128;
        switch (nextCounter % 2 == 0 ? 87 : 13) {
            case 13:
                return result;
            default:
                try {
                    ((MaioInfo) null).hashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    // Decrypts pairs of chars with 16 TEA-style rounds and keeps the first len chars.
    private static String decode(String input, int len) {
        // The source length must be even, because each step reads two chars. len must not exceed
        // it, because only the first len chars of the result are kept. The compound char
        // assignments wrap every update modulo 65536.
        char[] source = (char[]) (input != null ? input.toCharArray() : input);
        String decoded;
        // StringLock.index is a static shared position, so the lock keeps concurrent decodes from
        // overwriting it.
        synchronized (StringLock.lock) {
            char[] tmp = new char[source.length];
            StringLock.index = 0;
            char[] v = new char[2];
            while (StringLock.index < source.length) {
                v[0] = source[StringLock.index];
                v[1] = source[StringLock.index + 1];
                // d starts at 58224 and falls by 40503 each round: 58224, 17721, -22782 and so on.
                // It stays an int, and only the char assignment narrows the sum.
                int d = 58224;
                for (int round = 0; round < 16; round++) {
                    v[1] -= (v[0] + d) ^ ((v[0] << 4) + keyHigh) ^ ((v[0] >>> 5) + keyMid);
                    v[0] -= (v[1] + d) ^ ((v[1] << 4) + keyTail) ^ ((v[1] >>> 5) + keyLow);
                    d -= 40503;
                }
                tmp[StringLock.index] = v[0];
                tmp[StringLock.index + 1] = v[1];
                StringLock.index += 2;
            }
            decoded = new String(tmp, 0, len);
        }
        return decoded;
    }

}
