/*
 * Registers a probe named locale against LocaleList and reports the default locale list as
 * comma-separated language tags.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.LocaleList;

/** Probe: the device's locales. */
final class LocaleProbe extends Probe {
    LocaleProbe() {
        super("locale", LocaleList.class);
    }

    @Override
    public String getIdentifier() {
        return LocaleList.getDefault().toLanguageTags();
    }
}
