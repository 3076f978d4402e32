package org.eldatia.mintlib;

/** An account or content call's reply, handed on as {@link TokenListener} does. */
class UserInfoListener extends TokenListener {
    UserInfoListener(ResultCallback callback) {
        super(callback);
    }
}
