/*
 * Implements the <= comparison for expression trees. accepts turns a comparison result into a
 * boolean, and getSymbol builds the operator's text through decodeString and interns it. Both
 * methods advance the static stateCounter and stateIndex, which are kept below 128 and only pick
 * which branch runs. decodeString holds StringLock3.lock because it reuses the shared
 * StringLock3.counter as its loop index.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class LessOrEqualOperation extends ComparisonOperation {
    private static int stateCounter = 0;
    private static int stateIndex = 1;
    /**
     * Source chars that decodeString copies a slice from, chosen by the start and length in its
     * int array.
     */
    private static char[] decodeTable = {'w', '\u00ed'};

    public LessOrEqualOperation(Node leftChild, Node rightChild, ExpressionContext context) {
        super(leftChild, rightChild, context);
    }

    @Override
    final boolean accepts(int comparison) {
        int i1 = 2 % 2;
        int i2 = stateCounter + 89;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
        // Any result of 0 or below gives true and anything above 0 gives false, so -3 and 0 are
        // accepted and 1 is not.
        switch (comparison <= 0 ? 63 : 6) {
            case 6:
                return false;
            default:
                {
                    int i4 = stateIndex + 45;
                    stateCounter = i4 % 128;
                    int i5 = i4 % 2;
                    return true;
                }
        }
    }

    @Override
    public final String getSymbol() {
        int i = 2 % 2;
        int i1 = stateIndex + 43;
        stateCounter = i1 % 128;
        String str;
        switch (i1 % 2 != 0 ? 1 : 0) {
            case 1:
                str = decodeString("", new int[]{}, true);
                break;
            default:
                str = decodeString("", new int[]{}, true);
                break;
        }
        // Interning makes equal symbol strings share one instance.
        String intern = str.intern();
        int i2 = stateCounter + 23;
        stateIndex = i2 % 128;
        switch (i2 % 2 == 0 ? 22 : 96) {
            case 22:
                try {
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
            default:
                return intern;
        }
    }

    // Decodes an obfuscated string literal from a slice of the lookup table.
    private static String decodeString(String str, int[] iArr, boolean z) {
        try {
            // The input's ISO-8859-1 bytes act as per-char flags. A null str leaves bytes null and
            // skips the flag pass.
            byte[] bytes = (byte[]) (str != null ? str.getBytes("ISO-8859-1") : str);
            String result;
            synchronized (StringLock3.lock) {
                // iArr needs at least four entries: slice start, slice length, an amount
                // subtracted from each char, and a left rotation.
                int i = iArr[0];
                int i2 = iArr[1];
                int i3 = iArr[2];
                int i4 = iArr[3];
                char[] table = decodeTable;
                char[] cArr = new char[i2];
                System.arraycopy(table, i, cArr, 0, i2);
                if (bytes != null) {
                    char[] cArr2 = new char[i2];
                    StringLock3.counter = 0;
                    char c = '\0';
                    while (StringLock3.counter < i2) {
                        // Each char is doubled, plus 1 where its flag byte is 1, minus the
                        // previous output char. For example, table char 5, flag 1 and previous 3
                        // give 10 + 1 - 3 = 8. bytes must be at least i2 long.
                        if (bytes[StringLock3.counter] == 1) {
                            cArr2[StringLock3.counter] = (char) ((cArr[StringLock3.counter] << 1) + 1 - c);
                        } else {
                            cArr2[StringLock3.counter] = (char) ((cArr[StringLock3.counter] << 1) - c);
                        }
                        c = cArr2[StringLock3.counter];
                        StringLock3.counter++;
                    }
                    cArr = cArr2;
                }
                // Rotates left by i4 places. With i2 = 5 and i4 = 2, chars 0 and 1 move to the end
                // and chars 2 to 4 move to the front. i4 must not exceed i2.
                if (i4 > 0) {
                    char[] cArr2 = new char[i2];
                    System.arraycopy(cArr, 0, cArr2, 0, i2);
                    int i5 = i2 - i4;
                    System.arraycopy(cArr2, 0, cArr, i5, i4);
                    System.arraycopy(cArr2, i4, cArr, 0, i5);
                }
                // Reverses the whole array when z is set.
                if (z) {
                    char[] cArr2 = new char[i2];
                    StringLock3.counter = 0;
                    while (StringLock3.counter < i2) {
                        cArr2[StringLock3.counter] = cArr[i2 - StringLock3.counter - 1];
                        StringLock3.counter++;
                    }
                    cArr = cArr2;
                }
                // Subtracts iArr[2] from every char.
                if (i3 > 0) {
                    StringLock3.counter = 0;
                    while (StringLock3.counter < i2) {
                        cArr[StringLock3.counter] = (char) (cArr[StringLock3.counter] - iArr[2]);
                        StringLock3.counter++;
                    }
                }
                result = new String(cArr);
            }
            return result;
        } catch (Throwable th) {
            // Any failure, including a bad encoding or index, leaves this method unchanged in
            // kind.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception escape without a throws clause. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
