package org.eldatia.mintlib;

/** An account or content call's reply, handed on as {@link ReplyListener} does. */
class UpdateProfileListener extends ReplyListener {
    UpdateProfileListener(ResultCallback callback) {
        super(callback);
    }
}
