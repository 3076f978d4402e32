/*
 * Registers a probe named measure against DisplayMetrics and reports the system display density as
 * text, for example 2.0 on a screen at twice the baseline density.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/** Probe: the display's density. */
final class MeasureProbe extends Probe {
    MeasureProbe() {
        super("measure", DisplayMetrics.class);
    }

    @Override
    public String getIdentifier() {
        return String.valueOf(Resources.getSystem().getDisplayMetrics().density);
    }
}
