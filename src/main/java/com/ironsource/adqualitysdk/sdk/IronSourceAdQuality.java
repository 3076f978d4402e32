package com.ironsource.adqualitysdk.sdk;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.bridge.SdkCore;
import com.ironsource.adqualitysdk.sdk.bridge.LogSettings;

/**
 * The SDK's public entry: the host app initialises it with its app key and a config (user id, init
 * listener, the SDK's server), then reports custom mediation revenues and user segments, sets its ad
 * listener and changes the log level. Calls before initialize are dropped.
 */
public final class IronSourceAdQuality {
    private static final String SDK_VERSION = "1.0.0";
    private static final IronSourceAdQuality INSTANCE = new IronSourceAdQuality();
    private volatile SdkCore core;

    private IronSourceAdQuality() {
    }

    public static IronSourceAdQuality getInstance() {
        return INSTANCE;
    }

    public static String getSDKVersion() {
        return SDK_VERSION;
    }

    public synchronized void initialize(Context context, String appKey, ISAdQualityConfig config) {
        core = new SdkCore(context, appKey, config);
        core.start();
    }

    public void sendCustomMediationRevenue(ISAdQualityCustomMediationRevenue revenue) {
        SdkCore current = core;
        if (current != null) {
            current.reportRevenue(revenue);
        }
    }

    public void setSegment(ISAdQualitySegment segment) {
        SdkCore current = core;
        if (current != null) {
            current.reportSegment(segment);
        }
    }

    public void setAdListener(ISAdQualityAdListener listener) {
        SdkCore current = core;
        if (current != null) {
            current.setAdListener(listener);
        }
    }

    public void setLogLevel(ISAdQualityLogLevel level) {
        LogSettings.getInstance().setLevel(level);
    }
}
