/* Stand-in for Umeng common SDK UMConfigure (com.umeng.commonsdk), not served by Maven Central: only the members this project calls. Never contacts any server. */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    private static volatile boolean preInitDone;
    private static volatile boolean initDone;
    private static volatile boolean logEnabled;
    private static volatile boolean processEvent;

    /** Records the keys before privacy consent; no data is collected or sent. */
    public static void preInit(Context context, String appKey, String channel) {
        preInitDone = true;
    }

    /** Marks the SDK as started; the stand-in has no service to report to. */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        initDone = true;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void setProcessEvent(boolean enabled) {
        processEvent = enabled;
    }
}
