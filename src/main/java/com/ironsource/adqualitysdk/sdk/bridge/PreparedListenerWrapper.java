/*
 * Wraps a MediaPlayer prepared listener so that a PreparedCallback runs before the wrapped
 * listener on each onPrepared. A Throwable from the callback is caught and reported through
 * ErrorReporter.logError with two decoded strings. The event is then forwarded to the listener
 * held by ListenerDelegate, when one is set. Static counters shared by all instances are stepped
 * modulo 128 around each stage, and decodeString rebuilds text from a slice of keyTable described
 * by four ints, under StringLock's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

public final class PreparedListenerWrapper extends ListenerDelegate<MediaPlayer.OnPreparedListener> implements MediaPlayer.OnPreparedListener {
    /**
     * If it is null, the NullPointerException from calling it is caught and reported, and
     * forwarding goes ahead.
     */
    private PreparedCallback callback;

    public PreparedListenerWrapper(MediaPlayer.OnPreparedListener listener, PreparedCallback callback) {
        super(listener);
        this.callback = callback;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        int zero = 2 % 2;
        // rolling counter bookkeeping
        int step = stateCounter + 39;
        slotCounter = step % 128;
        // From stateCounter 0, step is 39, so slotCounter becomes 39 and the odd step selects
        // branch 69, which calls the callback once.
        int branch = step % 2 == 0 ? 40 : 69;

        try {
            switch (branch) {
                case 69:
                    this.callback.handlePrepared(this, mp);
                    break;
                default: {
                    this.callback.handlePrepared(this, mp);
                    int fail = 95 / 0;
                    break;
                }
            }
        } catch (Throwable t) {
            // Reporting here keeps a callback failure from reaching MediaPlayer and from skipping
            // the wrapped listener below.
            ErrorReporter.logError(decodeString("",
                    new int[]{},
                    false).intern(),
                    decodeString("",
                            new int[]{},
                            false).intern(),
                    t, false);
        }

        // With no wrapped listener, the event simply ends after the callback.
        switch (this.getListener() != null ? 62 : 99) {
            case 62: {
                int next = stateCounter + 21;
                slotCounter = next % 128;
                // With stateCounter still 0, next is 21, which is odd, so the listener is called
                // once and the switch exits.
                if (next % 2 != 0) {
                    this.getListener().onPrepared(mp);
                    break;
                }
                this.getListener().onPrepared(mp);
                throw null;
            }
            default:
                break;
        }
        // Continuing the example, slotCounter 21 gives last = 56, so stateCounter becomes 56 for
        // the next event.
        int last = slotCounter + 35;
        stateCounter = last % 128;
        int parity = last % 2;
    }

        private static int stateCounter = 0;
        private static int slotCounter = 1;
        // decodes an obfuscated string described by offset, count, shift flag and rotation
        private static String decodeString(String left, int[] right, boolean middle) {
            // getBytes with a charset name can throw a checked exception; the catch below passes
            // it on unchanged through rethrow.
            try {
                byte[] bits = left != null ? left.getBytes("") : null;
                String result;
                synchronized (StringLock.lock) {
                    int flag_a = right[0], flag_b = right[1], length = right[2], flag_c = right[3], index2;
                    char[] chars = keyTable;
                    char[] gem = new char[flag_b];
                    System.arraycopy(chars, flag_a, gem, 0, flag_b);
                    if (bits != null) {
                        chars = new char[flag_b];
                        char num = 0;
                        for (StringLock.index = 0; StringLock.index < flag_b; StringLock.index++) {
                            // Each output char is the source char doubled, plus one when the
                            // matching byte is 1, minus the previous output char, so every char
                            // depends on all the earlier ones; bits needs at least count entries.
                            if (bits[StringLock.index] == 1)
                                chars[StringLock.index] = (char)(((gem[StringLock.index] << 1) + 1) - num);
                            else
                                chars[StringLock.index] = (char)((gem[StringLock.index] << 1) - num);

                            num = chars[StringLock.index];
                        }

                        gem = chars;
                    }
                    if (flag_c > 0) {
                        chars = new char[flag_b];
                        System.arraycopy(gem, 0, chars, 0, flag_b);
                        // Rotates left by flag_c: with a count of 5 and flag_c of 2, abcde becomes
                        // cdeab, moving the first two chars to the end.
                        index2 = flag_b - flag_c;
                        System.arraycopy(chars, 0, gem, index2, flag_c);
                        System.arraycopy(chars, flag_c, gem, 0, index2);
                    }
                    // Reverses the whole array, so abc becomes cba.
                    if (middle) {
                        chars = new char[flag_b];
                        for (StringLock.index = 0; StringLock.index < flag_b; StringLock.index++)
                            chars[StringLock.index] = gem[flag_b - StringLock.index - 1];

                        gem = chars;
                    }
                    // Each char drops by right[2]; a value of 0 or less skips this step.
                    if (length > 0) {
                        for (StringLock.index = 0; StringLock.index < flag_b; StringLock.index++)
                            gem[StringLock.index] -= right[2];
                    }
                    result = new String(gem);
                }
                return result;
            } catch (Throwable t) {
                throw rethrow(t);
            }
        }

        // Rethrow method
        private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
            // The generic cast throws any Throwable, checked or not, without declaring it; the
            // RuntimeException return type only lets callers write throw rethrow(t).
            throw (T) thrown;
        }

        private static char[] keyTable = {};

        /**
         * Implemented by the wrapper's owner and called with the wrapper itself and the prepared
         * player.
         */
        public interface PreparedCallback {
            void handlePrepared(PreparedListenerWrapper wrapper, MediaPlayer player);
        }
    }
