package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/** The SDK's key-value store on the device (shared preferences named by namespace and agent). */
public final class CacheStore {
    private final SharedPreferences preferences;

    public CacheStore(Context context, String namespace, String agent) {
        preferences = context.getSharedPreferences(namespace + agent, Context.MODE_PRIVATE);
    }

    /** How many keys start with tag. */
    public int count(String tag) {
        int count = 0;
        for (String key : preferences.getAll().keySet()) {
            if (key.startsWith(tag)) {
                count++;
            }
        }
        return count;
    }

    /** Up to limit entries whose keys start with tag, in key order. */
    public HashMap<String, String> loadMap(String tag, int limit) {
        HashMap<String, String> entries = new HashMap<>();
        for (Map.Entry<String, ?> entry : new TreeMap<>(preferences.getAll()).entrySet()) {
            if (entries.size() >= limit) {
                break;
            }
            if (entry.getKey().startsWith(tag) && entry.getValue() instanceof String) {
                entries.put(entry.getKey(), (String) entry.getValue());
            }
        }
        return entries;
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void remove(String key) {
        preferences.edit().remove(key).commit();
    }

    public void put(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }
}
