package com.ironsource.adqualitysdk.sdk.bridge;

/** InitTask's part on the UI thread: runs the runnable that the start handed it. */
final class InitCompleteStep extends BaseTask {
    private final InitTask owner;

    InitCompleteStep(InitTask owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        if (owner.runnable != null) {
            owner.runnable.run();
        }
    }
}
