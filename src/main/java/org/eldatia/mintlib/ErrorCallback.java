package org.eldatia.mintlib;

/** A step's outcome: code 1 is ready, any other code an error. loadConfig calls onResult, the listeners implement onError. */
interface ErrorCallback {
    void onError(int code, String message);

    default void onResult(int code, String message) {
        onError(code, message);
    }
}
