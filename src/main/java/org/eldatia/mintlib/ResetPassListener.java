package org.eldatia.mintlib;

/** An account or content call's reply, handed on as {@link ReplyListener} does. */
class ResetPassListener extends ReplyListener {
    ResetPassListener(ResultCallback callback) {
        super(callback);
    }
}
