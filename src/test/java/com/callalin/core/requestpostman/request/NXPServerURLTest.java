/*
 * Plain JUnit checks of the server URL classes. Each concrete server built with no arguments is
 * expected to be in Live and to answer its live host constant. getEnvironmentFromString is
 * expected to ignore case and to reject unknown text or null.
 */
package com.callalin.core.requestpostman.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.callalin.core.requestpostman.request.NXPServerURL.Environment;

import org.junit.Test;

public class NXPServerURLTest {

    @Test
    public void eachServerAnswersItsHostForTheDefaultEnvironment() {
        NXPServerURL[] servers = {new NXPBoltServerURL(), new NXPPushServerURL(), new NXPStoreServerURL(), new NXPPageServerURL(), new NXPWebShopServerURL()};
        String[] liveHosts = {NXPBoltServerURL.LIVE_URL_WITHOUT_PATH, NXPPushServerURL.LIVE_URL_WITHOUT_PATH, NXPStoreServerURL.LIVE_URL_WITHOUT_PATH, NXPPageServerURL.LIVE_PAGE_URL, NXPWebShopServerURL.LIVE_WEBSHOP_URL};
        // The two arrays are matched by index, so a new server needs its host at the same position
        // in both.
        for (int i = 0; i < servers.length; i++) {
            assertEquals(Environment.Live, servers[i].getEnvironment());
            assertEquals(liveHosts[i], servers[i].getUrl());
        }
    }

    @Test
    public void environmentParsesAnyCaseAndRejectsUnknownText() {
        assertEquals(Environment.QA, Environment.getEnvironmentFromString("qa"));
        assertEquals(Environment.Live, Environment.getEnvironmentFromString("LIVE"));
        assertEquals(Environment.Pre, Environment.getEnvironmentFromString("pRe"));
        assertEquals(Environment.Alpha, Environment.getEnvironmentFromString("alpha"));
        assertThrows(IllegalArgumentException.class, () -> Environment.getEnvironmentFromString("staging"));
        // Null is expected to fail with IllegalArgumentException, not NullPointerException.
        assertThrows(IllegalArgumentException.class, () -> Environment.getEnvironmentFromString(null));
    }
}
