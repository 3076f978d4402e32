/*
 * Wraps a MediaPlayer seek-complete listener so that a SeekCompleteCallback sees each completed
 * seek before the wrapped listener. A Throwable from the callback is caught and reported through
 * ErrorReporter.logError with two decoded strings. The event is then passed on when
 * ListenerDelegate holds a listener. Static counters shared across instances are stepped modulo
 * 128 on each call, and decodeString runs a 16-round Feistel-style block routine over pairs of
 * ints, using shared CipherState fields under its lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.KeyEvent;

public final class SeekCompleteListenerWrapper extends ListenerDelegate<MediaPlayer.OnSeekCompleteListener> implements MediaPlayer.OnSeekCompleteListener {
    /**
     * If it is null, the failing call is caught and reported like any other callback error.
     */
    private SeekCompleteCallback callback;

    public SeekCompleteListenerWrapper(MediaPlayer.OnSeekCompleteListener listener, SeekCompleteCallback callback) {
        super(listener);
        this.callback = callback;
    }

    @Override
    public final void onSeekComplete(MediaPlayer mp) {
        int zero = 2 % 2;
        // rolling counter bookkeeping
        int step = tokenCounter + 93;
        slotCounter = step % 128;
        // From the initial tokenCounter of 0, step is 93, so slotCounter becomes 93.
        int parity = step % 2;

        try {
            this.callback.handleSeekComplete(this, mp);
        } catch (Throwable t) {
            // Reporting instead of rethrowing means the wrapped listener is still called after a
            // callback failure.
            ErrorReporter.logError(decodeString(new int[0],
                    31 - KeyEvent.getDeadChar(0, 0)).intern(),
                    decodeString(new int[0],
                            Color.argb(0, 0, 0, 0) + 35).intern(),
                    t, false);
        }

        // Forwarding only happens when a listener is present; otherwise the event stops after the
        // callback.
        switch (this.getListener() == null ? 1 : 0) {
        case 0: {
            int next = slotCounter + 119;
            // Continuing the example, 93 + 119 = 212, so tokenCounter becomes 84.
            tokenCounter = next % 128;
            int nextParity = next % 2;
            this.getListener().onSeekComplete(mp);
            break;
        }
        default:
            break;
        }
    }
    /**
     * These are static, so all wrappers share them; both stay within 0 to 127.
     */
    private static int tokenCounter = 0;
    private static int slotCounter = 1;
        public interface SeekCompleteCallback {
            
            public void handleSeekComplete(SeekCompleteListenerWrapper wrapper, MediaPlayer mp);
        }
        // decodes an obfuscated string of the given length
        private static String decodeString(int[] data, int length) {
            // data must have an even length because each pass reads two ints, and length may not
            // exceed twice data.length, which is the number of chars produced; keyTable must
            // supply at least 18 ints.
            String stringDecoded;
            // index, left and right are static CipherState fields, so the lock keeps two decodes
            // from interleaving.
            synchronized (CipherState.lock)
            {
                char[] temp = new char[4];
                char[] decoded = new char[data.length << 1];
                // Working on a clone lets reverseWords reorder the key without changing keyTable.
                final int[] key = keyTable.clone();

                //take 2 ints (4 characters) from the input data at a time
                for (CipherState.index = 0; CipherState.index < data.length; CipherState.index += 2)
                {
                    //split the 2 ints into 4 characters
                    temp[0] = (char) (data[CipherState.index] >> 16);
                    // The char cast keeps only 16 bits, so each int yields one char from its high
                    // half and one from its low half.
                    temp[1] = (char) data[CipherState.index];
                    temp[2] = (char) (data[CipherState.index+1] >> 16);
                    temp[3] = (char) data[CipherState.index+1];

                    //concatenate each 2 characters together to fill each of the left and right variables
                    CipherState.left = (temp[0] << 16) + temp[1];
                    CipherState.right = (temp[2] << 16) + temp[3];

                    CipherState.reverseWords(key);

                    //16 rounds
                    for (int m=0; m < 16; m++)
                    {
                        // Round m uses key[m], so the 16 rounds consume entries 0 to 15, and
                        // entries 16 and 17 are applied after the loop.
                        CipherState.left = CipherState.left ^ key[m];

                        //xor right with the result of the transformation applied on the left
                        CipherState.right = CipherState.transformWord(CipherState.left) ^ CipherState.right;

                        //swap left and right
                        int gin = CipherState.left;
                        CipherState.left = CipherState.right;
                        CipherState.right = gin;
                    }

                    //undo the swapping we did in the last round
                    int gin = CipherState.left;
                    // This closing swap cancels the last round's swap, as in a standard Feistel
                    // network.
                    CipherState.left = CipherState.right;
                    CipherState.right = gin;

                    //xor the result with the 17th and 18th elements of the key
                    CipherState.right = CipherState.right ^ key[16];
                    CipherState.left = CipherState.left ^ key[17];

                    int left_text = CipherState.left;
                    int right_text = CipherState.right;

                    //split the 2 halves back into 4 characters
                    temp[0] = (char)(CipherState.left >>> 16);
                    temp[1] = (char)CipherState.left;
                    temp[2] = (char)(CipherState.right >>> 16);
                    temp[3] = (char)CipherState.right;

                    CipherState.reverseWords(key);

                    // The pass at int index i writes chars 2i to 2i+3; for i = 2 that is chars 4
                    // to 7, so n ints fill 2n chars.
                    decoded[CipherState.index<<1] = temp[0];
                    decoded[(CipherState.index<<1)+1] = temp[1];
                    decoded[(CipherState.index<<1)+2] = temp[2];
                    decoded[(CipherState.index<<1)+3] = temp[3];
                }

                //create our string
                stringDecoded = new String(decoded, 0, length);
            }
            // The string is cut to length chars, dropping any chars produced past that point.
            return stringDecoded;
        }
        private static int[] keyTable = {};
    }
