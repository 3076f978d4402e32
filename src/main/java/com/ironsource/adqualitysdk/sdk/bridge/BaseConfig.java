package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * A config read from a ConfigSource. It is the source's JSON itself, so that callers that want
 * the plain JSON (the scripts, through AppState.getConfig) take it as it is.
 */
public abstract class BaseConfig extends JSONObject {
    private ConfigSource source;

    final void setSource(ConfigSource source) {
        this.source = source;
        JsonUtils.mergeInto(this, source.getJson());
    }

    final JSONObject getConfig() {
        return this;
    }

    final ConfigSource getGlobalConfig() {
        return source;
    }
}
