/*
 * Implements binary + over evaluated operands. resolve evaluates the left node and then the right
 * node. If either raw value is a String, the two are joined as text. Otherwise they are added as
 * numbers, widened to double if either is a Double and to long if either is a Long. getSymbol
 * builds its operator text with the private decode helper, which runs under a shared lock, and
 * interns the result.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class AdditionOperation extends BinaryLogicalOperation
{
    private static int flowCounter = 0;
    private static int flowState = 1;
    /**
     * key0 to key3 are the round keys that decode mixes into every char pair, so changing any of
     * them changes each string it produces.
     */
    private static char key2 = '\uec00';
    private static char key1 = '\u3f8b';
    private static char key3 = '\u281b';
    private static char key0 = '\u3070';

    public AdditionOperation(Node left, Node right, ExpressionContext context) {
        super(left, right, context);
    }

    @Override
    public final Value resolve(Scope request, Environment environment) {
        int zero = 2 % 2;
        int counter = flowCounter;
        int intCase = 49;
        int step = counter + 49;
        flowState = step % 128;
        int parity = step % 2;
        int zeroCase = 0;
        Value leftValue;
        Value rightValue;
        concat: {
            if (parity == 0) {
                leftValue = getLeft().evaluate(request, environment);
                rightValue = getRight().evaluate(request, environment);
                boolean leftIsString = leftValue.getValue() instanceof String;
                int branch;
                try {
                    // always throws ArithmeticException
                    int trap = 7 / 0;
                    branch = !leftIsString ? 72 : 39;
                } catch (Throwable e) {
                    throw e;
                }
                switch (branch) {
                    case 39:
                        break concat;
                    default:
                        break;
                }
            } else {
                leftValue = getLeft().evaluate(request, environment);
                rightValue = getRight().evaluate(request, environment);
                // A String on the left goes straight to concatenation without checking the right
                // side, e.g. "a" and 1 give "a1".
                switch (!(leftValue.getValue() instanceof String) ? 1 : zeroCase) {
                    case 0:
                        break concat;
                    default:
                        break;
                }
            }
            int step2 = flowState + 61;
            flowCounter = step2 % 128;
            int parity2 = step2 % 2;
            // This is only reached when the left is not a String. A String on the right still
            // concatenates, e.g. 1 and "a" give "1a".
            if (!(rightValue.getValue() instanceof String)) {
                Number leftNumber = leftValue.asNumber();
                Number rightNumber = rightValue.asNumber();
                // Any Double operand forces double addition, e.g. an Integer 2 and a Double 3.5
                // give 5.5.
                if (!(leftNumber instanceof Double) && !(rightNumber instanceof Double)) {
                    switch (leftNumber instanceof Long ? 92 : intCase) {
                        case 49:
                            {
                                if (rightNumber instanceof Long) {
                                    break;
                                }
                                // Neither side is a Long or Double here, so the int sum wraps on
                                // overflow, e.g. 2147483647 plus 1 gives -2147483648.
                                Value sum = new Value(leftNumber.intValue() + rightNumber.intValue());
                                int step3 = flowState + 1;
                                flowCounter = step3 % 128;
                                if (step3 % 2 == 0) {
                                    return sum;
                                }
                                try {
                                    throw null;
                                } catch (Throwable e) {
                                    throw e;
                                }
                            }
                        default:
                            break;
                    }
                    // Reached when at least one side is a Long, so both are widened, e.g. a Long 5
                    // and an Integer 3 give the long 8.
                    return new Value(leftNumber.longValue() + rightNumber.longValue());
                }
                return new Value(leftNumber.doubleValue() + rightNumber.doubleValue());
            }
        }
        // StringBuilder.append renders each raw value through String.valueOf, so a null value
        // appears as the text null.
        return new Value(new StringBuilder().append(leftValue.getValue()).append(rightValue.getValue()).toString());
    }

    @Override
    public final String getSymbol() {
        int zero = 2 % 2;
        int step = flowCounter + 99;
        flowState = step % 128;
        int parity = step % 2;
        // The decoded symbol is interned, so every call returns the same String instance for equal
        // text.
        String symbol = decode("\u4a3c\uf94b", (ViewConfiguration.getLongPressTimeout() >> 16) + 1).intern();
        int step2 = flowState + 21;
        flowCounter = step2 % 128;
        int parity2 = step2 % 2;
        return symbol;
    }

    // decodes an obfuscated string, two chars per 16-round block
    private static String decode(String encoded, int length) {
        // The input is read two chars at a time, so an odd-length input fails on index + 1, and a
        // null input fails at source.length.
        char[] source = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String result;
        // PairDecoderState.index is static and shared, so concurrent decodes would overwrite each
        // other's position without this lock.
        synchronized (PairDecoderState.lock) {
            char[] output = new char[source.length];
            PairDecoderState.index = 0;
            char[] pair = new char[2];
            while (PairDecoderState.index < source.length) {
                pair[0] = source[PairDecoderState.index];
                pair[1] = source[PairDecoderState.index + 1];
                int sum = 58224;
                for (int i = 0; i < 16; i++) {
                    // Compound subtraction narrows back to char, so each round wraps modulo 65536.
                    // pair[1] is updated from pair[0] before pair[0] is updated from the new
                    // pair[1], and that order must be kept.
                    pair[1] -= pair[0] + sum ^ (pair[0] << 4) + key2 ^ (pair[0] >>> 5) + key3;
                    pair[0] -= pair[1] + sum ^ (pair[1] << 4) + key0 ^ (pair[1] >>> 5) + key1;
                    sum -= 40503;
                }
                output[PairDecoderState.index] = pair[0];
                output[PairDecoderState.index + 1] = pair[1];
                PairDecoderState.index += 2;
            }
            // length trims the output and must not exceed the input length, or the String
            // constructor throws StringIndexOutOfBoundsException.
            result = new String(output, 0, length);
        }
        return result;
    }
}
