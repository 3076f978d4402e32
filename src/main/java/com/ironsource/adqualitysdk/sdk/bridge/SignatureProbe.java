/*
 * Reports the build's tags string, Build.TAGS, as the probe value, needing no context.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Build;

/** Probe: the build's signing tags. */
final class SignatureProbe extends Probe {
    SignatureProbe() {
        super("signature", Build.class);
    }

    @Override
    public String getIdentifier() {
        return Build.TAGS;
    }
}
