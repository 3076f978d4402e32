package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;

/** Reads what the ad SDKs keep in their static fields, such as their versions. */
final class SdkRegistry {
    /** The value of the named static field of the class, as text; null where it can't be read. */
    String getFieldValue(Class type, String fieldName) {
        try {
            Field field = type.getDeclaredField(fieldName);
            field.setAccessible(true);
            Object value = field.get(null);
            return value != null ? value.toString() : null;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
