/*
 * Reports the device model string, registered under the name build with the Build class.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Build;

/** Probe: the device model. */
final class BuildProbe extends Probe {
    BuildProbe() {
        super("build", Build.class);
    }

    @Override
    public String getIdentifier() {
        return Build.MODEL;
    }
}
