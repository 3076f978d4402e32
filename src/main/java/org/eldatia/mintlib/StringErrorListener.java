package org.eldatia.mintlib;

/** An account or content call's reply, handed on as {@link TokenListener} does. */
class StringErrorListener extends TokenListener {
    StringErrorListener(ResultCallback callback) {
        super(callback);
    }
}
