/*
 * Drives several libraries from a host Activity and prints what each returns: an offer wall, an
 * ad-verification SDK, and a game library's account calls and views. Callbacks are not printed
 * when they arrive. Each listener pushes a line onto the shared events queue, and awaitEvent takes
 * the next line off with a 15-second limit. A driver therefore starts some work and then awaits as
 * many lines as it expects. Work that replies through the main looper only moves on when the
 * looper is turned, which call, idle and the slot steps do explicitly.
 */
package org.eldatia.example;

import android.app.Activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;
import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.adqualitysdk.sdk.ISAdQualityMediationNetwork;
import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.adqualitysdk.sdk.bridge.ActivityTracker;
import com.ironsource.adqualitysdk.sdk.bridge.ProviderConfig;
import com.ironsource.adqualitysdk.sdk.bridge.AdEventDispatcher;
import com.ironsource.adqualitysdk.sdk.bridge.DefaultEventConfig;
import com.ironsource.adqualitysdk.sdk.bridge.EventDispatcher;
import com.ironsource.adqualitysdk.sdk.bridge.EventManager;
import com.ironsource.adqualitysdk.sdk.bridge.EventSender;
import com.ironsource.adqualitysdk.sdk.bridge.ForegroundCallback;
import com.ironsource.adqualitysdk.sdk.bridge.ForegroundDetector;
import com.ironsource.adqualitysdk.sdk.bridge.ScriptInjector;
import com.ironsource.adqualitysdk.sdk.bridge.Session;
import com.ironsource.adqualitysdk.sdk.bridge.Storage;
import com.ironsource.adqualitysdk.sdk.bridge.ViewTouchMonitor;
import com.ironsource.adqualitysdk.sdk.bridge.WebViewBridge;
import com.ironsource.adqualitysdk.sdk.bridge.WebViewEventHandler;
import com.ironsource.adqualitysdk.sdk.bridge.WebViewController;
import com.veldavex.sdk.OfferWall;
import com.veldavex.sdk.OfferWallListener;

import org.eldatia.mintlib.GameCallback;
import org.eldatia.mintlib.GetAuth;
import org.eldatia.mintlib.GetGame;
import org.eldatia.mintlib.GetURL;
import org.eldatia.mintlib.imagePuzzle;
import org.eldatia.mintlib.ipListener;
import org.eldatia.mintlib.jigsawPuzzle;
import org.eldatia.mintlib.jpListener;
import org.eldatia.mintlib.slotListener;
import org.eldatia.mintlib.slotViews;
import org.robolectric.shadows.ShadowLooper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The host app's part, and no more: calls each part's public jobs on input it gives and prints what
 * comes back. The servers it talks to are the stand-ins of stubs/, started by {@link ExampleMain}.
 */
public class ExampleActivity extends Activity implements OfferWallListener {
    /**
     * A blocking queue lets awaitEvent wait with a timeout while listeners add lines from any
     * thread. It is unbounded, so add never blocks.
     */
    private final BlockingQueue<String> events = new LinkedBlockingQueue<>();

    /**
     * Static, so ExampleMain and the static helpers print with the same prefix.
     */
    static void print(String line) {
        System.out.println("[example] " + line);
    }

    /**
     * Queued rather than printed, so lines come out in the order the driver awaits them, not the
     * order the callbacks fire.
     */
    private void event(String line) {
        events.add(line);
    }

    /** The next callback that came back, printed. */
    String awaitEvent() throws InterruptedException {
        // Returns null after 15 seconds with no line, and the run goes on. A callback that arrives
        // after the timeout stays queued and is returned by the next call instead.
        String e = events.poll(15, TimeUnit.SECONDS);
        print(e == null ? "no callback within 15 s" : e);
        return e;
    }

    /** Offer wall, part one: open it without a config (INIT_FAIL), then with one against the dev domain. */
    void openOfferWall(String devDomain) throws Exception {
        OfferWall wall = OfferWall.getInstance();
        // The listener is set before the first show, so the failure of the config-less show
        // reaches the queue.
        wall.setOfferWallListener(this);
        print("showOfferWall before setConfig");
        wall.showOfferWall(this);
        // Takes the single callback of the config-less show.
        awaitEvent();
        // Development mode and the domain are set before the second show, so that show goes to the
        // given domain.
        wall.useForDevelopment(true);
        wall.setDevDomain(devDomain);
        wall.setConfig("demo-app", "demo-secret", "alice");
        print("showOfferWall for alice");
        // Not awaited here: ExampleMain first catches the started screen, then awaits this show's
        // callback.
        wall.showOfferWall(this);
    }

    /** Offer wall, part two: the credits of two users, and a date in the future. */
    void showCredits() throws InterruptedException {
        OfferWall wall = OfferWall.getInstance();
        for (String user : new String[]{"alice", "bob"}) {
            // The singleton is reconfigured for each user, so each credits query runs for the user
            // just set.
            wall.setConfig("demo-app", "demo-secret", user);
            print("getUserWallCredits for " + user);
            wall.getUserWallCredits();
            // One await per query, taking either the credits line or the credits-error line.
            awaitEvent();
        }
        print("getUserWallCredits from tomorrow");
        // 86_400_000 ms is 24 hours, so the timestamp lies one day after now.
        wall.getUserWallCredits(System.currentTimeMillis() + 86_400_000L);
        awaitEvent();
    }

    /** Ad verification: this Activity tracked for foreground and background, and an ad event reported. */
    void trackAndReport(String eventsUrl) throws JSONException {
        // The tracker must be initialised before getCurrentActivity is read below. That getter's
        // result is dereferenced, so a null would end the method.
        ActivityTracker.getInstance().init(getApplication(), this);
        // The detector is not kept. Its callbacks queue the lines that ExampleMain awaits after
        // pausing and resuming the host.
        new ForegroundDetector(new ForegroundCallback() {
            @Override public void onForeground(Activity activity) { event("ad verification: foreground " + activity.getLocalClassName()); }
            @Override public void onBackground(Activity activity) { event("ad verification: background " + activity.getLocalClassName()); }
        });
        print("ad verification: tracking, current activity " + ActivityTracker.getInstance().getCurrentActivity().getLocalClassName()
                + ", foreground " + ActivityTracker.getInstance().isForeground());
        // The dispatcher gets a Handler on the main looper, which ExampleMain turns afterwards.
        AdEventDispatcher ads = new AdEventDispatcher(new Handler(Looper.getMainLooper()),
                new EventSender(new EventDispatcher(this), eventsUrl));
        print("ad verification: postEvent ad_shown to " + eventsUrl);
        // The payload is a JSON object with one placement key.
        ads.postEvent("ad_shown", new JSONObject().put("placement", "main-banner"));
    }

    /** Ad verification's start: initialise against the SDK's stand-in server; its init callback comes back as an event. */
    void startAdQuality(String eventsUrl, String configUrl) {
        IronSourceAdQuality sdk = IronSourceAdQuality.getInstance();
        // Set before initialize.
        sdk.setLogLevel(ISAdQualityLogLevel.INFO);
        print("ad verification: initialize demo-app-key for alice");
        // The config carries the user, both server URLs and the init listener, whose success or
        // failure becomes one queued line.
        sdk.initialize(this, "demo-app-key", new ISAdQualityConfig.Builder().setUserId("alice")
                .setEventsUrl(eventsUrl).setConfigUrl(configUrl).setInitListener(new ISAdQualityInitListener() {
                    @Override public void adQualitySdkInitSuccess() { event("ad verification: init success"); }
                    @Override public void adQualitySdkInitFailed(ISAdQualityInitError error, String message) { event("ad verification: init failed: " + error + " " + message); }
                }).build());
        // Set after initialize. Its lines go to the same queue as the init result.
        sdk.setAdListener(new ISAdQualityAdListener() {
            @Override public void adDisplayed(String adUnitName, ISAdQualityAdType adType) { event("ad verification: displayed " + adUnitName); }
            @Override public void adClosed(String adUnitName, ISAdQualityAdType adType) { event("ad verification: closed " + adUnitName); }
        });
    }

    /** Ad verification: a custom mediation revenue and a user segment, or where a hidden string stops them. */
    void reportRevenueAndSegment() {
        IronSourceAdQuality sdk = IronSourceAdQuality.getInstance();
        // A RuntimeException from the revenue call is caught and printed, so the segment below is
        // still sent.
        try {
            print("ad verification: sendCustomMediationRevenue ADMOB rewarded video 0.02");
            sdk.sendCustomMediationRevenue(new ISAdQualityCustomMediationRevenue(ISAdQualityMediationNetwork.ADMOB,
                    ISAdQualityAdType.REWARDED_VIDEO, 0.02, "main"));
        } catch (RuntimeException stop) {
            StackTraceElement[] stack = stop.getStackTrace();
            // Scans for the first frame in the SDK's package but stops two frames before the end,
            // so stack[at + 1] stays in range. Example: with 5 frames and no SDK frame, at stops
            // at 3 and the caller frame is stack[4]. A trace of fewer than two frames would throw
            // here.
            int at = 0;
            while (at < stack.length - 2 && !stack[at].getClassName().startsWith("com.ironsource")) at++;
            print("ad verification: the revenue stops at a hidden string in " + stack[at].getMethodName() + ", called from "
                    + stack[at + 1] + ": " + stop);
        }
        print("ad verification: setSegment vip, 30, {tier: gold}");
        // Map.of gives an immutable map with one entry.
        sdk.setSegment(new ISAdQualitySegment("vip", 30, null, -1, null, -1, 0, Map.of("tier", "gold")));
    }

    /** Ad verification: a provider's config parsed and its script environments loaded. */
    void loadAdRules() throws JSONException {
        // A minimal config: a session id, a user id and an empty groups object.
        ProviderConfig config = new ProviderConfig("example", new JSONObject().put("sessionId", "s-1").put("userId", "alice")
                .put("groups", new JSONObject()));
        EventManager manager = new EventManager(this, config, null, new Storage(), new DefaultEventConfig("example"));
        print("ad verification: config of session " + manager.getSessionId() + ", user " + manager.getUserId()
                + ", enabled " + manager.isEnabled());
        // A failure in loadHandlers is caught, so ExampleMain can go on to pause and resume the
        // host.
        try {
            manager.loadHandlers();
        } catch (RuntimeException e) {
            print("ad verification: loading the script environments stops at the router's hidden name"
                    + " (EventManager.loadHandlers): " + e);
        }
    }

    /** Ad verification, views: an ad view to tap and a WebView (with the app's own client) loading the page; both tracked. */
    WebView showAdViews(String pageUrl) {
        Button ad = new Button(this);
        ad.setText("Ad");
        // The click goes to the queue, so ExampleMain can await the line from its tap on this
        // button.
        ad.setOnClickListener(v -> event("app: ad view clicked"));
        WebView web = new WebView(this);
        web.setWebViewClient(new WebViewClient() {
            @Override public void onPageFinished(WebView view, String url) { event("app's own WebView client: page finished " + url); }
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Fixed at 200x100 px at the top of the content. ExampleMain's tap at 50,50 from the
        // content origin lands on it, and its tap at 250,200 lands in the WebView below.
        layout.addView(ad, new LinearLayout.LayoutParams(200, 100));
        layout.addView(web, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 300));
        setContentView(layout);
        // Installed after the app's own client is set, so the bridge is given a WebView that
        // already has a client.
        new WebViewBridge(web).installWebViewClient(new WebViewController("sdk://", new WebViewEventHandler() {
            @Override public void handleEvent(JSONObject page, WebView view, Activity activity) { event("ad verification: page event " + page); }
            @Override public void handleCallbackWithArg(JSONObject message, WebView view, Object scheme, Activity activity) { event("ad verification: page message " + message); }
        }).createClient());
        // Started before the page loads. ExampleMain reads getLastTouch after each of its taps.
        ViewTouchMonitor.getInstance().startMonitoring();
        print("ad verification: WebView client wrapped, touch monitor started; loading " + pageUrl);
        // Robolectric's WebView only records this URL. ExampleMain fetches the page itself and
        // replays the client callbacks.
        web.loadUrl(pageUrl);
        try {
            // Any exception is caught, so the WebView is always returned.
            ScriptInjector.setSession(new Session(new JSONObject()));
        } catch (Exception e) {
            print("ad verification: no script to inject: Session(JSONObject) reads its template under hidden key names (" + e + ")");
        }
        return web;
    }

    /** mintlib's reply to one call, printed (Volley hands replies to the main looper, which this run turns). */
    private void call(String name, ThrowingRunnable call) throws InterruptedException {
        // A call that throws queues nothing, so waiting would only time out. The method returns
        // after the stop is printed.
        if (!attempt(name, call)) return;
        // Turns the main looper up to 150 times with 100 ms sleeps, about 15 s in all, and stops
        // as soon as a line is queued. awaitEvent then returns that line at once.
        for (int i = 0; i < 150 && events.isEmpty(); i++) { ShadowLooper.idleMainLooper(); Thread.sleep(100); }
        awaitEvent();
    }

    /**
     * Like Runnable but allows checked exceptions, so library calls that declare them fit in a
     * lambda.
     */
    interface ThrowingRunnable { void run() throws Exception; }

    /** Runs one mintlib call; where it stops (a hidden string, the settings check), prints the place. */
    private static boolean attempt(String name, ThrowingRunnable call) {
        print("mintlib: " + name);
        try {
            call.run();
            return true;
        } catch (Exception e) {
            print("mintlib: " + name + " stopped at " + where(e));
            return false;
        }
    }

    private static String where(Exception e) {
        // Falls back to the top frame, which assumes a non-empty trace.
        StackTraceElement at = e.getStackTrace()[0];
        // Takes the first frame inside the library's package. Example: a failure thrown in a JSON
        // parser that the library called is reported at the library's calling frame.
        for (StackTraceElement frame : e.getStackTrace()) if (frame.getClassName().startsWith("org.eldatia.mintlib")) { at = frame; break; }
        return at + ": " + e;
    }

    /** Turns the main looper; a queued step that stops (a hidden string, the settings check) is printed. */
    private static void idle(int times) throws InterruptedException {
        // Each turn runs main-looper work due within the next 100 ms, then sleeps 20 ms.
        for (int i = 0; i < times; i++) {
            try {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            } catch (RuntimeException e) {
                // A failing queued task is printed and the remaining turns still run.
                print("mintlib: a queued step stopped at " + where(e));
            }
            Thread.sleep(20);
        }
    }

    /** The view drawn as it stands, saved as target/example-NAME.png. */
    private static void screenshot(View view, String name) throws Exception {
        // Math.max(1, ...) keeps both sides positive, since createBitmap rejects a zero width or
        // height, as a view that was never laid out would give.
        Bitmap shot = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        File file = new File("target/example-" + name + ".png");
        // The path is relative to the working directory, and the target directory must already
        // exist or FileOutputStream throws. The quality argument has no effect on lossless PNG.
        // try-with-resources closes the stream even when compress fails.
        try (FileOutputStream out = new FileOutputStream(file)) { shot.compress(Bitmap.CompressFormat.PNG, 100, out); }
        print("mintlib: " + name + " drawn to " + file + " (" + view.getWidth() + "x" + view.getHeight() + ")");
    }

    /** mintlib's views in turn: each shown with the host's picture or the server's spin, played a little, and drawn. */
    void showViews(Bitmap picture) throws Exception {
        RelativeLayout root = new RelativeLayout(this);
        // Each of the three views gets its own root set as content, replacing the previous one, so
        // each screenshot shows only that view.
        setContentView(root);
        imagePuzzle sliding = new imagePuzzle(this);
        Button shuffle = new Button(this);
        shuffle.setText("Shuffle");
        // -1 is MATCH_PARENT, so the puzzle spans the width at 600 px high.
        root.addView(sliding, new RelativeLayout.LayoutParams(-1, 600));
        sliding.localize("Sending", "Loading", "Failed", "Score", "", "Tap shuffle", "Well done");
        // The TextViews, ImageView and ProgressBar made here are passed in but never added to any
        // layout.
        sliding.init("ip/1", 3, 3, new TextView(this), new ImageView(this), new TextView(this), new ProgressBar(this), shuffle,
                new TextView(this), org.eldatia.mintlib.R.layout.puzzle_cell, org.eldatia.mintlib.R.id.puzzle_cell, new ipListener() {
                    public void layoutHeight(int height) { print("mintlib: image puzzle: height " + height); }
                    public void onLocked(boolean locked) { print("mintlib: image puzzle: locked " + locked); }
                    public void onFoundImage(String image) { print("mintlib: image puzzle: image " + image); }
                    public void onResult(int score) { print("mintlib: image puzzle: score " + score); }
                });
        // Lets queued start-up work run before the load is tried.
        idle(3);
        // Uses attempt rather than call, so a failure is printed and the run goes on to the next
        // view.
        attempt("image puzzle: load (callNet 1: its grid and image come after the settings check)", () -> sliding.callNet(1));
        idle(5);
        print("mintlib: image puzzle: " + sliding.getChildCount() + " tiles: the host hands its picture in (scaleCenterCrop) only once the load has built the grid");
        screenshot(root, "image-puzzle");

        RelativeLayout board = new RelativeLayout(this);
        setContentView(board);
        ImageView preview = new ImageView(this), placeholder = new ImageView(this);
        board.addView(preview, new RelativeLayout.LayoutParams(-1, 300));
        board.addView(placeholder, new RelativeLayout.LayoutParams(-1, 300));
        jigsawPuzzle jigsaw = new jigsawPuzzle(this);
        // Added last, so it fills the board and is drawn over the two image views.
        board.addView(jigsaw, new RelativeLayout.LayoutParams(-1, -1));
        idle(3);
        attempt("jigsaw: init (asks for its game after the settings check)", () -> jigsaw.init("jp/1", 3, 3, placeholder, preview, new jpListener() {
            public void isLocked(boolean locked) { print("mintlib: jigsaw: locked " + locked); }
            public void onBtnChange(int type) { print("mintlib: jigsaw: button " + type); }
            public void onDiag(int type) { print("mintlib: jigsaw: dialog " + type); }
        }));
        // Runs even if init failed, since each attempt stands alone.
        attempt("jigsaw: the host's picture (initGame)", () -> jigsaw.initGame(picture));
        idle(5);
        // Needs at least one child. With none, piece is null and the touches below throw.
        View piece = jigsaw.getChildAt(0);
        long now = SystemClock.uptimeMillis();
        // Down at 10,10, a move to 200,40, then up there: a drag of 190 px right and 30 px down.
        // The events go straight to the piece's onTouchEvent, so they use its local coordinates.
        piece.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        piece.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 200, 40, 0));
        piece.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 200, 40, 0));
        idle(3);
        print("mintlib: jigsaw: " + jigsaw.getChildCount() + " pieces; the first dragged to " + piece.getLeft() + "," + piece.getTop());
        screenshot(board, "jigsaw");

        LinearLayout reels = new LinearLayout(this);
        setContentView(reels);
        slotViews machine = new slotViews(this);
        // Three platform drawables serve as symbols. Copying them into an ArrayList gives the
        // mutable list type that setItems takes.
        ArrayList<Integer> symbols = new ArrayList<>(java.util.List.of(android.R.drawable.star_big_on, android.R.drawable.star_off, android.R.drawable.ic_delete));
        Interpolator linear = new LinearInterpolator();
        // Three reels, each with a linear interpolator. onSetItems hands over the symbol list when
        // the library asks for it.
        machine.setup(this, 3, reels, new Interpolator[]{linear, linear, linear}, new slotListener() {
            public void onSetItems() { machine.setItems(3, symbols); }
            public void onGameFinish() { event("mintlib: slot: finished"); }
            public void onReElaborateDisplayWindBySessionKey(String key, String result) { event("mintlib: slot: win " + key + " " + result); }
        });
        idle(3);
        print("mintlib: slot: spin 7");
        // The 7 matches the /7 reply that ExampleMain.views registers on the server.
        machine.start(400, 7);
        // Idles one turn at a time, up to 100 turns, and stops early once canStart returns true.
        for (int i = 0; i < 100 && !machine.canStart(); i++) idle(1);
        Transformation step = new Transformation(); // Robolectric's ViewFlipper does not animate: each reel's last step played to its end
        for (int reel = 0; reel < 3; reel++) {
            // Assumes each of the first three children of reels is a ViewFlipper with an out
            // animation set.
            Animation last = ((ViewFlipper) reels.getChildAt(reel)).getOutAnimation();
            // The first call fixes the start time if none was set. The second, one millisecond
            // past the duration, takes the animation to its end.
            last.getTransformation(SystemClock.uptimeMillis(), step);
            last.getTransformation(SystemClock.uptimeMillis() + last.getDuration() + 1, step);
        }
        idle(3);
        while (!events.isEmpty()) print(events.poll());
        screenshot(reels, "slot");
    }

    /** mintlib's callback: each reply, by its kind, or the error. */
    private final GameCallback printer = new GameCallback() {
        // Each reply shape gets its own prefix word, so the printed line shows which callback the
        // library chose.
        @Override public void onSuccess(String result) { event("mintlib: text " + result); }
        @Override public void onError(int code, String message) { event("mintlib: error " + code + " " + message); }
        @Override public void onSuccessHashMap(HashMap<String, String> result) { event("mintlib: object " + result); }
        @Override public void onSuccessListHashMap(ArrayList<HashMap<String, String>> result) { event("mintlib: list " + result); }
    };

    /** mintlib's base URL, set as the library sets it: app_java keeps it, then loads the settings (the licence check). */
    void mintlibBase(String base) {
        // An empty map and the host's private preferences file are passed in. mintlibCalls reads
        // the same "host" preferences file.
        attempt("app_java(" + base + ")", () -> GetURL.app_java(this, base, new HashMap<>(), getSharedPreferences("host", MODE_PRIVATE), "1.0", printer));
    }

    /** mintlib: the account, content and game calls against the game server at base. */
    void mintlibCalls(String base) throws InterruptedException {
        android.content.SharedPreferences prefs = getSharedPreferences("host", MODE_PRIVATE);
        // Set before the calls below, which go to the server at this base.
        mintlibBase(base);
        // Each call waits for one line, so the good and the wrong password each print one reply,
        // an error or a timeout.
        call("login with a good password", () -> GetAuth.login(this, "alice", "secret", prefs, printer));
        call("login with a wrong password", () -> GetAuth.login(this, "alice", "wrong", prefs, printer));
        call("register", () -> GetAuth.register(this, "bob", "pass", "bob@example.test", "", prefs, printer));
        call("balance", () -> GetAuth.balance(this, prefs, printer));
        // Runs outside attempt, so an exception here ends the method.
        GetAuth.removeCred(this);
        print("mintlib: stored credentials after removeCred: cred " + GetAuth.cred(this) + ", user " + GetAuth.user(this)
                + " (kept under hidden keys: GetAuth.cred/user/removeCred)");
        call("quiz category list", () -> GetGame.getQuizCat(this, printer));
        call("lotto post", () -> GetGame.postLotto(this, "7-12-30", printer));
        call("leaderboard", () -> GetURL.leaderboard(this, printer));
        call("chat post", () -> GetURL.postChat(this, "bob", "hello", printer));
        call("chat read", () -> GetURL.readChat(this, printer));
    }

    /**
     * Each offer-wall callback becomes one queued line. openOfferWall and showCredits await these
     * lines in the order they expect.
     */
    @Override public void onOfferWallInitSuccess() { event("offer wall: init success"); }
    @Override public void onOfferWallInitFail(String message) { event("offer wall: init fail: " + message); }
    @Override public void onOfferLoadFail(String message) { event("offer wall: load fail: " + message); }
    @Override public void onOfferWallOpened() { event("offer wall: opened"); }
    @Override public void onOfferWallOfferClicked(String offerId) { event("offer wall: offer clicked: " + offerId); }
    @Override public void onOfferWallCredited(double credits, double totalCredits) { event("offer wall: credited " + credits + " of " + totalCredits); }
    @Override public void onOfferWallClosed() { event("offer wall: closed"); }
    @Override public void onOfferWallGetUserCredits(JSONArray conversions) { event("offer wall: credits: " + conversions); }
    @Override public void onOfferWallGetUserCreditsError(String message) { event("offer wall: credits error: " + message); }
}
