/*
 * Holds one process-wide instance, created by the holder class on the first getInstance call. It
 * stores the context passed to initialize, and a later initialize replaces it.
 */
package com.callalin.core.session;

import android.content.Context;

/**
 * Session holder; keeps the context it is initialized with.
 */
public class NXToySessionManager {

    private Context context;

    public static NXToySessionManager getInstance() {
        return Singleton.instance;
    }

    private static class Singleton {
        private final static NXToySessionManager instance = new NXToySessionManager();
    }

    private NXToySessionManager() {

    }

    public void initialize(Context context) {
        this.context = context;
    }
}
