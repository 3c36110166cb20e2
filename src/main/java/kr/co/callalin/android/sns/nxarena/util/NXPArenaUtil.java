package kr.co.callalin.android.sns.nxarena.util;

import android.app.Activity;
import android.app.AlertDialog;

public class NXPArenaUtil {

    /**
     * Shows the text in an alert with an OK button that closes it.
     */
    public static void showErrorAlert(Activity activity, String errorText) {
        // Needs an activity that can still show a window. Because the listener is null, OK only
        // dismisses.
        new AlertDialog.Builder(activity)
                .setMessage(errorText)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
