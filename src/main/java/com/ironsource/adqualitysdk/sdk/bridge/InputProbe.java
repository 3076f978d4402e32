package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.InputDevice;
import android.view.KeyCharacterMap;

/** Probes of the device's input. */
abstract class InputProbe extends Probe {
    InputProbe(Class sdkClass) {
        super("input", sdkClass);
    }

    /** Probe: the number of input devices. */
    static final class InputStageB extends InputProbe {
        InputStageB() {
            super(InputDevice.class);
        }

        @Override
        public String getIdentifier() {
            return String.valueOf(InputDevice.getDeviceIds().length);
        }
    }

    /** Probe: the type of the virtual keyboard. */
    static final class InputStageC extends InputProbe {
        InputStageC() {
            super(KeyCharacterMap.class);
        }

        @Override
        public String getIdentifier() {
            return String.valueOf(KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getKeyboardType());
        }
    }
}
