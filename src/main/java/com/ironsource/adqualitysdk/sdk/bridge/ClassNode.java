/*
 * Finds methods on a class by reflection and models a chain of class configuration nodes. The
 * static finders build a MethodMatcher from a MethodFilter, gather candidate methods (declared
 * methods only, or a deduplicated hierarchy walk when superclass search is on) and keep those the
 * matcher accepts. The matcher holds a skip counter, so it must be new for each search, which
 * addMatchingMethods ensures. Instances wrap a ConfigGroup and a parent node: list getters merge
 * own data before the parent's, and single lookups return the nearest match up the chain.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Node of class data linked to its parent; lookups fall back to the parent chain.
 *
 */

public final class ClassNode {

    /**
     * Data for this level only; inherited data is reached through parent.
     */
    private ConfigGroup classData;
    /**
     * Null at the root, which ends every upward walk and recursion.
     */
    private ClassNode parent;

    /**
     * Returns the first method of the class matching the specified
     * {@link com.ironsource.adqualitysdk.sdk.bridge.MethodFilter MethodFilter}, or {@code null}.
     */
    public static Method findMethod(Class cls, MethodFilter methodFilter) {
        // With a match index above zero, earlier matches are skipped, so the list already starts
        // at the requested match and its first entry is the answer.
        List<Method> methods = new ArrayList<Method>();
        addMatchingMethods(cls, methodFilter, methods);
        return methods.isEmpty() ? null : methods.get(0);
    }

    /**
     * Returns all the methods matching the specified {@link MethodFilter}.
     */
    public static List<Method> findMethods(Class cls, MethodFilter methodFilter) {
        List<Method> methods = new ArrayList<Method>();
        addMatchingMethods(cls, methodFilter, methods);
        return methods;
    }

    /**
     * Creates a new matcher per call so its skip counter starts from the filter's match index each
     * time.
     */
    private static void addMatchingMethods(Class cls, MethodFilter methodFilter, List<Method> methods) {

        MethodMatcher methodMatcher = new MethodMatcher();
        methodMatcher.setFilter(methodFilter);

        collectMatchingMethods(cls, methodMatcher, methods);
    }

    private static void collectMatchingMethods(Class cls, MethodMatcher methodMatcher, List<Method> methods) {

        MethodFilter methodFilter = methodMatcher.getFilter();

        // Superclass scanning needs a non-null filter with isSearchSuperclasses set; otherwise
        // only the class's own declared methods are tested, in the order getDeclaredMethods gives
        // them.
        List<Method> methodList =  methodFilter != null && methodFilter.isSearchSuperclasses() ?
                getMethodsInHierarchy(cls, methodFilter.isSearchSuperclasses(), methodFilter.getSearchDepth()):
                Arrays.asList(cls.getDeclaredMethods());

        for (Method method : methodList) {
             if (methodMatcher.matches(method)) methods.add(method);
        }
    }

    /**
     * A negative maxSearchDepth never equals the level counter, so the walk reaches the top of the
     * hierarchy; 0 scans no superclasses; 2 scans the parent and grandparent.
     */
    private static List<Method> getMethodsInHierarchy(Class clazz, boolean includeSuperclasses, int maxSearchDepth) {

        Method methodList[] = new Method[0];

        if (clazz != null) {
            // Declared methods include non-public ones, while getMethods adds inherited public
            // ones, so the same method can appear more than once here.
            methodList = MemberArrays.concat(clazz.getDeclaredMethods(), clazz.getMethods());

            if (!includeSuperclasses) return Arrays.asList(methodList);

            Class superclass = clazz.getSuperclass();
            for (int level = 0; superclass != null && level != maxSearchDepth; superclass = superclass.getSuperclass(), level++) {
                Method methods1[] = MemberArrays.concat(methodList, superclass.getDeclaredMethods());
                methodList = MemberArrays.concat(methods1, superclass.getMethods());
            }
        }

        // LinkedHashSet drops the duplicates that Method.equals treats as equal while keeping
        // first-seen order, so a class's own methods stay ahead of its superclasses'.
        return new ArrayList<Method>(new LinkedHashSet<Method>(Arrays.asList(methodList)));
    }

    /**
     * Tests one method at a time against a filter and is stateful: matchIndex counts down as
     * matching methods pass.
     */
    static final class MethodMatcher {
        private MethodFilter filter;
        /**
         * Matches still to skip; once it reaches 0 every later match is accepted.
         */
        private int matchIndex;

        private MethodMatcher() {
        }

        public final void setFilter(MethodFilter filter) {
            this.filter = filter;
            // Reading the index here copies it, so counting down never changes the filter.
            matchIndex = filter.getMatchIndex();
        }

        public final MethodFilter getFilter() {
            return filter;
        }

        // Skips the first matchIndex matching methods before accepting one.
        public final boolean matches(Method method) {
            if (filter == null) return false;

            // Every required bit must be present: required PUBLIC|STATIC (9) against a method with
            // PUBLIC (1) gives 1, not 9, so it is rejected.
            if ((method.getModifiers() & filter.getRequiredModifiers()) != filter.getRequiredModifiers())
                return false;

            // Any excluded bit present rejects the method.
            if ((method.getModifiers() & filter.getExcludedModifiers()) != 0)
                return false;

            if (filter.getExcludedReturnTypes().contains(method.getReturnType()))
                return false;

            Class[] methodParams = method.getParameterTypes();

            // -1 means any parameter count.
            if (filter.getParameterCount() != -1 && filter.getParameterCount() != methodParams.length)
                return false;

            List<Class> paramList = filter.getParameterTypes();

            // A null list accepts any parameters; a list demands the same length and exactly equal
            // types in order, with no subtype matching.
            if (paramList != null) {
                if (paramList.size() != methodParams.length) return false;
                for (int i = 0; i < paramList.size(); i++) {
                    if (!paramList.get(i).equals(methodParams[i])) return false;
                }
            }

            boolean returnTypeMatches = true;
            if (filter.getReturnType() != null) {
                // In non-exact mode a wider filter type accepts narrower returns, so Object
                // accepts a method returning String.
                returnTypeMatches = filter.isExactReturnType() ?
                        method.getReturnType().equals(filter.getReturnType()) :
                        filter.getReturnType().isAssignableFrom(method.getReturnType());
            }

            if (returnTypeMatches) {
                // Example with matchIndex 2 and five matches in a row: the first two return false
                // while counting down to 0, and matches three to five return true.
                if (matchIndex == 0) {
                    return true;
                } else {
                    matchIndex--;
                }
            }

            return false;
        }
    }

    public ClassNode() {
    }

    public ClassNode(ConfigGroup classTag, ClassNode parent) {
        this.classData = classTag;
        this.parent = parent;
    }

    public final String getName() {
        return classData.getKey();
    }

    public final ConfigGroup getGroup() {
        return classData;
    }

    public final ClassNode getParent() {
        return parent;
    }

    /**
     * Own tags come first, then each ancestor's in order toward the root; duplicates are kept.
     */
    public final List<String> getNames() {
        List<String> names = new ArrayList<String>(classData.getTags());
        if (parent != null) {
            names.addAll(parent.getNames());
        }
        return names;
    }

    /**
     * Same ordering as getNames: this level's items, then the parent's merged list.
     */
    public final List<ConfigItem> getFields() {
        List<ConfigItem> fields = new ArrayList<ConfigItem>(classData.getItems());
        if (parent != null) {
            fields.addAll(parent.getFields());
        }
        return fields;
    }


    /**
     * Returns the settings from the nearest node that defines methodSignature, so a child
     * overrides its ancestors; null if no node in the chain has it.
     */
    public final ProviderSettings lookupMethod(String methodSignature) {
        ProviderSettings method = null;
        ClassNode classNode = this;

        // The loop stops at the first non-null value or at the root, whichever comes first.
        while ((method = classNode.classData.getSettings().get(methodSignature)) == null && classNode.parent != null) {
            classNode = classNode.parent;
        }

        return method;
    }

    /**
     * Same nearest-first search as lookupMethod, over the entries map.
     */
    public final Callback lookupFunction(String name) {
        Callback function = null;
        ClassNode classNode = this;

        while ((function = classNode.classData.getEntries().get(name)) == null && classNode.parent != null) {
            classNode = classNode.parent;
        }

        return function;
    }
}
