/*
 * Reports the system display size as width x height in pixels, e.g. 1080x2400; the order can swap
 * with orientation.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/** Probe: the display's size in pixels. */
final class DisplayProbe extends Probe {
    DisplayProbe() {
        super("display", DisplayMetrics.class);
    }

    @Override
    public String getIdentifier() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }
}
