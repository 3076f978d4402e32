/*
 * Evaluates a short-circuit OR over two expression nodes. The left Value is evaluated first, and
 * when asBoolean deems it true it is returned as is, without touching the right node. Otherwise
 * the right node is evaluated and its Value becomes the result. Results are the operand Values
 * themselves, not converted Booleans. getSymbol gets its operator text through the private decode
 * helper under a shared lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class LogicalOrOperation extends BinaryLogicalOperation {
    private static int flowCounter = 0;
    private static int flowState = 1;
    /**
     * charOffset is subtracted from every char that decode produces, after the per-call offset has
     * been added.
     */
    private static int charOffset = 162;

    public LogicalOrOperation(Node left, Node right, ExpressionContext context) {
        super(left, right, context);
    }

    @Override
    public final Value resolve(Scope request, Environment environment) {
        int zero = 2 % 2;
        Value leftValue = getLeft().evaluate(request, environment);
        switch (leftValue.asBoolean() ? 0 : 1) {
            case 1:
                {
                    // The right side only runs on this path, so its side effects happen only when
                    // the left is false.
                    Value rightValue = getRight().evaluate(request, environment);
                    int step = flowState + 91;
                    flowCounter = step % 128;
                    switch (step % 2 != 0 ? 89 : 70) {
                        case 70:
                            return rightValue;
                        default:
                            try {
                                throw null;
                            } catch (Throwable e) {
                                throw e;
                            }
                    }
                }
            default:
                {
                    int step = flowState + 121;
                    flowCounter = step % 128;
                    int parity = step % 2;
                    // The left Value is returned unchanged, and the right node is never evaluated.
                    return leftValue;
                }
        }
    }

    @Override
    public final String getSymbol() {
        int zero = 2 % 2;
        int step = flowState + 39;
        flowCounter = step % 128;
        String symbol;
        switch (step % 2 != 0 ? 58 : 72) {
            case 72:
                {
                    int offset = (ViewConfiguration.getTouchSlop() >> 8) + 286;
                    long uptimeMillis = SystemClock.uptimeMillis();
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    symbol = decode(false, offset, 3 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                            2 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), "\0\0");
                    break;
                }
            default:
                {
                    int offset = 30358 >>> ViewConfiguration.getTouchSlop() + 31;
                    long uptimeMillis = SystemClock.uptimeMillis();
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(1);
                    symbol = decode(true, offset, 2 >> (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                            4 >>> (packedPositionForGroup < 1L ? -1 : packedPositionForGroup == 1L ? 0 : 1), "\0\0");
                    break;
                }
        }
        // Interning gives every caller the same String instance for the symbol.
        return symbol.intern();
    }

    // decodes an obfuscated string by offsetting, rotating and optionally reversing its chars
    private static String decode(boolean reverse, int offset, int rotation, int length, String encoded) {
        // A null encoded string leaves source null, so the first loop throws NullPointerException.
        // length must not exceed the encoded length.
        char[] source = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String result;
        // The OffsetDecoderState fields are static and shared, so the whole decode runs under its
        // lock.
        synchronized (OffsetDecoderState.lock) {
            char[] output = new char[length];
            OffsetDecoderState.index = 0;
            while (OffsetDecoderState.index < length) {
                OffsetDecoderState.current = source[OffsetDecoderState.index];
                // Char arithmetic wraps modulo 65536, so adding offset and subtracting charOffset
                // can roll past either end of the range.
                output[OffsetDecoderState.index] = (char) (OffsetDecoderState.current + offset);
                output[OffsetDecoderState.index] -= charOffset;
                OffsetDecoderState.index++;
            }
            // This rotates left by rotation places: with length 4 and rotation 1, a b c d becomes
            // b c d a. A rotation larger than length makes arraycopy throw.
            if (rotation > 0) {
                OffsetDecoderState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(output, 0, copy, 0, length);
                System.arraycopy(copy, 0, output, length - OffsetDecoderState.rotation, OffsetDecoderState.rotation);
                System.arraycopy(copy, OffsetDecoderState.rotation, output, 0, length - OffsetDecoderState.rotation);
            }
            // Reversal runs after rotation, so b c d a from the example above ends as a d c b.
            if (reverse) {
                char[] reversed = new char[length];
                OffsetDecoderState.index = 0;
                while (OffsetDecoderState.index < length) {
                    reversed[OffsetDecoderState.index] = output[length - OffsetDecoderState.index - 1];
                    OffsetDecoderState.index++;
                }
                output = reversed;
            }
            result = new String(output);
        }
        return result;
    }
}
