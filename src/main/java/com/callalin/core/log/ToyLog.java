package com.callalin.core.log;

import android.content.pm.PackageManager;
import android.util.Log;

/**
 * SDK log: writes to logcat once setupLogcatLogger has run. d is debug, dd the more detailed
 * verbose level.
 */
public class ToyLog {

    private static final String TAG = "ToyLog";

    /**
     * Stays false until setupLogcatLogger runs, so earlier messages are dropped.
     */
    private static boolean logcatEnabled = false;

    public static void setupLogcatLogger(PackageManager packageManager) {
        // Any non-null PackageManager turns logcat on; null turns it off again.
        logcatEnabled = packageManager != null;
    }

    public static void d(String message) {
        if (logcatEnabled) {
            Log.d(TAG, message);
        }
    }

    public static void dd(String message) {
        if (logcatEnabled) {
            // Goes out at verbose level, below d.
            Log.v(TAG, message);
        }
    }
}
