/*
 * Tests the jigsaw puzzle view against a reply server that returns a user, a session and a 300x300
 * magenta PNG encoded as base64. setUp lays out a preview, a board image and the puzzle on a tall
 * 360x1200dp screen. It starts a 3x3 puzzle on id jp/1 with a listener that logs lock, button and
 * dialog callbacks, and waits until nine pieces have been added. Pieces are moved by sending down,
 * move and up events straight to a piece's onTouchEvent. The tests check the starting layout,
 * snapping near a target, completion of the board and the help action.
 */
package org.eldatia.mintlib;

import static org.eldatia.mintlib.ReplyServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1200dp")
public class JigsawPuzzleTest {
    private final List<String> events = new CopyOnWriteArrayList<>();
    private ReplyServer server;
    private jigsawPuzzle puzzle;

    @Before
    public void setUp() throws Exception {
        Bitmap image = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.MAGENTA);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, png);
        // NO_WRAP keeps the base64 text on one line, so it can sit inside the JSON string.
        server = new ReplyServer("{\"user\":\"u1\",\"session\":\"s1\",\"image\":\"" + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP) + "\"}");
        GetURL.baseUrl = server.base() + "/";
        GetURL.host = "127.0.0.1";
        GetAuth.stringTableReady = true;
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RelativeLayout root = new RelativeLayout(host);
        ImageView preview = new ImageView(host);
        ImageView board = new ImageView(host);
        root.addView(preview, new RelativeLayout.LayoutParams(-1, 300));
        root.addView(board, new RelativeLayout.LayoutParams(-1, 300));
        puzzle = new jigsawPuzzle(host);
        root.addView(puzzle, new RelativeLayout.LayoutParams(-1, -1));
        host.setContentView(root);
        puzzle.init("jp/1", 3, 3, board, preview, new jpListener() {
            public void isLocked(boolean locked) { events.add("locked " + locked); }
            public void onBtnChange(int type) { events.add("button " + type); }
            public void onDiag(int type) { events.add("dialog " + type); }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // Nine pieces for the 3x3 grid are added after the image has been fetched, so the setup
        // waits for them.
        await(() -> puzzle.getChildCount() == 9);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private PuzzlePiece piece(int index) {
        return jigsawPuzzle.getPieces(puzzle).get(index);
    }

    /** Drags a piece by its top left corner to (left, top) of the puzzle. */
    private static void drag(PuzzlePiece piece, int left, int top) {
        // The press starts at the piece's current top-left margins, then moves to and is released
        // at the target point.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) piece.getLayoutParams();
        long now = SystemClock.uptimeMillis();
        piece.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, params.leftMargin, params.topMargin, 0));
        piece.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, left, top, 0));
        piece.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, left, top, 0));
    }

    @Test
    public void theBoardIsSetUpFromTheServersImage() {
        assertEquals(List.of("/jp/1"), server.paths);
        // The first logged event is "locked true", and the completion test keeps it as the first
        // entry.
        assertEquals("locked true", events.get(0));
        for (int i = 0; i < 9; i++) {
            PuzzlePiece piece = piece(i);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) piece.getLayoutParams();
            assertEquals(i, piece.index);
            // A slot of -1 means the piece has not been placed.
            assertEquals(-1, piece.currentSlot);
            // Every piece starts at the same offset from the bottom of the puzzle: its box height
            // plus 270 px above it.
            assertEquals(puzzle.getHeight() - piece.boxHeight - 270, params.topMargin);
        }
        // Targets run left to right by column and top to bottom by row, in index order.
        assertTrue(piece(1).targetLeft > piece(0).targetLeft);
        assertTrue(piece(3).targetTop > piece(0).targetTop);
    }

    @Test
    public void aPieceDroppedNearItsPlaceSnapsAndOneDroppedFarDoesNot() {
        PuzzlePiece near = piece(4);
        // An offset of 6 px right and 5 px up is close enough to snap onto the target. The far
        // piece, a full box width away, keeps its dropped position and stays unplaced.
        drag(near, near.targetLeft + 6, near.targetTop - 5);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) near.getLayoutParams();
        assertEquals(near.targetLeft, params.leftMargin);
        assertEquals(near.targetTop, params.topMargin);
        assertEquals(4, near.currentSlot);
        PuzzlePiece far = piece(5);
        drag(far, far.targetLeft + far.boxWidth, far.targetTop);
        params = (RelativeLayout.LayoutParams) far.getLayoutParams();
        assertEquals(far.targetLeft + far.boxWidth, params.leftMargin);
        assertEquals(-1, far.currentSlot);
    }

    @Test
    public void theCompletedBoardIsDetectedAndItsScoreStopsAtItsHiddenKey() {
        for (int i = 0; i < 8; i++) {
            drag(piece(i), piece(i).targetLeft, piece(i).targetTop);
        }
        // Eight of nine pieces in place log nothing beyond the first event.
        assertEquals(List.of("locked true"), events);
        // the score's cipher key is read under a hidden name (submitSession, STRINGS[0])
        StackTraceElement at = assertThrows(NullPointerException.class,
                () -> drag(piece(8), piece(8).targetLeft, piece(8).targetTop)).getStackTrace()[0];
        assertEquals("crypt", at.getMethodName());
        assertEquals(List.of("locked true", "locked false", "button 0"), events);
        assertEquals(1, server.paths.size());
    }

    @Test
    public void helpMovesAPieceThatIsNotInPlaceToItsPlace() throws Exception {
        drag(piece(0), piece(0).targetLeft, piece(0).targetTop);
        // Piece 0 is already in place. With button type 1, the two help calls are expected to log
        // dialog 1 at once and dialog 0 later, and then piece 1, the next piece not in place, is
        // moved.
        puzzle.setBtnType(1);
        puzzle.methodCall(2);
        puzzle.methodCall(2);
        assertEquals(List.of("locked true", "dialog 1"), events);
        await(() -> events.contains("dialog 0"));
        // Idling 2 s lets the help move finish before piece 1's position is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, piece(1).currentSlot);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) piece(1).getLayoutParams();
        assertEquals(piece(1).targetTop, params.topMargin);
        assertNotEquals(2, piece(2).currentSlot);
        // The help action makes a second request after the initial load.
        assertEquals(2, server.paths.size());
    }
}
