package org.eldatia.mintlib;

/** An account or content call's reply, handed on as {@link TokenListener} does. */
class ResetPassListener extends TokenListener {
    ResetPassListener(ResultCallback callback) {
        super(callback);
    }
}
