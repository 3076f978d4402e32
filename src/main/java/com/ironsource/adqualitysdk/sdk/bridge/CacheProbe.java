/*
 * Reports the path of the system's download cache directory, under the name cache with the
 * Environment class.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Environment;

/** Probe: the system's download cache directory. */
final class CacheProbe extends Probe {
    CacheProbe() {
        super("cache", Environment.class);
    }

    @Override
    public String getIdentifier() {
        return Environment.getDownloadCacheDirectory().getPath();
    }
}
