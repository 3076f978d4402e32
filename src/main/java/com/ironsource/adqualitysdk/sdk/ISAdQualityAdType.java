package com.ironsource.adqualitysdk.sdk;

/** The kind of an ad; its number is its position in this list. */
public enum ISAdQualityAdType {
    UNKNOWN,
    INTERSTITIAL,
    VIDEO,
    REWARDED_VIDEO,
    REWARDED;

    public static ISAdQualityAdType fromInt(int value) {
        ISAdQualityAdType[] types = values();
        return value >= 0 && value < types.length ? types[value] : UNKNOWN;
    }
}
