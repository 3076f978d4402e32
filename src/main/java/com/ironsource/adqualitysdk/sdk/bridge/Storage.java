package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * What an EventManager hands each of its Environments to keep for its scripts.
 */
public final class Storage {
    private final JSONObject data = new JSONObject();

    public final JSONObject getData() {
        return data;
    }
}
