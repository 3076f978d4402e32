package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class JsonModel$2 implements JsonUtils.JsonObjectValueReader {
    @Override
    public final Object readValue(JSONObject jsonObject, String str) {
        return JsonModel.ValueKind.fromString(jsonObject.optString(str));
    }
}
