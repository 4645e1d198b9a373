/*
 * Static entry point for image loading: one ILoader, created as a GlideLoader on first use, is
 * kept in a static field, and each cache, memory, request-pause, gallery-save and picture-mode
 * method hands its call straight to it. Loading a single image starts instead from with(), which
 * returns a fresh SingleConfig.ConfigBuilder bound to the given context. Callers need no setup
 * call first, because each forwarding method reaches the loader through getActualLoader().
 */
package com.lannovio.lib.imageloader.loader;

import android.content.Context;
import android.view.View;

import com.lannovio.lib.imageloader.config.SingleConfig;
import com.lannovio.lib.imageloader.utils.DownLoadImageService;

/**
 * @ClassName: ImageLoader
 * @Description: 图片加载工具类
 */

public class ImageLoader {
    /**
     * Shared by all the static methods; it stays null until the first getActualLoader() call and
     * is then reused for the life of the class.
     */
    private static ILoader loader;

    public static ILoader getActualLoader() {
        // The loader is built here lazily, only when first needed, and later calls get back the
        // same instance.
        if (null == loader) {
            loader = new GlideLoader();
        }
        return loader;
    }

    /**
     * 对外使用的方法，链式限定参数
     *
     * @param context
     * @return
     */
    public static SingleConfig.ConfigBuilder with(Context context) {
        // A new builder is made on every call, so options set for one image don't carry over to
        // the next.
        return new SingleConfig.ConfigBuilder(context);
    }

    /**
     * 内存不足时释放一些资源
     *
     * @param context
     * @param level   该参数为内存状态，可以通过该参数知道此刻的内存状态进行相应的释放
     */
    public static void trimMemory(Context context, int level) {
        getActualLoader().trimMemory(context, level);
    }

    /**
     * 内存不足时调用
     *
     * @param context
     */
    public static void onLowMemory(Context context) {
        getActualLoader().onLowMemory(context);
    }

    /**
     * 暂停Glide请求
     *
     * @param context
     */
    public static void pauseRequests(Context context) {
        getActualLoader().pause(context);
    }

    /**
     * 恢复Glide请求
     *
     * @param context
     */
    public static void resumeRequests(Context context) {
        getActualLoader().resume(context);
    }

    /**
     * 清除一个View得内存和磁盘缓存
     *
     * @param context
     * @param target
     */
    public static void clearMemoryCache(Context context, View target) {
        getActualLoader().clearMemoryCache(context, target);
    }

    /**
     * 清楚磁盘缓存,需要在子线程中执行
     *
     * @param context
     */
    public static void clearDiskCache(Context context) {
        getActualLoader().clearDiskCache(context);
    }

    /**
     * 清理内存缓存
     * 可以在UI主动触发，也可以在onLowMemory()内存不够的时候触发
     *
     * @param context
     */
    public static void clearMemory(Context context) {
        getActualLoader().clearMemory(context);
    }

    /**
     * 保存图片到系统相册
     *
     * @param service
     */
    public static void saveImageIntoGallery(DownLoadImageService service) {
        getActualLoader().saveImageIntoGallery(service);
    }

    /**
     * 根据不同的单位获取磁盘缓存的大小并返回对应的数据
     *
     * @param context
     * @return
     */
    public static String  getCacheSize(Context context) {
        return getActualLoader().getCacheSize(context);
    }

    /**
     * 根据不同的单位获取磁盘缓存的大小并返回对应的数据
     *
     * @param context
     * @return
     */
    public static String  getCacheSizeWithMB(Context context) {
        return getActualLoader().getCacheSizeWithMB(context);
    }

    /**
     * 设置图片模式(无图、有图)
     * @param context
     * @param picMode
     */
    public static void setPictrueMode(Context context,int picMode){
        // Forwards to the loader's setPictrueTextMode, pairing with getPictrueTextMode below; the
        // meaning of each picMode value is left to the loader.
        getActualLoader().setPictrueTextMode(context,picMode);
    }

    /**
     * 获取图片模式（无图、有图）
     * @param context
     * @return
     */
    public static int getPictrueTextMode(Context context){
        return getActualLoader().getPictrueTextMode(context);
    }
}
