/*
 * Reports the battery level as a percentage string under the probe name "battery", read from the
 * battery broadcast that registerReceiver returns.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/** Probe: the battery level in percent, from the sticky battery broadcast. */
final class BatteryProbe extends Probe {
    BatteryProbe() {
        super("battery", BatteryManager.class);
    }

    @Override
    public String getIdentifier() {
        Context context = context();
        // With a null receiver, registerReceiver registers nothing and only returns the last
        // sticky intent; a missing context or intent gives null.
        Intent battery = context != null ? context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED)) : null;
        if (battery == null) {
            return null;
        }
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // Integer division of level×100 by scale: level 45 on scale 50 gives 4500/50, "90". A
        // missing scale, or one of 0 or less, counts as 100, and a missing level gives "-1" on
        // scale 100.
        return String.valueOf(battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) * 100 / (scale > 0 ? scale : 100));
    }
}
