package org.eldatia.mintlib;

/** An account or content call's reply, handed on as {@link TokenListener} does. */
class ProfileListener extends TokenListener {
    ProfileListener(ResultCallback callback) {
        super(callback);
    }
}
