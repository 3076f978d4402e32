package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * The kinds of value that a JSON field holds, read from their names.
 */
final class JsonModel {
    enum ValueKind {
        STRING, NUMBER, BOOLEAN, OBJECT, ARRAY;

        static ValueKind fromString(String name) {
            for (ValueKind kind : values()) {
                if (kind.name().equalsIgnoreCase(name)) {
                    return kind;
                }
            }
            return null;
        }
    }

    /** Reads the kind named under a key. */
    static final JsonUtils.JsonObjectValueReader KIND_READER = new JsonUtils.JsonObjectValueReader() {
        @Override
        public final Object readValue(JSONObject object, String key) {
            return JsonModel.ValueKind.fromString(object.optString(key));
        }
    };
}
