/*
 * Provides the default configuration used by NXPApplicationConfigManager. Several values are read
 * through NXToyApplicationInfoUtil using the application context that getApplicationContext
 * returns, which is inherited from NXPApplicationConfig. Getters not overridden here come from
 * NXPApplicationConfig.
 */
package com.callalin.core.android;

import com.callalin.core.requestpostman.request.NXPBoltServerURL;
import com.callalin.core.requestpostman.request.NXPEmptyServerURL;
import com.callalin.core.requestpostman.request.NXPPageServerURL;
import com.callalin.core.requestpostman.request.NXPPushServerURL;
import com.callalin.core.requestpostman.request.NXPServerURL;
import com.callalin.core.requestpostman.request.NXPStoreServerURL;
import com.callalin.core.requestpostman.request.NXPWebShopServerURL;
import com.callalin.core.util.NXToyApplicationInfoUtil;

public class NXPDefaultApplicationConfig extends NXPApplicationConfig {

    public NXPDefaultApplicationConfig(NXPContextInterface contextInterface) {
        super(contextInterface);
    }

    /**
     * Nothing is cached: each call reads the value again through NXToyApplicationInfoUtil.
     */
    @Override
    public String getServiceId() {
        return NXToyApplicationInfoUtil.getServiceID(getApplicationContext());
    }

    @Override
    public String getStoreClientId() {
        return NXToyApplicationInfoUtil.getCliendID(getApplicationContext());
    }

    @Override
    public int getPushVersion() {
        return NXToyApplicationInfoUtil.getPushVersion(getApplicationContext());
    }

    @Override
    public boolean isEnabledGuestLoginAlert() {
        return NXToyApplicationInfoUtil.useGuestLoginAlert(getApplicationContext());
    }

    @Override
    public NXPServerURL getServerURL(NXPApplicationConfigInterface.ServerType serverType) {
        // Each call returns a new URL object. A null serverType makes the enum switch throw
        // NullPointerException.
        switch (serverType) {
            case Bolt:
                return new NXPBoltServerURL();
            case Push:
                return new NXPPushServerURL();
            case Store:
                return new NXPStoreServerURL();
            case Page:
                return new NXPPageServerURL();
            case WebShop:
                return new NXPWebShopServerURL();
            case StoreVerify:
                return new NXPEmptyServerURL();
        }

        // Reached only for a ServerType constant that has no case above, which yields an empty
        // URL.
        return new NXPEmptyServerURL();
    }

    @Override
    public NXPServerURL.Environment getDefaultServerEnvironment() {
        // Null means no default environment is set here, so callers of getDefaultServerEnvironment
        // must handle null.
        return null;
    }

    @Override
    public boolean isEnabledStoreDebug() {
        return false;
    }

    /**
     * Null when no tag is attached to this default configuration.
     */
    @Override
    public Object getTag() {
        return null;
    }
}
