package com.pelnemex.wxcastcommonlib.logger;

import android.util.Log;

/**
 * The cast SDKs' log, written to the system log.
 */
public class WXCastLog {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String msg) {
        Log.e("WXCastLog", msg);
    }

    public static void e(Throwable e, String msg) {
        Log.e("WXCastLog", msg, e);
    }
}
