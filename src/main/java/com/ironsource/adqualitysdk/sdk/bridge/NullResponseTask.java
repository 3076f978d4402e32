package com.ironsource.adqualitysdk.sdk.bridge;

/** Tells an event's ErrorCallback that the server gave no answer. */
final class NullResponseTask extends BaseTask {
    private final HttpResponse response;
    private final ErrorCallback callback;

    NullResponseTask(HttpResponse response, ErrorCallback callback) {
        this.response = response;
        this.callback = callback;
    }

    @Override
    public void execute() {
        callback.onError(response, "no response");
    }
}
