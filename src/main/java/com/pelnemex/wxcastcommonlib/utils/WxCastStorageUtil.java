package com.pelnemex.wxcastcommonlib.utils;

/**
 * The SDK's folders, set by WxCastCommonApplication.init.
 */
public class WxCastStorageUtil {
    public static String LOG_DIR = "";
    public static String CACHE_DIR = "";
}
