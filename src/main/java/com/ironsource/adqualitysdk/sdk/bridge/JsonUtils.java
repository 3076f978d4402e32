package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Iterator;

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
}
