package com.ironsource.adqualitysdk.sdk.bridge;

/** Gets a fetched config's body, with the key it is cached under. */
public interface ResponseListener {
    void onResponse(String cacheKey, String body);
}
