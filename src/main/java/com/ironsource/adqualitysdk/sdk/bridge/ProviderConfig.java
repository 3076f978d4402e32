package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * A provider's parsed config: its script groups by name, the session, the ids and addresses that
 * scripts read, and the router where the environments and what they share are registered.
 */
public final class ProviderConfig {
    private final String providerName;
    private final JSONObject json;
    private final Map<String, ConfigGroup> groups;
    private final Session session;
    private final Router router = new Router();

    /**
     * Names that the scripts of all environments reach: what is put here, and the environments
     * by name in the table.
     */
    public static final class Router extends HashMap<String, Object> {
        private final Map<String, Environment> table = new HashMap<>();

        public final Map<String, Environment> getTable() {
            return table;
        }
    }

    public ProviderConfig(String providerName, JSONObject json) {
        this.providerName = providerName;
        this.json = json;
        JSONObject sessionJson = json.optJSONObject("session");
        session = sessionJson != null ? new Session(sessionJson) : null;
        Map<String, ConfigGroup> parsed = JsonUtils.mapObject(json.optJSONObject("groups"), new JsonUtils.JsonObjectValueReader() {
            @Override
            public final Object readValue(JSONObject obj, String key) {
                return new ConfigGroup(ProviderConfig.this.providerName, key, obj.optJSONObject(key));
            }
        });
        groups = parsed != null ? parsed : new HashMap<String, ConfigGroup>();
    }

    public final Session getSession() {
        return session;
    }

    public final Router getRouter() {
        return router;
    }

    public final Map<String, ConfigGroup> getGroups() {
        return groups;
    }

    public final String getSessionId() {
        return json.optString("sessionId");
    }

    public final String getUserId() {
        return json.optString("userId");
    }

    public final String getDeviceId() {
        return json.optString("deviceId");
    }

    public final String getEndpoint() {
        return json.optString("endpoint");
    }

    public final String getRegion() {
        return json.optString("region");
    }

    /**
     * The key that the config gives for a described SDK's version, or null.
     */
    public final String resolve(String version) {
        JSONObject keys = json.optJSONObject("keys");
        return keys != null ? keys.optString(version, null) : null;
    }
}
