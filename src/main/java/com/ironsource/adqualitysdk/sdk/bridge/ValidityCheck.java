package com.ironsource.adqualitysdk.sdk.bridge;

/** Schedules ValidityCheckTask after the retry delay: it ends the start once no network is pending. */
final class ValidityCheck extends BaseTask {
    final SdkCore sender;

    ValidityCheck(SdkCore sender) {
        this.sender = sender;
    }

    @Override
    public final void execute() {
        TaskRunner.postToBackgroundThreadDelayed(new ValidityCheckTask(this), AppState.getInstance().getRetryDelay());
    }
}
