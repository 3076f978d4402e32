/*
 * Wraps a View touch listener so that a TouchCallback sees each touch event before the wrapped
 * listener. onTouch calls the callback and reports any Throwable through ErrorReporter.logError
 * with two decoded strings. It then returns the wrapped listener's result, or false when
 * ListenerDelegate holds none. Static counters shared by all instances are stepped modulo 128 on
 * the way, and decodeString maps a reversed sequence of values through keyTable, choosing its
 * source from static flags, under StringLock2's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class TouchListenerWrapper extends ListenerDelegate<View.OnTouchListener> implements View.OnTouchListener {
    /**
     * Its boolean result is ignored; only the wrapped listener decides whether the touch is
     * consumed.
     */
    private TouchCallback callback;

    public TouchListenerWrapper(View.OnTouchListener listener, TouchCallback callback) {
        super(listener);
        this.callback = callback;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int zero = 2 % 2;

        try {
            this.callback.handleTouch(this, v, event);
        } catch (Throwable t) {
            // Catching every Throwable keeps a failing callback from breaking touch handling for
            // the view.
            ErrorReporter.logError(decodeString((ViewConfiguration.getLongPressTimeout()>>16)+127, null, null,
                    "").intern(),
                    decodeString(TextUtils.indexOf("","",0,0)+127, null, null,
                            "").intern(),
                    t, false);
        }

        Object listener = this.getListener();
        // With no wrapped listener, the touch is reported as not consumed.
        switch (listener != null ? 0 : 1) {
        case 1: {
            // rolling counter bookkeeping
            int step = stateCounter + 117;
            slotCounter = step % 128;
            if (step % 2 == 0) {
                ((TouchListenerWrapper) null).hashCode();
                throw null;
            }
            return false;
        }
        default: {
            int step = slotCounter + 85;
            // From the initial slotCounter of 1, step is 86, which is even, so stateCounter
            // becomes 86 and the listener's result is returned directly.
            stateCounter = step % 128;
            if (step % 2 != 0) {
                boolean handled = this.getListener().onTouch(v, event);
                int fail = 20 / 0;
                return handled;
            }
            return this.getListener().onTouch(v, event);
        }
        }
    }

    /**
     * These are static, so all wrappers share them; their values stay within 0 to 127.
     */
    private static int stateCounter = 0;
    private static int slotCounter = 1;
        public interface TouchCallback {
            boolean handleTouch(TouchListenerWrapper wrapper, View v, MotionEvent event);
        }

    private static char[] keyTable = {};
        /**
         * Subtracted from every table char that decodeString reads.
         */
        private static int key = 170;
        /**
         * Checked only when hasBytes is false; when true, it selects key's chars over the int
         * array.
         */
        private static boolean isAndroid = true;
        /**
         * Checked first; with the value set here, decodeString takes the byte branch.
         */
        private static boolean hasBytes = true;
        // decodes an obfuscated string by reversed lookup in the key table
        private static String decodeString(int cipherKey, int[] cipherText, String key, String byteText) {
            // Each branch reads its source from last to first, so output char 0 comes from the
            // source's final entry. The byte branch adds cipherKey to the table index, while the
            // other two subtract it, and every looked-up char is reduced by key.
            try {
                // Convert byte text to byte array
                byte[] textBytes = byteText != null ? byteText.getBytes("") : null;
                // Convert key text to char array
                char[] keyChars = key != null ? key.toCharArray() : null;

                // index and length are static StringLock2 fields, so the lock stops concurrent
                // decodes from sharing a position.
                synchronized (StringLock2.lock) {
                    final char[] keyChars2 = TouchListenerWrapper.keyTable;
                    final int key2 = TouchListenerWrapper.key;

                    // decode from the byte text
                    if (TouchListenerWrapper.hasBytes) {
                                // This branch requires a non-null byteText; each byte plus
                                // cipherKey must be a valid keyTable index.
                                StringLock2.length = textBytes.length;

                        // Create buffer to store the decrypted message
                        char[] buffer = new char[StringLock2.length];
                        for (StringLock2.index = 0; StringLock2.index < StringLock2.length; StringLock2.index++) {
                            // Example: for three bytes b0, b1 and b2, buffer[0] is keyTable[b2 +
                            // cipherKey] - key, and buffer[2] uses b0.
                            buffer[StringLock2.index] = (char) (
                                    keyChars2[textBytes[StringLock2.length - 1 - StringLock2.index] + cipherKey] - key2);
                        }
                        // Return decrypted message
                        return new String(buffer);
                    }
                    // decode from the key characters
                    else if (TouchListenerWrapper.isAndroid) {
                                // This branch requires a non-null key; each char minus cipherKey
                                // must index keyTable.
                                StringLock2.length = keyChars.length;

                        // Create buffer to store the decrypted message
                        char[] buffer = new char[StringLock2.length];
                        for (StringLock2.index = 0; StringLock2.index < StringLock2.length; StringLock2.index++) {
                            buffer[StringLock2.index] = (char) (
                                    keyChars2[keyChars[StringLock2.length - 1 - StringLock2.index] - cipherKey] - key2);
                        }

                        // Return decrypted message
                        return new String(buffer);
                    } else {
                                // Used when both flags are false; cipherText must be non-null.
                                StringLock2.length = cipherText.length;

                        // Create buffer to store the decrypted message
                        char[] buffer = new char[StringLock2.length];
                        for (StringLock2.index = 0; StringLock2.index < StringLock2.length; StringLock2.index++) {
                            buffer[StringLock2.index] = (char) (
                                    keyChars2[cipherText[StringLock2.length - 1 - StringLock2.index] - cipherKey] - key2);
                        }
                        // Return decrypted message
                        return new String(buffer);
                    }
                }
            }catch(Throwable t){
                throw rethrow(t);
            }
        }

        // Rethrow method
        private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T{
            // The unchecked cast rethrows any Throwable, including the checked exception that
            // getBytes may throw, without declaring it.
            throw (T)thrown;
        }
    }
