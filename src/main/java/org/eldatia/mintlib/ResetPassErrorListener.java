package org.eldatia.mintlib;

/** A failed account request, handed to the callback's onError. */
class ResetPassErrorListener extends StringErrorListener {
    ResetPassErrorListener(ResultCallback callback) {
        super(callback);
    }
}
