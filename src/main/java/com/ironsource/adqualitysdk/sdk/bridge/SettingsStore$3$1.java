package com.ironsource.adqualitysdk.sdk.bridge;

final class SettingsStore$3$1 extends BaseTask {
    private SettingsStore$3 parent;

    SettingsStore$3$1(SettingsStore$3 parent) {
        this.parent = parent;
    }

    @Override
    public final void execute() {
        this.parent.owner.setNetworkAvailable(false);
        this.parent.owner.iterateListeners();
    }
}
