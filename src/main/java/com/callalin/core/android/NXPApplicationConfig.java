/*
 * Holds the context source given at construction and answers the shared identifiers by reading the
 * app's manifest meta-data through NXToyApplicationInfoUtil on every call, with nothing cached.
 * Only subclasses can be created, since the class is abstract.
 */
package com.callalin.core.android;

import android.content.Context;

import com.callalin.core.util.NXToyApplicationInfoUtil;

/**
 * Base of the application configs: keeps the context source and answers the identifiers that
 * subclasses leave alone from the manifest's meta-data.
 */
public abstract class NXPApplicationConfig implements NXPApplicationConfigInterface {

    private final NXPContextInterface contextInterface;

    public NXPApplicationConfig(NXPContextInterface contextInterface) {
        this.contextInterface = contextInterface;
    }

    /**
     * Asks the context source on each call rather than keeping a context, so it answers whatever
     * the source holds at that moment.
     */
    public Context getApplicationContext() {
        return contextInterface.getApplicationContext();
    }

    @Override
    public String getGoogleWebClientId() {
        // Whatever type the manifest value was parsed as comes back as text, and an absent key
        // gives null.
        return NXToyApplicationInfoUtil.getMetaDataString(getApplicationContext(), "com.callalin.toy.GoogleWebClientID");
    }

    @Override
    public String getGoogleGameAppId() {
        return NXToyApplicationInfoUtil.getMetaDataString(getApplicationContext(), "com.callalin.toy.GoogleGameAppID");
    }

    @Override
    public String getAnalyticsServiceID() {
        return NXToyApplicationInfoUtil.getMetaDataString(getApplicationContext(), "com.callalin.toy.AnalyticsServiceID");
    }

    @Override
    public String getAnalyticsRegionHost() {
        return NXToyApplicationInfoUtil.getMetaDataString(getApplicationContext(), "com.callalin.toy.AnalyticsRegionHost");
    }

    @Override
    public boolean isSupportSnsConnectWithGuest() {
        // Bundle.getBoolean gives false when the key is absent or not a boolean, so a missing
        // entry leaves guest SNS connect off.
        return NXToyApplicationInfoUtil.getMetaData(getApplicationContext()).getBoolean("com.callalin.toy.SupportSnsConnectWithGuest");
    }

    @Override
    public String getGameId() {
        return NXToyApplicationInfoUtil.getMetaDataString(getApplicationContext(), "com.callalin.toy.GameID");
    }
}
