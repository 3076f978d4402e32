/*
 * Wraps a single child node and resolves to exactly what that child resolves to, adding nothing to
 * evaluation. toString places the child's text between two decoded strings. equals and hashCode
 * work from the child, so wrappers are compared through what they wrap. A private decoder, run
 * under a shared lock, produces the surrounding text.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.Gravity;
import android.view.ViewConfiguration;

public final class PassThroughExpression extends Node {
    private static int stateCounter = 0;
    private static int stateIndex = 1;
    private static long decodeKey = -3583893587141484497L;
    /**
     * The wrapped node. equals and hashCode check it for null, but resolve requires it to be set.
     */
    private Node child;

    public PassThroughExpression(Node node, ExpressionContext context) {
        super(context);
        this.child = node;
    }

    /**
     * Passes the same scope and environment to the child, so the wrapper is transparent to
     * evaluation.
     */
    @Override
    public final Value resolve(Scope request, Environment environment) {
        int i = 2 % 2;
        int i1 = stateCounter + 61;
        stateIndex = i1 % 128;
        int i2 = i1 % 2;
        Value value = this.child.evaluate(request, environment);
        int i3 = stateCounter + 45;
        stateIndex = i3 % 128;
        switch (i3 % 2 == 0 ? 1 : 0) {
            case 1:
                try {
                    int i4 = 48 / 0;
                    return value;
                } catch (Throwable th) {
                    throw th;
                }
            default:
                return value;
        }
    }

    /**
     * The child's own toString supplies the middle of the text, so nested wrappers produce nested
     * text.
     */
    @Override
    public final String toString() {
        int i = 2 % 2;
        String str = new StringBuilder()
                .append(decodeString("", 1 - Gravity.getAbsoluteGravity(0, 0)).intern())
                .append(this.child)
                .append(decodeString("", (ViewConfiguration.getWindowTouchSlop() >> 8) + 1)
                .intern()).toString();
        int i1 = stateCounter + 7;
        stateIndex = i1 % 128;
        int i2 = i1 % 2;
        return str;
    }

    @Override
    public final boolean equals(Object obj) {
        int i = 2 % 2;
        int i1 = stateCounter + 89;
        stateIndex = i1 % 128;
        int i2 = i1 % 2;
        int i3 = 1;
        if (i2 == 0) {
            int i4;
            try {
                int i5 = 44 / 0;
                i4 = this == obj ? 99 : 68;
            } catch (Throwable th) {
                throw th;
            }
            switch (i4) {
                case 99:
                    return true;
                default:
                    break;
            }
        } else {
            switch (this == obj ? 0 : 1) {
                case 0:
                    return true;
                default:
                    break;
            }
        }
        // A null argument goes straight to the final false.
        switch (obj != null ? 0 : 1) {
            case 1:
                break;
            default:
                {
                    int i4 = stateCounter + 63;
                    stateIndex = i4 % 128;
                    int i5 = i4 % 2;
                    // Exact class comparison, so other Node types holding the same child are not
                    // equal to this one.
                    if (getClass() != obj.getClass()) {
                        break;
                    }
                    PassThroughExpression passThroughExpression = (PassThroughExpression) obj;
                    if (this.child != null) {
                        int i6 = stateIndex + 25;
                        stateCounter = i6 % 128;
                        int i7 = i6 % 2;
                        // Delegates to the child's equals, which matches hashCode returning the
                        // child's hash.
                        boolean equals = this.child.equals(passThroughExpression.child);
                        int i8 = stateCounter + 3;
                        stateIndex = i8 % 128;
                        if (i8 % 2 != 0) {
                            return equals;
                        }
                        try {
                            ((PassThroughExpression) null).superHashCode();
                            throw null;
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                    // With this child null, a non-null child on the other side gives false.
                    if (passThroughExpression.child == null) {
                        int i6 = stateIndex + 109;
                        stateCounter = i6 % 128;
                        boolean z;
                        if (i6 % 2 != 0) {
                            z = false;
                        } else {
                            z = true;
                        }
                        int i7 = stateIndex + 71;
                        stateCounter = i7 % 128;
                        switch (i7 % 2 == 0 ? 0 : i3) {
                            case 1:
                                try {
                                    int i8 = 36 / 0;
                                    return z;
                                } catch (Throwable th) {
                                    throw th;
                                }
                            default:
                                return z;
                        }
                    }
                    return false;
                }
        }
        return false;
    }

    /**
     * Returns the child's hash, or 0 for a null child, in line with equals comparing children.
     */
    @Override
    public final int hashCode() {
        int i = 2 % 2;
        int i1 = stateCounter + 111;
        stateIndex = i1 % 128;
        int i2 = i1 % 2;
        switch (this.child != null ? 16 : 91) {
            case 16:
                {
                    int i3 = stateIndex + 39;
                    stateCounter = i3 % 128;
                    int i4 = i3 % 2;
                    return this.child.hashCode();
                }
            default:
                {
                    int i3 = stateIndex + 35;
                    stateCounter = i3 % 128;
                    int i4 = i3 % 2;
                    return 0;
                }
        }
    }

    // Decodes an obfuscated string literal; the first four decoded chars act as the key.
    private static String decodeString(String str, int i) {
        char[] charArray = (char[]) (str != null ? str.toCharArray() : str);
        String result;
        // Works on the array returned by BlockDecryptState.expand. Its first four chars act as the
        // key; each later char is xored with the key char at its index mod 4 and with its offset
        // times the static long.
        synchronized (BlockDecryptState.lock) {
            char[] cArr = BlockDecryptState.expand(decodeKey, charArray, i);
            BlockDecryptState.counter = 4;
            while (BlockDecryptState.counter < cArr.length) {
                BlockDecryptState.offset = BlockDecryptState.counter - 4;
                cArr[BlockDecryptState.counter] = (char) (int) (cArr[BlockDecryptState.counter] ^ cArr[BlockDecryptState.counter % 4] ^ BlockDecryptState.offset * decodeKey);
                BlockDecryptState.counter++;
            }
            // Drops the four leading key chars, so the result is four chars shorter than the
            // working array.
            result = new String(cArr, 4, cArr.length - 4);
        }
        return result;
    }

    /**
     * Exposes Object's identity-based hash, separate from the child-based hashCode above.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
