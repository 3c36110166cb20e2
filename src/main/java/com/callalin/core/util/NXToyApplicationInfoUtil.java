package com.callalin.core.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads the values set as meta-data under the application tag of AndroidManifest.xml.
 */
public class NXToyApplicationInfoUtil {

    /**
     * The application's meta-data; empty when the manifest has none.
     */
    public static Bundle getMetaData(Context context) {
        try {
            // Read on every call; nothing is cached.
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData != null ? metaData : new Bundle();
        } catch (PackageManager.NameNotFoundException e) {
            // The package asks for itself, so this fallback only keeps callers free of null.
            return new Bundle();
        }
    }

    /**
     * A value as text, whatever type the manifest's value was parsed as; null when absent.
     */
    public static String getMetaDataString(Context context, String key) {
        Object value = getMetaData(context).get(key);
        // Values the manifest parser stored as numbers or booleans come back as their text, so 2
        // gives "2".
        return value != null ? String.valueOf(value) : null;
    }

    public static String getServiceID(Context context) {
        return getMetaDataString(context, "com.callalin.toy.ServiceID");
    }

    public static String getCliendID(Context context) {
        return getMetaDataString(context, "com.callalin.toy.StoreClientID");
    }

    public static int getPushVersion(Context context) {
        // An absent key, or one not stored as an int, gives 0.
        return getMetaData(context).getInt("com.callalin.toy.PushVersion");
    }

    public static boolean useGuestLoginAlert(Context context) {
        // An absent key gives false.
        return getMetaData(context).getBoolean("com.callalin.toy.GuestLoginAlert");
    }
}
