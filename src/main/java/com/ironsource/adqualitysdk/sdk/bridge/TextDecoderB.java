/*
 * Supplies an adapter key and capability flags through the base adapter's overrides. Two static
 * counters, stepA and stepB, are shared by every method and every instance. Each call rewrites
 * them as sums modulo 128, and the parity of those sums picks which branch runs, so a result
 * depends on which calls came before. The key comes from decodeChars, which combines a stored char
 * table, a long XOR constant and a char key.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public final class TextDecoderB extends AdapterBase {
    private static int stepA = 0;
    private static int stepB = 1;

    public TextDecoderB(final String adapterVersion) {
        super(adapterVersion);
    }

    @Override
    public final String getKey() {
        int gidForName = 2 % 2;
        int step2A = stepA;
        int step2B = step2A + 109;
        stepB = step2B % 128;
        String decodeChars;
        // With the initial stepA of 0, the sum is 0 + 109 = 109, which is odd, so the first call
        // takes the default branch; afterwards stepA becomes (57 + 109) % 128 = 38.
        switch (step2B % 2 == 0 ? 47 : 54) {
            case 47:
                decodeChars = decodeChars((char) (Color.alpha(0) + 5235), android.os.Process.getGidForName("") * 1, 126 << TextUtils.getOffsetBefore("", 0));
                break;
            default:
                decodeChars = decodeChars((char) (Color.alpha(0) + 12111), android.os.Process.getGidForName("") + 1, 7 - TextUtils.getOffsetBefore("", 0));
                break;
        }
        String intern = decodeChars.intern();
        int step2C = stepB;
        int step3A = 57 + step2C;
        stepA = step3A % 128;
        int i = step3A % 2;
        return intern;
    }

    @Override
    final Class loadClass(final String str) {
        int gidForName = 2 % 2;
        int step2A = stepB;
        int step2B = step2A + 71;
        stepA = step2B % 128;
        int step2C = step2B % 2;
        int step3A = stepB;
        int step3B = step3A + 93;
        stepA = step3B % 128;
        // An even sum returns null; an odd sum divides by zero, and the ArithmeticException is
        // rethrown to the caller.
        switch (step3B % 2 != 0 ? 1 : 0) {
            case 0:
                return null;
            default:
                try {
                    int i = 20 / 0;
                    return null;
                } catch (Throwable throwable) {
                    throw throwable;
                }
        }
    }

    @Override
    final Map<String, AdapterBase.Callback> getOptions() {
        int gidForName = 2 % 2;
        // A new empty map is built on each call, so no options are ever reported.
        Map<String, AdapterBase.Callback> hashMap = new HashMap<String, AdapterBase.Callback>();
        int step2A = stepA;
        int step2B = step2A + 5;
        stepB = step2B % 128;
        int i = step2B % 2;
        return hashMap;
    }

    @Override
    public final boolean isValid() {
        int step2A = stepA;
        int step2B = (2 % 2) + step2A + 103;
        stepB = step2B % 128;
        int step3A = step2B % 2;
        int step3B = stepA;
        int step3C = 9 + step3B;
        stepB = step3C % 128;
        // If 9 + stepA is odd, the method returns true; if it is even, throw null raises a
        // NullPointerException.
        switch (step3C % 2 == 0 ? 1 : 0) {
            case 0:
                return true;
            default:
                try {
                    throw null;
                } catch (Throwable throwable) {
                    throw throwable;
                }
        }
    }

    @Override
    public final boolean isSupported() {
        int gidForName = 2 % 2;
        int step2A = stepA;
        int step2B = step2A + 101;
        stepB = step2B % 128;
        int step2C = step2B % 2;
        int step3A = stepB;
        int step3B = step3A + 51;
        stepA = step3B % 128;
        // The parity rule is the reverse of isValid: an even sum returns true and an odd sum
        // throws.
        switch (step3B % 2 != 0 ? 95 : 23) {
            case 95:
                try {
                    throw null;
                } catch (Throwable throwable) {
                    throw throwable;
                }
            default:
                return true;
        }
    }

    private static char[] encodedChars = {'\u2f0a', '\u2763', '\u3fca', '\u362b', '\u0e8b', '\u06e0', '\u1d47'};
    /**
     * Multiplied by the char index, so index 0 adds nothing and only the char key changes the
     * first output char.
     */
    private static long xorKey = 7074291261346613346L;

    // XORs each stored char with its index times the long key and with the given char key.
    private static String decodeChars(char key, int sz, int s) {            
        // The index lives in static CharDecoderState fields that every decode reuses, so the lock
        // keeps concurrent calls from sharing it.
        synchronized (CharDecoderState.lock) {
            char[] buffer = new char[s];
            CharDecoderState.index = 0;
            while (CharDecoderState.index < s) {
                // Reads entry index + sz, so sz + s must not exceed the seven stored chars; the
                // char cast keeps only the low 16 bits of the XOR.
                buffer[CharDecoderState.index] = (char) ((long) (((int) encodedChars[CharDecoderState.index + sz]) ^ (CharDecoderState.index * xorKey)) ^ key);
                CharDecoderState.index++;
            }
            return new String(buffer);
        }
    }
}
