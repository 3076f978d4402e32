/*
 * Implements a not-equals test on top of EqualityOperation. Numbers count as unequal when the
 * comparison value is nonzero, and strings when their contents differ. getSymbol obtains its
 * operator text from a private decode routine. That routine runs a 16-round Feistel-style block
 * decode over pairs of ints, under a shared lock, using a per-call copy of keySchedule.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.TypedValue;

public final class NotEqualsOperation extends EqualityOperation
{
    private static int flowCounter = 0;
    private static int flowState = 1;
    /**
     * Holds 18 round keys: decode uses entries 0 to 15 in its rounds and entries 16 and 17 for the
     * final xors.
     */
    private static int[] keySchedule = {184196586, 1434005339, 1624884231, -888887566, 2070905898, 365267715, -703272694,
            1418454636, -612780108, 1501624056, -1458975728, 970423182, 1587011967, 886265066, -357649487, 1336767760,
            -2116969833, -788745799};

    public NotEqualsOperation(Node left, Node right, ExpressionContext context) {
        super(left, right, context);
    }

    @Override
    final boolean accepts(int comparison) {
        int zero = 2 % 2;
        int step = flowCounter + 103;
        flowState = step % 128;
        int parity = step % 2;
        // Any nonzero comparison, negative or positive, gives true, and only 0 gives false.
        switch (comparison != 0 ? 1 : 0) {
            case 1:
                {
                    int step2 = flowState + 107;
                    flowCounter = step2 % 128;
                    int parity2 = step2 % 2;
                    return true;
                }
            default:
                return false;
        }
    }

    @Override
    final boolean compareStrings(String left, String right) {
        int zero = 2 % 2;
        // The contents are compared with equals, so two distinct String objects with the same text
        // give false. left is non-null here, since the caller only passes Strings that passed an
        // instanceof check.
        switch (!left.equals(right) ? 0 : 1) {
            case 0:
                {
                    int step = flowState + 91;
                    flowCounter = step % 128;
                    int parity = step % 2;
                    int step2 = flowCounter + 109;
                    flowState = step2 % 128;
                    int parity2 = step2 % 2;
                    return true;
                }
            default:
                return false;
        }
    }

    @Override
    final boolean compareReferences(Object left, Object right) {
        int zero = 2 % 2;
        int step = flowCounter + 31;
        flowState = step % 128;
        int parity = step % 2;
        int result = 1;
        if (left != right) {
            int step2 = flowCounter + 109;
            flowState = step2 % 128;
            switch (step2 % 2 == 0 ? 4 : 99) {
                case 4:
                    result = 0;
                    break;
                default:
                    break;
            }
            return result != 0;
        }
        int step2 = flowState + 7;
        flowCounter = step2 % 128;
        switch (step2 % 2 == 0 ? 0 : result) {
            case 1:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return false;
        }
    }

    @Override
    public final String getSymbol() {
        int zero = 2 % 2;
        int step = flowCounter + 123;
        flowState = step % 128;
        int parity = step % 2;
        int[] encoded = {1624525448, -1613744841};
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // The result is interned, so repeated calls share one String instance.
        String symbol = decode(encoded, 2 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern();
        int step2 = flowCounter + 61;
        flowState = step2 % 128;
        int parity2 = step2 % 2;
        return symbol;
    }

    // decodes an obfuscated string with a 16-round block cipher
    private static String decode(int[] encoded, int length) {
        String result;
        synchronized (BlockDecoderState.lock) {
            char[] block = new char[4];
            // Each input int yields two output chars. encoded must have an even length or index +
            // 1 runs past the end, and length then trims the output.
            char[] output = new char[encoded.length << 1];
            // decode works on a copy, so whatever reverseKeys does to its argument leaves the
            // static schedule intact for later calls.
            int[] keys = (int[]) keySchedule.clone();
            BlockDecoderState.index = 0;
            while (BlockDecoderState.index < encoded.length) {
                // Each int splits into its high and low 16 bits. Because char is unsigned, (high
                // << 16) + low rebuilds it exactly, e.g. 0x12345678 gives 0x1234 and 0x5678 and
                // then 0x12345678 again.
                block[0] = (char) (encoded[BlockDecoderState.index] >> 16);
                block[1] = (char) encoded[BlockDecoderState.index];
                block[2] = (char) (encoded[BlockDecoderState.index + 1] >> 16);
                block[3] = (char) encoded[BlockDecoderState.index + 1];
                BlockDecoderState.left = (block[0] << 16) + block[1];
                BlockDecoderState.right = (block[2] << 16) + block[3];
                // reverseKeys runs once before and once after each block, bracketing that block's
                // rounds on the same array.
                BlockDecoderState.reverseKeys(keys);
                for (int i = 0; i < 16; i++) {
                    // In each round, left is xored with the next key, right absorbs roundFunction
                    // of that left, and then the halves trade places.
                    BlockDecoderState.right = BlockDecoderState.roundFunction(BlockDecoderState.left ^= keys[i]) ^ BlockDecoderState.right;
                    int swap = BlockDecoderState.left;
                    BlockDecoderState.left = BlockDecoderState.right;
                    BlockDecoderState.right = swap;
                }
                // This swap undoes the last round's exchange before the closing xors with keys 16
                // and 17.
                int swap = BlockDecoderState.left;
                BlockDecoderState.left = BlockDecoderState.right;
                BlockDecoderState.right = swap;
                BlockDecoderState.right = swap ^ keys[16];
                BlockDecoderState.left ^= keys[17];
                int decodedLeft = BlockDecoderState.left;
                int decodedRight = BlockDecoderState.right;
                // The halves go back out as chars using >>>, high part first, in the same order
                // they were read.
                block[0] = (char) (BlockDecoderState.left >>> 16);
                block[1] = (char) BlockDecoderState.left;
                block[2] = (char) (BlockDecoderState.right >>> 16);
                block[3] = (char) BlockDecoderState.right;
                BlockDecoderState.reverseKeys(keys);
                output[BlockDecoderState.index << 1] = block[0];
                output[(BlockDecoderState.index << 1) + 1] = block[1];
                output[(BlockDecoderState.index << 1) + 2] = block[2];
                output[(BlockDecoderState.index << 1) + 3] = block[3];
                BlockDecoderState.index += 2;
            }
            result = new String(output, 0, length);
        }
        return result;
    }
}
