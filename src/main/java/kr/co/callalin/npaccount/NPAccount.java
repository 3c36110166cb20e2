/*
 * Keeps one lazily created instance behind a synchronized getInstance, which records the passed
 * activity on every call. The event methods only log through ToyLog, which writes nothing until
 * setupLogcatLogger has run.
 */
package kr.co.callalin.npaccount;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.callalin.core.log.ToyLog;

import java.lang.ref.WeakReference;

/**
 * Entry point that the game's activity hands its events to. It keeps the current activity,
 * weakly so the activity can still be collected.
 */
public class NPAccount {

    private static NPAccount instance;

    private WeakReference<Activity> weakActivity;

    public static synchronized NPAccount getInstance(Activity activity) {
        if (instance == null) {
            instance = new NPAccount();
        }
        // Runs on every call, not just the first, so the latest caller's activity replaces the
        // stored one.
        instance.setActivity(activity);

        return instance;
    }

    private NPAccount() {

    }

    private void setActivity(Activity activity) {
        // Skips building a new reference when the same activity is already held.
        if (weakActivity == null || weakActivity.get() != activity) {
            weakActivity = new WeakReference<>(activity);
        }
    }

    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ToyLog.d("NPAccount.onActivityCreated activity:" + activity);
    }

    public void onNewIntent(Intent intent) {
        ToyLog.d("NPAccount.onNewIntent intent:" + intent);
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        ToyLog.d("NPAccount.onRequestPermissionsResult requestCode:" + requestCode);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        ToyLog.d("NPAccount.onActivityResult requestCode:" + requestCode + " resultCode:" + resultCode);
    }
}
