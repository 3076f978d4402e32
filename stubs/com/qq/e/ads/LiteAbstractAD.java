// Stand-in for this ad SDK class: called members only.
package com.qq.e.ads;

import java.util.HashMap;
import java.util.Map;

public class LiteAbstractAD {

    private final Map<String, Object> extraInfo = new HashMap<>();

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }
}
