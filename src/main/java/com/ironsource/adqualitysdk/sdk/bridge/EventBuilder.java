package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/** Builds the SDK's event payloads; subclasses add their own fields. */
public abstract class EventBuilder {
    protected final Context context;
    protected final EventExecutor executor;
    protected final long reportProb;

    protected EventBuilder(Context context, EventExecutor executor, long reportProb) {
        this.context = context;
        this.executor = executor;
        this.reportProb = reportProb;
    }

    /** The payload (a new one for null); with the core time asked for, it carries the time it was built. */
    public JSONObject addTimingFields(JSONObject jsonObject, boolean useCoreTime, boolean includeDeviceInfo, boolean isTypeMatch) throws JSONException {
        JSONObject payload = jsonObject != null ? jsonObject : new JSONObject();
        if (useCoreTime) {
            payload.put(EventKeys.timestampKey, StringDecryptor.getCurrentTimeMillis());
        }
        return payload;
    }
}
