package com.ironsource.adqualitysdk.sdk.bridge;

import android.net.Proxy;

/** Probe: the device's default proxy host. */
final class ProxyProbe extends Probe {
    ProxyProbe() {
        super("proxy", Proxy.class);
    }

    @Override
    public String getIdentifier() {
        return Proxy.getDefaultHost();
    }
}
