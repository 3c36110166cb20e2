/*
 * A process-wide facade that implements the configuration interface by forwarding each getter to a
 * delegate. The delegate is created by initialize, which NXPApplicationManager.initialize calls
 * with itself as the context source. Every getter dereferences the delegate, so calling any getter
 * before initialize throws NullPointerException. getInstance(true) lets callers fail early, with a
 * message about the manifest's application name, instead of hitting that NullPointerException.
 */
package com.callalin.core.android;

import com.callalin.core.requestpostman.request.NXPServerURL;

public class NXPApplicationConfigManager implements NXPApplicationConfigInterface {

    /**
     * Stays null until initialize runs. After that it is never replaced.
     */
    private NXPApplicationConfigInterface applicationConfigInterface;

    public static NXPApplicationConfigManager getInstance() {
        return Singleton.instance;
    }

    /**
     * With required false, this behaves like getInstance(). With required true and no delegate
     * yet, it throws IllegalArgumentException.
     */
    public static NXPApplicationConfigManager getInstance(boolean required) throws IllegalArgumentException {
        NXPApplicationConfigManager instance = getInstance();

        if (required && instance.applicationConfigInterface == null) {
            throw new IllegalArgumentException("Check the Application's name in AndroidManifest.xml. Set the android:name=\"com.callalin.core.android.NXPToyApplication\" or android:name=\"com.callalin.core.android.NXPToyMultidexApplication\" under the application tag.");
        }

        return instance;
    }

    private NXPApplicationConfigManager() {

    }

    /**
     * Only the first call creates the delegate. Later calls, even with a different context source,
     * are ignored.
     */
    public void initialize(NXPContextInterface contextInterface) {
        if (applicationConfigInterface == null) {
            applicationConfigInterface = new NXPDefaultApplicationConfig(contextInterface);
        }
    }

    @Override
    public String getGoogleWebClientId() {
        return applicationConfigInterface.getGoogleWebClientId();
    }

    @Override
    public String getGoogleGameAppId() {
        return applicationConfigInterface.getGoogleGameAppId();
    }

    @Override
    public String getServiceId() {
        return applicationConfigInterface.getServiceId();
    }

    @Override
    public String getAnalyticsServiceID() {
        return applicationConfigInterface.getAnalyticsServiceID();
    }

    @Override
    public String getAnalyticsRegionHost() {
        return applicationConfigInterface.getAnalyticsRegionHost();
    }

    @Override
    public int getPushVersion() {
        return applicationConfigInterface.getPushVersion();
    }

    @Override
    public NXPServerURL getServerURL(ServerType serverType) {
        return applicationConfigInterface.getServerURL(serverType);
    }

    @Override
    public boolean isEnabledGuestLoginAlert() {
        return applicationConfigInterface.isEnabledGuestLoginAlert();
    }

    @Override
    public boolean isEnabledStoreDebug() {
        return applicationConfigInterface.isEnabledStoreDebug();
    }

    @Override
    public boolean isSupportSnsConnectWithGuest() {
        return applicationConfigInterface.isSupportSnsConnectWithGuest();
    }

    @Override
    public String getStoreClientId() {
        return applicationConfigInterface.getStoreClientId();
    }

    @Override
    public String getGameId() {
        return applicationConfigInterface.getGameId();
    }

    @Override
    public NXPServerURL.Environment getDefaultServerEnvironment() {
        return applicationConfigInterface.getDefaultServerEnvironment();
    }

    @Override
    public Object getTag() {
        return applicationConfigInterface.getTag();
    }

    /**
     * A holder class: the instance is built when Singleton is first accessed. Class initialization
     * runs once, so concurrent first calls get the same object.
     */
    private static class Singleton {
        final private static NXPApplicationConfigManager instance = new NXPApplicationConfigManager();
    }
}
