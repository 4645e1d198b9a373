package com.lannovio.lib.integration;

import android.app.Application;
import android.content.Context;

import com.lannovio.lib.di.module.AppModule;

import java.util.List;

/**
 * The app's settings for the library. An implementation is named in the manifest by a
 * meta-data whose name is the class and whose value is "ConfigModule".
 */
public interface ConfigModule {
    void applyOptions(Context context, AppModule.Builder builder);

    void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles);
}
