package com.ironsource.adqualitysdk.sdk.bridge;

/** Hands a fetched config to its listener on the main thread. */
final class ResponseNotifier extends BaseTask {
    private final ResponseListener listener;
    private final String cacheKey;
    private final String body;

    ResponseNotifier(ResponseListener listener, String cacheKey, String body) {
        this.listener = listener;
        this.cacheKey = cacheKey;
        this.body = body;
    }

    @Override
    public void execute() {
        if (listener != null) {
            listener.onResponse(cacheKey, body);
        }
    }
}
