/*
 * Checks the tree-walking script interpreter by building syntax trees directly and evaluating them
 * against a request scope whose parent is the Environment's global scope. Each evaluation yields a
 * Value, whose isReturn flag marks a return that ends the enclosing loops and blocks. The tests
 * cover numeric promotion and string joining, division by zero, mixed-type comparisons,
 * short-circuit logic, loop control, try/catch binding, and how names resolve through scopes.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ScriptEngineTest {
    private final Environment environment = new Environment();
    private final Scope request = new Scope(environment.getScope());

    private static Node num(Object value) {
        return new ConstantValue<>(value, null);
    }

    private static Variable tag(String name) {
        return new Variable(name, null);
    }

    private static Node set(String name, Node value) {
        return new AssignmentNode(tag(name), value, null);
    }

    private static Statement statement(Node node) {
        return new ExpressionStatement(node);
    }

    /**
     * A SequenceStep runs its steps in order in a scope of its own, as the first test's null
     * lookups show.
     */
    private static SequenceStep block(Statement... steps) {
        return new SequenceStep(Arrays.asList(steps));
    }

    /**
     * Unwraps the Value of an expression so tests can compare plain results.
     */
    private Object eval(Node node) {
        return node.evaluate(request, environment).getValue();
    }

    // var total = 0; for (i = 0; i < 5; i = i + 1) { if (i % 2 == 0) total = total + i * 3; } return total;
    @Test
    public void evaluatesAScriptOverRequestVariables() {
        // Only the even values of i (0, 2 and 4) add to total: 0*3 + 2*3 + 4*3 = 18.
        Statement script = block(
                new VarDeclaration(Collections.singletonList(set("total", num(0)))),
                new ForLoop(set("i", num(0)), new LessThanOperation(tag("i"), num(5), null),
                        set("i", new AdditionOperation(tag("i"), num(1), null)),
                        block(new IfStatement(
                                new EqualsOperation(new ModuloOperation(tag("i"), num(2), null), num(0), null),
                                statement(set("total", new AdditionOperation(tag("total"),
                                        new MultiplyOperator(tag("i"), num(3), null), null))), null))),
                new ReturnStatement(tag("total")));

        Value result = script.evaluate(request, environment);

        assertEquals(18, result.getValue());
        assertTrue(result.isReturn());
        // The block ran in its own scope: the caller's scope is untouched.
        assertNull(request.lookup("total"));
        assertNull(request.lookup("i"));
    }

    @Test
    public void operatorsFollowTheTreeAndTheOperandTypes() {
        // The tree shape sets precedence: (1+2)*3 = 9, 1+2*3 = 7 and 2-(5-2) = -1.
        assertEquals(9, eval(new MultiplyOperator(new AdditionOperation(num(1), num(2), null), num(3), null)));
        assertEquals(7, eval(new AdditionOperation(num(1), new MultiplyOperator(num(2), num(3), null), null)));
        assertEquals(-1, eval(new SubtractOperator(num(2), new SubtractOperator(num(5), num(2), null), null)));
        // Two ints divide with truncation (7/2 = 3), while a double operand gives 3.5.
        assertEquals(3, eval(new DivideExpression(num(7), num(2), null)));
        assertEquals(3.5, eval(new DivideExpression(num(7.0), num(2), null)));
        // A long operand keeps the result long, since 4000000000 does not fit in an int.
        assertEquals(4000000000L, eval(new MultiplyOperator(num(2000000000L), num(2), null)));
        // A string on either side joins the operands as text, in order.
        assertEquals("a12", eval(new AdditionOperation(new StringValue("a", null), num(12), null)));
        assertEquals("1a", eval(new AdditionOperation(num(1), new StringValue("a", null), null)));
        // Negating a non-empty string gives false, so such a string counts as true.
        assertEquals(false, eval(new NotOperation(new StringValue("x", null), null)));
    }

    @Test
    public void divisionAndModuloByZero() {
        // With a double zero the result follows floating-point rules (Infinity, NaN); int or long
        // zero throws ArithmeticException.
        assertEquals(Double.POSITIVE_INFINITY, eval(new DivideExpression(num(1.0), num(0), null)));
        assertTrue(Double.isNaN((Double) eval(new ModuloOperation(num(1), num(0.0), null))));
        try {
            eval(new DivideExpression(num(1), num(0), null));
            fail();
        } catch (ArithmeticException expected) {
        }
        try {
            eval(new ModuloOperation(num(1L), num(0), null));
            fail();
        } catch (ArithmeticException expected) {
        }
    }

    @Test
    public void comparisons() {
        // Mixed int, long and double values compare as numbers, strings compare by order ("b" >=
        // "a"), and comparing a string with a number gives false instead of throwing.
        assertEquals(true, eval(new LessThanOperation(num(1), num(1.5), null)));            // <
        assertEquals(true, eval(new LessOrEqualOperation(num(2L), num(2), null)));    // <=
        assertEquals(false, eval(new GreaterThanOperation(num(2), num(2), null)));           // >
        assertEquals(true, eval(new GreaterOrEqualOperation(new StringValue("b", null),
                new StringValue("a", null), null)));                                          // >=
        assertEquals(false, eval(new LessThanOperation(new StringValue("a", null), num(1), null)));
        // 2 equals 2.0, and a string built by concatenation equals an equal literal, so strings
        // compare by content.
        assertEquals(true, eval(new EqualsOperation(num(2), num(2.0), null)));
        assertEquals(true, eval(new EqualsOperation(new StringValue("ab", null),
                new AdditionOperation(new StringValue("a", null), new StringValue("b", null), null), null)));
        // null differs from true but equals null.
        assertEquals(true, eval(new NotEqualsOperation(num(true), num(null), null)));
        assertEquals(false, eval(new NotEqualsOperation(num(null), num(null), null)));
    }

    @Test
    public void logicShortCircuits() {
        // A false left side (0) skips the right side, so touched is never set; with a true left
        // side the right runs, but the result is the boolean true rather than 2.
        assertEquals(false, eval(new LogicalAndExpression(num(0), set("touched", num(1)), null)));
        assertNull(request.lookup("touched"));
        assertEquals(true, eval(new LogicalAndExpression(num(1), set("touched", num(2)), null)));
        assertEquals(2, request.lookup("touched"));

        // Or returns an operand itself: the true left string, without running the right side, or
        // else the right value 3.
        assertEquals("left", eval(new LogicalOrOperation(new StringValue("left", null), set("other", num(1)), null)));
        assertNull(request.lookup("other"));
        assertEquals(3, eval(new LogicalOrOperation(num(0), num(3), null)));
    }

    @Test
    public void loopsStopAtTheirBoundsAndFlowStatements() {
        // for (n = 0; n < 3; n = n + 1) count = count + 1;
        request.setVariable("count", 0);
        // n takes 0, 1 and 2, so count rises from 0 to 3.
        new ForLoop(set("n", num(0)), new LessThanOperation(tag("n"), num(3), null),
                set("n", new AdditionOperation(tag("n"), num(1), null)),
                statement(set("count", new AdditionOperation(tag("count"), num(1), null))))
                .evaluate(request, environment);
        assertEquals(3, request.lookup("count"));

        // A false test never runs the body; the loop gives a null value.
        Value none = new ForLoop(null, num(false), null, statement(set("count", num(99))))
                .evaluate(request, environment);
        // Init and update may be null, and a false test runs no body, so the count stays at 3.
        assertNull(none.getValue());
        assertEquals(3, request.lookup("count"));

        // while (true) { k = k + 1; if (k == 2) continue; if (k > 4) break; seen = seen + k; }
        request.setVariable("k", 0);
        request.setVariable("seen", "");
        // Trace: k=1 appends 1; k=2 continues before appending; k=3 and k=4 append; k=5 breaks
        // first, giving "" + 1 + 3 + 4 = "134".
        new WhileLoop(num(true), block(
                statement(set("k", new AdditionOperation(tag("k"), num(1), null))),
                new IfStatement(new EqualsOperation(tag("k"), num(2), null), new ContinueStatement(), null),
                new IfStatement(new GreaterThanOperation(tag("k"), num(4), null), new BreakStatement(), null),
                statement(set("seen", new AdditionOperation(tag("seen"), tag("k"), null)))))
                .evaluate(request, environment);
        assertEquals("134", request.lookup("seen"));

        // A return inside the body ends the loop with its value.
        Value returned = new ForLoop(set("n", num(0)), num(true), set("n", new AdditionOperation(tag("n"), num(1), null)),
                new IfStatement(new EqualsOperation(tag("n"), num(7), null),
                        new ReturnStatement(tag("n")), null)).evaluate(request, environment);
        // The return at n = 7 ends an otherwise endless loop, and its value keeps the return flag
        // after the loop.
        assertEquals(7, returned.getValue());
        assertTrue(returned.isReturn());
    }

    @Test
    public void tryCatchRunsTheErrorStepWithTheErrorBound() {
        // With no error, the try block's return gives 1 and the error step does not run.
        Value ok = new TryCatchStatement(block(new ReturnStatement(num(1))), block(new ReturnStatement(num(2))), tag("e"))
                .evaluate(request, environment);
        assertEquals(1, ok.getValue());

        // 1/0 throws an ArithmeticException, which is bound to e only inside the error step; that
        // step returns it, and e is not left in the request scope.
        Value caught = new TryCatchStatement(block(new ReturnStatement(new DivideExpression(num(1), num(0), null))),
                block(new ReturnStatement(tag("e"))), tag("e")).evaluate(request, environment);
        assertTrue(caught.getValue() instanceof ArithmeticException);
        assertNull(request.lookup("e"));

        // With no error step and no name, the error is dropped and the value is null.
        Value swallowed = new TryCatchStatement(block(statement(new DivideExpression(num(1), num(0), null))), null, null)
                .evaluate(request, environment);
        assertNull(swallowed.getValue());
    }

    @Test
    public void namesResolveThroughScopesAndTheEnvironment() {
        // A name set in the global scope is reached through the parent chain by a plain Variable,
        // as well as by a GlobalVariable.
        environment.getScope().setVariable("global", "g");
        assertEquals("g", eval(tag("global")));
        assertEquals("g", eval(new GlobalVariable("global", null)));
        assertFalse(new Value(eval(tag("missing"))).asBoolean());

        // A declared name stays in its scope; an undeclared one is set where it already lives.
        Scope inner = new Scope(request);
        request.setVariable("outer", 1);
        // local is declared in inner with no value, so the assignment stays in inner; outer is not
        // declared there, so the write goes to request, where it already lives.
        new VarDeclaration(Collections.<Node>singletonList(tag("local"))).evaluate(inner, environment);
        new AssignmentNode(tag("local"), num(2), null).evaluate(inner, environment);
        new AssignmentNode(tag("outer"), num(3), null).evaluate(inner, environment);
        assertNull(request.lookup("local"));
        assertEquals(3, request.lookup("outer"));

        // A field read on an environment reads its global; on another object, its declared field.
        request.setVariable("env", environment);
        // A field read on an Environment returns its global variable, and on a Point it returns
        // the declared field y, which is 2.
        assertEquals("g", eval(new FieldAccessNode(tag("env"), "global", null)));
        assertEquals(2, eval(new FieldAccessNode(num(new android.graphics.Point(1, 2)), "y", null)));
    }
}
