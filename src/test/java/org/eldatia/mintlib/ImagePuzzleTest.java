/*
 * Tests the sliding image puzzle view on a 360dp-wide screen with native graphics, against a reply
 * server that returns one 3x3 puzzle description. setUp points GetURL at the server, marks
 * GetAuth's string table ready, places the puzzle in a layout 600 px tall, and wires up its
 * result, status, progress bar, shuffle button and a listener that logs callbacks. Helpers reach
 * into the view through imagePuzzle's static accessors. loaded() builds the grid and crops a
 * synthetic picture. playingInOrder() shuffles and then puts every tile back in place with the gap
 * in slot 0, so each tap has a known effect. Tests cover loading, cutting, shuffling, moves,
 * solving, the time limit and the composed bitmap.
 */
package org.eldatia.mintlib;

import static org.eldatia.mintlib.ReplyServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class ImagePuzzleTest {
    /**
     * Written by the listener and read by await while it polls, so it uses a copy-on-write list.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    private ReplyServer server;
    private imagePuzzle puzzle;
    private TextView result;
    private TextView status;
    private Button shuffle;

    @Before
    public void setUp() throws Exception {
        // The canned reply: a 3x3 grid, a time of 30, a token and a session.
        server = new ReplyServer("{\"image\":\"cat.png\",\"rows\":3,\"columns\":3,\"time\":30,\"token\":\"t1\",\"session\":\"s1\"}");
        GetURL.baseUrl = server.base() + "/";
        GetURL.host = "127.0.0.1";
        // Set directly, so that requests can be built without the table being loaded.
        GetAuth.stringTableReady = true;
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RelativeLayout root = new RelativeLayout(host);
        puzzle = new imagePuzzle(host);
        result = new TextView(host);
        status = new TextView(host);
        shuffle = new Button(host);
        // A width of -1 is MATCH_PARENT, so the board is 360 px wide here, and its height is 600
        // px.
        root.addView(puzzle, new RelativeLayout.LayoutParams(-1, 600));
        host.setContentView(root);
        // The status texts checked later are "Loading", "Tap shuffle" and "Sending".
        puzzle.localize("Sending", "Loading", "Failed", "Score", "http://images.test/", "Tap shuffle", "Well done");
        puzzle.init("ip/1", 3, 3, result, new ImageView(host), status, new ProgressBar(host), shuffle, new TextView(host),
                R.layout.puzzle_cell, R.id.puzzle_cell, new ipListener() {
                    public void layoutHeight(int height) { events.add("height " + height); }
                    public void onLocked(boolean locked) { events.add("locked " + locked); }
                    public void onFoundImage(String image) { events.add("found " + image); }
                    public void onResult(int score) { events.add("score " + score); }
                });
        // Runs the posted layout work, and the first test expects its "height 360" event.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A picture 240 x 120: red at both ends, green in the middle, which a square grid keeps. */
    private static Bitmap picture() {
        // Centre-crop to a 360x360 board scales by max(360/240, 360/120) = 3 and keeps source x 60
        // to 180, so the red ends at x < 50 and x >= 190 are cut away.
        Bitmap picture = Bitmap.createBitmap(240, 120, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 120; y++) {
                picture.setPixel(x, y, x < 50 || x >= 190 ? Color.RED : Color.GREEN);
            }
        }
        return picture;
    }

    /** The board built and its tiles cut, as after a load: ready to shuffle (the gap's default colour is a hidden string). */
    private void loaded() throws InterruptedException {
        // Blue makes the gap recognisable in the composed bitmap at (60, 60), the centre of slot
        // 0.
        puzzle.setBgcolor(Color.BLUE);
        // A limit of 30,000 ms, which the time-limit test straddles with 29 s and then 2 more
        // seconds.
        imagePuzzle.setTimeLimit(puzzle, 30_000);
        imagePuzzle.invokeBuildGrid(puzzle);
        puzzle.scaleCenterCrop(picture());
        // Waits until the tiles have been cut before any shuffle.
        await(() -> imagePuzzle.isReady(puzzle));
    }

    /** Shuffled and played, then every tile put back in its own slot except as the test moves them. */
    private void playingInOrder() throws InterruptedException {
        loaded();
        shuffle.performClick();
        // Sorting in place gives each slot its own tile, so together with the cleared translations
        // the board is solved except for the gap.
        Collections.sort(imagePuzzle.getShuffledIndexes(puzzle));
        for (View cell : imagePuzzle.getCells(puzzle)) {
            cell.setTranslationX(0);
            cell.setTranslationY(0);
        }
        // With the gap in slot 0, only tiles 1 and 3 are next to it.
        imagePuzzle.setEmptyIndex(puzzle, 0);
    }

    private void tap(int cell) {
        imagePuzzle.getCells(puzzle).get(cell).performClick();
    }

    @Test
    public void callNetOneLoadsThePuzzleAndHandsItsImageToTheHost() throws Exception {
        // The listener reports a board height equal to the 360 px width.
        assertTrue(events.contains("height 360"));
        puzzle.callNet(1);
        await(() -> events.contains("found http://images.test/cat.png"));
        // The request path comes from the id "ip/1" that was given to init.
        assertEquals(List.of("/ip/1"), server.paths);
        assertEquals(9, puzzle.getChildCount());
        // Nine cells are added, and the first is hidden to serve as the gap.
        assertEquals(View.GONE, puzzle.getChildAt(0).getVisibility());
        assertEquals("Loading", status.getText().toString());
    }

    @Test
    public void theImageIsCutIntoTilesAndShuffledWhenTheButtonIsPressed() throws Exception {
        loaded();
        assertEquals("Tap shuffle", status.getText().toString());
        Bitmap tile = ((BitmapDrawable) imagePuzzle.getCells(puzzle).get(4).getBackground()).getBitmap();
        // 360 px divided across 3 columns gives tiles 120 px wide.
        assertEquals(120, tile.getWidth());
        // The centre of the middle tile lies inside the green band.
        assertEquals(Color.GREEN, tile.getPixel(60, 60));
        shuffle.performClick();
        List<Integer> slots = new ArrayList<>(imagePuzzle.getShuffledIndexes(puzzle));
        for (int slot = 0; slot < 9; slot++) {
            View cell = imagePuzzle.getCells(puzzle).get(slots.get(slot));
            // A slot sits at column slot % 3 and row slot / 3, 120 px apart, so slot 5 is at x
            // 240, y 120.
            assertEquals(slot % 3 * 120f, cell.getX(), 0);
            assertEquals(slot / 3 * 120f, cell.getY(), 0);
        }
        Collections.sort(slots);
        assertEquals(List.of(0, 1, 2, 3, 4, 5, 6, 7, 8), slots);
        // The gap is whichever slot tile 0 landed in.
        assertEquals(imagePuzzle.getShuffledIndexes(puzzle).indexOf(0), imagePuzzle.getEmptyIndex(puzzle));
        assertFalse(imagePuzzle.isLocked(puzzle));
    }

    @Test
    public void onlyATileNextToTheGapMovesIntoIt() throws Exception {
        playingInOrder();
        // Slot 4 is only diagonal to gap 0, so nothing moves. Then tile 1 slides into slot 0, tile
        // 2 into slot 1, and tile 3 does not move, because slot 3 starts the next row and so is
        // not next to gap 2.
        tap(4);
        assertEquals(0, imagePuzzle.getEmptyIndex(puzzle));
        tap(1);
        assertEquals(1, imagePuzzle.getEmptyIndex(puzzle));
        assertEquals(0f, imagePuzzle.getCells(puzzle).get(1).getX(), 0);
        tap(2);
        assertEquals(2, imagePuzzle.getEmptyIndex(puzzle));
        tap(3);
        assertEquals(2, imagePuzzle.getEmptyIndex(puzzle));
        assertEquals(0f, imagePuzzle.getCells(puzzle).get(3).getX(), 0);
    }

    @Test
    public void aSolvedBoardIsDetectedAndAnUnsolvedOneIsNot() throws Exception {
        playingInOrder();
        // One move leaves the board unsolved and unlocked, and nothing is sent.
        tap(1);
        assertFalse(imagePuzzle.isLocked(puzzle));
        assertTrue(server.paths.isEmpty());
        // solved: the score's cipher key is read under a hidden name (submitScore, STRINGS[0])
        StackTraceElement at = assertThrows(NullPointerException.class, () -> tap(1)).getStackTrace()[0];
        assertEquals("crypt", at.getMethodName());
        assertTrue(imagePuzzle.isLocked(puzzle));
        assertEquals("Sending", status.getText().toString());
        assertTrue(server.paths.isEmpty());
    }

    @Test
    public void theGameEndsWhenTheTimeRunsOut() throws Exception {
        loaded();
        shuffle.performClick();
        // After 29 s the 30 s limit has not yet passed, and the next 2 s take it past the limit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertFalse(imagePuzzle.isLocked(puzzle));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(imagePuzzle.isLocked(puzzle));
        assertEquals(0, imagePuzzle.getProgressBar(puzzle).getProgress());
        assertEquals(View.VISIBLE, result.getVisibility());
        int gap = imagePuzzle.getEmptyIndex(puzzle);
        // Picks the gap's neighbour in the same row: the one to the left if the gap is in the last
        // column, else the one to the right. The gap stays put because the board is locked.
        tap(imagePuzzle.getShuffledIndexes(puzzle).get(gap % 3 == 2 ? gap - 1 : gap + 1));
        assertEquals(gap, imagePuzzle.getEmptyIndex(puzzle));
    }

    @Test
    public void theImageIsCroppedToTheGridAndTheGapPaintedInTheBackgroundColour() throws Exception {
        loaded();
        Bitmap composed = imagePuzzle.getComposedBitmap(puzzle);
        assertNotNull(composed);
        // The composed bitmap matches the 360x360 board, and its edges at x 5 and x 355 are green
        // because of the centre crop.
        assertEquals(360, composed.getWidth());
        assertEquals(360, composed.getHeight());
        assertEquals(Color.BLUE, composed.getPixel(60, 60));
        assertEquals(Color.GREEN, composed.getPixel(5, 300));
        assertEquals(Color.GREEN, composed.getPixel(355, 300));
    }
}
