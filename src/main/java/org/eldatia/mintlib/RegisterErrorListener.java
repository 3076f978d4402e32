package org.eldatia.mintlib;

/** A failed account request, handed to the callback's onError. */
class RegisterErrorListener extends StringErrorListener {
    RegisterErrorListener(ResultCallback callback) {
        super(callback);
    }
}
