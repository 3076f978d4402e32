package com.ironsource.adqualitysdk.sdk.bridge;

/** Told when an event could not be sent: the server's answer (null when there was none) and why. */
public interface ErrorCallback {
    void onError(HttpResponse response, String message);
}
