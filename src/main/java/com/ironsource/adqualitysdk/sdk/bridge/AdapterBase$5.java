package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class AdapterBase$5 implements AdapterBase.Callback {
    private AdapterBase val$adapter;

    AdapterBase$5(AdapterBase adapter) {
        val$adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        // An empty list throws here, as does a first item that is not a String.
        return AdapterBase.access$16500(val$adapter, (String)list.get(0));
    }
}
