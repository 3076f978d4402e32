// Stand-in for this ad SDK class: called members only.
package com.qq.e.comm.managers.status;

public class SDKStatus {

    public static String getIntegrationSDKVersion() {
        return "1.0-stand-in";
    }
}
