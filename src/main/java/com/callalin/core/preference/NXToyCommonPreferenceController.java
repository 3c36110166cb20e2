package com.callalin.core.preference;

import android.content.Context;

/**
 * Common SDK preferences. The locale is the device's, as nothing sets another.
 */
public class NXToyCommonPreferenceController {

    private Context context;

    /**
     * Holder idiom: the instance is built on the first getInstance call, and class initialization
     * makes that thread-safe.
     */
    public static NXToyCommonPreferenceController getInstance() {
        return Singleton.instance;
    }

    private static class Singleton {
        private final static NXToyCommonPreferenceController instance = new NXToyCommonPreferenceController();
    }

    private NXToyCommonPreferenceController() {

    }

    public void initialize(Context context) {
        this.context = context;
    }

    /**
     * The locale as a language tag, such as "en-US".
     */
    public String getLocale() {
        // Throws before initialize. It takes the first of the device's locale list, and getLocales
        // needs API level 24 or later.
        return context.getResources().getConfiguration().getLocales().get(0).toLanguageTag();
    }
}
