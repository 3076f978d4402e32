/*
 * Decides whether an int result is negative, and supplies the operator text by decoding a pair of
 * ints with decodeTea and interning it. decodeTea runs a sixteen-round Feistel network keyed by a
 * copy of intsTea. It keeps its working values in CipherState's static fields, so it holds
 * CipherState.lock for the whole decode.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.AndroidCharacter;

/**
 * The < operator, whose symbol comes from decodeTea. stateA and stateB are rolling counters kept
 * below 128 and advanced on every call, so the branch taken depends on how often the class has
 * been used.
 */
public final class LessThanOperation extends ComparisonOperation {
    /**
     * stateA stays even and stateB odd, because both start that way and every update adds an odd
     * constant to the other and reduces mod 128.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * There are eighteen key words. Sixteen are used one per round, and key[16] and key[17] are
     * XORed into the halves after the rounds.
     */
    private static int[] intsTea = {1965705654, 785740215, -766157158, 1736286399, -139692006, 1535615470, 1693381631,
            -1240035100, -1575186403, -1476803037, 1326641487, -837749245, 882111442, 30605702, -1667045011, 1434506560,
            421694069, -173505155};

    public LessThanOperation(Node lNode, Node rNode, ExpressionContext expressionContext) {
        super(lNode, rNode, expressionContext);
    }

    @Override
    final boolean accepts(int result) {
        int temp = 2 % 2;
        // A negative result returns true, since stateA + 77 is odd and case 1 is chosen. Zero and
        // positive results return false.
        switch (result < 0 ? 89 : 56) {
            case 89:
                {
                    int res3 = stateA + 77;
                    stateB = res3 % 128;
                    switch (res3 % 2 == 0 ? 0 : 1) {
                        case 1:
                            return true;
                        default:
                            return false;
                    }
                }
            default:
                {
                    int temp7 = stateB + 39;
                    stateA = temp7 % 128;
                    int i = temp7 % 2;
                    return false;
                }
        }
    }

    @Override
    public final String getSymbol() {
        int temp0 = 2 % 2;
        int temp = stateB + 57;
        stateA = temp % 128;
        String s;
        // stateB + 57 is even, so the default branch runs. Both branches pass the same data and
        // differ only in bound.
        switch (temp % 2 != 0 ? 24 : 93) {
            case 24:
                s = decodeTea(new int[]{-1821940432, 535468991}, 'A' - AndroidCharacter.getMirror('\u001f'));
                break;
            default:
                s = decodeTea(new int[]{-1821940432, 535468991}, AndroidCharacter.getMirror('0') - '/');
                break;
        }
        String s2 = s.intern();
        int temp5 = stateA + 11;
        stateB = temp5 % 128;
        int i = temp5 % 2;
        return s2;
    }

    private static String decodeTea(int[] data, int bound) {
        String result;
        synchronized (CipherState.lock) {
            char[] chars = new char[4];
            // Each pair of ints yields four chars, so data needs an even length. bound must not
            // exceed the buffer size or the final String constructor throws.
            char[] resultChars = new char[data.length << 1];
            // Cloning leaves intsTea intact for the next call, whatever reverseWords does to the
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
                // The chars are unsigned, so this rebuilds the original ints exactly. For example,
                // 0x12345678 splits into 0x1234 and 0x5678, and (0x1234 << 16) + 0x5678 restores
                // it.
                CipherState.right = (chars[2] << 16) + chars[3];
                CipherState.reverseWords(key);

                // Sixteen Feistel rounds over the two halves
                for (int round = 0; round < 16; round++) {
                    CipherState.right = CipherState.transformWord(CipherState.left ^= key[round]) ^ CipherState.right;
                    int swap = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = swap;
                }

                // This swap undoes the last round's swap before the two final key words are
                // applied.
                int swap = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = swap;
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

                // Each block consumes two ints. index << 1 puts its four chars at 2*index through
                // 2*index+3, so two input ints fill positions 0 to 3.
                CipherState.index += 2;
            }
            // Return the decoded string
            result = new String(resultChars, 0, bound);
        }
        return result;
    }
}
