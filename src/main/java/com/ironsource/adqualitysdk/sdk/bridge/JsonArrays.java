package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** JSON helpers of the event records. */
public final class JsonArrays {

    /** Drops keys that are not required until the object holds at most maxValues keys. */
    public static void trim(JSONObject json, int maxValues, List<String> requiredKeys) {
        List<String> removable = new ArrayList<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (!requiredKeys.contains(key)) {
                removable.add(key);
            }
        }
        for (int i = removable.size() - 1; i >= 0 && json.length() > maxValues; i--) {
            json.remove(removable.get(i));
        }
    }

    /** A shallow copy (a new object for null). */
    public static JSONObject copy(JSONObject json) {
        JSONObject copy = new JSONObject();
        if (json != null) {
            JsonUtils.mergeInto(copy, json);
        }
        return copy;
    }

    /** The request counts and their time span. */
    public static JSONObject buildStats(int successCount, int failureCount, long startTime, long endTime) {
        JSONObject stats = new JSONObject();
        try {
            stats.put("success", successCount);
            stats.put("failure", failureCount);
            stats.put("start", startTime);
            stats.put("end", endTime);
        } catch (JSONException ignored) {
        }
        return stats;
    }

    /** The array's values as a list (null for no array). */
    @SuppressWarnings("unchecked")
    public static <T> List<T> toList(JSONArray array) {
        if (array == null) {
            return null;
        }
        List<T> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add((T) array.opt(i));
        }
        return list;
    }
}
