package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

/**
 * Stands between a hooked object and its callers (see ValueUtils.createProxy): each call goes on to
 * the object, and the scripts get it as the event of the code path, with the method's name and
 * arguments; inline when the script asked for it, else on the background thread.
 */
final class InvocationHook implements InvocationHandler {
    private final ListenerBridge bridge;
    private final String codePath;
    private final boolean inline;
    private final Environment environment;
    Object target;

    InvocationHook(ListenerBridge bridge, String codePath, boolean inline, Environment environment) {
        this.bridge = bridge;
        this.codePath = codePath;
        this.inline = inline;
        this.environment = environment;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        final List<Object> params = ListenerBridge.mergeArgs(args != null ? Arrays.asList(args) : null, method.getName());
        if (inline) {
            environment.handle(codePath, params);
        } else {
            TaskRunner.runOnBackgroundThread(new BaseTask() {
                @Override
                public void execute() {
                    environment.handle(codePath, params);
                }
            });
        }
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
