package com.lannovio.lib.imageloader.loader;

import android.content.Context;
import android.view.View;

import com.lannovio.lib.imageloader.config.SingleConfig;
import com.lannovio.lib.imageloader.utils.DownLoadImageService;

public interface ILoader {
    void request(SingleConfig config);

    void pause(Context context);

    void resume(Context context);

    void clearDiskCache(Context context);

    void clearMemoryCache(Context context, View view);

    void clearMemory(Context context);

    void trimMemory(Context context, int level);

    void onLowMemory(Context context);

    void saveImageIntoGallery(DownLoadImageService service);

    String getCacheSize(Context context);

    String getCacheSizeWithMB(Context context);

    void setPictrueTextMode(Context context, int mode);

    int getPictrueTextMode(Context context);
}
