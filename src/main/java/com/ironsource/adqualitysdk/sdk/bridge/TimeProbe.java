/*
 * Registers the "time" probe over the ICU TimeZone class and reports the device's default time
 * zone ID.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.icu.util.TimeZone;

/** Probe: the device's time zone. */
final class TimeProbe extends Probe {
    TimeProbe() {
        super("time", TimeZone.class);
    }

    @Override
    public String getIdentifier() {
        return TimeZone.getDefault().getID();
    }
}
