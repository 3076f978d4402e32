/*
 * Forwards a view's attach and detach events to one of two script callbacks, passing this
 * listener, the view and any extra arguments given at construction. The inline flag decides
 * whether the callback runs on the thread that delivered the event or is queued through TaskRunner
 * to a background thread. Any Throwable raised while merging arguments, scheduling, or running an
 * inline callback is logged under the environment's name together with the callback's name instead
 * of propagating.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import java.util.List;

@SuppressWarnings("Convert2Lambda")
final class AttachStateListener implements View.OnAttachStateChangeListener {
    private ListenerBridge bridge;
    private Callback attachCallback;
    private Callback detachCallback;
    private List args;
    /**
     * When true the callback runs synchronously inside the view event; when false it runs later on
     * a background task.
     */
    private boolean inline;
    final Scope request;
    final Environment env;

    AttachStateListener(ListenerBridge bridge, Callback attachCallback, Callback detachCallback, List args, boolean inline, Scope request, Environment env) {
        this.bridge = bridge;
        this.attachCallback = attachCallback;
        this.detachCallback = detachCallback;
        this.args = args;
        this.inline = inline;
        this.request = request;
        this.env = env;
    }


    @Override
    public void onViewAttachedToWindow(View v) {
        notifyView(attachCallback, v);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        notifyView(detachCallback, v);
    }

    /**
     * The list handed to the callback is [this listener, view, ...args]; for example args [a, b]
     * gives [listener, v, a, b].
     */
    private void notifyView(final Callback callback, View v) {
        try {
            final List flat = ListenerBridge.mergeArgs(args, this, v);

            if(inline) {
                callback.invoke(request, env, flat);
            } else {
                // The callback and merged list are final locals, so the task uses the values
                // captured when the event fired.
                TaskRunner.runOnBackgroundThread(new BaseTask() {
                    @Override
                    public void execute() {
                        callback.invoke(request, env, flat);
                    }
                });
            }
        } catch(Throwable e) {
            AdLog.logError(env.getName(), decryptString("", "", -1 - TextUtils.indexOf("", '0'), (char) (4419 - Color.blue(0)), "").intern() + callback.getName(), e);
        }
    }

    /* key parts for decryptString */
    private static long xorKey = 8140268615342512467L;
    private static int stateIndex = 0;
    private static char keyChar = '\0';

    /**
     * Returns a string as long as data; key and nonce are cloned, key[0] is XORed with keyMask and
     * nonce[2] raised by seed, then each output char comes from a recurrence over four key and
     * four nonce slots, XORed with the data char and the static masks. Key and nonce need at least
     * four chars; the lock guards CipherState2's shared counters.
     */
    private static String decryptString(String nonce, String key, int seed, char keyMask, String data) {
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] nonceChars = nonce != null ? nonce.toCharArray() : null;
        String result;
        synchronized (CipherState2.lock) {
            char[] keyState = keyChars.clone();
            char[] nonceState = nonceChars.clone();
            keyState[0] = (char) (keyMask ^ keyState[0]);
            nonceState[2] += (char) seed;
            int length = dataChars.length;
            char[] buffer = new char[length];
            CipherState2.index = 0;
            while (CipherState2.index < length) {
                int predIndex = (CipherState2.index + 2) % 4;
                int nextIndex = (CipherState2.index + 3) % 4;
                // At position i the new value is (key[i%4]*32718 + nonce[(i+2)%4]) mod 65535; for
                // i=0 it reads key[0] and nonce[2] and then writes slot 3.
                CipherState2.value = (char) ((keyState[CipherState2.index % 4] * 32718 + nonceState[predIndex]) % 65535);
                nonceState[nextIndex] = (char) ((keyState[nextIndex] * 32718 + nonceState[predIndex]) / 65535);
                keyState[nextIndex] = CipherState2.value;
                // The char cast keeps only the low 16 bits of the long XOR.
                buffer[CipherState2.index] = (char) (keyState[nextIndex] ^ dataChars[CipherState2.index] ^ xorKey ^ stateIndex ^ keyChar);
                CipherState2.index++;
            }
            result = new String(buffer);
        }
        return result;
    }
}
