/*
 * Describes an event configuration that reports itself enabled, resolves no class and offers an
 * empty handler map. Its version string comes from decodeString, with a key chosen by the parity
 * of a call counter. decodeString XORs each character with its index times the key and with the
 * static xorKey, under XorKeyState's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;

import java.util.HashMap;
import java.util.Map;

public final class DefaultEventConfig extends Descriptor {
    /**
     * Only its low 16 bits reach the result, because each XOR is cast to char.
     */
    private static long xorKey = -6017925275522806505L;

    public DefaultEventConfig(final String name) {
        super(name);
    }

    @Override
    public final boolean isEnabled() {
        int step = flipCounter + 47;
        flipIndex = step % 128;
        step = flipCounter + 117;
        flipIndex = step % 128;
        return true;
    }

    @Override
    final Class resolveClass(String className) {
        int step = flipCounter + 93;
        flipIndex = step % 128;
        step = flipCounter + 55;
        flipIndex = step % 128;
        return null;
    }

    @Override
    final Map<String, Callback> getHandlers() {
        // A new empty map on each call, so a caller can change it without affecting later calls.
        HashMap<String, Callback> map = new HashMap<>();
        int step = flipCounter + 67;
        flipIndex = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return map;
    }

    @Override
    public final String getVersion() {
        int step = flipCounter + 53;
        flipIndex = step % 128;
        int key;
        if (step % 2 == 0) {
            // Color.argb(0, 1, 1, 0) is 65792, whose low five bits are 0, so the shift leaves
            // 28867; the other branch gives 1019.
            key = 28867 << Color.argb(0, 1, 1, 0);
        } else {
            key = 1019 - Color.argb(0, 0, 0, 0);
        }
        return decodeString("", key).intern();
    }

    private static String decodeString(final String ciphertext, final int key) {
        final char[] encrypted = ciphertext != null ? ciphertext.toCharArray() : null;
        synchronized (XorKeyState.lock) {
            // The key and index live in shared XorKeyState, so the lock covers the whole loop.
            XorKeyState.key = key;
            char[] output = new char[encrypted.length];
            XorKeyState.index = 0;

            while (XorKeyState.index < encrypted.length) {
                // At index 2 with key 1019, the char is XORed with 2038 and with the low bits of
                // xorKey.
                output[XorKeyState.index] =
                    (char) ((encrypted[XorKeyState.index]) ^ (XorKeyState.index * XorKeyState.key) ^ xorKey);
                XorKeyState.index++;
            }
            String result = new String(output);

            return result;
        }
    }

    // Call counters; certain parities end a call with an exception.
    private static int flipIndex = 1;
    private static int flipCounter = 0;
}
