package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class AdapterBase$4 implements AdapterBase.Callback {
    private AdapterBase val$adapter;

    AdapterBase$4(AdapterBase adapter) {
        val$adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        // Converts the first list item to a String for process, then returns the adapter's
        // access$17700 value.
        val$adapter.process((String)AdapterBase.access$14500(list, String.class));
        return AdapterBase.access$17700(val$adapter);
    }
}
