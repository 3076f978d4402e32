/*
 * Background task that delivers one broadcast to the owning ReceiverWrapper's callback, with
 * [receiver, context, intent, ...extras] built from the wrapper's fields when the task runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.Intent;

final class ReceiverTask extends BaseTask {
        
    private ReceiverWrapper owner;
    private Context context;
    private Intent intent;
    
    ReceiverTask(ReceiverWrapper owner, Context context, Intent intent) {
        this.owner = owner;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void execute() {
        owner.callback.invoke(owner.request, owner.env, ListenerBridge.mergeArgs(owner.args, owner, context, intent));
    }
}
