package org.eldatia.mintlib;

/** An account or content call's reply, handed on as {@link ReplyListener} does. */
class UserInfoListener extends ReplyListener {
    UserInfoListener(ResultCallback callback) {
        super(callback);
    }
}
