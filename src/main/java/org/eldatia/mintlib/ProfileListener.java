package org.eldatia.mintlib;

/** An account or content call's reply, handed on as {@link ReplyListener} does. */
class ProfileListener extends ReplyListener {
    ProfileListener(ResultCallback callback) {
        super(callback);
    }
}
