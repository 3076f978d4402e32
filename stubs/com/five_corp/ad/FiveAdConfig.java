// Stand-in for this ad SDK class: called members only.
package com.five_corp.ad;

public class FiveAdConfig {

    public String appId;
}
