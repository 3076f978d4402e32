// Stand-in for this ad SDK class: called members only.
package com.amazon.device.ads;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Nothing here fills the fields, so getters give null or empty collections, unlike the SDK's bid
 * responses.
 */
public class DTBAdResponse {

    private String bidId;
    private String crid;
    private String impressionUrl;
    private final HashMap<String, Object> renderingMap = new HashMap<>();
    private final Bundle renderingBundle = new Bundle();
    private final Map<String, String> defaultVideoAdsRequestCustomParams = new HashMap<>();
    private final List<DTBAdSize> dtbAds = new ArrayList<>();
    private final Map<DTBAdSize, String> pricePoints = new HashMap<>();

    public String getBidId() {
        return bidId;
    }

    public String getCrid() {
        return crid;
    }

    public String getImpressionUrl() {
        return impressionUrl;
    }

    public HashMap<String, Object> getRenderingMap() {
        return renderingMap;
    }

    public Bundle getRenderingBundle() {
        return renderingBundle;
    }

    public Map<String, String> getDefaultVideoAdsRequestCustomParams() {
        return defaultVideoAdsRequestCustomParams;
    }

    public List<DTBAdSize> getDTBAds() {
        return dtbAds;
    }

    public String getPricePoints(DTBAdSize size) {
        return pricePoints.get(size);
    }
}
