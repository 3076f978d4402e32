package org.eldatia.mintlib;

/** A failed account request, handed to the callback's onError. */
class ResetErrorListener extends StringErrorListener {
    ResetErrorListener(ResultCallback callback) {
        super(callback);
    }
}
