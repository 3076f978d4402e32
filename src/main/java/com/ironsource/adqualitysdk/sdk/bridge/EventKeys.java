/*
 * Holds the JSON key strings used to build and read the SDK's event records.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/** Keys of the SDK's event records. */
public final class EventKeys {
    public static final String NAME = "name";
    public static final String TYPE = "type";
    public static final String PAYLOAD = "payload";
    public static final String timestampKey = "timestamp";
    /**
     * Distinct from TYPE: "type", "eventType" and "kind" are separate JSON keys, so a value
     * written under one is not read back under another.
     */
    public static final String typeKey = "eventType";
    public static final String altTypeKey = "kind";
    public static final String valueKey = "value";
    public static final String extraKey = "extra";
    public static final String adjustedTimestamp = "adjustedTimestamp";
    public static final String JSON_URL = "url";
    public static final String JSON_LABEL = "label";
    public static final String JSON_SOURCE = "source";
    public static final String JSON_CODE = "code";
    public static final String JSON_DEVICE = "device";
    public static final String JSON_PARAMS = "params";
    public static final String ATTACHED_TO_WINDOW = "attachedToWindow";
    public static final String EXCLUDED_EXTRA_KEY = "excluded";
    /**
     * final fixes only the array reference. Its entries repeat the text of timestampKey and TYPE
     * as separate literals, so renaming those constants leaves this array unchanged.
     */
    public static final String[] REQUIRED_KEY = {"timestamp", "type"};
}
