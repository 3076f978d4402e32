/*
 * Runs events end to end against a stub server, with a fresh EventDispatcher and server for each
 * test. Network state is changed by running SettingsStore's connectivity tasks directly instead of
 * sending real broadcasts. One test checks interceptor fields and the listener split. The other
 * checks that events are held while the network is down and released when it comes up.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import stubserver.SdkServer;

/** Events go AdEventDispatcher -> EventSender -> EventDispatcher -> the SDK's server, held while the network is down. */
@RunWith(RobolectricTestRunner.class)
public class EventReportingTest {
    private SdkServer server;
    private EventDispatcher dispatcher;
    private AdEventDispatcher ads;

    @Before
    public void setUp() throws Exception {
        server = new SdkServer();
        Context context = RuntimeEnvironment.getApplication();
        dispatcher = new EventDispatcher(context);
        // The AdEventDispatcher posts through a main-looper Handler, so the waits must idle the
        // main looper for posted events to move on.
        ads = new AdEventDispatcher(new Handler(Looper.getMainLooper()), new EventSender(dispatcher, server.eventsUrl()));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** What SettingsStore runs on the UI thread when a connectivity change finds the network up or down. */
    private void network(boolean up) {
        // Each call builds a new change task around the dispatcher's own store, so the state it
        // sets is the state the dispatcher sends by.
        SettingsStore.ConnectivityChangeTask change = new SettingsStore.ConnectivityChangeTask(dispatcher.getStore(), new Intent(), RuntimeEnvironment.getApplication());
        (up ? new SettingsStore.ConnectedTask(change) : new SettingsStore.ConnectionLostTask(change)).run();
    }

    private List<JSONObject> awaitReceived(int count) throws InterruptedException {
        // Waits up to 200 rounds of 50 ms (about 10 s), idling the main looper each round. It
        // returns whatever arrived even if that is short of count, so the size assertion reports
        // the shortfall.
        for (int i = 0; i < 200 && server.received().size() < count; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        return server.received();
    }

    @Test
    public void postedEventsReachTheServerWithInterceptorFieldsAndTheListenerPartSplitOff() throws Exception {
        network(true);
        final JSONObject screen = new JSONObject().put("screen", "main");
        // Adds the screen field only to ad_shown; returning null for other events is expected to
        // add nothing, as the ad_closed check confirms.
        ads.addInterceptor((name, data) -> "ad_shown".equals(name) ? screen : null);
        // The NAME entry sent inside data is expected to move into a separate "listener" object
        // and be gone from "data", while cpm stays in data.
        ads.postEvent("ad_shown", new JSONObject().put(EventKeys.NAME, "banner-1").put(EventKeys.PAYLOAD, "p").put("cpm", 1.5));
        ads.postEvent("ad_closed", new JSONObject().put("after_ms", 900));

        List<JSONObject> received = awaitReceived(2);
        assertEquals(2, received.size());
        // Arrival order is not fixed, so the index of ad_shown is found first; the other event is
        // at 1 - shownAt.
        int shownAt = "ad_shown".equals(received.get(0).getString("event")) ? 0 : 1;
        JSONObject shown = received.get(shownAt);
        assertEquals("ad_shown", shown.getString("event"));
        assertEquals(1.5, shown.getJSONObject("data").getDouble("cpm"), 0);
        assertEquals("main", shown.getJSONObject("data").getString("screen"));
        assertTrue(!shown.getJSONObject("data").has(EventKeys.NAME));
        assertEquals("banner-1", shown.getJSONObject("listener").getString(EventKeys.NAME));
        assertEquals("ad_closed", received.get(1 - shownAt).getString("event"));
        assertTrue(!received.get(1 - shownAt).getJSONObject("data").has("screen"));
    }

    @Test
    public void eventsWaitForTheNetworkAndWaitAgainWhenItGoesDown() throws Exception {
        // No network(true) has run yet, so the dispatcher starts with the network down and this
        // event must be held; the result callback is ignored.
        dispatcher.reportEvent(server.eventsUrl(), new JSONObject().put("n", 1), (response, message) -> { });
        Thread.sleep(500);
        assertEquals("held while the network is down", 0, server.received().size());

        network(true);
        assertEquals(1, awaitReceived(1).get(0).getInt("n"));

        // After the network goes down again, a new event is held, and the count stays at the one
        // already delivered.
        network(false);
        dispatcher.reportEvent(server.eventsUrl(), new JSONObject().put("n", 2), (response, message) -> { });
        Thread.sleep(500);
        assertEquals(1, server.received().size());
        network(true);
        // The released second event arrives after the first, at index 1.
        assertEquals(2, awaitReceived(2).get(1).getInt("n"));
    }
}
