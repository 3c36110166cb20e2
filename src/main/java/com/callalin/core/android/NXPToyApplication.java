/*
 * Forwards both start-up callbacks to the manager, each after the framework's own step has run, so
 * the base context is attached before the manager sees it.
 */
package com.callalin.core.android;

import android.app.Application;
import android.content.Context;

/**
 * Application to name in AndroidManifest.xml; hands its start to NXPApplicationManager.
 */
public class NXPToyApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        NXPApplicationManager.getInstance().onAttachBaseContext(this, base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        NXPApplicationManager.getInstance().onCreate(this);
    }
}
