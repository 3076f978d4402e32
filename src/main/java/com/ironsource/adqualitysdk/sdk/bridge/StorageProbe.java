package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Environment;
import android.os.StatFs;

/** Probe: the bytes free in the data directory. */
final class StorageProbe extends Probe {
    StorageProbe() {
        super("storage", StatFs.class);
    }

    @Override
    public String getIdentifier() {
        return String.valueOf(new StatFs(Environment.getDataDirectory().getPath()).getAvailableBytes());
    }
}
