package org.eldatia.mintlib;

/** A text reply from HttpClient, or its error. */
interface ResponseCallback {
    void onSuccess(String body);

    void onError(int code, String message);
}
