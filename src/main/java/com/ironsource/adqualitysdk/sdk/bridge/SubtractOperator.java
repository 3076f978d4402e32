/*
 * Subtracts two Numbers in double, long or int arithmetic chosen from their boxed types, and
 * supplies the operator text with decodeWithKey, interned. decodeWithKey XORs characters of key
 * with multiples of seed and with keyChar. It uses CharDecoderState's static index under
 * CharDecoderState.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.View;

public final class SubtractOperator extends ArithmeticOperation {
    /**
     * stateA stays even and stateB odd, since every update adds an odd constant to the other and
     * reduces mod 128.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    private static char[] key = {'-'};
    private static long seed = -8193744939211336323L;

    public SubtractOperator(Node lNode, Node rNode, ExpressionContext expressionContext) {
        super(lNode, rNode, expressionContext);
    }

    @Override
    public final Number calculate(Number num1, Number num2) {
        int temp = 2 % 2;
        int x2 = stateB + 85;
        stateA = x2 % 128;
        int i = x2 % 2;

        // A Double on either side gives a double difference, and a Long gives a long. Anything
        // else uses intValue, so Integer 5 minus Short 7 gives int -2.
        switch (!(num1 instanceof Double) ? 0 : 1) {
            case 0:
                {
                    int x = stateB + 57;
                    stateA = x % 128;
                    int i2 = x % 2;
                    switch (num2 instanceof Double ? 37 : 86) {
                        case 37:
                            return num1.doubleValue() - num2.doubleValue();
                        default:
                            {
                                if (!(num1 instanceof Long) && !(num2 instanceof Long)) {
                                    return num1.intValue() - num2.intValue();
                                }
                                Long val = num1.longValue() - num2.longValue();
                                int temp9 = stateA + 1;
                                stateB = temp9 % 128;
                                // stateA + 1 is odd, so the Long result is returned.
                                if (temp9 % 2 != 0) {
                                    return val;
                                }
                                try {
                                    throw null;
                                } catch (Throwable e) {
                                    throw e;
                                }
                            }
                    }
                }
            default:
                break;
        }
        return num1.doubleValue() - num2.doubleValue();
    }

    @Override
    public final String getSymbol() {
        int temp = 2 % 2;
        String decodedString;

        int temp7 = stateB + 1;
        stateA = temp7 % 128;
        int i3 = temp7 % 2;

        char keyChar = (char) View.MeasureSpec.getSize(0);
        int offsetValue = Color.alpha(0);
        int totalLength = Color.green(0) + 1;

        decodedString = decodeWithKey(keyChar, offsetValue, totalLength);
        String finalString = decodedString.intern();

        int temp12 = stateA + 103;
        stateB = temp12 % 128;
        // stateA + 103 is odd, so case 1 returns the interned string.
        switch (temp12 % 2 == 0 ? 0 : 1) {
            case 1:
                return finalString;
            default:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    private static String decodeWithKey(char keyChar, int offsetValue, int totalLength) {
        synchronized (CharDecoderState.lock) {
            char[] decodedChars = new char[totalLength];
            // offsetValue + totalLength must not exceed key.length, since each step reads
            // key[index + offsetValue].
            for (CharDecoderState.index = 0; CharDecoderState.index < totalLength; CharDecoderState.index++) {
                int keyIndex = CharDecoderState.index + offsetValue;
                char currentKey = key[keyIndex];
                // Multiplication binds tighter than XOR, so this is key ^ (seed * index). At index
                // 0 the seed term is zero, and the char cast keeps the low 16 bits.
                long encryptedChar = currentKey ^ seed * CharDecoderState.index;
                decodedChars[CharDecoderState.index] = (char) (encryptedChar ^ keyChar);
            }
            return new String(decodedChars);
        }
    }
}
