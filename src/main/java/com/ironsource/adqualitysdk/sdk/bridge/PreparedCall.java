package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A prepared call of a script function: where it runs and with which arguments.
 */
public class PreparedCall {
    private Environment environment;
    private Callback callback;
    private Object action;
    private Scope scope;
    private List<Object> arguments;

    public PreparedCall(Environment environment, Callback callback, Object action, Scope scope, List<Object> arguments) {
        this.environment = environment;
        this.callback = callback;
        this.action = action;
        this.scope = scope;
        this.arguments = arguments;
    }

    public final Environment getEnvironment() {
        return environment;
    }

    public final Callback getCallback() {
        return callback;
    }

    public final Object getAction() {
        return action;
    }

    public final Scope getScope() {
        return scope;
    }

    public final List<Object> getArguments() {
        return arguments;
    }

    /**
     * A BridgeHandler's part that prepares each of its calls. MethodDispatcher sets it up by commands whose
     * names are hidden strings; their settings are kept as given (read by nothing here), and the callback of
     * the observe command is the one the handler's calls run.
     */
    public static final class Dispatcher {
        private final Map<String, Object> settings = new HashMap<>();
        private Callback observer;

        final void configure(Integer value) { settings.put("configure", value); }
        final void configure(Boolean value) { settings.put("configure?", value); }
        final void adjust(Integer value) { settings.put("adjust", value); }
        final void adjust(Boolean value) { settings.put("adjust?", value); }
        final void toggle(Integer value) { settings.put("toggle", value); }
        final void toggle(Boolean value) { settings.put("toggle?", value); }
        final void limit(Integer value) { settings.put("limit", value); }
        final void limit(Boolean value) { settings.put("limit?", value); }
        final void apply(Integer value) { settings.put("apply", value); }
        final void apply(Boolean value) { settings.put("apply?", value); }
        final void reset(Integer value) { settings.put("reset", value); }

        final void observe(Callback callback) {
            observer = callback;
        }

        final Callback getObserver() {
            return observer;
        }

        /** The call again, its arguments bound by position to the handler's names in a new scope of its request (as Callback binds them). */
        final PreparedCall dispatch(PreparedCall call, List<String> names, int flags) {
            return new PreparedCall(call.getEnvironment(), call.getCallback(), call.getAction(),
                    Callback.bind(names, call.getArguments(), call.getScope()), call.getArguments());
        }
    }
}
