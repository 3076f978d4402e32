package org.eldatia.mintlib;

/** A loadConfig step's outcome, as InfoRequest takes it. */
interface StatusCallback extends ErrorCallback {
    void onStatus(int code, String body);

    @Override
    default void onError(int code, String message) {
        onStatus(code, message);
    }
}
