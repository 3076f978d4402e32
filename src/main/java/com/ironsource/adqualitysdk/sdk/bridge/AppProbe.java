/*
 * Reports the app's process name, from Application.getProcessName, under the probe name "app".
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Application;

/** Probe: the app's process name. */
final class AppProbe extends Probe {
    AppProbe() {
        super("app", Application.class);
    }

    @Override
    public String getIdentifier() {
        return Application.getProcessName();
    }
}
