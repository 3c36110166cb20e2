/*
 * Relays Android activity lifecycle events from one application-level callback to a list of
 * registered observers. When the class is initialized, its static block subscribes a listener to
 * NXPApplicationLifeCycleManager. When that manager reports application creation, the singleton
 * registers one forwarding callback with the Application. Each forwarded event is logged and then
 * passed to every observer in the order the observers were added. Observers join through
 * addActivityLifecycleCallbacks and leave through removeActivityLifecycleCallbacks.
 */
package com.callalin.core.android;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.callalin.core.log.ToyLog;

import java.util.ArrayList;
import java.util.List;

public class NXPActivityLifecycleCallbackManager {

    /**
     * The single forwarding callback handed to the Application. Once it is non-null, later
     * registerToApplication calls do not register a second one.
     */
    private Application.ActivityLifecycleCallbacks lifeCycleCallbacks;
    /**
     * Observers that receive the forwarded events, kept in insertion order.
     */
    private List<Application.ActivityLifecycleCallbacks> activityLifecycleObserverList = new ArrayList<>();

    /**
     * The listener calls getInstance, so the singleton is created at the latest when application
     * creation is first reported.
     */
    private static NXPApplicationLifeCycleManager.ApplicationLifecycleCallbacks applicationLifecycleCallback = new NXPApplicationLifeCycleManager.ApplicationLifecycleCallbacks() {

        @Override
        public void onCreate(Application application) {
            ToyLog.dd("onCreate(Application) in NXPActivityLifecycleCallbackManager. application:" + application);
            getInstance().registerToApplication(application);
        }
    };

    static {
        // Runs when the class is initialized, for example through Class.forName in
        // NXPApplicationManager.loadClasses. The listener field above is already set here, because
        // static initializers run in textual order.
        NXPApplicationLifeCycleManager.getInstance().addApplicationLifecycleCallbacks(applicationLifecycleCallback);
    }

    private static NXPActivityLifecycleCallbackManager instance;

    /**
     * 인스턴스를 리턴한다. on 이벤트를 수신하려면 addActivityLifecycleCallbacks 를 사용한다.
     * @return {@code NXPActivityLifecycleCallbackManager} NXPActivityLifecycleCallbackManager
     */
    public static NXPActivityLifecycleCallbackManager getInstance() {
        // The outer check skips the lock once the instance exists. The inner check stops two
        // threads that both passed the outer check from each constructing an instance.
        if (instance ==  null) {
            synchronized (NXPActivityLifecycleCallbackManager.class) {
                if (instance == null) {
                    instance = new NXPActivityLifecycleCallbackManager();
                }
            }
        }

        return instance;
    }

    private NXPActivityLifecycleCallbackManager() {

    }

    /**
     * A null application is logged and ignored. The forwarding callback is created and registered
     * only on the first non-null call. A later call with a different Application only logs and
     * leaves that Application unregistered.
     */
    public void registerToApplication(Application application) {
        if (application == null) {
            ToyLog.d("In registerToApplication, application param is null.");
            return;
        }

        if (lifeCycleCallbacks == null) {
            lifeCycleCallbacks = new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    ToyLog.d("onActivityCreated. activity:" + activity);

                    // Each event method follows this pattern: it logs, then passes the same
                    // arguments to each observer. With no observers, the event is only logged.
                    for (Application.ActivityLifecycleCallbacks callback : activityLifecycleObserverList) {
                        callback.onActivityCreated(activity, savedInstanceState);
                    }
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    ToyLog.d("onActivityStarted activity:" + activity);

                    for (Application.ActivityLifecycleCallbacks callback : activityLifecycleObserverList) {
                        callback.onActivityStarted(activity);
                    }
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    ToyLog.d("onActivityResumed activity:" + activity);

                    for (Application.ActivityLifecycleCallbacks callback : activityLifecycleObserverList) {
                        callback.onActivityResumed(activity);
                    }
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    ToyLog.d("onActivityPaused activity:" + activity);

                    for (Application.ActivityLifecycleCallbacks callback : activityLifecycleObserverList) {
                        callback.onActivityPaused(activity);
                    }
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    ToyLog.d("onActivityStopped activity:" + activity);

                    for (Application.ActivityLifecycleCallbacks callback : activityLifecycleObserverList) {
                        callback.onActivityStopped(activity);
                    }
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                    ToyLog.d("onActivitySaveInstanceState activity:" + activity);

                    for (Application.ActivityLifecycleCallbacks callback : activityLifecycleObserverList) {
                        callback.onActivitySaveInstanceState(activity, outState);
                    }
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    ToyLog.d("onActivityDestroyed activity:" + activity);

                    for (Application.ActivityLifecycleCallbacks callback : activityLifecycleObserverList) {
                        callback.onActivityDestroyed(activity);
                    }
                }
            };

            ToyLog.d("register ActivityLifeCycle to application");
            application.registerActivityLifecycleCallbacks(lifeCycleCallbacks);
        } else {
            ToyLog.d("lifecycleCallback is already added");
        }
    }

    public void addActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback) {
        // The duplicate check uses equals, so a callback added twice is stored once and receives
        // each event once.
        if (activityLifecycleObserverList.contains(callback)) {
            ToyLog.d("Already exist. callback:" + callback);
            return;
        }

        activityLifecycleObserverList.add(callback);
    }

    public void removeActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback) {
        // Removes the first equal entry. Removing a callback that was never added changes nothing.
        activityLifecycleObserverList.remove(callback);
    }

}
