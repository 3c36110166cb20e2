package com.callalin.core.util;

public class NXStringUtil {

    /**
     * Replaces every character before the '@' (the whole text when there is none) with '*', so
     * only the domain can be read; null stays null.
     */
    public static String getMaskedEmail(String email) {
        if (email == null) {
            return null;
        }

        // Only the first '@' counts, so any later '@' stays visible.
        int at = email.indexOf('@');
        int end = at < 0 ? email.length() : at;
        StringBuilder masked = new StringBuilder(email);
        for (int i = 0; i < end; i++) {
            masked.setCharAt(i, '*');
        }

        return masked.toString();
    }
}
