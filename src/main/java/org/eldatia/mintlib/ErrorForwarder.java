package org.eldatia.mintlib;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** A failed settings request: its status and reply go to the step's callback. */
class ErrorForwarder implements Response.ErrorListener {
    final ErrorCallback callback;

    ErrorForwarder(ErrorCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onResult(HttpClient.code(error), HttpClient.message(error));
    }
}
