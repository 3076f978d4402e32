/*
 * Checks that a config fetch through DeferredRequestSender stays unsent until AppState is marked
 * ready, and then reaches a stub server. The network is marked up first, so the app start is the
 * only thing that holds the request.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import stubserver.SdkServer;

@RunWith(RobolectricTestRunner.class)
public class DeferredRequestSenderTest {

    @Test
    public void configRequestsWaitForTheSdksStartThenReachTheServer() throws Exception {
        SdkServer server = new SdkServer();
        try {
            EventDispatcher dispatcher = new EventDispatcher(RuntimeEnvironment.getApplication());
            // Runs the connected task directly on the dispatcher's store, so the network being
            // down is not what holds the request.
            new SettingsStore.ConnectedTask(new SettingsStore.ConnectivityChangeTask(dispatcher.getStore(), new Intent(), RuntimeEnvironment.getApplication())).run();
            DeferredRequestSender sender = new DeferredRequestSender(RuntimeEnvironment.getApplication(), dispatcher, server.configUrl());

            sender.fetch("config", "demo-app", null);
            // Gives a background send time to happen, so an empty list afterwards shows the
            // request was held rather than still in flight.
            Thread.sleep(300);
            assertTrue("held until the start has finished", server.configRequests().isEmpty());

            AppState.getInstance().setReady();
            List<String> requests = server.configRequests();
            // Polls up to 100 times, 50 ms apart (about 5 s), idling the main looper each round so
            // work posted there can run.
            for (int i = 0; i < 100 && requests.isEmpty(); i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(50);
                requests = server.configRequests();
            }
            // The path the stub server records for fetch("config", "demo-app"); exactly one
            // request is expected.
            assertEquals(List.of("/config/config/demo-app"), requests);
        } finally {
            server.stop();
        }
    }
}
