package org.eldatia.mintlib;

/** Where a request's error goes; GetURL.info hands a ResultCallback in as this. */
interface RequestCallback {
    void onError(int code, String message);
}
