package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.Choreographer;

import java.util.HashMap;

final class FrameScheduler$2 extends BaseTask {

    private FrameScheduler scheduler;

    FrameScheduler$2(FrameScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public final void execute() {
        if (scheduler.scheduled) {
            HashMap<FrameJob, BaseTask> pendingCopy = new HashMap<FrameJob, BaseTask>(scheduler.pending);
            for (FrameJob readyKey : pendingCopy.keySet()) {
                BaseTask deliverTask = pendingCopy.get(readyKey);
                scheduler.handler.post(deliverTask);
            }

            if (scheduler.frameCallback == null) {
                scheduler.frameCallback = new FrameScheduler$2$2(this);
            }
            Choreographer.getInstance().postFrameCallback(scheduler.frameCallback);
            return;
        }
        scheduler.frameCallback = null;
    }
}
