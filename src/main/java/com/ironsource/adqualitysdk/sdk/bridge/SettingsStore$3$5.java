package com.ironsource.adqualitysdk.sdk.bridge;

final class SettingsStore$3$5 extends BaseTask {
    private SettingsStore$3 parent;

    SettingsStore$3$5(SettingsStore$3 parent) {
        this.parent = parent;
    }

    @Override
    public final void execute() {
        this.parent.owner.setNetworkAvailable(true);
        this.parent.owner.notifyListeners();
    }
}
