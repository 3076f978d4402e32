/*
 * Broadcast receiver that forwards each intent to a script callback with the receiver, context,
 * intent and captured extra arguments, either directly inside onReceive or, when not inline,
 * through a ReceiverTask on a background thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

final class ReceiverWrapper extends BroadcastReceiver {
    private ListenerBridge bridge;
    private boolean inline;
    /**
     * These fields are package-private so that ReceiverTask can read them when it runs.
     */
    final Callback callback;
    final Scope request;
    final Environment env;
    final List args;

    ReceiverWrapper(ListenerBridge bridge,
             boolean inline,
             Callback callback,
             Scope request,
             Environment env,
             List args) {
        this.bridge = bridge;
        this.inline = inline;
        this.callback = callback;
        this.request = request;
        this.env = env;
        this.args = args;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if(inline) {
            callback.invoke(request, env, ListenerBridge.mergeArgs(args, this, context, intent));
        } else {
            TaskRunner.runOnBackgroundThread(new ReceiverTask(this, context, intent));
        }
    }
}
