/*
 * Checks ProbeRegistry against the ad SDK on the test classpath. The registered name yields
 * exactly one provider, and availability depends on whether the provider's named SDK class can be
 * found.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tapjoy.Tapjoy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProbeRegistryTest {

    @Test
    public void findsAPresentSdkAndSkipsAnAbsentOne() {
        assertTrue(ProbeRegistry.getNames().contains("tapjoy"));
        List<InfoProvider> found = ProbeRegistry.getHandlers("tapjoy");
        assertEquals(1, found.size());
        // the provider hands out the network's adapter, which reads the SDK's version
        assertTrue(found.get(0).getDescriptor() instanceof TapjoyPlacementBridge);
        // The provider's identifier is the SDK's own version string.
        assertEquals(Tapjoy.getVersion(), found.get(0).getIdentifier());

        // Returns a real Class but names a class that does not exist; isAvailable returning false
        // shows the name is what decides.
        InfoProvider absent = new InfoProvider() {
            @Override
            public Class getSdkClass() {
                return Tapjoy.class;
            }

            @Override
            public String getSdkClassName() {
                return "com.tapjoy.NotThere";
            }
        };
        assertFalse(ProbeRegistry.isAvailable(absent));
        assertTrue(ProbeRegistry.isAvailable(found.get(0)));
    }
}
