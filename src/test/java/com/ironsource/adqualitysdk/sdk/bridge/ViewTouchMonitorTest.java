/*
 * Exercises the SDK's touch monitor and view scanner on a Robolectric Activity. The first test
 * lays out a 100x50 button, starts monitoring and reports the Activity as resumed to the view
 * listener registry. It then checks that an overlay with a fixed id appears on the decor view,
 * that synthetic taps still click the button and show up as the monitor's last touch, and that
 * stopping monitoring removes the overlay. The second test checks that findFirstView returns null
 * when the only view with the searched id is of an excluded class.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The monitor's see-through overlay hears every tap in the Activity's window; taps still reach the views below. */
@RunWith(RobolectricTestRunner.class)
public class ViewTouchMonitorTest {
    /**
     * The id the overlay view carries, so looking it up on the decor view shows whether the
     * overlay is attached.
     */
    private static final int OVERLAY_ID = 160766228;

    @Test
    public void tapsOnAndOutsideTheAdViewAreSeenAndStillReachTheViews() throws Exception {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
        Activity activity = controller.get();
        final List<String> clicks = new ArrayList<>();
        FrameLayout content = new FrameLayout(activity);
        Button ad = new Button(activity);
        ad.setOnClickListener(v -> clicks.add("ad"));
        content.addView(ad, new FrameLayout.LayoutParams(100, 50));
        activity.setContentView(content);
        // The Activity is made visible before monitoring starts, so its window and decor view are
        // in place.
        controller.start().resume().visible();

        ViewTouchMonitor monitor = ViewTouchMonitor.getInstance();
        monitor.startMonitoring();
        // what ActivityTracker tells the registry when the Activity resumes (it follows only the first Application it is given)
        ViewListenerRegistry.getInstance().onActivityResumed(activity);
        // Runs anything that monitoring or the registry posted to the main thread before the
        // overlay is looked up.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        assertNotNull("the overlay is on the window", root.findViewById(OVERLAY_ID));

        int[] at = new int[2];
        // These are window coordinates, so an offset of 20 px from the corner lands inside the
        // 100x50 button.
        ad.getLocationInWindow(at);
        tap(root, at[0] + 20, at[1] + 20);
        assertEquals(List.of("ad"), clicks);
        awaitTouch(monitor, at[0] + 20);

        // An offset of 200 px right and 300 px down lies well outside the 100x50 button.
        tap(root, at[0] + 200, at[1] + 300);
        assertEquals("a tap outside the ad view does not click it", List.of("ad"), clicks);
        TouchPoint outside = awaitTouch(monitor, at[0] + 200);
        assertEquals(at[1] + 300, outside.y);

        monitor.stopMonitoring();
        assertNull(root.findViewById(OVERLAY_ID));
    }

    private static void tap(View root, float x, float y) {
        // Both events share the same down time, and the release is stamped 50 ms after the press.
        long down = SystemClock.uptimeMillis();
        MotionEvent press = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent release = MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(press);
        root.dispatchTouchEvent(release);
        // The events came from obtain, so they are recycled once they have been dispatched.
        press.recycle();
        release.recycle();
        ShadowLooper.idleMainLooper();
    }

    private static TouchPoint awaitTouch(ViewTouchMonitor monitor, int x) throws InterruptedException {
        // Polls up to 50 times at 20 ms, about one second, because the touch can be recorded after
        // dispatch returns. Only x is compared here.
        for (int i = 0; i < 50 && monitor.getLastTouch().x != x; i++) {
            Thread.sleep(20);
        }
        assertEquals(x, monitor.getLastTouch().x);
        return monitor.getLastTouch();
    }

    @Test
    public void aFirstViewSearchFromAnIdKeepsItsFilters() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout content = new FrameLayout(activity);
        Button excluded = new Button(activity);
        excluded.setId(7);
        content.addView(excluded);
        activity.setContentView(content);
        // Id 7 and the Button class name in the filter list both match the only button, so a null
        // result shows the filter still applies when the search starts from an id.
        assertNull(ViewScanner.findFirstView(activity, Button.class, 7,
                List.of(Button.class.getName()), null));
    }
}
