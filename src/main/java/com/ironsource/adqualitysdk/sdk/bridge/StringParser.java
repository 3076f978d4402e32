/*
 * Reads one tag from a JSON array: the string at the index, passed through Keys.normalize.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONArray;

/** Reads a config group's tag. */
final class StringParser implements JsonUtils.JsonArrayValueReader {
    @Override
    public final Object readValue(JSONArray array, int index) {
        return Keys.normalize(array.optString(index));
    }
}
