/*
 * Turns each named member of a JSON object into a Callback that carries the provider name given at
 * construction, for use as a JsonObjectValueReader.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class EntryParser implements JsonUtils.JsonObjectValueReader {
    private String providerName;

    EntryParser(String providerName) {
        this.providerName = providerName;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.JsonUtils.JsonObjectValueReader
    public final Object readValue(JSONObject object, String key) {

        return new Callback(providerName, key, object.optJSONObject(key));
    }
}
