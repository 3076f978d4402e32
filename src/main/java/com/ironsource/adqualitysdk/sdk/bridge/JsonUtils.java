package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** JSON helpers. */
public final class JsonUtils {

    /** Copies each field of source into target, replacing fields of the same name. */
    public static void mergeInto(JSONObject target, JSONObject source) {
        for (Iterator<String> keys = source.keys(); keys.hasNext(); ) {
            String key = keys.next();
            try {
                target.put(key, source.opt(key));
            } catch (JSONException ignored) {
            }
        }
    }

    /** Reads the value under a key of a JSON object. */
    public interface JsonObjectValueReader {
        Object readValue(JSONObject object, String key);
    }

    /** Reads the value at an index of a JSON array. */
    public interface JsonArrayValueReader {
        Object readValue(JSONArray array, int index);
    }

    /** Each key of the object with the value that the reader makes of it; null for null. */
    public static <T> Map<String, T> mapObject(JSONObject object, JsonObjectValueReader reader) {
        if (object == null) {
            return null;
        }
        Map<String, T> map = new HashMap<>();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, (T) reader.readValue(object, key));
        }
        return map;
    }

    /** The values that the reader makes of the array's items, in order; null for null. */
    public static <T> List<T> mapArray(JSONArray array, JsonArrayValueReader reader) {
        if (array == null) {
            return null;
        }
        List<T> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add((T) reader.readValue(array, i));
        }
        return list;
    }

    /** The strings of the array under the key, or the fallback where there is none. */
    public static List<String> optStringList(JSONObject object, String key, List<String> fallback) {
        JSONArray array = object.optJSONArray(key);
        if (array == null) {
            return fallback;
        }
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }

    /** The SDK's session as scripts read it: its id, count, start time and duration. */
    public static JSONObject buildStats(String sessionId, int sessionCount, long timestamp, long duration) {
        JSONObject stats = new JSONObject();
        try {
            stats.put("sessionId", sessionId);
            stats.put("sessionCount", sessionCount);
            stats.put("timestamp", timestamp);
            stats.put("duration", duration);
        } catch (JSONException ignored) {
        }
        return stats;
    }
}
