/*
 * Wraps a MediaPlayer.OnCompletionListener so that each completion goes first to a
 * CompletionCallback and then to the wrapped listener from ListenerDelegate, when that listener is
 * not null. A Throwable from the callback is logged through ErrorReporter.logError with two
 * decoded strings, and forwarding still follows.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;
import android.text.TextUtils;

public final class CompletionListenerWrapper extends ListenerDelegate<MediaPlayer.OnCompletionListener>
        implements MediaPlayer.OnCompletionListener {
    private static int stateIndex = 0;
    private static int stateBase = 1;
    private static long seedValue = -182385416176371376L;
    private CompletionCallback completionCallback;

    public CompletionListenerWrapper(MediaPlayer.OnCompletionListener listener,
                                     CompletionCallback completionCallback) {
        super(listener);
        this.completionCallback = completionCallback;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        int zero = 2 % 2;
        int next = stateIndex + 67;
        stateBase = next % 128;
        // With stateIndex at its initial 0, next is 67, which is odd, so branch is 93 and the
        // default case runs.
        int branch = next % 2 == 0 ? 42 : 93;
        notifyCallback: {
            try {
                switch (branch) {
                    case 42:
                        {
                            completionCallback.onPlayerCompleted(this, player);
                            int trap = 19 / 0;
                            break;
                        }
                    default:
                        completionCallback.onPlayerCompleted(this, player);
                        break;
                }
            } catch (Throwable error) {
                // indexOf and lastIndexOf on an empty string return -1, giving keys 43633 and 269.
                ErrorReporter.logError(decodeString("",
                        43632 - TextUtils.indexOf("", '0', 0, 0)).intern(),
                        decodeString("",
                        TextUtils.lastIndexOf("", '0') + 270).intern(), error, false);
                // Leaving the labeled block skips the counter update but still reaches the
                // forwarding switch.
                break notifyCallback;
            }
            int after = stateIndex + 5;
            stateBase = after % 128;
            int afterParity = after % 2;
        }
        // Forward to the wrapped listener, if any.
        switch (getListener() != null ? 13 : 52) {
            case 13:
                getListener().onCompletion(player);
                break;
            default:
                break;
        }
    }

    // Decodes an obfuscated string constant.
    private static String decodeString(String s, int key) {
        char[] str = (char[]) (s != null ? s.toCharArray() : s);
        String decoded;
        synchronized (XorKeyState.lock) {
            // key sits in a static XorKeyState field, so it is set under the lock that also guards
            // the shared loop index.
            XorKeyState.key = key;
            char[] retVal = new char[str.length];
            XorKeyState.index = 0;
            while (XorKeyState.index < str.length) {
                // Char i is the input char XORed with i * key and with seedValue cut to 16 bits,
                // so char 0 gets only the seedValue mask.
                retVal[XorKeyState.index] = (char) (int) (str[XorKeyState.index] ^ XorKeyState.index * XorKeyState.key ^ seedValue);
                XorKeyState.index++;
            }
            decoded = new String(retVal);
        }
        return decoded;
    }

    public interface CompletionCallback {
        void onPlayerCompleted(CompletionListenerWrapper wrapper, MediaPlayer player);
    }
}
