/*
 * Checks InvocationDispatcher's static reflection helpers on a small class pair. It covers reading
 * a field by name (static, own or inherited), reading it by a path given as a List or a JSONArray,
 * and selecting or setting fields through a ClassFilterConfig.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONArray;
import org.junit.Test;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The scripts' reflection calls of InvocationDispatcher: fields read by name, by path and by a class filter. */
public class InvocationDispatcherTest {
    /**
     * Base's private field can be read from a Target instance only by searching the superclass.
     */
    static class Base {
        private String name = "base";
    }

    /**
     * Mixes a static String, an instance String, an int and a Base field, so type and modifier
     * filters have both hits and misses.
     */
    static class Target extends Base {
        static String version = "7.1";
        private final Base inner = new Base();
        private String label = "ad";
        private int count = 3;
    }

    /**
     * Builds the arguments as a mutable ArrayList rather than the fixed-size Arrays.asList view.
     */
    private static List<Object> args(Object... values) {
        return new ArrayList<>(Arrays.asList(values));
    }

    @Test
    public void fieldsAreReadByNameFromTheClassItsSuperclassOrAPath() {
        Target target = new Target();
        // Passing the Class object itself as the target reads a static field.
        assertEquals("7.1", InvocationDispatcher.evaluateString(args(Target.class, "version")));
        assertEquals("ad", InvocationDispatcher.evaluateString(args(target, "label")));
        assertEquals("base", InvocationDispatcher.evaluateString(args(target, "name")));
        // Each path step reads from the previous result: inner first, then name on the Base held
        // there.
        assertEquals("base", InvocationDispatcher.evaluateString(args(target, Arrays.asList("inner", "name"))));
        assertEquals("base", InvocationDispatcher.evaluateString(args(target, new JSONArray().put("inner").put("name"))));
        // An absent field gives null instead of throwing.
        assertNull(InvocationDispatcher.evaluateString(args(target, "missing")));
    }

    @Test
    public void noHandlerGivesNoValues() {
        assertEquals(Arrays.asList(), new InvocationDispatcher().invokeAllValues(null, null, args("key", null)));
    }

    @Test
    public void aClassFilterPicksTheFieldsOfItsTypeAndModifiers() {
        Target target = new Target();
        ClassFilterConfig strings = new ClassFilterConfig();
        strings.setTargetClass(String.class);
        // Excluding STATIC drops version, count is an int and inner is a Base, so only label
        // matches, giving ["ad"].
        strings.excludedModifiers = Modifier.STATIC;
        assertEquals(Arrays.asList("ad"), InvocationDispatcher.resolveTarget(args(target, strings)));
        // With superclasses searched, Base's name is added after Target's own fields, giving
        // ["ad", "base"].
        strings.searchSuperclasses = true;
        assertEquals(Arrays.asList("ad", "base"), InvocationDispatcher.resolveTarget(args(target, strings)));
        // a value given: the first such field is set to it
        assertEquals("banner", InvocationDispatcher.resolveInvocation(args(target, strings, "banner")));
        // The live object was changed, not a copy.
        assertEquals("banner", target.label);
    }
}
