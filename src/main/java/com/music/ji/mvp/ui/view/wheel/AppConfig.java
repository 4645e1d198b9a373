package com.music.ji.mvp.ui.view.wheel;

import com.music.ji.mvp.model.entity.LauncherEntity;

/**
 * App-wide settings kept in memory for the session.
 */
public class AppConfig {

    /** Runtime config from the launcher request; null until it has arrived. */
    public static LauncherEntity launcherEntity;

    private AppConfig() {
    }
}
