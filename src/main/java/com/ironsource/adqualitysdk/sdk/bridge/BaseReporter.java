package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONException;
import org.json.JSONObject;

/** Fills the reports on a tracked view: the URL it shows; a subclass adds its own fields and extras. */
public abstract class BaseReporter {

    public abstract String getUrl(Object view);

    public void fillReport(JSONObject report, Object view, Object tracker) {
        try {
            report.putOpt(EventKeys.JSON_URL, getUrl(view));
        } catch (JSONException ignored) {
        }
    }

    /** The base has no extras of its own. */
    public void fillExtras(JSONObject payload, Object view, Object tracker) {
    }
}
