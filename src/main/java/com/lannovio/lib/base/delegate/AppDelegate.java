package com.lannovio.lib.base.delegate;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.component.DaggerAppComponent;
import com.lannovio.lib.di.module.AppModule;
import com.lannovio.lib.integration.ActivityLifecycle;
import com.lannovio.lib.integration.ConfigModule;
import com.lannovio.lib.utils.HToast;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Starts the library for the application: reads the app's ConfigModules from the manifest,
 * builds the AppComponent and registers the activity lifecycle callbacks.
 */
public class AppDelegate {
    private static final String CONFIG_MODULE = "ConfigModule";

    @Inject
    ActivityLifecycle mActivityLifecycle;

    private final Application mApplication;
    private AppComponent mAppComponent;

    public AppDelegate(Application application) {
        this.mApplication = application;
    }

    public void onCreate() {
        HToast.init(mApplication);
        List<ConfigModule> modules = parseConfigModules();
        AppModule.Builder builder = AppModule.builder();
        List<Application.ActivityLifecycleCallbacks> lifecycles = new ArrayList<>();
        for (ConfigModule module : modules) {
            module.applyOptions(mApplication, builder);
            module.injectActivityLifecycle(mApplication, lifecycles);
        }
        mAppComponent = DaggerAppComponent.builder()
                .application(mApplication)
                .appModule(builder.build())
                .build();
        mAppComponent.inject(this);
        mApplication.registerActivityLifecycleCallbacks(mActivityLifecycle);
        for (Application.ActivityLifecycleCallbacks lifecycle : lifecycles) {
            mApplication.registerActivityLifecycleCallbacks(lifecycle);
        }
    }

    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    private List<ConfigModule> parseConfigModules() {
        List<ConfigModule> modules = new ArrayList<>();
        try {
            ApplicationInfo info = mApplication.getPackageManager()
                    .getApplicationInfo(mApplication.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                for (String key : metaData.keySet()) {
                    if (CONFIG_MODULE.equals(metaData.get(key))) {
                        modules.add((ConfigModule) Class.forName(key).getDeclaredConstructor().newInstance());
                    }
                }
            }
        } catch (Exception e) {
            throw new RuntimeException("Unable to read the ConfigModules from the manifest", e);
        }
        return modules;
    }
}
