/*
 * Wraps a View.OnClickListener so that each click reaches a ClickCallback first and then the
 * wrapped listener held by ListenerDelegate. A Throwable from the callback is passed to
 * ErrorReporter.logError with two decoded strings and false, and the click still goes on to the
 * wrapped listener.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

public final class ClickListenerWrapper extends ListenerDelegate<View.OnClickListener> implements View.OnClickListener {
    private static int stateIndex = 0;
    private static int stateBase = 1;
    private static char[] keyChars = new char[0];
    private static long seedValue = 4728596898229194638L;
    private ClickCallback clickCallback;

    public ClickListenerWrapper(View.OnClickListener listener,
                                ClickCallback clickCallback) {
        super(listener);
        this.clickCallback = clickCallback;
    }

    @Override
    public final void onClick(View view) {
        int zero = 2 % 2;
        int next = stateIndex + 7;
        stateBase = next % 128;
        int parity = next % 2;
        int withListener = 0;
        try {
            clickCallback.onViewClicked(this, view);
        } catch (Throwable error) {
            // With the shifted metrics at 0, the first string takes 24 chars from keyChars offset
            // 0 and the second takes 28 chars from offset 24, as lastIndexOf on an empty string
            // returns -1.
            ErrorReporter.logError(decodeString((char) (20963 - (ViewConfiguration.getTapTimeout() >> 16)),
                    ViewConfiguration.getEdgeSlop() >> 16, 24 - (ViewConfiguration.getEdgeSlop() >> 16)).intern(),
                    decodeString((char) (58222 - Drawable.resolveOpacity(0, 0)),
                    24 - (ViewConfiguration.getWindowTouchSlop() >> 8), 27 - TextUtils.lastIndexOf("", '0', 0)).intern(),
                    error, false);
        }
        // Forward to the wrapped listener, if any.
        switch (getListener() == null ? 1 : withListener) {
            // withListener stays 0, so a null listener takes case 1 and ends the click, and any
            // other listener takes the default.
            case 1:
                break;
            default:
                {
                    int after = stateIndex + 85;
                    stateBase = after % 128;
                    int afterParity = after % 2;
                    getListener().onClick(view);
                    break;
                }
        }
    }

    // Decodes an obfuscated string constant.
    private static String decodeString(char mask, int key, int length) {
        String decoded;
        synchronized (CharDecoderState.lock) {
            char[] retVal = new char[length];
            CharDecoderState.index = 0;
            while (CharDecoderState.index < length) {
                // Char i is keyChars[i + key] XORed with mask and with i * seedValue cut to 16
                // bits; key is a start offset, so key + length must stay within keyChars.
                retVal[CharDecoderState.index] = (char) (int) (keyChars[CharDecoderState.index + key] ^
                        CharDecoderState.index * seedValue ^ mask);
                CharDecoderState.index++;
            }
            decoded = new String(retVal);
        }
        return decoded;
    }

    /**
     * Gets the wrapper itself and the clicked view before the wrapped listener runs.
     */
    public interface ClickCallback {
        void onViewClicked(ClickListenerWrapper wrapper, View view);
    }
}
