package com.pelnemex.wxcastcommonlib;

import android.app.Application;

import com.pelnemex.wxcastcommonlib.utils.WxCastStorageUtil;

import java.io.File;

/**
 * The cast SDKs' common library: lays out the SDK's storage folders under the app's own files.
 */
public class WxCastCommonApplication {
    private static final WxCastCommonApplication INSTANCE = new WxCastCommonApplication();

    public static WxCastCommonApplication getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        WxCastStorageUtil.LOG_DIR = new File(application.getFilesDir(), "wxcast/log").getPath();
        WxCastStorageUtil.CACHE_DIR = application.getCacheDir().getPath();
    }
}
