/*
 * Holds a source string and an integer position, and builds it only while the shared log setting
 * is on. create returns null when logging is off, so callers must null-check before use. toString
 * joins the text, a separator produced by decodeText, and the index. decodeText runs under
 * DecoderState.LOCK because it keeps its cursor, mask and previous character in shared static
 * fields of DecoderState.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewConfiguration;

public final class ExpressionContext {
    /**
     * Returning null while LogSettings reports logging off means no object is allocated in that
     * case.
     */
    public static ExpressionContext create(String input, int offset) {
        if (!LogSettings.getInstance().isEnabled()) {
            return null;
        }
        return new ExpressionContext(input, offset);
    }

    private String text;
    private int index;

    private ExpressionContext(String text, int index) {
        this.text = text;
        this.index = index;
    }

    public final int getIndex() {
        return index;
    }

    @Override
    public final String toString() {
        // The separator is rebuilt by decodeText on every call and then interned, so repeated
        // calls share one String instance.
        return new StringBuilder().append(text).append(decodeText(ImageFormat.getBitsPerPixel(0) + 344876098,
                -13 - (ViewConfiguration.getWindowTouchSlop() >> 8), (byte) (Color.green(0) - 85),
                (short) TextUtils.indexOf("", "", 0), 287836758 - Gravity.getAbsoluteGravity(0, 0)).intern())
                .append(index).toString();
    }

    /**
     * decodeText reads the entry at baseOffset plus its skip argument, so these fields and that
     * argument must stay in step.
     */
    private static byte[] encodedBytes = { -11 };
    private static short[] encodedShorts = null;
    private static int baseOffset = -287836758;
    private static int lengthBias = 12;
    private static int charBias = -344876039;

    /**
     * Decodes an obfuscated string constant from the encoded table.
     */
    private static String decodeText(int variant, int first, byte magic, short key, int skip) {
        // Without this lock, concurrent decodes would overwrite each other's cursor and previous
        // character held in DecoderState.
        synchronized (DecoderState.LOCK) {
            java.lang.StringBuilder out = new java.lang.StringBuilder();
            // T is the output length; a sum of exactly -1 means the length is read from the table
            // instead.
            int T = (first + lengthBias);
            boolean shortMode = (T == -1);
            if (shortMode) {
                if (encodedBytes != null) {
                    T = ((byte) (encodedBytes[baseOffset + skip] + lengthBias));
                } else {
                    T = ((short) (encodedShorts[baseOffset + skip] + lengthBias));
                }
            }
            // A length of zero or less returns an empty string.
            if (T > 0) {
                // The cursor starts at the last encoded entry and walks backward; in short mode it
                // starts one further on, past the length entry.
                DecoderState.cursor = (skip + T) - 2 + baseOffset + (shortMode ? 1 : 0);
                DecoderState.mask = magic;
                // Only the first character comes from variant and charBias alone; every later one
                // also uses a table entry.
                DecoderState.current = ((char) (variant + charBias));
                out.append(DecoderState.current);
                DecoderState.previous = DecoderState.current;
                DecoderState.index = 1;
                while (DecoderState.index < T) {
                    if (encodedBytes != null) {
                        int raw = encodedBytes[DecoderState.cursor--];
                        // Each character is the previous one plus (raw + key) xor mask, so one
                        // wrong entry shifts every character after it.
                        DecoderState.current = (char) (DecoderState.previous + ((byte) (raw + key) ^ DecoderState.mask));
                    } else {
                        int raw = encodedShorts[DecoderState.cursor--];
                        DecoderState.current = (char) (DecoderState.previous + ((short) (raw + key) ^ DecoderState.mask));
                    }
                    out.append(DecoderState.current);
                    DecoderState.previous = DecoderState.current;
                    DecoderState.index++;
                }
            }
            return out.toString();
        }
    }

}
