package org.eldatia.mintlib;

import com.android.volley.Response;

import org.json.JSONObject;

/** A JSON object reply of a Volley request, handed on as {@link ReplyListener} does. */
class JsonReplyListener implements Response.Listener<JSONObject> {
    final ResultCallback callback;

    JsonReplyListener(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject reply) {
        ReplyListener.deliver(callback, reply);
    }
}
