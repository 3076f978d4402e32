/*
 * Checks how EventManager.loadHandlers fails for a provider whose config has an empty groups
 * object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class EventManagerTest {

    // loadHandlers registers the descriptor in the router under a hidden name before it walks the groups
    @Test
    public void loadingStopsAtTheRoutersHiddenName() throws Exception {
        // With an empty "groups" object there is nothing to walk, so any failure comes from the
        // steps before the walk.
        ProviderConfig config = new ProviderConfig("provider", new JSONObject("{\"groups\":{}}"));
        EventManager manager = new EventManager(RuntimeEnvironment.getApplication(), config, null,
                new Storage(), new DefaultEventConfig("default"));
        // assertThrows returns the thrown exception; its stack trace is flattened into one string
        // so a frame name can be searched, and that string is also the failure message.
        String stack = Arrays.toString(assertThrows(ArrayIndexOutOfBoundsException.class, manager::loadHandlers).getStackTrace());
        assertTrue(stack, stack.contains("EventManager.transformChars"));
    }
}
