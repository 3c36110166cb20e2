/*
 * Robolectric test that builds MainActivity through its full start-up and checks it is registered
 * as UnityPlayer.currentActivity. It then feeds the activity a new intent, a permission result and
 * an activity result, and checks that each is logged under the "ToyLog" tag with an "NPAccount."
 * prefix. It also checks that back does not finish the activity. Last, it checks that the static
 * addHomeScreenShortcut call broadcasts a launcher shortcut pointing back at MainActivity. The log
 * check runs after all the callbacks because it reads every message logged so far in the test.
 */
package com.callalin.durango;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.callalin.npaccount.R;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Also the start command: MainActivity launched through the manifest's Application on the Unity
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void runsOnUnityForwardsEventsToNPAccountAndAddsTheHomeScreenShortcut() {
        // setup() drives create, start, post-create, resume and visible, so onActivityCreated must
        // already be logged by the time the log check runs.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // assertSame needs the very instance being tested, not just any activity, to be the one
        // registered.
        assertSame(activity, UnityPlayer.currentActivity);

        controller.newIntent(new Intent("durango.REOPEN"));
        // A grant result of 0 is PackageManager.PERMISSION_GRANTED, and request code 7 must come
        // out in the log as "requestCode:7".
        activity.onRequestPermissionsResult(7, new String[] {"android.permission.CAMERA"}, new int[] {0});
        activity.onActivityResult(9, Activity.RESULT_OK, null);
        List<String> logs = ShadowLog.getLogsForTag("ToyLog").stream().map(log -> log.msg).collect(Collectors.toList());
        // Matching uses startsWith and anyMatch, so text after the request code is allowed and the
        // order of the logs is not checked.
        for (String event : new String[] {"onActivityCreated", "onNewIntent", "onRequestPermissionsResult requestCode:7", "onActivityResult requestCode:9"}) {
            assertTrue(event, logs.stream().anyMatch(msg -> msg.startsWith("NPAccount." + event)));
        }

        activity.onBackPressed();
        // Whatever MainActivity does on back, it must not call finish.
        assertFalse(activity.isFinishing());

        MainActivity.addHomeScreenShortcut();
        Application application = RuntimeEnvironment.getApplication();
        // get(0) takes the first broadcast the application recorded, so nothing else may be
        // broadcast earlier in this test.
        Intent broadcast = shadowOf(application).getBroadcastIntents().get(0);
        assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", broadcast.getAction());
        assertEquals("Durango", broadcast.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        Intent.ShortcutIconResource icon = broadcast.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
        // getIdentifier with null type and package only resolves a full "package:type/entry" name,
        // so the icon must be given that way.
        assertEquals(R.drawable.app_icon, application.getResources().getIdentifier(icon.resourceName, null, null));
        Intent shortcut = broadcast.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals(Intent.ACTION_MAIN, shortcut.getAction());
        assertEquals(MainActivity.class.getName(), shortcut.getComponent().getClassName());
    }
}
