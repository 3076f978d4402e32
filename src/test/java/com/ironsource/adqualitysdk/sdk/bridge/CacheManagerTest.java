/*
 * Exercises the cache's asynchronous store and fetch, along with its synchronous count, prefix
 * load and removal.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CacheManagerTest {
    private final BlockingQueue<Object> results = new LinkedBlockingQueue<>();

    /**
     * Waits for the next callback result by turns of running the main looper and polling for 50
     * ms. It tries up to 100 times and fails if nothing comes.
     */
    private Object next() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            Object result = results.poll(50, TimeUnit.MILLISECONDS);
            if (result != null) return result;
        }
        throw new AssertionError("no callback");
    }

    @Test
    public void storedValuesLoadBackAndAreCountedByPrefix() throws Exception {
        CacheManager cache = new CacheManager(RuntimeEnvironment.getApplication(), "events", "test");
        cache.putAsync("batch/1", "{\"a\":1}", () -> results.add("stored"));
        assertEquals("stored", next());
        cache.putAsync("batch/2", "{\"a\":2}", () -> results.add("stored"));
        assertEquals("stored", next());
        // Stored without a callback, so nothing is awaited here; the fetch below still finds the
        // value.
        cache.putAsync("other", "x", null);

        cache.fetchAsync("batch/2", value -> results.add(value));
        assertEquals("{\"a\":2}", next());
        cache.fetchAsync("other", value -> results.add(value));
        assertEquals("x", next());
        // The prefix counts only the two batch keys, not "other", and loadMap with 1 as its second
        // argument gives one entry.
        assertEquals(2, cache.count("batch/"));
        assertEquals(1, cache.loadMap("batch/", 1).size());

        cache.remove("batch/1");
        assertNull(cache.getString("batch/1"));
        assertEquals(1, cache.count("batch/"));
    }
}
