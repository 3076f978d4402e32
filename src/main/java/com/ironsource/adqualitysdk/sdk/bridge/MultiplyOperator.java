/*
 * Multiplies two Numbers in double, long or int arithmetic chosen from their boxed types, and
 * supplies the operator text by decoding a pair of ints with its own sixteen-round Feistel
 * decodeTea. The parities of stateA and stateB, advanced by both methods, decide which branch
 * runs. decodeTea shares CipherState's static fields and lock with LessThanOperation's decoder.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

public final class MultiplyOperator extends ArithmeticOperation {
    /**
     * stateA stays even and stateB odd. Both start that way, and each update adds an odd constant
     * to the other and reduces mod 128.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    private static int[] intsTea = {-1489454182, 1486992465, 486051670, -813323062, 285617141, 1579221209, 1529146758,
            546608250, 2126383352, -1267497347, 507597196, -971472450, -1675224512, -1146182385, 739404274, -412236265,
            -1042830509, -659509573};

    public MultiplyOperator(Node lNode, Node rNode, ExpressionContext expressionContext) {
        super(lNode, rNode, expressionContext);
    }

    @Override
    public final Number calculate(Number num1, Number num2) {
        int temp = 2 % 2;
        int temp2 = stateB + 19;
        stateA = temp2 % 128;
        // stateB is odd, so stateB + 19 is even and this branch is always taken.
        if (temp2 % 2 == 0) {
            // A Double on either side gives a double product. Otherwise a Long on either side
            // gives a long product. Anything else, such as Integer, Short or Float, goes through
            // intValue, so Float 2.5 times Integer 2 gives 4.
            if (!(num1 instanceof Double)) {
                switch (num2 instanceof Double ? 13 : 46) {
                    case 13:
                        break;
                    default:
                        switch (!(num1 instanceof Long) ? 8 : 71) {
                            case 8:
                                {
                                    int n = stateA + 63;
                                    stateB = n % 128;
                                    int nParity = n % 2;
                                    switch (num2 instanceof Long ? 1 : 0) {
                                        case 1:
                                            // Reached when only num2 is a Long: Integer 3 times
                                            // Long 4 gives Long 12.
                                            return num1.longValue() * num2.longValue();
                                        default:
                                            // The int product wraps at 32 bits, so 70000 * 70000
                                            // gives 605032704 rather than 4900000000.
                                            return num1.intValue() * num2.intValue();
                                    }
                                }
                            default:
                                break;
                        }
                        // num1 is a Long and neither operand is a Double, so both are widened to
                        // long.
                        return num1.longValue() * num2.longValue();
                }
            }
            Double result = num1.doubleValue() * num2.doubleValue();
            int temp3 = stateB + 67;
            stateA = temp3 % 128;
            int parity = temp3 % 2;
            return result;
        }
        boolean flag = num1 instanceof Double;
        try {
            ((MultiplyOperator) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final String getSymbol() {
        int temp0 = 2 % 2;
        String arr;
        int temp = stateB + 111;
        stateA = temp % 128;
        // stateB + 111 is even, so case 82 runs. Both calls pass the same data and differ only in
        // bound.
        switch (temp % 2 != 0 ? 19 : 82) {
            case 82:
                arr = decodeTea(new int[]{-67499004, -1249995661}, 1 - TextUtils.getOffsetAfter("", 0));
                break;
            default:
                arr = decodeTea(new int[]{-67499004, -1249995661}, 1 - TextUtils.getOffsetAfter("", 1));
                break;
        }
        String str2 = arr;
        String s = str2.intern();
        int temp4 = stateA + 75;
        stateB = temp4 % 128;
        int j = temp4 % 2;
        return s;
    }

    private static String decodeTea(int[] data, int bound) {
        String result;
        synchronized (CipherState.lock) {
            char[] chars = new char[4];
            // There are two output chars per input int. bound chooses how many form the returned
            // string and must not exceed that count.
            char[] resultChars = new char[data.length << 1];
            // Cloning keeps intsTea unchanged across calls, whatever reverseWords does to the
            // working key.
            int[] key = intsTea.clone();
            CipherState.index = 0;

            while (CipherState.index < data.length) {
                // Split each pair of ints into four 16-bit segments
                chars[0] = (char) (data[CipherState.index] >> 16);
                chars[1] = (char) data[CipherState.index];
                chars[2] = (char) (data[CipherState.index + 1] >> 16);
                chars[3] = (char) data[CipherState.index + 1];

                // Combine segments into two 32-bit integers
                CipherState.left = (chars[0] << 16) + chars[1];
                CipherState.right = (chars[2] << 16) + chars[3];
                CipherState.reverseWords(key);

                // Sixteen Feistel rounds over the two halves
                for (int round = 0; round < 16; round++) {
                    CipherState.right = CipherState.transformWord(CipherState.left ^= key[round]) ^ CipherState.right;
                    int swap = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = swap;
                }

                int swap = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = swap;
                // After the halves are swapped back, key[16] goes into the right half and key[17]
                // into the left.
                CipherState.right = swap ^ key[16];
                CipherState.left ^= key[17];
                int leftCopy = CipherState.left;
                int rightCopy = CipherState.right;

                chars[0] = (char) (CipherState.left >>> 16);
                chars[1] = (char) CipherState.left;
                chars[2] = (char) (CipherState.right >>> 16);
                chars[3] = (char) CipherState.right;
                CipherState.reverseWords(key);

                resultChars[CipherState.index << 1] = chars[0];
                resultChars[(CipherState.index << 1) + 1] = chars[1];
                resultChars[(CipherState.index << 1) + 2] = chars[2];
                resultChars[(CipherState.index << 1) + 3] = chars[3];

                CipherState.index += 2;
            }
            // Return the decoded string
            result = new String(resultChars, 0, bound);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
