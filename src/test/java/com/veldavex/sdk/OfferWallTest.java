/*
 * Drives the OfferWall singleton against a local stub offer-wall server in development mode and
 * collects its callbacks in a blocking queue. setUp points the wall at the server's dev domain,
 * sets an app id, secret and user, and registers a listener that turns each callback into a string
 * or, for credits, the returned JSONArray. Tests read the callbacks in order through next(), which
 * waits up to ten seconds for each one. They cover opening the wall screen on the server's URL,
 * refusing to show without config, tracking an offer click until it appears in the credits,
 * filtering credits by user and date, rejecting a future date, and reporting a stopped server.
 */
package com.veldavex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import stubserver.OfferWallServer;

@RunWith(RobolectricTestRunner.class)
public class OfferWallTest {
    /**
     * Callbacks can arrive on other threads, and each entry is a string except for credit results,
     * which are JSONArrays.
     */
    private final BlockingQueue<Object> events = new LinkedBlockingQueue<>();
    private OfferWallServer server;
    private OfferWall wall;
    private Activity host;

    @Before
    public void setUp() throws Exception {
        server = new OfferWallServer();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // getInstance hands back the shared wall, so every setting below is applied again before
        // each test.
        wall = OfferWall.getInstance();
        wall.useForDevelopment(true);
        wall.setDevDomain(server.devDomain());
        wall.setConfig("app", "secret", "alice");
        wall.setOfferWallListener(new OfferWallListener() {
            public void onOfferWallInitSuccess() { events.add("init"); }
            public void onOfferWallInitFail(String m) { events.add("init fail: " + m); }
            public void onOfferLoadFail(String m) { events.add("load fail: " + m); }
            public void onOfferWallOpened() { events.add("opened"); }
            public void onOfferWallOfferClicked(String id) { events.add("clicked " + id); }
            public void onOfferWallCredited(double c, double t) { events.add("credited"); }
            public void onOfferWallClosed() { events.add("closed"); }
            public void onOfferWallGetUserCredits(JSONArray a) { events.add(a); }
            public void onOfferWallGetUserCreditsError(String m) { events.add("credits error: " + m); }
        });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Object next() throws InterruptedException {
        // If nothing arrives within ten seconds, poll returns null and the assertion fails with
        // "no callback".
        Object e = events.poll(10, TimeUnit.SECONDS);
        assertNotNull("no callback", e);
        return e;
    }

    private Intent startedScreen() throws Exception {
        wall.showOfferWall(host);
        // Up to 100 rounds of 100 ms, about ten seconds, for the screen to be started after
        // showOfferWall returns.
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(host).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(100);
        }
        throw new AssertionError("offer-wall screen not started");
    }

    @Test
    public void showOfferWallOpensTheScreenOnTheServersPage() throws Exception {
        Intent intent = startedScreen();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // The expected URL joins the server base, the wall path, the app id and the user set in
        // setUp.
        assertEquals(server.base() + "/offerwall.example/wall/?appid=app&user_id=alice", intent.getStringExtra("ot_url"));
        assertEquals("alice", intent.getStringExtra("user_id"));
    }

    @Test
    public void showOfferWallWithoutConfigFailsInit() throws Exception {
        // Clearing every config value makes the next show fail with the exact message below.
        wall.setConfig(null, null, null);
        wall.showOfferWall(host);
        assertEquals("init fail: OfferWall SDK not initialized", next());
    }

    @Test
    public void aClickOnAnOfferIsTrackedAndCounted() throws Exception {
        // The screen is built from the started Intent, so it reads the same extras that the first
        // test checked.
        MainActivity screen = Robolectric.buildActivity(MainActivity.class, startedScreen()).setup().get();
        assertEquals("opened", next());
        assertTrue(screen.openOffer(Uri.parse(server.base() + "/offerwall.example/wall/?offer_id=5")));
        assertEquals("clicked 5", next());
        // Each round asks for the credits and consumes one reply, and a single entry means the
        // click's track post has arrived. Any other callback in the queue ends the loop early and
        // the test fails.
        for (int i = 0; i < 50 && events.isEmpty(); i++) {
            wall.getUserWallCredits();
            JSONArray credits = (JSONArray) next();
            if (credits.length() == 1) {
                assertEquals("5", credits.getJSONObject(0).getString("offer_id"));
                return;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("the click was not tracked");
    }

    @Test
    public void creditsAreTheUsersFromTheGivenDate() throws Exception {
        long now = System.currentTimeMillis();
        // Conversions are stamped 10 s and 1 s before now, so a query from 5 s ago keeps only
        // "new", and bob's entry is left out by user.
        server.addConversion("alice", "old", 1, now - 10_000);
        server.addConversion("alice", "new", 2, now - 1_000);
        server.addConversion("bob", "other", 3, now - 1_000);
        wall.getUserWallCredits(now - 5_000);
        JSONArray credits = (JSONArray) next();
        assertEquals(1, credits.length());
        assertEquals("new", credits.getJSONObject(0).getString("offer_id"));

        // A user id containing a space, an ampersand and an equals sign. The single match shows
        // that it reaches the server whole.
        server.addConversion("bob & co=1", "shared", 4, now - 1_000);
        wall.setConfig("app", "secret", "bob & co=1");
        wall.getUserWallCredits(now - 5_000);
        credits = (JSONArray) next();
        assertEquals(1, credits.length());
        assertEquals("shared", credits.getJSONObject(0).getString("offer_id"));
    }

    @Test
    public void creditsFromAFutureDateAreRefused() throws Exception {
        // A date one minute in the future is expected to be refused with the message below.
        wall.getUserWallCredits(System.currentTimeMillis() + 60_000);
        assertEquals("credits error: Invalid Date! Date format should be yyyy-MM-dd", next());
    }

    @Test
    public void creditsFromAServerThatIsDownReportAnError() throws Exception {
        // Stopping the server first makes the credits request fail to connect.
        server.stop();
        wall.getUserWallCredits();
        assertEquals("credits error: Invalid Response. Response is empty.0x1c", next());
        // a click's track post to it fails as a failed connection, not on a stream it never opened
        OfferWallRequest.callPostRequestURL(server.base() + "/offerwall.example/sdk/track/?offer_id=5");
    }
}
