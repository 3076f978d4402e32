package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class EventManagerTest {

    // loadHandlers registers the descriptor in the router under a hidden name
    // (EventManager.loadHandlers -> transformChars) before it walks the groups, so no Environment
    // is made here; the manager answers from its config and descriptor, and an event dispatched
    // before any Environment is loaded reaches none.
    @Test
    public void managerServesItsConfigAndStopsAtTheRouterNameWhenLoading() throws Exception {
        AdConfig2 config = new AdConfig2("provider", new JSONObject(
                "{\"sessionId\":\"s1\",\"userId\":\"u1\",\"deviceId\":\"d1\",\"groups\":{}}"));
        EventManager manager = new EventManager(RuntimeEnvironment.getApplication(), config, null,
                new Storage(), new DefaultEventConfig("default"));
        assertEquals("s1", manager.getSessionId());
        assertEquals("u1", manager.getUserId());
        assertTrue(manager.isEnabled());
        assertNull(manager.resolveKey());
        manager.dispatch("ad_shown", Collections.<Object>singletonList("banner"));
        try {
            manager.loadHandlers();
            fail("the router name is hidden");
        } catch (ArrayIndexOutOfBoundsException expected) {
        }
        assertTrue(config.getRouter().getTable().isEmpty());
    }
}
