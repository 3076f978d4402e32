// Stand-in for this ad SDK class: called members only.
package com.qq.e.comm.managers.status;

public class APPStatus {

    private String appId;

    public String getAPPID() {
        return appId;
    }
}
