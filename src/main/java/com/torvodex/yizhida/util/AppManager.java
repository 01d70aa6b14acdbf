/*
 * Tracks live Activities in creation order through lifecycle callbacks and can finish them all on
 * request; every method that touches the list is synchronized on the shared instance.
 */
package com.torvodex.yizhida.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用中打开的 Activity 栈。MedicalApplication 把它注册为 ActivityLifecycleCallbacks，
 * 每个 Activity 创建时入栈、销毁时出栈，退出登录等场合可一次结束全部页面。
 */
public class AppManager implements Application.ActivityLifecycleCallbacks {

    private static final AppManager sInstance = new AppManager();

    private final List<Activity> mActivityStack = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return sInstance;
    }

    /** 结束栈中所有 Activity */
    public synchronized void finishAllActivity() {
        // A copy is iterated so that changes to the list, such as removals from
        // onActivityDestroyed, cannot break the loop.
        for (Activity activity : new ArrayList<>(mActivityStack)) {
            // Activities that are already finishing are skipped, so finish is not called on them
            // twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared at once, so the later onActivityDestroyed calls find nothing to remove.
        mActivityStack.clear();
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // A recreated Activity, such as after rotation, is a new object and is added again, while
        // the old one is removed when it is destroyed.
        mActivityStack.add(activity);
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        mActivityStack.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
