package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class AdConfig2$3 implements JsonUtils.JsonObjectValueReader {
    private AdConfig2 owner;

    AdConfig2$3(AdConfig2 owner) {
        this.owner = owner;
    }

    @Override
    public final Object readValue(JSONObject obj, String key) {
        return new ConfigGroup(AdConfig2.access$14500(this.owner), key, obj.optJSONObject(key));
    }
}
