/*
 * Checks, against a local stub server, that a segment set after the ad-quality SDK is initialized
 * is posted to the events endpoint exactly once, with its custom field intact, once connectivity
 * is reported. The test finds the SDK's SettingsStore receiver through Robolectric's shadow
 * application and runs its connectivity task by hand. It then idles the main looper and sleeps, so
 * work on the background thread can finish, and it stops the server in a finally block whatever
 * the outcome.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;

import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;
import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Map;

import stubserver.SdkServer;

@RunWith(RobolectricTestRunner.class)
// a sandbox of its own: the SDK's start leaves process-wide state (AppState, ActivityTracker) that other tests expect fresh
@Config(instrumentedPackages = "stubserver")
public class SegmentTest {

    @Test
    public void aSegmentReachesTheServerOnceTheNetworkIsUp() throws Exception {
        // The stub server is created first so that its events and config URLs can be handed to the
        // config builder.
        SdkServer server = new SdkServer();
        try {
            Application app = RuntimeEnvironment.getApplication();
            IronSourceAdQuality.getInstance().initialize(app, "app-key", new ISAdQualityConfig.Builder()
                    .setUserId("user-1").setEventsUrl(server.eventsUrl()).setConfigUrl(server.configUrl()).build());
            // The custom map holds tier=gold, and the last assertion reads this value back from
            // the posted JSON's data object.
            IronSourceAdQuality.getInstance().setSegment(new ISAdQualitySegment("vip", 30, null, -1, null, -1, 0,
                    Map.of("tier", "gold")));
            // the connectivity action is a hidden string: the network comes up as SettingsStore's UI-thread step says,
            // again until the segment, queued on the background thread, has waited for it and gone
            List<JSONObject> received = server.received();
            // Runs at most 100 rounds of about 50 ms each, roughly five seconds, and stops early
            // once the server has received anything.
            for (int i = 0; i < 100 && received.isEmpty(); i++) {
                // The receivers are looked up again on each round, so a receiver registered after
                // the loop starts is still driven.
                for (ShadowApplication.Wrapper receiver : shadowOf(app).getRegisteredReceivers()) {
                    BroadcastReceiver store = receiver.getBroadcastReceiver();
                    if (store instanceof SettingsStore) {
                        // An empty Intent is enough here, and the connected task wraps the change
                        // task and runs on the test thread.
                        new SettingsStore.ConnectedTask(new SettingsStore.ConnectivityChangeTask((SettingsStore) store, new Intent(), app)).run();
                    }
                }
                // Idling runs whatever the connectivity step posted to the UI thread, and the
                // sleep gives the background thread time to send.
                ShadowLooper.idleMainLooper();
                Thread.sleep(50);
                received = server.received();
            }
            // Exactly one post is expected, so a second send of the same segment would fail this
            // check.
            assertEquals(1, received.size());
            assertEquals("gold", received.get(0).getJSONObject("data").getString("tier"));
        } finally {
            server.stop();
        }
    }
}
