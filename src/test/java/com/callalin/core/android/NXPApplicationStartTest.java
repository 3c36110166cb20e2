/*
 * Starts the app as the manifest declares it. It checks that NXPToyApplication reached the manager
 * with itself and its base context, and that the config reads. It then registers an observer with
 * the lifecycle callback manager, drives MainActivity through its lifecycle and checks which
 * events arrived, in order.
 */
package com.callalin.core.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.callalin.durango.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runs in a JVM of its own (see pom.xml): the lifecycle manager registers with the first
 * Application of the process only, as in an app.
 */
@RunWith(RobolectricTestRunner.class)
public class NXPApplicationStartTest {

    @Test
    public void manifestApplicationStartsTheManagersAndFansActivityEventsOut() {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof NXPToyApplication);
        assertSame(application, NXPApplicationManager.getInstance().getApplication());
        assertSame(application.getBaseContext(), NXPApplicationManager.getInstance().getBaseContext());
        assertEquals("durango-service", NXPApplicationConfigManager.getInstance(true).getServiceId());

        List<String> events = new ArrayList<>();
        Application.ActivityLifecycleCallbacks observer = new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) { events.add("created"); }
            public void onActivityStarted(Activity activity) { events.add("started"); }
            public void onActivityResumed(Activity activity) { events.add("resumed"); }
            public void onActivityPaused(Activity activity) { events.add("paused"); }
            public void onActivityStopped(Activity activity) { events.add("stopped"); }
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) { events.add("saved"); }
            public void onActivityDestroyed(Activity activity) { events.add("destroyed"); }
        };
        NXPActivityLifecycleCallbackManager manager = NXPActivityLifecycleCallbackManager.getInstance();
        // Adding the same observer twice is expected to keep one registration, so each event is
        // listed once.
        manager.addActivityLifecycleCallbacks(observer);
        manager.addActivityLifecycleCallbacks(observer);

        // setup() runs create, start and resume; with pause that gives four events. No save-state
        // event appears, since stop has not run.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.pause();
        assertEquals(Arrays.asList("created", "started", "resumed", "paused"), events);

        // After one removal the observer is expected to hear nothing, so stop and destroy leave
        // the count at four. That also shows the double add kept a single registration.
        manager.removeActivityLifecycleCallbacks(observer);
        controller.stop().destroy();
        assertEquals(4, events.size());
    }
}
