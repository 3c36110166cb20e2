/*
 * Declares the application-wide settings the SDK reads, such as IDs, push version, flags and
 * per-server URLs. NXPApplicationConfigManager implements it by forwarding every call to an
 * NXPDefaultApplicationConfig.
 */
package com.callalin.core.android;

import com.callalin.core.requestpostman.request.NXPServerURL;

public interface NXPApplicationConfigInterface {

    /**
     * Selects which server's URL getServerURL returns. In NXPDefaultApplicationConfig, StoreVerify
     * maps to an empty URL object.
     */
    enum ServerType {
        Bolt,
        Push,
        Store,
        Page,
        WebShop,
        StoreVerify
    }

    Object getTag();

    String getGoogleWebClientId();

    String getGoogleGameAppId();

    String getServiceId();

    String getAnalyticsServiceID();

    String getAnalyticsRegionHost();

    int getPushVersion();

    NXPServerURL getServerURL(ServerType serverType);

    boolean isEnabledGuestLoginAlert();

    NXPServerURL.Environment getDefaultServerEnvironment();

    boolean isEnabledStoreDebug();

    String getStoreClientId();

    boolean isSupportSnsConnectWithGuest();

    String getGameId();
}
