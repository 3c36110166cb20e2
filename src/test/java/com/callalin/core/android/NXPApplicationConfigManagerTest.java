/*
 * Under Robolectric, with the test manifest loaded, checks that the config manager answers each
 * meta-data value and null or false for three more settings. It also checks the base URL of each
 * server type.
 */
package com.callalin.core.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.callalin.core.android.NXPApplicationConfigInterface.ServerType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NXPApplicationConfigManagerTest {

    @Test
    public void answersTheManifestValuesAndEachServerUrl() {
        // getInstance(true) succeeds here because Robolectric has already started the Application.
        // The plain JUnit test expects IllegalArgumentException for the same call.
        NXPApplicationConfigManager config = NXPApplicationConfigManager.getInstance(true);

        assertEquals("durango-service", config.getServiceId());
        assertEquals("durango-store-client", config.getStoreClientId());
        assertEquals(2, config.getPushVersion());
        assertTrue(config.isEnabledGuestLoginAlert());
        assertEquals("durango-google-web-client", config.getGoogleWebClientId());
        assertEquals("durango-google-game-app", config.getGoogleGameAppId());
        assertEquals("durango-analytics", config.getAnalyticsServiceID());
        assertEquals("analytics.vendor.example", config.getAnalyticsRegionHost());
        assertTrue(config.isSupportSnsConnectWithGuest());
        assertEquals("durango", config.getGameId());
        assertFalse(config.isEnabledStoreDebug());
        assertNull(config.getDefaultServerEnvironment());
        assertNull(config.getTag());

        // Each server type is expected to have its own host; Bolt's is the base that
        // NXToyBoltRequest appends its path to.
        assertEquals("https://m-api.vendor.example", config.getServerURL(ServerType.Bolt).getUrl());
        assertEquals("https://sdk-push.mp.vendor.example", config.getServerURL(ServerType.Push).getUrl());
        assertEquals("https://stamp.mp.vendor.example", config.getServerURL(ServerType.Store).getUrl());
        assertEquals("https://m-page.vendor.example", config.getServerURL(ServerType.Page).getUrl());
        assertEquals("https://shop.mp.vendor.example", config.getServerURL(ServerType.WebShop).getUrl());
        // StoreVerify is expected to answer the empty string, not null.
        assertEquals("", config.getServerURL(ServerType.StoreVerify).getUrl());
    }
}
