package com.ironsource.adqualitysdk.sdk.bridge;

/** The kind of a token's id, by the code that the scripts give for it; sent beside the id. */
final class DeviceInfo {
    private final int value;

    private DeviceInfo(int value) {
        this.value = value;
    }

    static DeviceInfo of(Integer code) {
        return code != null ? new DeviceInfo(code) : null;
    }

    int getValue() {
        return value;
    }
}
