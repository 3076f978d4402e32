package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * A prepared call of a script function: where it runs and with which arguments.
 */
public class Response {
    private Environment environment;
    private Callback callback;
    private Object action;
    private Request request;
    private List<Object> arguments;

    public Response(Environment environment, Callback callback, Object action, Request request, List<Object> arguments) {
        this.environment = environment;
        this.callback = callback;
        this.action = action;
        this.request = request;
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

    public final Request getRequest() {
        return request;
    }

    public final List<Object> getArguments() {
        return arguments;
    }
}
