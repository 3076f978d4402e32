package com.ironsource.adqualitysdk.sdk;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
// a sandbox of its own: the SDK's start leaves process-wide state (AppState, ActivityTracker) that other tests expect fresh
@Config(instrumentedPackages = "stubserver")
public class RevenueTest {

    /** The revenue goes from the entry through the core to MediationRevenueReporter, and stops at its network-name decoder. */
    @Test
    public void aRevenueReachesTheReporterAndStopsAtTheHiddenNetworkName() {
        IronSourceAdQuality.getInstance().initialize(RuntimeEnvironment.getApplication(), "app-key",
                new ISAdQualityConfig.Builder().setUserId("user-1").build());
        try {
            IronSourceAdQuality.getInstance().sendCustomMediationRevenue(new ISAdQualityCustomMediationRevenue(
                    ISAdQualityMediationNetwork.ADMOB, ISAdQualityAdType.REWARDED_VIDEO, 0.02, "main"));
            fail("the network name is a hidden string");
        } catch (RuntimeException stop) {
            String stack = Arrays.toString(stop.getStackTrace());
            assertTrue(stack, stack.contains("MediationRevenueReporter.getNetworkName"));
            assertTrue(stack, stack.contains("SdkCore.reportRevenue"));
        }
    }
}
