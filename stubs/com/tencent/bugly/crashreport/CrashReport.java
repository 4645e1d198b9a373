/* Stand-in for Tencent Bugly CrashReport (com.tencent.bugly.crashreport), not served by Maven Central: only the members this project calls. Reports nothing anywhere. */
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    private static volatile boolean initialized;

    /** Marks crash reporting as set up; the stand-in has no server to upload crashes to. */
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        initialized = true;
    }
}
