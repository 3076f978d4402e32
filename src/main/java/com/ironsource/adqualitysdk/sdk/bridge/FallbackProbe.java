package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Build;

/** Probe: the Android release, for networks that have no probe of their own. */
final class FallbackProbe extends Probe {
    FallbackProbe() {
        super("fallback", Build.VERSION.class);
    }

    @Override
    public String getIdentifier() {
        return Build.VERSION.RELEASE;
    }
}
