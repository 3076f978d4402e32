/*
 * Reports IronSourceAdQuality as the SDK class and builds a name, a label, a name pair and a
 * DefaultEventConfig descriptor from strings that decode cuts out of charTable. Every method
 * except getSdkExtra stores primaryCounter plus an odd constant in secondaryCounter. getSdkExtra
 * stores secondaryCounter plus 27 in primaryCounter, and every write is taken modulo 128. From the
 * start values 0 and 1, this keeps primaryCounter even and secondaryCounter odd, so each parity
 * test picks the returning branch. decode holds StringLock3's lock around its static loop index.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

public final class IronSourceSdkInfo implements InfoProvider {
    // Counters that only steer the control flow between calls.
    private static int primaryCounter = 0;
    private static int secondaryCounter = 1;
    /**
     * Source characters for decode; each string is a slice of this array chosen by the start and
     * length entries of the codes argument.
     */
    private static char[] charTable = {};

    @Override
    public final String getSdkName() {
        int zero = 2 % 2;
        int next = primaryCounter + 109;
        secondaryCounter = next % 128;
        int parity = next % 2;
        // The name is the only string in this class decoded with reverse set to true.
        String name = decode("", new int[]{}, true).intern();
        int after = primaryCounter + 73;
        secondaryCounter = after % 128;
        int afterParity = after % 2;
        return name;
    }

    @Override
    public final Class getSdkClass() {
        int zero = 2 % 2;
        int next = primaryCounter + 21;
        secondaryCounter = next % 128;
        // With primaryCounter even, next is odd, so the ternary yields '7'; that differs from 'J',
        // so the class is returned.
        if ((next % 2 != 0 ? '7' : 'J') != 'J') {
            return IronSourceAdQuality.class;
        }
        IronSourceSdkInfo ironSourceSdkInfo = null;
        try {
            int hashCode = ironSourceSdkInfo.hashCode();
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final RequestData.NamePair getSdkPair() {
        int zero = 2 % 2;
        RequestData.NamePair namePair = new RequestData.NamePair(decode("", new int[]{}, false).intern(), decode("", new int[]{}, false).intern());
        int next = primaryCounter + 105;
        secondaryCounter = next % 128;
        // With primaryCounter even, next is odd, so the ternary gives '!' and the pair is
        // returned; a first call gives 0 + 105 = 105.
        if ((next % 2 == 0 ? '`' : '!') != '`') {
            return namePair;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final Descriptor getSdkExtra() {
        char c;
        int zero = 2 % 2;
        DefaultEventConfig defaultEventConfig = new DefaultEventConfig(decode("", new int[]{}, false).intern());
        int next = secondaryCounter + 27;
        primaryCounter = next % 128;
        // With secondaryCounter odd, next is even, so c is 'O' and the config is returned; the
        // stored value, for example 1 + 27 = 28, keeps primaryCounter even.
        if (next % 2 != 0) {
            c = '_';
        } else {
            c = 'O';
        }
        if (c != '_') {
            return defaultEventConfig;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final String getSdkLabel() {
        int zero = 2 % 2;
        int next = primaryCounter + 105;
        secondaryCounter = next % 128;
        // Both branches make the same call, so the label does not depend on the parity of the sum.
        String label = next % 2 == 0 ? decode("", new int[]{}, false) : decode("", new int[]{}, false);
        return label.intern();
    }

    // Decodes an obfuscated string constant from the character table.
    private static String decode(String str, int[] codes, boolean reverse) {
        try {
            byte[] bytes = str != null ? str.getBytes("") : null;
            String decoded;
            synchronized (StringLock3.lock) {
                // codes holds, in order, a start position in charTable, a length, a shift to
                // subtract and a left rotation; start + length must fit within charTable.
                int start = codes[0];
                int length = codes[1];
                int shift = codes[2];
                int rotation = codes[3];
                char[] table = charTable;
                char[] result = new char[length];
                System.arraycopy(table, start, result, 0, length);
                // Each unpacked character is twice the table character, plus 1 when its byte is 1,
                // minus the previous unpacked character: table characters 5 and 6 with bytes 1 and
                // 0 give 11, then 12 − 11 = 1.
                if (bytes != null) {
                    char[] unpacked = new char[length];
                    StringLock3.index = 0;
                    char previous = '\0';
                    while (StringLock3.index < length) {
                        if (bytes[StringLock3.index] == 1) {
                            unpacked[StringLock3.index] = (char) ((result[StringLock3.index] << 1) + 1 - previous);
                        } else {
                            unpacked[StringLock3.index] = (char) ((result[StringLock3.index] << 1) - previous);
                        }
                        previous = unpacked[StringLock3.index];
                        StringLock3.index++;
                    }
                    result = unpacked;
                }
                // Rotates left, so with length 5 and rotation 2, slots 2 to 4 move to the front
                // and slots 0 and 1 move to the end.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(result, 0, copy, 0, length);
                    int tail = length - rotation;
                    System.arraycopy(copy, 0, result, tail, rotation);
                    System.arraycopy(copy, rotation, result, 0, tail);
                }
                // Reversal follows rotation: for "abc" with rotation 1, rotate-then-reverse gives
                // "acb", while reverse-then-rotate would give "bac".
                if (reverse) {
                    char[] reversed = new char[length];
                    StringLock3.index = 0;
                    while (StringLock3.index < length) {
                        reversed[StringLock3.index] = result[length - StringLock3.index - 1];
                        StringLock3.index++;
                    }
                    result = reversed;
                }
                // The shift is subtracted last from every character, so with a shift of 3, 'd'
                // becomes 'a'.
                if (shift > 0) {
                    StringLock3.index = 0;
                    while (StringLock3.index < length) {
                        result[StringLock3.index] = (char) (result[StringLock3.index] - codes[2]);
                        StringLock3.index++;
                    }
                }
                decoded = new String(result);
            }
            return decoded;
        } catch (Throwable th) {
            // sneakyThrow passes checked exceptions out unchanged; it never returns, so this throw
            // only tells the compiler the branch ends.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
