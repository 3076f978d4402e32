package org.eldatia.mintlib;

/** An account request's JSON reply, handed on as {@link JsonReplyListener} does. */
class ResetListener extends JsonReplyListener {
    ResetListener(ResultCallback callback) {
        super(callback);
    }
}
