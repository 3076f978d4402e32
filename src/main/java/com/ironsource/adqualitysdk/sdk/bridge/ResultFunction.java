package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.util.List;

final class ResultFunction implements Interpreter.Invokable {
    private Interpreter interpreter;

    ResultFunction(Interpreter interpreter) {
        this.interpreter = interpreter;
    }

    @Override
    public final Object apply(List arguments) {
        return evaluate(arguments);
    }

    private Node evaluate(List<Interpreter.Argument> arguments) {
        Node node = Interpreter.firstNode(interpreter, arguments);
        if (node instanceof GlobalVariable) {
            return node;
        }
        if (node instanceof Variable) {
            return node;
        }
        Interpreter.fail(interpreter, new StringBuilder().append(decodeText((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 32, "", (byte) (TextUtils.getOffsetBefore("", 0) + 119)).intern()).append(node).toString());
        return null;
    }

    /**
     * Decodes an obfuscated string constant by pairs over the character grid.
     */
    private static String decodeText(int n, String s, byte k) {
        char[] c = s != null ? s.toCharArray() : null;
        synchronized (CipherState3.LOCK) {
            final char[] TC = t;
            char NC = gridSize;
            int len = n;
            char[] out = new char[len];
            if (len % 2 != 0) {
                --len;
                out[len] = (char) (c[len] - k);
            }
            if (len > 1) {
                CipherState3.index = 0;
                while (CipherState3.index < len) {
                    CipherState3.first = c[CipherState3.index];
                    CipherState3.second = c[CipherState3.index + 1];
                    if (CipherState3.first == CipherState3.second) {
                        out[CipherState3.index] = (char) (CipherState3.first - k);
                        out[CipherState3.index + 1] = (char) (CipherState3.second - k);
                    } else {
                        CipherState3.row1 = CipherState3.first / NC;
                        CipherState3.col1 = CipherState3.first % NC;
                        CipherState3.row2 = CipherState3.second / NC;
                        CipherState3.col2 = CipherState3.second % NC;
                        if (CipherState3.col1 == CipherState3.col2) {
                            CipherState3.row1 = (CipherState3.row1 + NC - 1) % NC;
                            CipherState3.row2 = (CipherState3.row2 + NC - 1) % NC;
                            int ID1 = CipherState3.row1 * NC + CipherState3.col1;
                            int ID2 = CipherState3.row2 * NC + CipherState3.col2;
                            out[CipherState3.index] = TC[ID1];
                            out[CipherState3.index + 1] = TC[ID2];
                        } else if (CipherState3.row1 == CipherState3.row2) {
                            CipherState3.col1 = (CipherState3.col1 + NC - 1) % NC;
                            CipherState3.col2 = (CipherState3.col2 + NC - 1) % NC;
                            int ID1 = CipherState3.row1 * NC + CipherState3.col1;
                            int ID2 = CipherState3.row2 * NC + CipherState3.col2;
                            out[CipherState3.index] = TC[ID1];
                            out[CipherState3.index + 1] = TC[ID2];
                        } else {
                            int ID1 = CipherState3.row1 * NC + CipherState3.col2;
                            int ID2 = CipherState3.row2 * NC + CipherState3.col1;
                            out[CipherState3.index] = TC[ID1];
                            out[CipherState3.index + 1] = TC[ID2];
                        }
                    }
                    CipherState3.index += 2;
                }
            }
            return new java.lang.String(out);
        }
    }

    private static char gridSize = '\u0005';
    private static char t[] = {};
}
