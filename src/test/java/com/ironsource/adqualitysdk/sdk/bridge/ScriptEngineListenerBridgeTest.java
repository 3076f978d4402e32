/*
 * Tests ListenerBridge in two ways. It checks a script click listener installed in front of a
 * View's existing listener. It also checks that a frame listener is added to and removed from
 * FrameScheduler's pending map.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScriptEngineListenerBridgeTest {

    @Test
    public void aScriptsClickListenerRunsBeforeTheAppsOwn() {
        Environment environment = new Environment();
        Scope request = new Scope(environment.getScope());
        request.declare(Collections.singletonList("seen"));
        ListenerBridge bridge = new ListenerBridge();
        List<String> calls = new ArrayList<>();
        View view = new View(RuntimeEnvironment.getApplication());
        // The app listener reads seen when it is clicked, so "app:clicked" proves the script
        // callback ran first.
        View.OnClickListener appListener = v -> calls.add("app:" + request.lookup("seen"));
        view.setOnClickListener(appListener);

        // setClickListener(view, buildClickListener(function(listener, wrapper, v, x) { seen = x; }, ["clicked"]), true)
        Callback script = new Callback("onClick", Arrays.asList("listener", "wrapper", "v", "x"),
                new ExpressionStatement(new AssignmentNode(new Variable("seen", null), new Variable("x", null), null)));
        // The callback's parameters are the wrapped listener, the wrapper, the view and then the
        // extra values, so "clicked" is bound to x.
        Object listener = bridge.buildClickListener(environment,
                new ArrayList<>(Arrays.asList(script, new ArrayList<>(Collections.singletonList("clicked")))), request);
        bridge.setClickListener(new ArrayList<>(Arrays.asList(view, listener, true)));

        // The installed listener is a ClickListenerWrapper that still holds the app's original
        // listener.
        assertSame(appListener, ((ClickListenerWrapper) ListenerBridge.getClickListener(
                new ArrayList<>(Collections.singletonList(view)))).getListener());
        view.performClick();
        // Exactly one entry shows the app listener ran once per click.
        assertEquals(Collections.singletonList("app:clicked"), calls);
    }

    @Test
    public void aFrameListenerIsAddedThenRemoved() throws InterruptedException {
        ListenerEntry entry = () -> { };
        List<Object> args = new ArrayList<>(Collections.singletonList(entry));
        // The pending map may change only after the call returns, so each step is checked by
        // polling.
        ListenerBridge.addListener(args);
        assertTrue(awaitPending(entry, true));
        ListenerBridge.removeListener(args);
        assertTrue(awaitPending(entry, false));
    }

    private static boolean awaitPending(ListenerEntry entry, boolean pending) throws InterruptedException {
        // Polls up to 100 times, 20 ms apart (about 2 s), then reports the final state.
        for (int i = 0; i < 100 && FrameScheduler.getInstance().pending.containsKey(entry) != pending; i++) {
            Thread.sleep(20);
        }
        return FrameScheduler.getInstance().pending.containsKey(entry) == pending;
    }
}
