/*
 * Its two halves run in order: accept starts the request with this object as the reply handler,
 * and the reply methods then report a single code to the step's callback.
 */
package org.eldatia.mintlib;

import android.content.Context;

import java.util.HashMap;
import java.util.function.Consumer;

import org.json.JSONObject;

/** refresh's step: sends the sensor readings, keeps the values of the server's reply (GetNet.getCached), then tells the callback. */
class CacheLoadCallback implements Consumer<String>, ResponseCallback {
    final ErrorCallback callback;
    final Context context;

    CacheLoadCallback(ErrorCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void accept(String readings) {
        HashMap<String, String> form = new HashMap<>();
        form.put("sensors", readings);
        HttpClient.request(context, GetURL.baseUrl + "refresh", form, GetAuth.cred(context), false, this);
    }

    @Override
    public void onSuccess(String body) {
        // A body that is not a JSON object yields code 0 with the parse message, and putCached is
        // not reached.
        try {
            GetNet.putCached(ReplyListener.map(new JSONObject(body)));
        } catch (Exception e) {
            callback.onResult(0, e.getMessage());
            return;
        }
        // Code 1 with an empty message tells the step that the values are stored.
        callback.onResult(1, "");
    }

    @Override
    public void onError(int code, String message) {
        callback.onResult(code, message);
    }
}
