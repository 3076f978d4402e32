/*
 * Reports the app's package name as the "package" probe, taken from the tracked Activity's
 * application context, or null while no Activity is tracked.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.pm.PackageManager;

/** Probe: the app's package name. */
final class PackageProbe extends Probe {
    PackageProbe() {
        super("package", PackageManager.class);
    }

    @Override
    public String getIdentifier() {
        Context context = context();
        return context != null ? context.getPackageName() : null;
    }
}
