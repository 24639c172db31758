// Stand-in for MVPArms (com.jess.arms) AppManager: keeps the app's live activities and the one in front.
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class AppManager implements Application.ActivityLifecycleCallbacks {
    private static AppManager sAppManager;
    private final List<Activity> mActivityList = new ArrayList<>();
    private Application mApplication;
    private Activity mCurrentActivity;

    private AppManager() {
    }

    public static synchronized AppManager getAppManager() {
        if (sAppManager == null) sAppManager = new AppManager();
        return sAppManager;
    }

    /** Starts tracking the activities of the application. */
    public void init(Application application) {
        if (mApplication == application) return;
        if (mApplication != null) mApplication.unregisterActivityLifecycleCallbacks(this);
        mApplication = application;
        mActivityList.clear();
        mCurrentActivity = null;
        application.registerActivityLifecycleCallbacks(this);
    }

    public Application getApplication() {
        return mApplication;
    }

    /** The activity in the foreground (resumed and not yet stopped), or null. */
    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    /** The most recently created activity that is still alive, or null. */
    public Activity currentActivity() {
        return mActivityList.isEmpty() ? null : mActivityList.get(mActivityList.size() - 1);
    }

    /** Finishes the most recently created activity. */
    public void finishActivity() {
        Activity activity = currentActivity();
        if (activity != null) activity.finish();
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(mActivityList)) activity.finish();
    }

    /** Starts from the front activity, or from the application in a new task when there is none. */
    public void startActivity(Intent intent) {
        Activity front = mCurrentActivity != null ? mCurrentActivity : currentActivity();
        if (front != null) {
            front.startActivity(intent);
        } else if (mApplication != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mApplication.startActivity(intent);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivityList.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mCurrentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (mCurrentActivity == activity) mCurrentActivity = null;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivityList.remove(activity);
        if (mCurrentActivity == activity) mCurrentActivity = null;
    }
}
