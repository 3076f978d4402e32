/*
 * Collects an active flag, revenue, network and placement into one JSONObject, with each setter
 * writing its key through the put helper. build returns that same live object, not a copy, so
 * later setter calls still change it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONException;
import org.json.JSONObject;

/** Builds the JSON of a custom mediation revenue event. */
final class JsonBuilder {
    private final JSONObject json = new JSONObject();

    final void setActive(boolean active) {
        put("active", active);
    }

    final void setRevenue(double revenue) {
        put("revenue", revenue);
    }

    final void setNetwork(String network) {
        put("network", network);
    }

    final void setPlacement(String placement) {
        put("placement", placement);
    }

    final JSONObject build() {
        return json;
    }

    private void put(String key, Object value) {
        try {
            // putOpt skips a null value, so a null network or placement leaves its key out. A NaN
            // or infinite revenue raises JSONException, which is swallowed and leaves the key
            // unset.
            json.putOpt(key, value);
        } catch (JSONException ignored) {
        }
    }
}
