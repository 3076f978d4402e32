/*
 * Makes a break statement: evaluating it yields a null-valued Value flagged by markBreak, and
 * toString returns its interned text from decode. The static counter updates change no result.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class BreakStatement extends Statement {
    // Counters that only drive control-flow obfuscation.
    private static int counter = 0;
    private static int offset = 1;
    private static long key = -1616952977660853459L;

    @Override
    public final Value evaluate(Scope request, Environment environment) {
        int r = 2 % 2;
        Value value = new Value(null);
        // The flag is the statement's whole effect; the payload stays null.
        value.markBreak();
        int i = offset + 77;
        counter = i % 128;
        int parity = i % 2;
        return value;
    }

    @Override
    public final String toString() {
        int r = 2 % 2;
        int i = offset + 61;
        counter = i % 128;
        String decoded;
        switch (i % 2 != 0 ? 24 : 7) {
            case 24:
                decoded = decode("", 0 / (ViewConfiguration.getMaximumDrawingCacheSize() / 97));
                break;
            default:
                decoded = decode("", 1 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                break;
        }
        String str = decoded.intern();
        int j = offset + 19;
        counter = j % 128;
        int parity = j % 2;
        return str;
    }

    // Decodes an obfuscated string constant with the shared key stream.
    private static String decode(String str, int seed) {
        char[] chars = str != null ? str.toCharArray() : null;
        // The DecodeHelper fields are shared statics, so the whole pass holds their lock.
        synchronized (DecodeHelper.lock) {
            char[] decrypted = DecodeHelper.decodeChars(key, chars, seed);
            // The first four decoded chars act as the key and are not output, so the loop starts
            // at 4.
            DecodeHelper.cursor = 4;
            while (DecodeHelper.cursor < decrypted.length) {
                DecodeHelper.index = DecodeHelper.cursor - 4;
                // Each char is XORed with key char cursor % 4 and with (cursor - 4) * key, cut to
                // 16 bits; e.g. a 6-char array gives 2 chars, using key chars 0 and 1 with
                // multipliers 0 and 1.
                decrypted[DecodeHelper.cursor] = (char) ((decrypted[DecodeHelper.cursor] ^ decrypted[DecodeHelper.cursor % 4] ^ (((long) DecodeHelper.index) * key)));
                DecodeHelper.cursor++;
            }
            // An array shorter than 4 makes the length negative, and the String constructor
            // throws.
            return new String(decrypted, 4, decrypted.length - 4);
        }
    }
}
