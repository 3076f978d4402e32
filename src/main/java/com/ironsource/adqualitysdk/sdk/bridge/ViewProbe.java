package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

/** Probe: the tap timeout of views, in milliseconds. */
class ViewProbe extends Probe {
    ViewProbe() {
        super("view", ViewConfiguration.class);
    }

    @Override
    public String getIdentifier() {
        return String.valueOf(ViewConfiguration.getTapTimeout());
    }

    /** Probe: the long-press timeout of views, in milliseconds. */
    static final class LongPressTimeout extends ViewProbe {
        @Override
        public String getIdentifier() {
            return String.valueOf(ViewConfiguration.getLongPressTimeout());
        }
    }
}
