/*
 * Exercises script-library built-ins by building syntax trees by hand and passing arguments as
 * lists, the way scripts call them. It covers list map and filter with script callbacks,
 * reflection helpers, method filters, delayed callbacks on the main thread, event filters and the
 * listener registry. JUnit makes a new instance for each test, so each test gets a fresh
 * Environment and request scope.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Point;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScriptEngineLibrariesTest {
    private final Environment environment = new Environment();
    /**
     * A request scope whose parent is the environment's global scope; values that callbacks assign
     * are read back from here.
     */
    private final Scope request = new Scope(environment.getScope());

    private static Node num(Object value) {
        return new ConstantValue<>(value, null);
    }

    private static Variable tag(String name) {
        return new Variable(name, null);
    }

    /** function(parameters) { return body; } */
    private static Callback function(Node body, String... parameters) {
        // A Callback named "f" whose body is a single return; call arguments are bound to the
        // parameter names in order.
        return new Callback("f", Arrays.asList(parameters), new ReturnStatement(body));
    }

    private static List<Object> args(Object... values) {
        return new ArrayList<>(Arrays.asList(values));
    }

    @Test
    public void listFunctionsRunAScriptCallbackOnEachItem() {
        ListFunctions lists = new ListFunctions();
        // For map, each item becomes x and the extra list [10] supplies k, so 1..4 become 10, 20,
        // 30, 40; filter keeps the items whose callback is true, so only 2 and 4 remain.
        List<Object> items = Arrays.<Object>asList(1, 2, 3, 4);

        // map(items, function(x, k) { return x * k; }, [10])
        assertEquals(Arrays.asList(10, 20, 30, 40), lists.map(environment,
                args(items, function(new MultiplyOperator(tag("x"), tag("k"), null), "x", "k"), args(10))));
        // filter(items, function(x) { return x % 2 == 0; })
        assertEquals(Arrays.asList(2, 4), lists.filter(environment,
                args(items, function(new EqualsOperation(new ModuloOperation(tag("x"), num(2), null), num(0), null), "x"))));
    }

    @Test
    public void listFunctionsRunInTheEnvironmentGiven() {
        ListFunctions lists = new ListFunctions();
        Environment other = new Environment();
        other.getScope().setVariable("offset", 100);
        // The Environment given as the third argument is where offset is found, since only that
        // one defines it: 1+100 and 2+100.
        assertEquals(Arrays.asList(101, 102), lists.map(environment,
                args(Arrays.asList(1, 2), function(new AdditionOperation(tag("x"), tag("offset"), null), "x"), other)));
    }

    @Test
    public void reflectFunctionsMakeInstancesAndFindMembers() throws Exception {
        // With an explicit parameter-type list the Point(int, int) constructor is used; the call
        // without one still builds Point(5, 6) from the values alone.
        Point byTypes = (Point) ReflectFunctions.invoke(environment,
                args(Point.class, args(3, 4), args(int.class, int.class)));
        assertEquals(new Point(3, 4), byTypes);
        assertEquals(new Point(5, 6), ReflectFunctions.invoke(environment, args(Point.class, args(5, 6))));

        // hasMethod accepts an instance or a Class, and parameter types must match: offset(String)
        // is not found.
        assertTrue(ReflectFunctions.hasMethod(args(new Point(), "offset", args(int.class, int.class))));
        assertTrue(ReflectFunctions.hasMethod(args(Point.class, "hashCode", args())));
        assertFalse(ReflectFunctions.hasMethod(args(Point.class, "offset", args(String.class))));
        assertEquals(String[].class, ReflectFunctions.arrayClass(args(String.class)));
        assertEquals('A', ReflectFunctions.toChar(args(65)));
        // Concatenating arrays of one and two elements gives three.
        assertEquals(3, MemberArrays.concat(new Integer[]{1}, new Integer[]{2, 3}).length);
    }

    /**
     * The timeout turns a superclass walk that never ends into a failure instead of a hang.
     */
    @Test(timeout = 10000)
    public void methodFilterFindsEachMethodOnceAndAnswersNoneToAnUnknownName() {
        MethodFilter filter = new MethodFilter();
        filter.searchSuperclasses = true;
        List<java.lang.reflect.Method> methods = ClassNode.findMethods(Point.class, filter);
        // A HashSet drops duplicates, so equal sizes mean no Method was listed twice even with
        // superclasses searched.
        assertEquals(new java.util.HashSet<>(methods).size(), methods.size());
        // An unknown builder key gives null rather than throwing.
        assertNull(new MethodFilter.Builder().invoke("unknown", args(), null));
    }

    @Test
    public void callbackDispatcherRunsAScriptCallbackOnTheMainThreadAfterItsDelay() {
        CallbackDispatcher dispatcher = new CallbackDispatcher();
        // dispatch(function(a, b) { seen = a + b; }, 500, ["x", "y"])
        Callback callback = new Callback("cb", Arrays.asList("a", "b"), new ExpressionStatement(
                new AssignmentNode(tag("seen"), new AdditionOperation(tag("a"), tag("b"), null), null)));
        // Declaring seen in the request scope gives the callback's assignment a place to land that
        // the test can read back.
        request.declare(Collections.singletonList("seen"));

        // The arguments are the callback, a delay in milliseconds and the values for a and b, so
        // seen becomes "x" + "y".
        dispatcher.dispatchWithArg(environment, args(callback, 500, args("x", "y")), request);
        // At 499 ms the 500 ms delay has not passed; one more millisecond runs the callback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertNull(request.lookup("seen"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals("xy", request.lookup("seen"));

        // This call takes no delay; the callback runs on the next idle of the main looper.
        dispatcher.dispatchSecond(environment, args(callback, args("p", "q")), request);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("pq", request.lookup("seen"));
    }

    @Test
    public void eventFilterMatchesByTypeAndScriptCondition() throws Exception {
        Point target = new Point(1, 2);
        // Binds the x field of Point(1, 2), so the event's value is 1 and its type is int.
        Event<Integer> event = new FieldBinding<>(Point.class.getDeclaredField("x"), target, null);

        EventFilter byType = new EventFilter.Builder().whereTypeEquals(int.class).build();
        assertTrue(byType.matches(event, request, environment, args()));
        assertFalse(new EventFilter.Builder().whereInstanceOf(String.class).build()
                .matches(event, request, environment, args()));

        // condition: function(e, limit) { return limit > 0; } with the extra argument 5
        EventFilter byCondition = new EventFilter.Builder()
                .withCondition(function(new GreaterThanOperation(tag("limit"), num(0), null), "e", "limit")).build();
        assertTrue(byCondition.matches(event, request, environment, args(5)));
        assertFalse(byCondition.matches(event, request, environment, args(0)));
        // Matching left the bound field's value unchanged.
        assertEquals(Integer.valueOf(1), event.get());
    }

    @Test
    public void anEventAScriptSendsReachesTheCallbacksRegisteredForIt() {
        // registerListener(function(name, data) { seen = name; }); dispatchEvent("shown", {})
        request.declare(Collections.singletonList("seen"));
        // The registered callback runs during dispatchEvent itself, because seen is set without
        // any looper idling.
        new BridgeHandlers().registerListener(environment, args(new Callback("onMessage", Arrays.asList("name", "data"),
                new ExpressionStatement(new AssignmentNode(tag("seen"), tag("name"), null)))), request);
        BridgeHandlers.dispatchEvent(environment, args("shown", new org.json.JSONObject()));
        assertEquals("shown", request.lookup("seen"));
    }
}
