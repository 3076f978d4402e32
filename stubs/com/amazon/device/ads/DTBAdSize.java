// Stand-in for this ad SDK class: called members only.
package com.amazon.device.ads;

import org.json.JSONObject;

/**
 * The fields are never set here, so getters give null or false.
 */
public class DTBAdSize {

    private String slotUUID;
    private AdType dtbAdType;
    private JSONObject pubSettings;
    private boolean interstitialAd;

    public String getSlotUUID() {
        return slotUUID;
    }

    public AdType getDTBAdType() {
        return dtbAdType;
    }

    public JSONObject getPubSettings() {
        return pubSettings;
    }

    public boolean isInterstitialAd() {
        return interstitialAd;
    }
}
