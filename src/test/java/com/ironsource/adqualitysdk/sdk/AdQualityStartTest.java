/*
 * Starts the SDK against a local stub server and checks that initialisation reports success to the
 * init listener exactly once and leaves the app state ready.
 */
package com.ironsource.adqualitysdk.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ironsource.adqualitysdk.sdk.bridge.AppState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import stubserver.SdkServer;

@RunWith(RobolectricTestRunner.class)
// a sandbox of its own: the SDK's start leaves process-wide state (AppState, ActivityTracker) that other tests expect fresh
@Config(instrumentedPackages = "stubserver")
public class AdQualityStartTest {

    @Test
    public void initialiseEndsWithTheSuccessCallbackAndFinishesTheStart() throws Exception {
        SdkServer server = new SdkServer();
        try {
            final List<String> heard = new CopyOnWriteArrayList<>();
            // The events and config addresses both point at the stub server, so the start talks to
            // it.
            ISAdQualityConfig config = new ISAdQualityConfig.Builder().setUserId("user-1")
                    .setEventsUrl(server.eventsUrl()).setConfigUrl(server.configUrl())
                    .setInitListener(new ISAdQualityInitListener() {
                        @Override public void adQualitySdkInitSuccess() { heard.add("success"); }
                        @Override public void adQualitySdkInitFailed(ISAdQualityInitError error, String message) { heard.add("failed " + error); }
                    }).build();
            IronSourceAdQuality.getInstance().initialize(RuntimeEnvironment.getApplication(), "app-key", config);
            // The callback arrives asynchronously, so each round runs 100 ms of the main looper
            // and then sleeps 50 ms. This repeats up to 100 times and stops as soon as anything is
            // heard.
            for (int i = 0; i < 100 && heard.isEmpty(); i++) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
            }
            // Comparing with a one-element list also catches a failure report or a second
            // callback.
            assertEquals(List.of("success"), heard);
            assertTrue(AppState.getInstance().isReady());
        } finally {
            // The server is stopped even when an assertion fails, so it does not outlive the test.
            server.stop();
        }
    }
}
