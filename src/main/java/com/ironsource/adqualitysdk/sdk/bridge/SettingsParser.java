/*
 * Reads each named member of a JSON object as a nested object and wraps it in a ProviderSettings.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class SettingsParser implements JsonUtils.JsonObjectValueReader {
    @Override // com.ironsource.adqualitysdk.sdk.bridge.JsonUtils.JsonObjectValueReader
    public final Object readValue(JSONObject object, String key) {
        return new ProviderSettings(object.optJSONObject(key));
    }
}
