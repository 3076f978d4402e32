/*
 * Implements the division operator of an expression tree, turning two operand numbers into a
 * quotient whose type depends on the operand types. If either operand is a Double, the quotient is
 * a double. Otherwise, if either is a Long, long division is used. Otherwise both are truncated to
 * int and divided. getSymbol returns the operator text produced by a private char-pair decoder,
 * which runs under a shared lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;

public final class DivideExpression extends ArithmeticOperation {
    private static int stateCounter = 0;
    private static int stateIndex = 1;
    private static char decodeKeyA = '\ua86d';
    private static char decodeKeyB = '\u8aca';
    private static char decodeKeyC = '\u7a3b';
    private static char decodeKeyD = '\ud0dd';

    public DivideExpression(Node leftChild, Node rightChild, ExpressionContext context) {
        super(leftChild, rightChild, context);
    }

    /**
     * Picks the widest type among the operands: 7 and 2 as Integers give 3, 7L and 2 give 3L, and
     * 7.0 and 2 give 3.5. Integer and long division by zero throw ArithmeticException, while
     * double division yields Infinity or NaN.
     */
    @Override
    public final Number calculate(Number number, Number number2) {
        int i = 2 % 2;
        int i1 = stateCounter + 89;
        stateIndex = i1 % 128;
        int i2 = i1 % 2;
        int i3 = 1;
        switch (i2 == 0 ? 0 : 1) {
            case 0:
                {
                    boolean z = number instanceof Double;
                    int i4;
                    try {
                        int i5 = 56 / 0;
                        i4 = !z ? 1 : 0;
                    } catch (Throwable th) {
                        throw th;
                    }
                    switch (i4) {
                        case 0:
                            return number.doubleValue() / number2.doubleValue();
                        default:
                            break;
                    }
                    break;
                }
            default:
                // A Double on the left forces floating-point division whatever the right operand
                // is.
                if (!(number instanceof Double)) {
                    break;
                }
                return number.doubleValue() / number2.doubleValue();
        }
        // Reached only when the left operand is not a Double; a Double on the right still gives a
        // double result through the final return.
        if (!(number2 instanceof Double)) {
            switch (!(number instanceof Long) ? 0 : 1) {
                case 0:
                    {
                        // A Long on the right skips the int path and falls through to long
                        // division, just as a Long on the left does.
                        if (number2 instanceof Long) {
                            break;
                        }
                        // Other Number types such as Float or Short land here and are truncated by
                        // intValue, so 7.9f divided by 2 gives 3.
                        Integer integer = number.intValue() / number2.intValue();
                        int i4 = stateIndex + 31;
                        stateCounter = i4 % 128;
                        switch (i4 % 2 != 0 ? 0 : i3) {
                            case 0:
                                try {
                                    int i5 = 94 / 0;
                                    return integer;
                                } catch (Throwable th) {
                                    throw th;
                                }
                            default:
                                return integer;
                        }
                    }
                default:
                    break;
            }
            // One of the operands is a Long here, so both are widened with longValue before
            // dividing.
            return number.longValue() / number2.longValue();
        }
        return number.doubleValue() / number2.doubleValue();
    }

    /**
     * Derives a length argument from an android Color value, choosing the formula by the parity of
     * a static counter, then interns the decoded text so repeated calls share one instance.
     */
    @Override
    public final String getSymbol() {
        int i = 2 % 2;
        int i1 = stateIndex + 99;
        stateCounter = i1 % 128;
        int i2;
        switch (i1 % 2 != 0 ? 31 : 47) {
            case 31:
                i2 = 16777217 >> Color.rgb(0, 0, 1);
                break;
            default:
                i2 = Color.rgb(0, 0, 0) + 16777217;
                break;
        }
        return decodeString("", i2).intern();
    }

    // Decodes an obfuscated string literal, two chars per round.
    private static String decodeString(String str, int i) {
        char[] charArray = (char[]) (str != null ? str.toCharArray() : str);
        String result;
        // The loop index lives in the static StringLock.counter, so holding the lock keeps
        // concurrent calls from advancing the same index.
        synchronized (StringLock.lock) {
            char[] cArr = new char[charArray.length];
            StringLock.counter = 0;
            char[] cArr2 = new char[2];
            // Consumes two chars per round, so the input is expected to have an even length.
            while (StringLock.counter < charArray.length) {
                cArr2[0] = charArray[StringLock.counter];
                cArr2[1] = charArray[StringLock.counter + 1];
                int i1 = 58224;
                // Each pair goes through 16 rounds of shift, add, xor and subtract with the four
                // static keys, lowering the round constant by a fixed step each round.
                for (int i2 = 0; i2 < 16; i2++) {
                    cArr2[1] -= cArr2[0] + i1 ^ (cArr2[0] << 4) + decodeKeyA ^ (cArr2[0] >>> 5) + decodeKeyC;
                    cArr2[0] -= cArr2[1] + i1 ^ (cArr2[1] << 4) + decodeKeyD ^ (cArr2[1] >>> 5) + decodeKeyB;
                    i1 -= 40503;
                }
                cArr[StringLock.counter] = cArr2[0];
                cArr[StringLock.counter + 1] = cArr2[1];
                StringLock.counter += 2;
            }
            // Only the first i decoded chars become the result.
            result = new String(cArr, 0, i);
        }
        return result;
    }
}
