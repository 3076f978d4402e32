package com.ironsource.adqualitysdk.sdk.bridge;

final class SettingsStore$3$2 extends BaseTask {
    private SettingsStore$3 parent;

    SettingsStore$3$2(SettingsStore$3 parent) {
        this.parent = parent;
    }

    @Override
    public final void execute() {
        this.parent.owner.iterateListeners();
        this.parent.owner.setNetworkAvailable(false);
    }
}
