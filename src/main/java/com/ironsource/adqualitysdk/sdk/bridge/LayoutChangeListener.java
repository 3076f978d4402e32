/*
 * Relays a view's layout changes to a script callback with the view, its new and old bounds and
 * any extra captured arguments, either right away on the layout thread or on a background task
 * depending on the inline flag; failures while building or dispatching are logged together with
 * the callback's name.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

@SuppressWarnings("Convert2Lambda")
final class LayoutChangeListener implements View.OnLayoutChangeListener {
    private static long xorKey = -6955886240920180849L;
    private ListenerBridge bridge;
    private List args;
    private boolean inline;
    final Callback callback;
    final Scope request;
    final Environment env;

    LayoutChangeListener(ListenerBridge bridge, List args, boolean inline, Callback callback, Scope request, Environment env) {
        this.bridge = bridge;
        this.args = args;
        this.inline = inline;
        this.callback = callback;
        this.request = request;
        this.env = env;
    }


    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        try {
            // The order is listener, view, left, top, right, bottom, oldLeft, oldTop, oldRight,
            // oldBottom, then the extras, so the extras start at index 10.
            List flat = ListenerBridge.mergeArgs(args, this, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);

            if(inline) {
                callback.invoke(request, env, flat);
            } else {
                TaskRunner.runOnBackgroundThread(new BaseTask() {
                    @Override
                    public void execute() {
                        callback.invoke(request, env, flat);
                    }
                });
            }
        } catch(Throwable e) {
            AdLog.logError(env.getName(), decryptString("", 1 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern() + callback.getName(), e);
        }
    }

    /**
     * DecodeHelper builds a char array from xorKey, prefix and length; each char from index 4
     * onward is XORed with one of the first four chars and with its offset times xorKey, and those
     * four leading chars are left out of the result. The lock guards DecodeHelper's shared index
     * and offset.
     */
    private static String decryptString(String prefix, int length) {
        char[] prefixChars = prefix != null ? prefix.toCharArray() : null;
        String result;
        synchronized (DecodeHelper.lock) {
            char[] decoded = DecodeHelper.decodeChars(xorKey, prefixChars, length);
            DecodeHelper.index = 4;
            while (DecodeHelper.index < decoded.length) {
                DecodeHelper.offset = DecodeHelper.index - 4;
                decoded[DecodeHelper.index] = (char) (decoded[DecodeHelper.index] ^ decoded[DecodeHelper.index % 4] ^ DecodeHelper.offset * xorKey);
                DecodeHelper.index++;
            }
            result = new String(decoded, 4, decoded.length - 4);
        }
        return result;
    }
}
