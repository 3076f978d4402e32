/*
 * Implements the equality operator of an expression tree on top of EqualityOperation, which
 * supplies the two child nodes and the context. accepts treats a comparison result of zero as a
 * match. compareStrings compares by content, compareReferences by identity, and getSymbol returns
 * the operator text built by decodeString. Most calls also rewrite the static stateIndex and
 * stateCounter fields, which are shared by all instances.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class EqualsOperation extends EqualityOperation {
    private static int stateIndex = 0;
    private static int stateCounter = 1;
    private static long decodeKey = -6792757325002787655L;

    public EqualsOperation(Node leftChild, Node rightChild, ExpressionContext context) {
        super(leftChild, rightChild, context);
    }

    @Override
    final boolean accepts(int comparison) {
        // Any nonzero comparison goes to the default case and returns false. For example, with
        // stateCounter at 1, i3 is 62, which is even, so the method returns true.
        int i1 = 2 % 2;
        switch (comparison == 0 ? 58 : 6) {
            case 58:
                {
                    int i2 = stateCounter + 89;
                    stateIndex = i2 % 128;
                    switch (i2 % 2 != 0 ? 31 : 43) {
                        default:
                            {
                                int i3 = stateCounter + 61;
                                stateIndex = i3 % 128;
                                if (i3 % 2 == 0) {
                                    return true;
                                }
                                try {
                                    ((EqualsOperation) null).superHashCode();
                                    throw null;
                                } catch (Throwable th) {
                                    throw th;
                                }
                            }
                    }
                }
            default:
                return false;
        }
    }

    @Override
    final boolean compareStrings(String left, String right) {
        // The left operand must be non-null because equals is called on it, while a null right
        // operand simply yields false.
        int i = 2 % 2;
        int i1 = stateIndex + 101;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
        boolean equals = left.equals(right);
        int i3 = stateIndex + 87;
        stateCounter = i3 % 128;
        int i4 = i3 % 2;
        return equals;
    }

    @Override
    final boolean compareReferences(Object left, Object right) {
        int i = 2 % 2;
        int i1 = stateCounter + 9;
        stateIndex = i1 % 128;
        switch (i1 % 2 != 0 ? 25 : 30) {
            case 30:
                // Uses identity, not equals, so two distinct String objects with the same text
                // give false here.
                if (left == right) {
                    int i2 = stateIndex + 123;
                    stateCounter = i2 % 128;
                    int i3 = i2 % 2;
                    return true;
                }
                return false;
            default:
                try {
                    ((EqualsOperation) null).superHashCode();
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
        }
    }

    @Override
    public final String getSymbol() {
        int i = 2 % 2;
        int i1 = stateCounter + 97;
        stateIndex = i1 % 128;
        int i2 = i1 % 2;
        // A long-press timeout below 65536 shifts to 0, which makes the key 9133. intern returns
        // the canonical shared instance of the resulting string.
        String str = decodeString("", (ViewConfiguration.getLongPressTimeout() >> 16) + 9133).intern();
        int i3 = stateIndex + 117;
        stateCounter = i3 % 128;
        switch (i3 % 2 == 0 ? 15 : 67) {
            case 15:
                try {
                    ((EqualsOperation) null).superHashCode();
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
            default:
                return str;
        }
    }

    // Decodes an obfuscated string literal.
    private static String decodeString(String str, int key) {
        char[] charArray = (char[]) (str != null ? str.toCharArray() : str);
        String result;
        // The loop index and key live in shared static DecryptState fields, so the lock keeps
        // concurrent calls from overwriting each other's counter midway through the loop.
        synchronized (DecryptState.lock) {
            DecryptState.key = key;
            char[] cArr = new char[charArray.length];
            DecryptState.counter = 0;
            while (DecryptState.counter < charArray.length) {
                // Each character is XORed with its index times the key and with decodeKey, and the
                // result is then truncated to 16 bits.
                cArr[DecryptState.counter] = (char) (int) (charArray[DecryptState.counter] ^ DecryptState.counter * DecryptState.key ^ decodeKey);
                DecryptState.counter++;
            }
            result = new String(cArr);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
