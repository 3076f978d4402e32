package com.ironsource.adqualitysdk.sdk;

/** The mediation network that a custom mediation revenue came through. */
public enum ISAdQualityMediationNetwork {
    ADMOB,
    DT_FAIR_BID,
    HELIUM,
    LEVEL_PLAY,
    MAX,
    UNITY,
    SELF_MEDIATED,
    OTHER
}
