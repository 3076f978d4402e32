package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

final class ForegroundDetector$2 extends BaseTask {

    ForegroundDetector$2(ForegroundDetector foregroundDetector, Activity activity) {
        this.owner = foregroundDetector;
        this.activity = activity;
    }
    @Override
    public final void execute() {
        owner.paused = true;
        if (owner.listener != null) {
            owner.listener.onBackground(activity);
        }
    }

    private ForegroundDetector owner;
    private Activity activity;
}
