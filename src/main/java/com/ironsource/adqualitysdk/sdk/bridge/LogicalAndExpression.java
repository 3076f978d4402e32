/*
 * Implements logical AND over two child nodes and returns a boolean Value. Evaluation
 * short-circuits, so the right child is evaluated only when the left one is true. getSymbol
 * supplies the operator text through a small xor decoder whose key and index live in a locked
 * static holder.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;

public final class LogicalAndExpression extends BinaryLogicalOperation {
    private static int stateIndex = 0;
    private static int stateCounter = 1;
    private static long decodeKey = -832901750317509398L;

    public LogicalAndExpression(Node leftChild, Node rightChild, ExpressionContext context) {
        super(leftChild, rightChild, context);
    }

    @Override
    public final Value resolve(Scope request, Environment environment) {
        // Because of &&, the right child's evaluation and its side effects are skipped whenever
        // the left is false; both results are coerced with asBoolean.
        return new Value(getLeft().evaluate(request, environment).asBoolean() && getRight().evaluate(request, environment).asBoolean());
    }

    @Override
    public final String getSymbol() {
        int i = 2 % 2;
        int i1 = stateCounter + 9;
        stateIndex = i1 % 128;
        int i2;
        switch (i1 % 2 != 0 ? 55 : 28) {
            case 28:
                i2 = 3637 - KeyEvent.normalizeMetaState(0);
                break;
            default:
                i2 = KeyEvent.normalizeMetaState(1) * 28012;
                break;
        }
        String str = decodeString("", i2).intern();
        int i3 = stateCounter + 85;
        stateIndex = i3 % 128;
        int i4 = i3 % 2;
        return str;
    }

    // Decodes an obfuscated string literal.
    private static String decodeString(String str, int key) {
        char[] charArray = (char[]) (str != null ? str.toCharArray() : str);
        String result;
        // DecryptState keeps the key and index in static fields, so the lock stops concurrent
        // calls from overwriting each other.
        synchronized (DecryptState.lock) {
            DecryptState.key = key;
            char[] cArr = new char[charArray.length];
            DecryptState.counter = 0;
            while (DecryptState.counter < charArray.length) {
                // Each char is xored with its position times the key and with the static long,
                // then narrowed back to a char.
                cArr[DecryptState.counter] = (char) (int) (charArray[DecryptState.counter] ^ DecryptState.counter * DecryptState.key ^ decodeKey);
                DecryptState.counter++;
            }
            result = new String(cArr);
        }
        return result;
    }
}
