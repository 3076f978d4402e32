package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * Where an invocable reports an event back to the scripts: by the event's name, with its values.
 */
public interface CallContext {
    void call(String name, List<Object> args);
}
