package com.ironsource.adqualitysdk.sdk.bridge;

final class FrameScheduler$3 extends BaseTask {

    private FrameScheduler scheduler;

    FrameScheduler$3(FrameScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public final void execute() {
        scheduler.scheduled = false;
    }
}
