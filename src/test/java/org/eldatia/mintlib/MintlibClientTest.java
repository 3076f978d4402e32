/*
 * Checks how the library's game, auth and chat calls end, as seen through one GameCallback that
 * logs each outcome as a string in got. Two local HTTP servers back the calls: GameServer for the
 * auth, chat, history and lotto tests, and ReplyServer, whose status and body each test sets, for
 * the reply-kind and failure tests. setUp resets the static GetURL and GetAuth state before every
 * test, since that state outlives a test. next() then runs the main looper, where replies are
 * delivered, until an outcome arrives, and takes the oldest one.
 */
package org.eldatia.mintlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.GameServer;

/** The client's calls against the stand-in game server; the content calls begin behind loadConfig's check. */
@RunWith(RobolectricTestRunner.class)
public class MintlibClientTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Outcomes arrive on the main looper while the test thread reads and removes them, so a
     * copy-on-write list keeps both sides from clashing.
     */
    private final List<String> got = new CopyOnWriteArrayList<>();
    /**
     * Each outcome is logged with its kind first ("text", "error <code> <message>", "object",
     * "list"), so a test can tell which callback method ran; for example, onError(503, "busy")
     * logs "error 503 busy".
     */
    private final GameCallback callback = new GameCallback() {
        @Override public void onSuccess(String result) { got.add("text " + result); }
        @Override public void onError(int code, String message) { got.add("error " + code + " " + message); }
        @Override public void onSuccessHashMap(HashMap<String, String> result) { got.add("object " + result); }
        @Override public void onSuccessListHashMap(ArrayList<HashMap<String, String>> result) { got.add("list " + result); }
    };
    private GameServer game;
    private ReplyServer fixed;

    @Before
    public void setUp() throws Exception {
        game = new GameServer();
        fixed = new ReplyServer("");
        // GetURL.baseUrl and host are static, so every test must set them again; tests that need a
        // fixed reply point baseUrl at the ReplyServer instead.
        GetURL.baseUrl = game.base() + "/";
        GetURL.host = "127.0.0.1";
        // Tests 114 and onward depend on this being false unless the test sets it true itself.
        GetAuth.stringTableReady = false;
    }

    @After
    public void tearDown() {
        game.stop();
        fixed.stop();
    }

    /**
     * Waits at most 200 rounds of idling plus 20 ms of sleep, about 4 s of real time, and takes
     * outcomes in the order they arrived.
     */
    private String next() throws InterruptedException {
        for (int i = 0; i < 200 && got.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("no callback", !got.isEmpty());
        return got.remove(0);
    }

    @Test
    public void aGameCallsReplyIsHandedOnByItsKind() throws Exception {
        // The same getQuizCat call is sent here with three reply shapes, so the callback method
        // must follow the reply's JSON shape: an array gives a list of maps, an object gives one
        // map, and non-JSON text such as the HTML reply goes to onSuccess unchanged.
        GetURL.baseUrl = fixed.base() + "/";
        fixed.reply = "[{\"name\":\"science\"},{\"name\":\"sport\"}]";
        GetGame.getQuizCat(context, callback);
        assertEquals("list [{name=science}, {name=sport}]", next());
        fixed.reply = "{\"coins\":12}";
        GetGame.getQuizCat(context, callback);
        assertEquals("object {coins=12}", next());
        fixed.reply = "<p>rules</p>";
        GetGame.getHtml(context, "rules", callback);
        assertEquals("text <p>rules</p>", next());
        // Truncated JSON is reported with code 0 rather than an HTTP status.
        fixed.reply = "[{\"name\":";
        GetGame.getQuizCat(context, callback);
        assertTrue(next().startsWith("error 0 "));
    }

    @Test
    public void aFailedRequestGivesItsStatusAndReply() throws Exception {
        GetURL.baseUrl = fixed.base() + "/";
        fixed.status = 503;
        fixed.reply = "busy";
        GetGame.tourRank(context, callback);
        assertEquals("error 503 busy", next());
    }

    @Test
    public void loginStopsAtItsHiddenFormFieldNames() throws Exception {
        GetAuth.login(context, "alice", "secret", context.getSharedPreferences("host", 0), callback);
        assertTrue(next().contains("null key"));
        // The server saw no request, so the failure happens before anything is sent.
        assertTrue(game.received().isEmpty());
    }

    @Test
    public void resetStopsAtItsHiddenKey() {
        StackTraceElement at = assertThrows(NullPointerException.class,
                () -> GetAuth.reset(context, "alice", callback)).getStackTrace()[0];
        // The package prefix is stripped, so only the class and method of the throwing frame are
        // compared.
        assertEquals("CryptoUtil.crypt", at.getClassName().replace("org.eldatia.mintlib.", "") + "." + at.getMethodName());
        assertTrue(game.received().isEmpty());
    }

    @Test
    public void confirmRegistrationWithoutALinkFailsAtOnce() throws Exception {
        GetAuth.confirmReg(context, null, callback);
        GetAuth.resetPass(context, null, callback);
        // got is read without idling the looper, so both errors must be reported during the calls
        // themselves.
        assertEquals(List.of("error 0 null", "error 0 null"), got);
    }

    @Test
    public void theSettingsCheckStopsACallAndSendsNothing() {
        // With stringTableReady still false from setUp, the call throws on the caller's thread,
        // and neither a request nor a callback follows.
        assertThrows(NullPointerException.class, () -> GetURL.leaderboard(context, callback));
        assertTrue(game.received().isEmpty());
        assertTrue(got.isEmpty());
    }

    @Test
    public void aPostedChatMessageIsReadBack() throws Exception {
        GetAuth.stringTableReady = true;
        // The post must finish before loadChat, so that the list read back already holds the
        // message.
        GetURL.postChat(context, "bob", "hello", callback);
        assertTrue(next().contains("message=hello"));
        GetURL.loadChat(context, "bob", callback);
        String list = next();
        assertTrue(list, list.startsWith("list [{") && list.contains("message=hello"));
    }

    @Test
    public void historyWaitsBeforeItAsks() throws Exception {
        GetAuth.stringTableReady = true;
        GetURL.getHistory(context, 5000, callback);
        // At 4000 ms of looper time the 5000 ms delay has not yet run out; the real 300 ms sleep
        // gives any request sent too early time to reach the server before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        Thread.sleep(300);
        assertTrue(game.received().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("object {path=/nullnull}", next());
    }

    @Test
    public void aLottoReplyStopsAtItsHiddenStatusKey() throws Exception {
        GetAuth.stringTableReady = true;
        GetGame.getLotto(context, callback);
        // The request did reach the server once; the error comes afterwards, while the reply is
        // read, and has the form of org.json's message for a missing key whose name is null.
        assertEquals("error 0 No value for null", next());
        assertEquals(1, game.received().size());
    }
}
