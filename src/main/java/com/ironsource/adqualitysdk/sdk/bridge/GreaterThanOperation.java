package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.AudioTrack;
import android.text.TextUtils;

public final class GreaterThanOperation extends ComparisonOperation {
    private static int counterA = 0;
    private static int counterB = 1;
    private static char separator = '\u0001';
    private static char[] table = {'>'};

    public GreaterThanOperation(Node lNode, Node rNode, ExpressionContext expressionContext) {
        super(lNode, rNode, expressionContext);
    }

    @Override
    final boolean accepts(int value) {
        int temp = 2 % 2;
        int x = counterB + 43;
        counterA = x % 128;
        switch (x % 2 != 0 ? 0 : 1) {
            case 1:
                switch (value > 0 ? 83 : 19) {
                    case 83:
                        {
                            int x2 = counterA + 81;
                            counterB = x2 % 128;
                            int i = x2 % 2;
                            return true;
                        }
                    default:
                        return false;
                }
            default:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    @Override
    public final String getSymbol() {
        int temp0 = 2 % 2;
        int temp = counterB + 101;
        counterA = temp % 128;
        int i = temp % 2;

        int a = '\u0001';
        int length = a - TextUtils.getOffsetAfter("", 0);
        byte enc = '#';
        float maxVolume = AudioTrack.getMaxVolume();

        String dec = decodePairs(length, "`", (byte) (enc - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)));

        String s2 = dec.intern();
        int temp6 = counterA + 39;
        counterB = temp6 % 128;
        int i2 = temp6 % 2;
        return s2;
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
