package com.ironsource.adqualitysdk.sdk;

/** The host app's listener for the ads that the SDK sees shown and closed. */
public interface ISAdQualityAdListener {
    void adDisplayed(String adUnitName, ISAdQualityAdType adType);

    void adClosed(String adUnitName, ISAdQualityAdType adType);
}
