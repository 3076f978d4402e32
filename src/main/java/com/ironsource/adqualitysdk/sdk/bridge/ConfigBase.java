package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The modifier and superclass search settings shared by the reflection filters.
 */
public abstract class ConfigBase {
    protected int excludedModifiers;
    protected int requiredModifiers;
    protected boolean searchSuperclasses;
    protected int searchDepth;

    protected void reset() {
        excludedModifiers = 0;
        requiredModifiers = 0;
        searchSuperclasses = false;
        searchDepth = -1;
    }

    public final int getExcludedModifiers() {
        return excludedModifiers;
    }

    public final int getRequiredModifiers() {
        return requiredModifiers;
    }

    public final boolean isSearchSuperclasses() {
        return searchSuperclasses;
    }

    public final int getSearchDepth() {
        return searchDepth;
    }

    /**
     * The base of the builders that scripts fill in by name.
     */
    public abstract static class BaseBuilder extends BaseCommandHandler {
    }
}
