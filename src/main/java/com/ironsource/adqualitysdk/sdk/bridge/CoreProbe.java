/*
 * Reports the supported ABIs joined by commas, in the order Build lists them; String.join needs
 * API level 26.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Build;

/** Probe: the device's supported ABIs. */
final class CoreProbe extends Probe {
    CoreProbe() {
        super("core", Build.class);
    }

    @Override
    public String getIdentifier() {
        return String.join(",", Build.SUPPORTED_ABIS);
    }
}
