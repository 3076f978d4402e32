package org.eldatia.mintlib;

/** A failed account request, handed to the callback's onError. */
class ConfirmRegErrorListener extends StringErrorListener {
    ConfirmRegErrorListener(ResultCallback callback) {
        super(callback);
    }
}
