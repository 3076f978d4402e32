// Stand-in for this ad SDK class: called members only.
package com.fyber.fairbid.ads;

/**
 * Nothing here fills these fields, so getters give null or 0.0, unlike the impressions the SDK
 * reports.
 */
public class ImpressionData {

    private PlacementType placementType;
    private String renderingSdk;
    private String renderingSdkVersion;
    private String demandSource;
    private String variantId;
    private double netPayout;
    private String creativeId;
    private String advertiserDomain;
    private String campaignId;

    public PlacementType getPlacementType() {
        return placementType;
    }

    public String getRenderingSdk() {
        return renderingSdk;
    }

    public String getRenderingSdkVersion() {
        return renderingSdkVersion;
    }

    public String getDemandSource() {
        return demandSource;
    }

    public String getVariantId() {
        return variantId;
    }

    public double getNetPayout() {
        return netPayout;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public String getAdvertiserDomain() {
        return advertiserDomain;
    }

    public String getCampaignId() {
        return campaignId;
    }
}
