/*
 * Reports the current process id as the "process" probe, as a decimal string that is never null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Process;

/** Probe: the app's process id. */
final class ProcessProbe extends Probe {
    ProcessProbe() {
        super("process", Process.class);
    }

    @Override
    public String getIdentifier() {
        return String.valueOf(Process.myPid());
    }
}
