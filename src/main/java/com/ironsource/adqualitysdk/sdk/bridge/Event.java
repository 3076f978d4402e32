package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;

/**
 * A value found on a hooked object, with the field that holds it.
 */
public interface Event<T> {
    T get();

    Field getField();
}
