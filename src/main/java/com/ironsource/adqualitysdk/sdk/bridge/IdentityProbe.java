package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Process;
import android.os.UserHandle;

/** Probes of who the app runs as. */
abstract class IdentityProbe extends Probe {
    IdentityProbe(Class sdkClass) {
        super("identity", sdkClass);
    }

    /** Probe: the app's user id. */
    static final class UserId extends IdentityProbe {
        UserId() {
            super(Process.class);
        }

        @Override
        public String getIdentifier() {
            return String.valueOf(Process.myUid());
        }
    }

    /** Probe: the user that the app runs for. */
    static final class RunningUser extends IdentityProbe {
        RunningUser() {
            super(UserHandle.class);
        }

        @Override
        public String getIdentifier() {
            return String.valueOf(Process.myUserHandle());
        }
    }
}
