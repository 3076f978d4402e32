package org.eldatia.mintlib;

/** A failed request of the settings' device call, handed to the callback's onError (see {@link TokenListener}). */
class StringErrorListener extends TokenListener {
    StringErrorListener(ResultCallback callback) {
        super(callback);
    }
}
