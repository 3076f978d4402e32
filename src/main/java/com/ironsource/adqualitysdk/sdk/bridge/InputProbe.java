package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.InputDevice;
import android.view.KeyCharacterMap;

/** Probes of the device's input. */
abstract class InputProbe extends Probe {
    InputProbe(Class sdkClass) {
        super("input", sdkClass);
    }

    /** Probe: the number of input devices. */
    static final class DeviceCount extends InputProbe {
        DeviceCount() {
            super(InputDevice.class);
        }

        @Override
        public String getIdentifier() {
            return String.valueOf(InputDevice.getDeviceIds().length);
        }
    }

    /** Probe: the type of the virtual keyboard. */
    static final class KeyboardType extends InputProbe {
        KeyboardType() {
            super(KeyCharacterMap.class);
        }

        @Override
        public String getIdentifier() {
            return String.valueOf(KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getKeyboardType());
        }
    }
}
