/*
 * When run, reports the response to the error callback unless its status is a 2xx success.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/** Hands a refused event's answer to its ErrorCallback. */
final class ResponseDeliveryTask extends BaseTask {
    private final ErrorCallback callback;
    private final HttpResponse response;

    ResponseDeliveryTask(ErrorCallback callback, HttpResponse response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void execute() {
        int code = response.getStatus().getCode();
        // Only codes 200 through 299 count as success: 404 gives "HTTP 404", while 204 calls
        // nothing.
        if (code < 200 || code >= 300) {
            callback.onError(response, "HTTP " + code);
        }
    }
}
