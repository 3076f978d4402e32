/*
 * Starts three local servers and walks ExampleActivity through each library in turn. Between steps
 * it turns Robolectric's main looper and awaits queued callback lines. run covers the game
 * library's calls, the offer wall with its launched screen, and ad verification's tracking, views,
 * taps and start. views draws the game library's views with native graphics. The servers are
 * stopped in finally blocks, so a failure partway through still shuts them down.
 */
package org.eldatia.example;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.bridge.TouchPoint;
import com.ironsource.adqualitysdk.sdk.bridge.ViewTouchMonitor;
import com.veldavex.sdk.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import stubserver.GameServer;
import stubserver.OfferWallServer;
import stubserver.SdkServer;

/**
 * The start: runs {@link ExampleActivity} under Robolectric (the Android host here), with the stand-in
 * servers of stubs/ on this machine. Not a test: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleMain {

    /**
     * Runs under JUnit only to get Robolectric's Android environment. Nothing is asserted.
     */
    @Test
    public void run() throws Exception {
        OfferWallServer offers = new OfferWallServer();
        SdkServer sdk = new SdkServer();
        GameServer game = new GameServer();
        try {
            // Gets its own Activity. A slash is appended to the server's base before it is passed
            // in.
            Robolectric.buildActivity(ExampleActivity.class).setup().get().mintlibCalls(game.base() + "/");
            ExampleActivity.print("mintlib: the game server got " + game.received());

            // Both conversions are in the past, one 60 s ago and one 30 s ago. The first user's
            // credits query therefore has data, and the query dated a day ahead falls after both.
            offers.addConversion("alice", "7", 2.5, System.currentTimeMillis() - 60_000);
            offers.addConversion("alice", "9", 1.0, System.currentTimeMillis() - 30_000);
            ExampleActivity app = Robolectric.buildActivity(ExampleActivity.class).setup().get();

            app.openOfferWall(offers.devDomain());
            // The offer wall opens by starting an Activity. Robolectric only records the intent,
            // so the screen is built here from it.
            Intent started = awaitStartedActivity(app);
            ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, started).setup();
            WebView page = (WebView) shadowOf(screen.get()).getContentView();
            ExampleActivity.print("offer-wall screen " + started.getComponent().getShortClassName()
                    + " shows " + shadowOf(page).getLastLoadedUrl());
            app.awaitEvent();
            app.showCredits();
            // The await after destroy takes whatever line the screen's closing queued.
            screen.destroy();
            app.awaitEvent();

            // Kept as a controller so it can be paused and resumed, which drives the foreground
            // detector.
            ActivityController<ExampleActivity> host = Robolectric.buildActivity(ExampleActivity.class).setup();
            host.get().trackAndReport(sdk.eventsUrl());
            host.get().loadAdRules();
            host.pause();
            // 600 ms of looper time lets delayed work run before the background line is awaited.
            ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
            host.get().awaitEvent();
            host.resume();
            host.get().awaitEvent();
            host.get().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            // Twenty turns with 100 ms sleeps, about 2 s, give queued events a chance to be sent
            // after the connectivity broadcast.
            for (int i = 0; i < 20; i++) { ShadowLooper.idleMainLooper(); Thread.sleep(100); }
            ExampleActivity.print("ad verification: the SDK's server got " + sdk.received().size() + " events " + sdk.received()
                    + " (events wait in SettingsStore, whose connectivity action and service name are hidden strings)");

            ExampleActivity views = Robolectric.buildActivity(ExampleActivity.class).setup().get();
            WebView web = views.showAdViews(sdk.pageUrl());
            String url = shadowOf(web).getLastLoadedUrl(), html;
            // Fetches the page over HTTP from the local server, since the shadow WebView does not.
            try (InputStream in = new URL(url).openStream()) { html = new String(in.readAllBytes(), StandardCharsets.UTF_8); }
            ExampleActivity.print("Robolectric's WebView loads nothing: the run fetches " + url + " (" + html.length() + " bytes) and plays the engine's callbacks");
            // Calls the client the bridge installed, in the order an engine would: started, then
            // finished.
            web.getWebViewClient().onPageStarted(web, url, null);
            web.getWebViewClient().onPageFinished(web, url);
            for (int i = 0; i < 3; i++) views.awaitEvent();
            // The greedy leading .* makes the regex capture the last href value in the page. If
            // there is none, replaceAll returns the whole page unchanged.
            web.getWebViewClient().shouldOverrideUrlLoading(web, html.replaceAll("(?s).*href=\"([^\"]+)\".*", "$1"));
            views.awaitEvent();
            ShadowLooper.idleMainLooper();
            int[] at = new int[2];
            // The content root's position in window coordinates. Each tap is offset by it, so the
            // taps land at content positions 50,50 and 250,200.
            views.findViewById(android.R.id.content).getLocationInWindow(at);
            for (float[] tap : new float[][]{{at[0] + 50, at[1] + 50}, {at[0] + 250, at[1] + 200}}) { // on the ad view, then on the WebView
                long now = SystemClock.uptimeMillis();
                views.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, tap[0], tap[1], 0));
                views.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, tap[0], tap[1], 0));
                ShadowLooper.idleMainLooper();
                Thread.sleep(300);
                TouchPoint seen = ViewTouchMonitor.getInstance().getLastTouch();
                // tap[1] - at[1] tells the taps apart: 50 is within the ad view's 100 px height,
                // 200 is not.
                ExampleActivity.print("ad verification: touch monitor saw a tap at " + seen.x + "," + seen.y + (tap[1] - at[1] < 100 ? " (on the ad view)" : " (outside it)"));
            }
            views.awaitEvent();

            host.get().startAdQuality(sdk.eventsUrl(), sdk.configUrl());
            // Thirty turns of 100 ms looper time with 50 ms sleeps, about 1.5 s of wall time, for
            // the init request and its reply.
            for (int i = 0; i < 30; i++) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(50); }
            host.get().awaitEvent();
            host.get().reportRevenueAndSegment();
            for (int i = 0; i < 10; i++) { ShadowLooper.idleMainLooper(); Thread.sleep(100); }
            ExampleActivity.print("ad verification: the SDK's server got " + sdk.received().size() + " events and config requests "
                    + sdk.configRequests() + " (the segment waits in the start's own SettingsStore)");
        } finally {
            game.stop();
            sdk.stop();
            offers.stop();
        }
    }

    /** mintlib's views, drawn by Robolectric's native graphics so that their screenshots show them. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h1200dp")
    public void views() throws Exception {
        GameServer game = new GameServer();
        try {
            // Registered before the Activity starts, so the slot's spin with 7 finds this reply.
            game.give("/7", "{\"symbols\":[0,1,2,2,2,2,1,0,1],\"win\":[3,4,5],\"session\":\"k1\",\"result\":\"three of a kind\"}");
            ExampleActivity app = Robolectric.buildActivity(ExampleActivity.class).setup().get();
            app.mintlibBase(game.base() + "/");
            Bitmap picture = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
            // Four 120 px quadrants, so cropping and tile moves show in the screenshots. Left
            // half: red on top, blue below. Right half: green on top, yellow below.
            for (int x = 0; x < 240; x++) for (int y = 0; y < 240; y++) picture.setPixel(x, y, x < 120 ? (y < 120 ? Color.RED : Color.BLUE) : (y < 120 ? Color.GREEN : Color.YELLOW));
            app.showViews(picture);
            ExampleActivity.print("mintlib: the game server got " + game.received());
        } finally {
            game.stop();
        }
    }

    /**
     * Polls up to 150 times, 100 ms apart, about 15 s, for the intent the offer wall starts.
     * getNextStartedActivity consumes each intent, so it is returned only once.
     */
    private static Intent awaitStartedActivity(ExampleActivity app) throws InterruptedException {
        for (int i = 0; i < 150; i++) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(100);
        }
        throw new IllegalStateException("the offer-wall screen was not started");
    }
}
