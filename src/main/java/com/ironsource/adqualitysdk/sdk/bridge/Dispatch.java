/*
 * Bundles one report's sender, data, key, completion callback and context; execute posts a
 * DispatchTask holding this object to the background thread, which reads these final fields there.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import org.json.JSONObject;

/** Hands one network report to DispatchTask on the background thread. */
final class Dispatch extends BaseTask {
    final SdkCore sender;
    final JSONObject info;
    final String key;
    final Runnable callback;
    final Context context;

    Dispatch(SdkCore sender, JSONObject info, String key, Runnable callback, Context context) {
        this.sender = sender;
        this.info = info;
        this.key = key;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final void execute() {
        TaskRunner.postToBackgroundThread(new DispatchTask(this));
    }
}
