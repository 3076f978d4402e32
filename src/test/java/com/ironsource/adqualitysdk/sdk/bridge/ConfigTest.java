/*
 * Checks that a provider config maps a version to the key listed under its "keys" object and gives
 * null for a version it lacks.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {

    @Test
    public void aVersionResolvesToTheKeyTheConfigGivesForIt() throws Exception {
        ProviderConfig config = new ProviderConfig("provider", new JSONObject("{\"keys\":{\"7.1\":\"k71\"},\"groups\":{}}"));
        assertEquals("k71", config.resolve("7.1"));
        assertNull(config.resolve("6.0"));
    }
}
