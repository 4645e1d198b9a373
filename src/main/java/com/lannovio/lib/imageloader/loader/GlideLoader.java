package com.lannovio.lib.imageloader.loader;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.lannovio.lib.imageloader.config.SingleConfig;
import com.lannovio.lib.imageloader.utils.DownLoadImageService;
import com.lannovio.lib.utils.DataHelper;

import java.io.File;
import java.util.Locale;

/**
 * ILoader on Glide.
 */
public class GlideLoader implements ILoader {
    /**
     * Text mode: network images are not loaded, only the placeholder is shown.
     */
    public static final int MODE_TEXT = 1;
    private static final String KEY_PICTRUE_MODE = "pictrue_text_mode";

    @Override
    public void request(SingleConfig config) {
        Context context = config.getContext();
        // a page not shown yet (no context) or already gone has nowhere to show the image
        if (context == null || context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }
        RequestManager manager = Glide.with(context);
        RequestBuilder<?> builder;
        if (config.getUrl() != null && getPictrueTextMode(context) != MODE_TEXT) {
            builder = manager.load(config.getUrl());
        } else if (config.getResId() != 0) {
            builder = manager.load(config.getResId());
        } else {
            builder = manager.load(config.getPlaceHolderResId() != 0 ? config.getPlaceHolderResId() : null);
        }
        RequestOptions options = new RequestOptions();
        if (config.getPlaceHolderResId() != 0) {
            options = options.placeholder(config.getPlaceHolderResId());
        }
        if (config.getErrorResId() != 0) {
            options = options.error(config.getErrorResId());
        }
        if (config.isCircle()) {
            options = options.circleCrop();
        }
        builder.apply(options).into(config.getTarget());
    }

    @Override
    public void pause(Context context) {
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resume(Context context) {
        Glide.with(context).resumeRequests();
    }

    @Override
    public void clearDiskCache(Context context) {
        Glide.get(context).clearDiskCache();
    }

    @Override
    public void clearMemoryCache(Context context, View view) {
        Glide.with(context).clear(view);
    }

    @Override
    public void clearMemory(Context context) {
        Glide.get(context).clearMemory();
    }

    @Override
    public void trimMemory(Context context, int level) {
        Glide.get(context).trimMemory(level);
    }

    @Override
    public void onLowMemory(Context context) {
        Glide.get(context).onLowMemory();
    }

    @Override
    public void saveImageIntoGallery(DownLoadImageService service) {
        new Thread(service).start();
    }

    @Override
    public String getCacheSize(Context context) {
        long size = folderSize(Glide.getPhotoCacheDir(context));
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.2fKB", size / 1024f);
        }
        return getCacheSizeWithMB(context);
    }

    @Override
    public String getCacheSizeWithMB(Context context) {
        return String.format(Locale.US, "%.2fMB", folderSize(Glide.getPhotoCacheDir(context)) / (1024f * 1024f));
    }

    @Override
    public void setPictrueTextMode(Context context, int mode) {
        DataHelper.setIntergerSF(context, KEY_PICTRUE_MODE, mode);
    }

    @Override
    public int getPictrueTextMode(Context context) {
        return DataHelper.getIntergerSF(context, KEY_PICTRUE_MODE, 0);
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += folderSize(child);
            }
        }
        return size;
    }
}
