package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * AddEntryTask's part on the background thread: the network's adapter (its info's descriptor) goes on to
 * ChainTask; a network whose info names no adapter is marked missing in ServiceRegistry.
 */
final class AddEntryStep extends BaseTask {
    private final AddEntryTask owner;
    private final String id;

    AddEntryStep(AddEntryTask owner, String id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public final void execute() {
        Descriptor descriptor = owner.infoProvider.getSdkExtra();
        if (descriptor instanceof AdapterBase) {
            new ChainTask(owner.sender, owner.context, id, (AdapterBase) descriptor, id, owner.infoProvider.getSdkName(),
                    owner.infoProvider, owner.next).run();
        } else {
            TaskRunner.runOnUiThread(new MissingEntryTask(owner.sender.registry, id, ServiceEntry.Absence.MISSING));
        }
    }
}
