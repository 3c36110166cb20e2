/*
 * Holds weak references to the Application and its base context and drives SDK startup in two
 * steps. onAttachBaseContext sets up logging and force-loads the listed classes so their static
 * initializers run; NXPActivityLifecycleCallbackManager subscribes itself to application creation
 * this way. onCreate then records the Application, initializes the config, preference, session and
 * request managers, and finally notifies NXPApplicationLifeCycleManager listeners. Loading the
 * classes must happen before onCreate, or their subscriptions miss the notification.
 */
package com.callalin.core.android;

import android.app.Application;
import android.content.Context;

import com.callalin.core.log.ToyLog;
import com.callalin.core.preference.NXToyCommonPreferenceController;
import com.callalin.core.requestpostman.NXToyRequestPostman;
import com.callalin.core.session.NXToySessionManager;

import java.lang.ref.WeakReference;

/**
 * Application 의 정보를 쉽게 얻기 위한 싱글톤 객체
 *
 */
public class NXPApplicationManager implements NXPContextInterface {

    /**
     * Weak references keep this singleton from holding the Application or context in memory. As a
     * result, the getters may return null.
     */
    private WeakReference<Application> weakApplication;
    private WeakReference<Context> weakBaseContext;

    public static NXPApplicationManager getInstance() {
        return Singleton.instance;
    }

    private static class Singleton {
        private final static NXPApplicationManager instance = new NXPApplicationManager();
    }

    private NXPApplicationManager() {

    }

    public void onAttachBaseContext(Application application) {
        onAttachBaseContext(application, null);
    }

    /**
     * A null baseContext leaves any previously stored base context unchanged.
     */
    public void onAttachBaseContext(Application application, Context baseContext) {
        if (baseContext != null) {
            weakBaseContext = new WeakReference<Context>(baseContext);
        }

        ToyLog.setupLogcatLogger(application.getPackageManager());
        loadClasses();
    }

    public void onCreate(Application application) {
        // The reference is replaced only when none is stored or a different Application object
        // arrives. The old reference is cleared first.
        if (weakApplication == null || weakApplication.get() != application) {
            if (weakApplication != null) {
                weakApplication.clear();
            }
            weakApplication = new WeakReference<Application>(application);
        }

        // Initialization runs before listeners are notified, so callbacks such as
        // registerToApplication find the managers already set up.
        initialize(application);

        /* after initialize */
        NXPApplicationLifeCycleManager.getInstance().onCreateApplication(application);
    }

    private void initialize(Application application) {
        final Context context = application.getApplicationContext();

        // Passes this manager as the NXPContextInterface, so the default config reads its contexts
        // through getApplicationContext and getBaseContext here.
        NXPApplicationConfigManager.getInstance().initialize(this);
        NXToyCommonPreferenceController.getInstance().initialize(context);
        NXToySessionManager.getInstance().initialize(context);
        NXToyRequestPostman.getInstance().initialize(context);
    }

    private void loadClasses() {
        // Some of these classes may be absent at runtime. Class.forName both loads and initializes
        // a class, and any exception, such as ClassNotFoundException, is swallowed so missing
        // classes are skipped.
        String[] classNameList = {
                "com.callalin.platform.test_support.NXPTestHelper"
                , "kr.co.callalin.npaccount.stats.NXLog"
                , "com.callalin.platform.auth.NXPVKontakte"
                , NXPActivityLifecycleCallbackManager.class.getName()
        };

        for (String className : classNameList) {
            try {
                Class.forName(className);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Returns null before onCreate has run, or after the Application has been garbage collected.
     */
    public Application getApplication() {
        ToyLog.dd("NXPApplicationManager.getApplication() " + weakApplication);

        if (weakApplication == null) {
            return null;
        }

        return weakApplication.get();
    }

    @Override
    public Context getApplicationContext() {
        Application application = getApplication();

        if (application == null) {
            ToyLog.dd("application is null in getApplicationContext()");
            return null;
        }

        Context context = application.getApplicationContext();

        if (context == null) {
            ToyLog.dd("applicationContext is null in getApplicationContext()");
        }

        return context;
    }

    @Override
    public Context getBaseContext() {
        ToyLog.dd("NXPApplicationManager.getBaseContext() " + weakBaseContext);

        // Null when onAttachBaseContext was only called without a base context.
        if (weakBaseContext == null) {
            return null;
        }

        Context context = weakBaseContext.get();

        if (context == null) {
            ToyLog.dd("baseContext is null in getBaseContext()");
        }

        return context;
    }
}
