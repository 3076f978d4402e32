/*
 * Makes a ConfigItem from the entry at an index of a JSON array. optJSONObject gives null for a
 * missing entry or one that is not an object, and that null is passed on to ConfigItem.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONArray;

/** Reads a config group's item. */
final class ItemParser implements JsonUtils.JsonArrayValueReader {
    @Override
    public final Object readValue(JSONArray array, int index) {
        return new ConfigItem(array.optJSONObject(index));
    }
}
