package org.eldatia.mintlib;

import com.android.volley.Response;

import org.json.JSONObject;

/** The settings server's reply to loadConfig: its status (1: ready) and message go to the step's callback. */
class JsonSuccessListener implements Response.Listener<JSONObject> {
    final ErrorCallback callback;

    JsonSuccessListener(ErrorCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject reply) {
        callback.onResult(reply.optInt("status"), reply.optString("message"));
    }
}
