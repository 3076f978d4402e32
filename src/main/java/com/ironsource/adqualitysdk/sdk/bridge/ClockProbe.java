/*
 * Reports milliseconds since boot, sleep included, as a decimal string, so each call returns a
 * later value.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;

/** Probe: the milliseconds since boot. */
final class ClockProbe extends Probe {
    ClockProbe() {
        super("clock", SystemClock.class);
    }

    @Override
    public String getIdentifier() {
        return String.valueOf(SystemClock.elapsedRealtime());
    }
}
