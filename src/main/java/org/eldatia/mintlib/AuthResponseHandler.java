package org.eldatia.mintlib;

import android.content.Context;
import android.content.SharedPreferences;

/** An account request's JSON reply, handed on as {@link JsonReplyListener} does. */
class AuthResponseHandler extends JsonReplyListener {
    AuthResponseHandler(Context context, ResultCallback callback, SharedPreferences prefs, String deviceId, String libVersionName) {
        super(callback);
    }
}
