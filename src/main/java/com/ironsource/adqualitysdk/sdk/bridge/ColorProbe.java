/*
 * Reports the system configuration's colorMode bit field as a decimal int, read from system
 * resources rather than the app's.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.res.Configuration;
import android.content.res.Resources;

/** Probe: the screen's color mode. */
final class ColorProbe extends Probe {
    ColorProbe() {
        super("color", Configuration.class);
    }

    @Override
    public String getIdentifier() {
        return String.valueOf(Resources.getSystem().getConfiguration().colorMode);
    }
}
