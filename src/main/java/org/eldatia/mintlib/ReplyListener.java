/*
 * Turns a server's text reply into the callback shape that fits it. Volley's onResponse and
 * onErrorResponse feed onSuccess and onError, so one object serves both as a Volley listener and
 * as a ResponseCallback. Only bracketed text is parsed, and deliver picks the callback by the
 * parsed type.
 */
package org.eldatia.mintlib;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * A reply handed to the caller's callback by its kind: a JSON list as a list of maps, a JSON object as a map,
 * anything else as text; a failed request as the error. The handlers of the calls share this shape.
 */
class ReplyListener implements ResponseCallback, Response.Listener<String>, Response.ErrorListener {
    final ResultCallback callback;

    ReplyListener(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * Takes the callback of the content request it answers, so the reply reaches whoever asked for
     * that content.
     */
    ReplyListener(ContentRequest owner) {
        this(owner.callback);
    }

    @Override
    public void onSuccess(String body) {
        Object value = body;
        // Only text that opens with a brace or bracket, past any leading spaces, is parsed; a body
        // such as "ok" or "42" goes on unchanged as text.
        String trimmed = body.trim();
        if (trimmed.startsWith("{") || trimmed.startsWith("[")) {
            try {
                value = new JSONTokener(body).nextValue();
            } catch (JSONException e) {
                // A reply that looks like JSON but does not parse is reported with code 0, and
                // nothing is delivered.
                callback.onError(0, e.getMessage());
                return;
            }
        }
        deliver(callback, value);
    }

    @Override
    public void onError(int code, String message) {
        callback.onError(code, message);
    }

    @Override
    public void onResponse(String body) {
        onSuccess(body);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        onError(HttpClient.code(error), HttpClient.message(error));
    }

    static void deliver(ResultCallback callback, Object value) {
        try {
            if (value instanceof JSONArray) {
                JSONArray list = (JSONArray) value;
                ArrayList<HashMap<String, String>> items = new ArrayList<>();
                // Every element must be an object: an element such as a number makes getJSONObject
                // throw, and the whole list is then reported as an error with code 0.
                for (int i = 0; i < list.length(); i++) {
                    items.add(map(list.getJSONObject(i)));
                }
                callback.onSuccessListHashMap(items);
            } else if (value instanceof JSONObject) {
                callback.onSuccessHashMap(map((JSONObject) value));
            } else {
                callback.onSuccess(String.valueOf(value));
            }
        } catch (JSONException e) {
            callback.onError(0, e.getMessage());
        }
    }

    static HashMap<String, String> map(JSONObject object) {
        HashMap<String, String> out = new HashMap<>();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // Values are flattened to text, so {"a":1} gives a="1".
            out.put(key, object.optString(key));
        }
        return out;
    }
}
