package com.ironsource.adqualitysdk.sdk.bridge;

/** State of a hidden-string decoder: plain static fields that its callers read and write. */
public final class CipherTables {
    public static final CipherTables INSTANCE = new CipherTables();
    public final int[][] sBoxes = {};
}
