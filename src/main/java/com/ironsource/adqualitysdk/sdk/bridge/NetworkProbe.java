package com.ironsource.adqualitysdk.sdk.bridge;

import android.net.TrafficStats;

/** Probe: the bytes received over the network since boot. */
final class NetworkProbe extends Probe {
    NetworkProbe() {
        super("network", TrafficStats.class);
    }

    @Override
    public String getIdentifier() {
        return String.valueOf(TrafficStats.getTotalRxBytes());
    }
}
