package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A statement of a script. Its result Value carries the flow flags: return, break and
 * continue.
 */
public abstract class Statement {
    public abstract Value evaluate(Scope request, Environment environment);
}
