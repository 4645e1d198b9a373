package com.lannovio.lib.integration;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps the activities that are alive, in the order they were created.
 */
@Singleton
public class AppManager {
    private final List<Activity> mActivityList = new ArrayList<>();

    @Inject
    public AppManager() {
    }

    void addActivity(Activity activity) {
        mActivityList.add(activity);
    }

    void removeActivity(Activity activity) {
        mActivityList.remove(activity);
    }
}
