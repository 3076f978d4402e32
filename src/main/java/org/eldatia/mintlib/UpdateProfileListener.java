package org.eldatia.mintlib;

/** An account or content call's reply, handed on as {@link TokenListener} does. */
class UpdateProfileListener extends TokenListener {
    UpdateProfileListener(ResultCallback callback) {
        super(callback);
    }
}
