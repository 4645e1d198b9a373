package com.lannovio.lib.base;

import android.app.Application;

import com.lannovio.lib.base.delegate.AppDelegate;
import com.lannovio.lib.di.component.AppComponent;

/**
 * Application base: onCreate starts the library through AppDelegate.
 */
public class HBaseApplication extends Application {
    private static HBaseApplication sInstance;
    private AppDelegate mAppDelegate;

    public static HBaseApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        mAppDelegate = new AppDelegate(this);
        mAppDelegate.onCreate();
    }

    public AppComponent getAppComponent() {
        return mAppDelegate.getAppComponent();
    }
}
