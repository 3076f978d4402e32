package com.ironsource.adqualitysdk.sdk.bridge;

/** A network whose version is supported: its script handlers start, and its entry is resolved. */
final class AttachStep extends BaseTask {
    private final ReportResultTask owner;

    AttachStep(ReportResultTask owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        owner.manager.loadHandlers();
        TaskRunner.runOnUiThread(new ResolveEntryTask(owner.sender.registry, owner.id, ServiceEntry.Resolution.RESOLVED));
    }
}
