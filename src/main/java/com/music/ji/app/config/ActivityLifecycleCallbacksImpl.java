/*
 * Writes a debug log line through LogUtils for each activity lifecycle callback it receives, as
 * the activity's toString followed by the callback name. It gets these calls only after an
 * Application registers it with registerActivityLifecycleCallbacks.
 */
package com.music.ji.app.config;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;

public class ActivityLifecycleCallbacksImpl implements Application.ActivityLifecycleCallbacks {
    private boolean isPreInstall = false;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        // The activity's default toString ends in an identity hash, so lines sharing the same
        // prefix come from the same activity instance and can be followed through its whole
        // lifecycle.
        LogUtils.d(activity + " - onActivityCreated");


    }

    @Override
    public void onActivityStarted(Activity activity) {

        LogUtils.d(activity + " - onActivityStarted");

    }

    @Override
    public void onActivityResumed(Activity activity) {

        LogUtils.d(activity + " - onActivityResumed");

    }

    @Override
    public void onActivityPaused(Activity activity) {

        LogUtils.d(activity + " - onActivityPaused");

    }

    @Override
    public void onActivityStopped(Activity activity) {

        LogUtils.d(activity + " - onActivityStopped");

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        LogUtils.d(activity + " - onActivitySaveInstanceState");

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
