/*
 * Wraps a MediaPlayer info listener so that an InfoCallback sees every info event before the
 * wrapped listener does. onInfo first hands the wrapper, player, what and extra to the callback.
 * Any Throwable from that call is reported through ErrorReporter.logError with two decoded strings
 * instead of escaping. onInfo then returns the wrapped listener's result, or false when
 * ListenerDelegate holds no listener. Two static counters, shared by all instances, are stepped
 * modulo 128 along the way, and decodeString builds the report text from a keystream kept in
 * shared CipherState2 fields under its lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.ViewConfiguration;

public final class InfoListenerWrapper extends ListenerDelegate<MediaPlayer.OnInfoListener> implements MediaPlayer.OnInfoListener {
    /**
     * Called first on every event; if it is null, the resulting NullPointerException is caught and
     * reported like any other callback failure.
     */
    private InfoCallback callback;

    public InfoListenerWrapper(MediaPlayer.OnInfoListener listener, InfoCallback callback) {
        super(listener);
        this.callback = callback;
    }

    @Override
    public final boolean onInfo(MediaPlayer mp, int what, int extra) {
        int zero = 2 % 2;
        // rolling counter bookkeeping
        int step = slotCounter + 105;
        // Example: from the initial slotCounter of 1, step is 106, so stateCounter becomes 106 and
        // parity is 0, which takes the path that calls the callback once and finishes normally.
        stateCounter = step % 128;
        int parity = step % 2;

        callbackBlock: {
            try {
                if (parity != 0) {
                    this.callback.handleInfo(this, mp, what, extra);
                    throw null;
                }
                this.callback.handleInfo(this, mp, what, extra);
            } catch (Throwable t) {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                String message = decodeString("",
                        "",
                        Long.signum(globalActionKeyTimeout) + 2142367828,
                        (char) Color.argb(0, 0, 0, 0),
                        "").intern();
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                ErrorReporter.logError(message,
                        decodeString("",
                                "",
                                -692037736 - Long.signum(zoomControlsTimeout),
                                (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 31679),
                                "").intern(),
                        t, false);
                // Leaving the block after a failure skips the counter step below, but forwarding
                // still happens.
                break callbackBlock;
            }

            int next = stateCounter + 115;
            // Continuing the example, 106 + 115 = 221, so slotCounter becomes 93.
            slotCounter = next % 128;
            switch (next % 2 == 0 ? 10 : 77) {
                case 10: {
                    int remainder = 2 % 3;
                    break;
                }
                default:
                    break;
            }
        }

        // Without a wrapped listener, the event is reported as unhandled by returning false.
        switch (this.getListener() != null ? 1 : 0) {
        case 0:
            return false;
        default: {
            int last = slotCounter + 1;
            stateCounter = last % 128;
            if (last % 2 != 0) {}
            // The wrapped listener's return value is passed through unchanged, so it alone decides
            // whether the info counts as handled.
            return this.getListener().onInfo(mp, what, extra);
        }
        }
    }

        /**
         * These are static, so every wrapper instance shares and steps the same pair; their values
         * stay within 0 to 127.
         */
        private static int stateCounter = 0;
        private static int slotCounter = 1;

        /**
         * XORed into every output char; casting the result to char keeps only its low 16 bits.
         */
        private static long keySeed = 2731945631543554353L;
        private static int keyOffset = 0;
        private static char keyChar = 0;
        // decodes an obfuscated string with a two-array state generator
        private static String decodeString(String key, String cipherIn, int cipherKey, char charKeyStart, String cipherText) {
            char[] textChars = cipherText != null ? cipherText.toCharArray() : null;
            char[] cipherChars = cipherIn != null ? cipherIn.toCharArray() : null;
            char[] keyChars = key != null ? key.toCharArray() : null;

            // The loop index lives in a shared static field, so the lock keeps concurrent decodes
            // from moving each other's position.
            synchronized (CipherState2.lock) {
                // Cloning leaves the seed strings untouched while the loop rewrites both arrays in
                // place.
                char[] keyChars1 = cipherChars.clone();
                char[] keyChars2 = keyChars.clone();

                // Initialize cipher keys
                keyChars1[0] ^= charKeyStart;
                keyChars2[2] += (char) cipherKey;

                final int size = textChars.length;

                // let our buffer be the same length as the cipher text
                char[] buffer = new char[size];

                // loop through the cipher text and decrypt each character
                for (CipherState2.index = 0; CipherState2.index < size; CipherState2.index++) {
                    //update our state function
                    CipherState2.state = (char) (((keyChars1[CipherState2.index % 4] * 32718) + keyChars2[(CipherState2.index + 2) % 4]) % 65535);
                    //update the second keychar matrix
                    keyChars2[(CipherState2.index + 3) % 4] = (char) (((keyChars1[(CipherState2.index + 3) % 4] * 32718) + keyChars2[(CipherState2.index + 2) % 4]) / 65535);
                    //update our state matrix
                    keyChars1[(CipherState2.index + 3) % 4] = CipherState2.state;

                    // Example: if keyChars1[0] is 2 and keyChars2[2] is 5 at index 0, the state is
                    // (2*32718+5) % 65535 = 65441, the carry stored in keyChars2[3] is 65441/65535
                    // = 0, and 65441 becomes keyChars1[3], the value XORed with the first text
                    // char here.
                    buffer[CipherState2.index] = (char) (keyChars1[(CipherState2.index + 3) % 4] ^ textChars[CipherState2.index] ^ keySeed ^ keyOffset ^ keyChar);
                }

                // convert buffer to string and return
                return new String(buffer);
            }
        }

        /**
         * Implemented by the wrapper's owner; onInfo ignores its boolean result.
         */
        public interface InfoCallback {
            boolean handleInfo(InfoListenerWrapper wrapper, MediaPlayer player, int what, int extra);
        }
    }
