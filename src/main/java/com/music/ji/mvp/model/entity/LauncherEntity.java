package com.music.ji.mvp.model.entity;

/**
 * Runtime config fetched at start-up.
 */
public class LauncherEntity {

    private BannerEntity startup_bannner;
    private int app_version_status; // 1 shows the videos tab
    private int min_fans_count_role_1;
    private int min_fans_count_role_3;

    public BannerEntity getStartup_bannner() {
        return startup_bannner;
    }

    public int getApp_version_status() {
        return app_version_status;
    }

    public int getMin_fans_count_role_1() {
        return min_fans_count_role_1;
    }

    public int getMin_fans_count_role_3() {
        return min_fans_count_role_3;
    }
}
