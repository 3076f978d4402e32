// Stand-in for this ad SDK class: called members only.
package com.amazon.aps.ads;

import com.amazon.aps.ads.model.ApsAdFormat;
import com.amazon.device.ads.DTBAdView;

/**
 * Nothing here sets these fields, so every getter gives null, unlike the SDK's loaded ads.
 */
public class ApsAd {

    private ApsAdRequest apsAdRequest;
    private String bidInfo;
    private String pricePoint;
    private String slotUuid;
    private ApsAdFormat apsAdFormat;
    private DTBAdView adView;

    public ApsAdRequest getApsAdRequest() {
        return apsAdRequest;
    }

    public String getBidInfo() {
        return bidInfo;
    }

    public String getPricePoint() {
        return pricePoint;
    }

    public String getSlotUuid() {
        return slotUuid;
    }

    public ApsAdFormat getApsAdFormat() {
        return apsAdFormat;
    }

    public ApsAdRequest getAdLoader() {
        return apsAdRequest;
    }

    public DTBAdView getAdView() {
        return adView;
    }
}
