/*
 * Makes a continue statement: evaluating it yields a null-valued Value flagged by markContinue,
 * and toString rebuilds its text with decode from a data table. decode holds DecoderState.lock
 * while it uses that class's shared fields as its cursor, key and previous char.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public final class ContinueStatement extends Statement {
    // Counters that only drive control-flow obfuscation.
    private static int counter = 0;
    private static int phase = 1;
    private static int offset = -827606538;
    private static int xorKey = 46;
    private static int baseKey = 149399336;
    private static byte[] byteData = {};
    private static short[] shortData;

    @Override
    public final Value evaluate(Scope request, Environment environment) {
        int r = 2 % 2;
        Value value = new Value(null);
        value.markContinue();
        int i = phase + 31;
        counter = i % 128;
        int parity = i % 2;
        return value;
    }

    @Override
    public final String toString() {
        int r = 2 % 2;
        String intern;
        int i = counter + 59;
        phase = i % 128;

        // Both branches call decode; they differ only in how the arguments are computed from
        // platform values.
        switch (i % 2 == 0 ? 'V' : 'Z') {
            case 'Z':
                intern = decode(Color.rgb(0, 0, 0) - 132622021, -16777253 - Color.rgb(0, 0, 0), (byte) (9 - ImageFormat.getBitsPerPixel(0)), (short) (ViewConfiguration.getScrollDefaultDelay() >> 16),  (827606537 - MotionEvent.axisFromString(""))).intern();
                break;
            default:
                intern = decode(-132622021 % Color.rgb(1, 0, 0), -16777253 >>> Color.rgb(0, 1, 0), (byte) (101 / ImageFormat.getBitsPerPixel(0)), (short) (ViewConfiguration.getScrollDefaultDelay() % 59), (827606537 >> MotionEvent.axisFromString(""))).intern();
                break;
        }
        String str = intern;
        int j = phase + 9;
        counter = j % 128;

        switch (j % 2 != 0 ? '1' : 'C') {
            case 'C':
                return str;
            default:
                throw null;
        }
    }

    // Rebuilds a string from delta-encoded characters read backwards from the data table.
    private static String decode(int firstChar, int lengthCode, byte mask, short adjust, int position) {
        synchronized (DecoderState.lock) {
            StringBuilder stringBuilder = new StringBuilder();
            // A length of exactly -1 here means the real length is stored in the table at offset +
            // position, and the characters then start one slot later.
            int length = lengthCode + xorKey;
            int extended;
            if (length == -1) {
                extended = 1;
            } else {
                extended = 0;
            }
            if (extended != 0) {
                if (byteData != null) {
                    length = (byte) (byteData[offset + position] + xorKey);
                } else {
                    length = (short) (shortData[offset + position] + xorKey);
                }
            }
            // A zero or negative length leaves the builder empty and returns an empty string.
            if (length > 0) {
                // The cursor starts at the last char's slot and walks backwards; e.g. with length
                // 3 and no stored length it starts at position + offset + 1, reads that slot, then
                // position + offset.
                DecoderState.cursor = ((position + length) - 2) + offset + (extended != 0 ? 1 : 0);
                DecoderState.key = mask;
                // Only the first char is stored directly, offset by baseKey; each later one is the
                // previous char plus a table entry shifted by adjust and XORed with mask.
                DecoderState.current = (char) (firstChar + baseKey);
                stringBuilder.append(DecoderState.current);
                DecoderState.previous = DecoderState.current;
                DecoderState.counter = 1;
                while (DecoderState.counter < length) {
                    // byteData is preferred; shortData is read only when byteData is null.
                    if (byteData != null) {
                        DecoderState.current = (char) (DecoderState.previous + ((byte) (byteData[DecoderState.cursor--] + adjust) ^ DecoderState.key));
                    } else {
                        DecoderState.current = (char) (DecoderState.previous + ((short) (shortData[DecoderState.cursor--] + adjust) ^ DecoderState.key));
                    }
                    stringBuilder.append(DecoderState.current);
                    DecoderState.previous = DecoderState.current;
                    DecoderState.counter++;
                }
            }
            return stringBuilder.toString();
        }
    }
}
