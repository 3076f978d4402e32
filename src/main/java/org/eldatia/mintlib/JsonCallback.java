package org.eldatia.mintlib;

import org.json.JSONObject;

/** A JSON reply, or its error. */
interface JsonCallback {
    void onSuccess(JSONObject json);

    void onError(int code, String message);
}
