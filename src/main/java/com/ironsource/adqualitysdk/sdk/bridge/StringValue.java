/*
 * Represents a string literal node whose text is kept in normalized form. toString surrounds the
 * inherited text with two short strings produced by a private xor decode over quoteData.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

public final class StringValue extends ConstantValue<String>
{
    private static int flowCounter = 0;
    private static int flowState = 1;
    private static char[] quoteData = {'"'};
    private static long xorKey = 7573301359870948835L;

    public StringValue(String text, ExpressionContext context) {
        // The text is stored through Keys.normalize, one shared instance for equal texts.
        super(Keys.normalize(text), context);
    }

    @Override
    public final String toString() {
        int zero = 2 % 2;
        // The prefix, the literal text and the suffix are joined in that order, and both decoded
        // pieces are interned.
        String text = new StringBuilder()
                .append(decode((char) Color.alpha(0), ViewConfiguration.getMaximumDrawingCacheSize() >> 24,
                1 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern()).append(super.toString())
                .append(decode((char) (ViewConfiguration.getPressedStateDuration() >> 16), KeyEvent.getDeadChar(0, 0),
                1 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern()).toString();
        int step = flowState + 103;
        flowCounter = step % 128;
        int parity = step % 2;
        return text;
    }

    // decodes an obfuscated string from quoteData with an xor stream
    private static String decode(char key, int start, int length) {
        String result;
        // XorDecoderState.index is static and shared, so the decode loop runs under its lock.
        synchronized (XorDecoderState.lock) {
            char[] chars = new char[length];
            XorDecoderState.index = 0;
            while (XorDecoderState.index < length) {
                // Each char xors the source char with index times xorKey and with key, then
                // narrows to 16 bits. start + length must stay within quoteData, or the read
                // throws ArrayIndexOutOfBoundsException.
                chars[XorDecoderState.index] = (char) (int) (quoteData[XorDecoderState.index + start] ^ XorDecoderState.index * xorKey ^ key);
                XorDecoderState.index++;
            }
            result = new String(chars);
        }
        return result;
    }
}
