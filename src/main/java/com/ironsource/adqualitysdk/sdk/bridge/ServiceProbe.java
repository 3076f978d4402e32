/*
 * Reports how many services are running, from the system activity service reached through the
 * probe's context.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.ActivityManager;
import android.content.Context;

/** Probe: the number of the app's running services. */
final class ServiceProbe extends Probe {
    ServiceProbe() {
        super("service", ActivityManager.class);
    }

    @Override
    public String getIdentifier() {
        Context context = context();
        ActivityManager manager = context != null ? (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE) : null;
        // MAX_VALUE puts no cap on the list; a missing context or service gives null.
        return manager != null ? String.valueOf(manager.getRunningServices(Integer.MAX_VALUE).size()) : null;
    }
}
