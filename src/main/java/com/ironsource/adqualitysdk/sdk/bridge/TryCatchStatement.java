package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

/**
 * Runtime implementation that executes a primary step and on exception evaluates an error step.
 */
public final class TryCatchStatement extends Statement {
    private SequenceStep primary;
    private SequenceStep onError;
    private Variable errorTag;

    /**
     * Constructs a try/catch statement.
     *
     * @param primary step to try
     * @param onError step executed on error
     * @param errorTag optional variable to bind the thrown exception
     */
    public TryCatchStatement(SequenceStep primary, SequenceStep onError, Variable errorTag) {
        this.primary = primary;
        this.onError = onError;
        this.errorTag = errorTag;
    }

    /**
     * Runs the primary step and falls back to the error step on throwable.
     */
    @Override
    public Value evaluate(Scope request, Environment environment) {
        try {
            if (this.primary != null) {
                return this.primary.evaluate(new Scope(request), environment);
            }
        } catch (Throwable thr) {
            if (this.onError != null) {
                Map<String, Object> containerParams = new HashMap<>();
                if (this.errorTag != null) {
                    containerParams.put(Keys.normalize(this.errorTag.getName()), thr);
                }

                return this.onError.evaluate(new Scope(containerParams, request), environment);
            }
        }

        return new Value(null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            TryCatchStatement that = (TryCatchStatement)o;
            if (this.primary != null) {
                if (!this.primary.equals(that.primary)) {
                    return false;
                }
            } else if (that.primary != null) {
                return false;
            }

            if (this.onError != null) {
                if (!this.onError.equals(that.onError)) {
                    return false;
                }
            } else if (that.onError != null) {
                return false;
            }

            return this.errorTag != null ? this.errorTag.equals(that.errorTag) : that.errorTag == null;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = this.primary != null ? this.primary.hashCode() : 0;
        result = 31 * result + (this.onError != null ? this.onError.hashCode() : 0);
        result = 31 * result + (this.errorTag != null ? this.errorTag.hashCode() : 0);
        return result;
    }
}
