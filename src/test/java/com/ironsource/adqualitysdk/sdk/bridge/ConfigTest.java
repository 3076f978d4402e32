package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {

    // The groups' own fields are read through hidden keys (ConfigGroup's constructor), so a
    // config is parsed here as far as that: its ids, its key table and an empty group map.
    @Test
    public void configParsesItsIdsAndResolvesVersionsToKeys() throws Exception {
        AdConfig2 config = new AdConfig2("provider", new JSONObject(
                "{\"sessionId\":\"s1\",\"userId\":\"u1\",\"deviceId\":\"d1\",\"endpoint\":\"http://127.0.0.1:1/e\","
                        + "\"region\":\"eu\",\"keys\":{\"7.1\":\"k71\"},\"groups\":{}}"));
        assertEquals("s1", config.getSessionId());
        assertEquals("u1", config.getUserId());
        assertEquals("d1", config.getDeviceId());
        assertEquals("eu", config.getRegion());
        assertEquals("k71", config.resolve("7.1"));
        assertNull(config.resolve("6.0"));
        assertTrue(config.getGroups().isEmpty());
        assertNull(config.getSession());
    }

    // The config that AppState hands out is both the reader and the plain JSON the scripts get.
    @Test
    public void configIsItsSourcesJsonAndReadsSharedListsFromIt() throws Exception {
        ConfigFilter filter = new ConfigFilter(new ConfigSource(new JSONObject(
                "{\"tags\":[\"banner\",\"video\"],\"priority\":3,\"limit\":9}")));
        assertEquals(3, filter.optInt("priority"));
        assertEquals(Arrays.asList("banner", "video"), filter.getTags());
        assertEquals(3, filter.getPriority());
    }
}
