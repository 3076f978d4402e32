/*
 * Drives a real Activity lifecycle with Robolectric and checks that ForegroundDetector reports
 * background only after a pause lasts past a delay, and reports foreground as soon as the activity
 * resumes. The delay is advanced on the main looper's clock, not in real time.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ForegroundDetectorTest {

    @Test
    public void pausedActivityGoesToTheBackgroundAndResumedComesBack() {
        // ActivityTracker is a singleton; it is set up with the application so it tracks the
        // activity built below.
        ActivityTracker.getInstance().init(RuntimeEnvironment.getApplication(), null);
        final List<String> seen = new ArrayList<>();
        ForegroundDetector detector = new ForegroundDetector(new ForegroundCallback() {
            public void onForeground(Activity activity) { seen.add("foreground"); }
            public void onBackground(Activity activity) { seen.add("background"); }
        });
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        assertTrue(ActivityTracker.getInstance().isForeground());
        assertSame(controller.get(), ActivityTracker.getInstance().getCurrentActivity());

        controller.pause();
        // 100 ms of looper time is not enough, but the further 500 ms is, so the background delay
        // lies between 100 and 600 ms.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue("a short pause is no background", seen.isEmpty());
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(List.of("background"), seen);

        controller.resume();
        // Resuming reports foreground at once, with no looper idling.
        assertEquals(List.of("background", "foreground"), seen);

        controller.pause().stop();
        // Stopping updates the tracker at once, while the background callback still waits for the
        // delay.
        assertFalse(ActivityTracker.getInstance().isForeground());
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals("stopped within the delay, the app still went to the background",
                List.of("background", "foreground", "background"), seen);
        detector.stop();
    }
}
