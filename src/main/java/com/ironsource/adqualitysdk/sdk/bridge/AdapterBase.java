package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An ad-network adapter: a Descriptor whose class resolver, handler map and version each stand
 * under the name that the adapter overrides; the Descriptor's names reach each of them in turn.
 * It also keeps the names that the scripts hand in, until release(), and passes on to the scripts
 * the SDK calls that its hooks see.
 */
public abstract class AdapterBase extends Descriptor {
    private final List<String> processed = new ArrayList<>();

    public AdapterBase(String name) {
        super(name);
    }

    /** A script function under the name that some adapters implement. */
    public interface MethodHandler extends Callback {
    }

    @Override
    Class resolveClass(String className) { return classForName(className); }
    Class classForName(String className) { return findClass(className); }
    Class findClass(String className) { return loadClass(className); }
    Class loadClass(String className) { return null; }

    @Override
    @SuppressWarnings("unchecked")
    Map<String, Callback> getHandlers() { return (Map<String, Callback>) buildHandlers(); }
    Map<String, ? extends Callback> buildHandlers() { return getMethodMap(); }
    Map<String, ? extends Callback> getMethodMap() { return createFunctionMap(); }
    Map<String, ? extends Callback> createFunctionMap() { return getRegistry(); }
    Map<String, ? extends Callback> getRegistry() { return createMethodHandlers(); }
    Map<String, ? extends Callback> createMethodHandlers() { return createHandlers(); }
    Map<String, ? extends Callback> createHandlers() { return createResultHandlers(); }
    Map<String, ? extends Callback> createResultHandlers() { return createCallbacks(); }
    Map<String, ? extends Callback> createCallbacks() { return buildHandlerMap(); }
    Map<String, ? extends Callback> buildHandlerMap() { return getOptions(); }
    Map<String, ? extends Callback> getOptions() { return new HashMap<>(); }

    @Override
    public String getVersion() { return getSdkVersion(); }
    public String getSdkVersion() { return readSdkVersion(); }
    public String readSdkVersion() { return getKey(); }
    public String getKey() { return decodeName(); }
    public String decodeName() { return null; }

    /** The version as the config resolves it: the adapter's own form of it where it has one. */
    @Override
    public String getSecret() { return getSdkVersionNumber(); }
    public String getSdkVersionNumber() { return getVersionName(); }
    public String getVersionName() { return super.getSecret(); }

    @Override
    public boolean isEnabled() { return isValid(); }
    public boolean isValid() { return super.isEnabled(); }

    @Override
    public boolean isInjectable() { return isSupported(); }
    public boolean isSupported() { return super.isInjectable(); }

    /** Keeps a name that the scripts hand in. */
    final synchronized void process(String name) {
        processed.add(name);
    }

    /** Drops what the adapter keeps once its network is set up. */
    final synchronized void release() {
        processed.clear();
    }

    /** Tells the scripts of a call that a hook saw: under its name, the hook, then the call's arguments. */
    final void reportCall(Object hook, CallContext context, String name, Object... args) {
        List<Object> values = new ArrayList<>();
        values.add(hook);
        values.addAll(Arrays.asList(args));
        context.call(name, values);
    }

    /** The first argument, where it is of the given type; else null. */
    static Object firstArg(List<Object> args, Class type) {
        Object first = args.isEmpty() ? null : args.get(0);
        return type.isInstance(first) ? first : null;
    }

    /** The names kept so far. */
    static List<String> keptNames(AdapterBase adapter) {
        synchronized (adapter) {
            return new ArrayList<>(adapter.processed);
        }
    }

    /** The class that the scripts name. */
    static Class classOf(AdapterBase adapter, String className) {
        return adapter.resolveClass(className);
    }

    /**
     * A function of every adapter: keeps the name handed in and gives the names kept. The scripts
     * would reach it under a hidden name that this copy does not carry.
     */
    static final class KeepNameFunction implements AdapterBase.Callback {
        private AdapterBase adapter;

        KeepNameFunction(AdapterBase adapter) {
            this.adapter = adapter;
        }

        @Override
        public final Object invoke(List<Object> list, CallContext callContext) {
            // Keeps the first list item (null where it is not a String), then returns the names kept.
            adapter.process((String)AdapterBase.firstArg(list, String.class));
            return AdapterBase.keptNames(adapter);
        }
    }

    /**
     * A function of every adapter: the class that the scripts name. The scripts would reach it
     * under a hidden name that this copy does not carry.
     */
    static final class ClassLookupFunction implements AdapterBase.Callback {
        private AdapterBase adapter;

        ClassLookupFunction(AdapterBase adapter) {
            this.adapter = adapter;
        }

        @Override
        public final Object invoke(List<Object> list, CallContext callContext) {
            // An empty list throws here, as does a first item that is not a String.
            return AdapterBase.classOf(adapter, (String)list.get(0));
        }
    }
}
