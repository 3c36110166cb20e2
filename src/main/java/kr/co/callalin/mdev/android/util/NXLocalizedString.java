package kr.co.callalin.mdev.android.util;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public class NXLocalizedString {

    /**
     * The string resource as it reads in the locale given by its language tag, such as "ko-KR".
     */
    public static String getText(Context context, String localeCode, int resId) {
        // Works on a copy, so the context's own configuration stays unchanged.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(Locale.forLanguageTag(localeCode));
        // The lookup runs in a throwaway context built for that locale. A null tag throws.
        return context.createConfigurationContext(configuration).getString(resId);
    }
}
