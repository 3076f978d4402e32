package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;

public final class NotOperation extends Node {
    private static int counterA = 0;
    private static int counterB = 1;
    private static char separator = '\u0001';
    private static char[] table = {'!'};
    private Node inner;

    public NotOperation(Node node, ExpressionContext expressionContext) {
        super(expressionContext);
        inner = node;
    }

    @Override
    public final Value resolve(Scope request, Environment environment) {
        return new Value(!inner.evaluate(request, environment).asBoolean());
    }

    @Override
    public final String toString() {
        int temp = 2 % 2;

        int a = 1 - (ViewConfiguration.getScrollBarSize() >> 8);
        byte b = '9';

        String s = new StringBuilder()
                .append(decodePairs(a, "Y", (byte) (TextUtils.lastIndexOf("", '0', 0) + b)).intern())
                .append(inner).toString();

        int temp6 = counterA + 47;
        counterB = temp6 % 128;
        int i = temp6 % 2;
        return s;
    }

    private static String decodePairs(int length, String encodedString, byte offset) {
        String result;
        char[] chars = encodedString != null ? encodedString.toCharArray() : null;

        synchronized (CipherState3.lock) {
            char[] dec = table;
            char sep = separator;
            char[] output = new char[length];

            if (length % 2 != 0) {
                output[length - 1] = (char) (chars[length - 1] - offset);
                length--;
            }

            if (length > 1) {
                for (CipherState3.index = 0; CipherState3.index < length; CipherState3.index += 2) {
                    CipherState3.first = chars[CipherState3.index];
                    CipherState3.second = chars[CipherState3.index + 1];

                    if (CipherState3.first == CipherState3.second) {
                        output[CipherState3.index] = (char) (CipherState3.first - offset);
                        output[CipherState3.index + 1] = (char) (CipherState3.second - offset);
                    } else {
                        CipherState3.row1 = CipherState3.first / sep;
                        CipherState3.col1 = CipherState3.first % sep;
                        CipherState3.row2 = CipherState3.second / sep;
                        CipherState3.col2 = CipherState3.second % sep;

                        if (CipherState3.col1 == CipherState3.col2) {
                            CipherState3.row1 = (CipherState3.row1 + sep - 1) % sep;
                            CipherState3.row2 = (CipherState3.row2 + sep - 1) % sep;
                            output[CipherState3.index] = dec[CipherState3.row1 * sep + CipherState3.col1];
                            output[CipherState3.index + 1] = dec[CipherState3.row2 * sep + CipherState3.col2];
                        } else if (CipherState3.row1 == CipherState3.row2) {
                            CipherState3.col1 = (CipherState3.col1 + sep - 1) % sep;
                            CipherState3.col2 = (CipherState3.col2 + sep - 1) % sep;
                            output[CipherState3.index] = dec[CipherState3.row1 * sep + CipherState3.col1];
                            output[CipherState3.index + 1] = dec[CipherState3.row2 * sep + CipherState3.col2];
                        } else {
                            output[CipherState3.index] = dec[CipherState3.row1 * sep + CipherState3.col2];
                            output[CipherState3.index + 1] = dec[CipherState3.row2 * sep + CipherState3.col1];
                        }
                    }
                }
            }

            result = new String(output);
        }

        return result;
    }
}
