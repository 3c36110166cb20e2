/*
 * Keeps listeners for application creation and notifies them when onCreateApplication runs.
 * NXPApplicationManager.onCreate calls onCreateApplication after it has initialized the config,
 * preference, session and request managers. Adding the same listener twice has no effect, because
 * duplicates are found with equals.
 */
package com.callalin.core.android;

import android.app.Application;

import com.callalin.core.log.ToyLog;

import java.util.ArrayList;
import java.util.List;

/**
 * NXPApplicationLifeCycleManager 싱글톤 객체 사용해서
 * onCreate 라이프사이클 발생 시
 * 연동된 콜백메서드가 동작하도록 한다.
 */
public class NXPApplicationLifeCycleManager {

    public interface ApplicationLifecycleCallbacks {
        void onCreate(Application application);
    }

    private static class Singleton {
        private static final NXPApplicationLifeCycleManager instance = new NXPApplicationLifeCycleManager();
    }

    private List<ApplicationLifecycleCallbacks> callbacks = new ArrayList<ApplicationLifecycleCallbacks>();

    public static NXPApplicationLifeCycleManager getInstance() {
        return Singleton.instance;
    }

    private NXPApplicationLifeCycleManager() {
    }

    /**
     * 콜백을 추가한다.
     * @param callback {@code NXPApplicationLifeCycleManager.ApplicationLifecycleCallbacks} Application 생명주기의 콜백 클래스
     */
    public void addApplicationLifecycleCallbacks(ApplicationLifecycleCallbacks callback) {
        // Prevents a listener from being notified twice for one creation event.
        if (callbacks.contains(callback)) {
            return;
        }

        callbacks.add(callback);
    }

    public void removeApplicationLifeCycleCallbacks(ApplicationLifecycleCallbacks callback) {
        callbacks.remove(callback);
    }

    /**
     * Package-private, so only classes in this package, such as NXPApplicationManager, can trigger
     * the notification.
     */
    void onCreateApplication(Application application) {
        // The loop iterates a copy, so a listener that adds or removes listeners during onCreate
        // does not change the list being iterated. Listeners added during dispatch are not called
        // in this round.
        List<ApplicationLifecycleCallbacks> list = new ArrayList<>(callbacks);
        for (ApplicationLifecycleCallbacks callback : list) {
            ToyLog.dd("callback class name : " + callback.getClass().getName());
            callback.onCreate(application);
        }
        list.clear();
    }
}
