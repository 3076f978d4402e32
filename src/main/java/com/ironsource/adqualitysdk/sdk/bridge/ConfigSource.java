/*
 * Wraps a config's JSON, using an empty object for null, and reads its shared lists and numbers
 * from fixed keys.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The JSON that a config reads, with the lists and limits that the configs over it share.
 */
public final class ConfigSource {
    private final JSONObject json;

    public ConfigSource(JSONObject json) {
        this.json = json != null ? json : new JSONObject();
    }

    public final JSONObject getJson() {
        return json;
    }

    /**
     * Each list getter passes a fresh empty list as the default for an absent key.
     */
    public final List<String> getWhitelist() {
        return JsonUtils.optStringList(json, "whitelist", new ArrayList<String>());
    }

    public final List<String> getBlacklist() {
        return JsonUtils.optStringList(json, "blacklist", new ArrayList<String>());
    }

    public final List<String> getTags() {
        return JsonUtils.optStringList(json, "tags", new ArrayList<String>());
    }

    public final List<String> getExcludedTags() {
        return JsonUtils.optStringList(json, "excludedTags", new ArrayList<String>());
    }

    /**
     * optInt gives 0 when the key is missing or not a number, so an absent priority or limit reads
     * as 0.
     */
    public final int getPriority() {
        return json.optInt("priority");
    }

    public final int getLimit() {
        return json.optInt("limit");
    }
}
