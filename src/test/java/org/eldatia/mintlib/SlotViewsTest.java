/*
 * Spins a three-reel slotViews machine against a ReplyServer whose reply lists nine symbol
 * indexes, the winning positions, a session key and a result text. setUp hosts the reels in a real
 * Robolectric activity and passes a listener: it supplies the three drawables when the machine
 * asks for items, and records the finish and win events. spin() starts the machine and advances
 * looper time until a condition holds. Because Robolectric does not run the reels' final
 * animations, the finish and win events only come once playLastAnimations ends those animations by
 * hand.
 */
package org.eldatia.mintlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class SlotViewsTest {
    private final List<String> events = new CopyOnWriteArrayList<>();
    private ReplyServer server;
    private slotViews machine;
    private LinearLayout reels;

    @Before
    public void setUp() throws Exception {
        // The symbols are read row by row, with each value an index into the three drawables; win
        // [3,4,5] is the middle row, the only row the first test expects to be animated.
        server = new ReplyServer("{\"symbols\":[0,1,2,2,2,2,1,0,1],\"win\":[3,4,5],\"session\":\"k1\",\"result\":\"three of a kind\"}");
        GetURL.baseUrl = server.base() + "/";
        // setup() takes the activity through its start, so the reels live in a real window.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        reels = new LinearLayout(host);
        host.setContentView(reels);
        machine = new slotViews(host);
        ArrayList<Integer> symbols = new ArrayList<>(List.of(android.R.drawable.star_big_on, android.R.drawable.star_off, android.R.drawable.ic_delete));
        Interpolator linear = new LinearInterpolator();
        // The machine calls onSetItems to get its drawables, so setItems runs from inside setup's
        // own flow, not from the test.
        machine.setup(host, 3, reels, new Interpolator[]{linear, linear, linear}, new slotListener() {
            public void onSetItems() { machine.setItems(3, symbols); }
            public void onGameFinish() { events.add("finish"); }
            public void onReElaborateDisplayWindBySessionKey(String sessionKey, String result) { events.add("win " + sessionKey + " " + result); }
        });
        // Runs anything that setup posted to the main looper before a test starts a spin.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void spin(BooleanSupplier done) throws InterruptedException {
        // The condition is checked after each round of 100 ms of looper time, for up to 250 rounds
        // (25 s of looper time); the real 20 ms sleeps let the HTTP reply come back from its own
        // thread.
        machine.start(400, 7);
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Robolectric's ViewFlipper shows the next child without animating: play each reel's last animation to its end. */
    private void playLastAnimations() {
        Transformation transformation = new Transformation();
        long now = SystemClock.uptimeMillis();
        for (int reel = 0; reel < 3; reel++) {
            Animation last = ((ViewFlipper) reels.getChildAt(reel)).getOutAnimation();
            // The first call fixes the animation's start at now, and the second, past start plus
            // duration, ends it, which sets off its end handling.
            last.getTransformation(now, transformation);
            last.getTransformation(now + last.getDuration() + 1, transformation);
        }
    }

    /** The symbol shown at a position (row by row, a reel a column) once the reels stand. */
    private ImageView shown(int position) {
        // Position 5, for example, gives reel 5 % 3 = 2 and row 5 / 3 = 1.
        ViewFlipper reel = (ViewFlipper) reels.getChildAt(position % 3);
        return (ImageView) ((LinearLayout) reel.getCurrentView()).getChildAt(position / 3);
    }

    @Test
    public void aSpinStopsOnTheFetchedSymbolsAndMarksTheWinningPositions() throws Exception {
        spin(machine::canStart);
        // Once the machine can start again, nothing has been reported yet, because finish and win
        // wait for the last animations to end.
        assertTrue(events.isEmpty());
        playLastAnimations();
        // Finish comes before the win, and the win carries the session key and result from the
        // reply.
        assertEquals(List.of("finish", "win k1 three of a kind"), events);
        int[] symbols = {android.R.drawable.star_big_on, android.R.drawable.star_off, android.R.drawable.ic_delete};
        int[] order = {0, 1, 2, 2, 2, 2, 1, 0, 1};
        for (int position = 0; position < 9; position++) {
            assertEquals(symbols[order[position]], shadowOf(shown(position).getDrawable()).getCreatedFromResId());
            // A symbol is animated exactly when it is in the middle row, which matches the
            // positions in the reply's win list.
            assertEquals(position / 3 == 1, !shadowOf(shown(position)).getAnimations().isEmpty());
        }
    }

    @Test
    public void aFailedFetchStopsTheReelsWithoutAWin() throws Exception {
        // With a 500 reply the spin must still end, so the test waits for finish rather than
        // canStart.
        server.status = 500;
        spin(() -> events.contains("finish"));
        assertTrue(machine.canStart());
        ViewFlipper reel = (ViewFlipper) reels.getChildAt(2);
        int shown = reel.getDisplayedChild();
        // Five more seconds of looper time plus the ended animations must leave the last reel
        // where it stopped, with no win reported.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        playLastAnimations();
        assertEquals(shown, reel.getDisplayedChild());
        assertEquals(List.of("finish"), events);
    }
}
