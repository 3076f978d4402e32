package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * A script function: its parameter names and its body. A call binds the arguments to the
 * parameters in a new scope inside the caller's request and runs the body there.
 */
public class Callback {
    private String name;
    private List<String> parameters;
    private Statement body;

    Callback(String name, List<String> parameters, Statement body) {
        this.name = name;
        this.parameters = parameters;
        this.body = body;
    }

    /**
     * A function of a config group's entries: its name and parameter names. Its body would come
     * from the script reader, which this code base does not hold, so it stays empty.
     */
    Callback(String providerName, String name, JSONObject source) {
        this(name, JsonUtils.optStringList(source != null ? source : new JSONObject(), "parameters", new ArrayList<String>()), null);
    }

    public final String getName() {
        return name;
    }

    public final Value invoke(Scope request, Environment environment, List<Object> args) {
        return body.evaluate(bind(parameters, args, request), environment);
    }

    /** A new scope inside the request with the arguments bound to the names by position (null where one is missing). */
    static Scope bind(List<String> names, List<Object> args, Scope request) {
        Map<String, Object> variables = new HashMap<>();
        for (int index = 0; index < names.size(); index++) {
            variables.put(Keys.normalize(names.get(index)), index < args.size() ? args.get(index) : null);
        }
        return new Scope(variables, request);
    }

    /**
     * Runs a call that was prepared earlier, for instance one posted to another thread.
     */
    public final Value invoke(PreparedCall call) {
        return invoke(call.getScope(), call.getEnvironment(), call.getArguments());
    }
}
