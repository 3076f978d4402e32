/*
 * Checks that the adapter's name-keeping function gathers names across calls and that release
 * empties them.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AdapterTest {

    @Test
    public void baseFunctionKeepsNamesUntilRelease() {
        AdapterBase adapter = new YandexAdapter("yandex");
        Descriptor.Callback keep = new AdapterBase.KeepNameFunction(adapter);
        // implemented as invoke, called as call
        keep.call(Collections.<Object>singletonList("first"), null);
        // Each call returns every name kept so far, so the second call gives both names; release
        // then leaves none.
        assertEquals(Arrays.asList("first", "second"), keep.call(Collections.<Object>singletonList("second"), null));
        adapter.release();
        assertTrue(AdapterBase.keptNames(adapter).isEmpty());
    }
}
