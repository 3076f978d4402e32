package org.eldatia.mintlib;

import android.content.Context;

/** An account request's JSON reply, handed on as {@link JsonReplyListener} does. */
class RegisterListener extends JsonReplyListener {
    RegisterListener(Context context, ResultCallback callback) {
        super(callback);
    }
}
