package com.ironsource.adqualitysdk.sdk;

/** A revenue that the host app earned from an ad through a mediation network and reports to the SDK. */
public final class ISAdQualityCustomMediationRevenue {
    private final ISAdQualityMediationNetwork mediationNetwork;
    private final ISAdQualityAdType adType;
    private final double revenue;
    private final String placement;

    public ISAdQualityCustomMediationRevenue(ISAdQualityMediationNetwork mediationNetwork, ISAdQualityAdType adType,
                                             double revenue, String placement) {
        this.mediationNetwork = mediationNetwork;
        this.adType = adType;
        this.revenue = revenue;
        this.placement = placement;
    }

    public ISAdQualityMediationNetwork getMediationNetwork() {
        return mediationNetwork;
    }

    public ISAdQualityAdType getAdType() {
        return adType;
    }

    public double getRevenue() {
        return revenue;
    }

    public String getPlacement() {
        return placement;
    }
}
