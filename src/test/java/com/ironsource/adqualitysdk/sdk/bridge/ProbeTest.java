package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.os.Build;
import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProbeTest {

    @Test
    public void probesReadWhatTheirNamesSay() {
        assertEquals(Build.MODEL, new BuildProbe().getIdentifier());
        assertEquals(String.valueOf(Process.myPid()), new ProcessProbe().getIdentifier());
        // the probe's name and reading make its config request
        RequestData request = new ProcessProbe().getKeyPair();
        assertEquals("process/" + Process.myPid(), request.getCacheKey());
    }

    @Test
    public void contextProbesReadOnceAnActivityIsTracked() {
        assertNull(new PackageProbe().getIdentifier());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityTracker.getInstance().init(activity.getApplication(), activity);
        assertEquals(activity.getPackageName(), new PackageProbe().getIdentifier());
    }
}
