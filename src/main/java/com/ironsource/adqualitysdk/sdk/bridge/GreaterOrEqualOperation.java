/*
 * Decides whether an int result is zero or above, and supplies the operator text by running
 * decodeChars over a two-character encoded string and interning it. Both methods update the two
 * static counters. decodeChars holds StringLock2.lock throughout because it writes StringLock2's
 * shared length and index fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.MotionEvent;

/**
 * The >= operator, whose symbol comes from decodeChars. counterA and counterB are rolling counters
 * kept below 128.
 */
public final class GreaterOrEqualOperation extends ComparisonOperation {
    /**
     * counterA is always odd and counterB always even. Both start that way, and each update adds
     * an odd constant to the other counter and reduces mod 128, which keeps the parity.
     */
    private static int counterB = 0;
    private static int counterA = 1;
    /**
     * These private fields are never reassigned, so decodeChars always takes its digitMode branch,
     * which indexes charArr and subtracts value1.
     */
    private static boolean arrayMode = true;
    private static boolean digitMode = true;
    private static int value1 = 56;
    private static char[] charArr = {'v', 'u'};

    public GreaterOrEqualOperation(Node lNode, Node rNode, ExpressionContext expressionContext) {
        super(lNode, rNode, expressionContext);
    }

    @Override
    final boolean accepts(int value) {
        int temp = 2 % 2;
        int temp3 = 1;
        // Non-negative input returns true. counterA is odd, so counterA + 91 is even and case 1 is
        // chosen; with counterA at its initial 1 the sum is 92.
        if (value >= 0) {
            int flag4 = counterA + 91;
            counterB = flag4 % 128;
            switch (flag4 % 2 != 0 ? 0 : 1) {
                case 1:
                    return true;
                default:
                    return false;
            }
        }
        // Negative input reaches here. counterA + 55 is even, so the default branch returns false.
        int flag5 = counterA + 55;
        counterB = flag5 % 128;
        switch (flag5 % 2 != 0 ? 0 : temp3) {
            case 0:
                try {
                    int m = 97 / 0;
                    return false;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return false;
        }
    }

    @Override
    public final String getSymbol() {
        int temp0 = 2 % 2;
        String output;
        int temp = counterB + 87;
        counterA = temp % 128;
        int i = temp % 2;
        int deltaFlag = 126 - MotionEvent.axisFromString("");
        String s = null;
        String s2 = "\u0082\u0081";
        // The encoded text goes in as previous. current and future are null because the digitMode
        // branch reads only previous.
        output = decodeChars(deltaFlag, null, s, s2).intern();
        int flag54 = counterB + 37;
        counterA = flag54 % 128;
        int i3 = flag54 % 2;
        return output;
    }

    private static String decodeChars(int deltaFlag, int[] future, String current, String previous) {
        try {
            char[] result;
            int length;
            byte[] intermediateResult;
            // ISO-8859-1 yields one byte per character. Java bytes are signed, so characters from
            // 0x80 to 0xFF become negative and deltaFlag must lift them into charArr's index
            // range.
            if (previous != null) {
                intermediateResult = previous.getBytes("ISO-8859-1");
            } else {
                intermediateResult = null;
            }
            if (current != null) {
                result = current.toCharArray();
            }
            else {
                result = null;
            }

            String output;
            synchronized (StringLock2.lock) {
                char[] charSet = charArr;
                int mappingValue = value1;
                if (digitMode) {
                    length = intermediateResult.length;
                    StringLock2.length = length;
                    char[] outputChar = new char[StringLock2.length];
                    StringLock2.index = 0;
                    while (StringLock2.index < StringLock2.length) {
                        // Bytes are read from last to first, so output position 0 comes from the
                        // final byte. Each byte plus deltaFlag indexes charArr, and value1 is
                        // subtracted from the character found there.
                        outputChar[StringLock2.index] = (char) (charSet[intermediateResult[StringLock2.length - 1 - StringLock2.index] + deltaFlag] - mappingValue);
                        StringLock2.index++;
                    }
                    output = new String(outputChar);
                } else if (arrayMode) {
                    length = result.length;
                    StringLock2.length = length;
                    char[] outputChar2 = new char[StringLock2.length];
                    StringLock2.index = 0;
                    while (StringLock2.index < StringLock2.length) {
                        outputChar2[StringLock2.index] = (char) (charSet[result[StringLock2.length - 1 - StringLock2.index] - deltaFlag] - mappingValue);
                        StringLock2.index++;
                    }
                    output = new String(outputChar2);
                } else {
                    length = future.length;
                    StringLock2.length = length;
                    char[] outputChar3 = new char[StringLock2.length];
                    StringLock2.index = 0;
                    while (StringLock2.index < StringLock2.length) {
                        outputChar3[StringLock2.index] = (char) (charSet[future[StringLock2.length - 1 - StringLock2.index] - deltaFlag] - mappingValue);
                        StringLock2.index++;
                    }
                    output = new String(outputChar3);
                }
            }

            return output;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Rethrows the Throwable unchanged. The cast to T is erased, so checked exceptions such as
     * UnsupportedEncodingException escape decodeChars without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
