package com.callalin.core.android;

import android.content.Context;

/**
 * Source of the Application's contexts, handed to the config classes.
 */
public interface NXPContextInterface {

    /**
     * The Application-wide context.
     */
    Context getApplicationContext();

    /**
     * The context the Application was attached with.
     */
    Context getBaseContext();
}
