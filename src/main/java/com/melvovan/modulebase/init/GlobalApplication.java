/*
 * Application base whose onCreate does no setup of its own. initGlobal must be called explicitly:
 * it fills the static context fields, turns on ARouter logging and debug mode, initializes
 * ARouter, and then hands off to ModuleLifecycleConfig.
 */
package com.melvovan.modulebase.init;

import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.alibaba.android.arouter.launcher.ARouter;

public class GlobalApplication extends MultiDexApplication {
    private static Context mContext;
    private final String TAG = GlobalApplication.class.getSimpleName();
    private static GlobalApplication mApplication;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void initGlobal() {
        // init runs first, so the static fields and ARouter are set before module initialization
        // starts.
        init();
        ModuleLifecycleConfig.getInstance().initModule(this);
    }

    public void init() {
        Log.d(TAG, "onCreate");
        mContext = getApplicationContext();
        mApplication = this;
        // 这两行必须写在init之前，否则这些配置在init过程中将无效
        ARouter.openLog();
        ARouter.openDebug();
        ARouter.init(this);
    }
}
