package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;

final class FrameScheduler$4$5$3 extends BaseTask {

    private FrameScheduler$4$5 parent;

    FrameScheduler$4$5$3(FrameScheduler$4$5 parent) {
        this.parent = parent;
    }

    @Override
    public final void execute() {
        FrameScheduler schedulerTmp = parent.outer.scheduler;
        HashMap<FrameJob, BaseTask> pendingCopy = new HashMap<FrameJob, BaseTask>(schedulerTmp.pending);
        if (!schedulerTmp.scheduled && !pendingCopy.isEmpty()) {
            schedulerTmp.scheduled = true;
            TaskRunner.runOnBackgroundThread(new FrameScheduler$2(schedulerTmp));
        }
    }
}
