/*
 * Holds fully qualified class names of module application classes as plain strings. The public
 * array INIT_MOUDLE_NAMES holds the names to initialize, and it currently lists only the DLNA
 * sender class.
 */
package com.melvovan.modulebase.init;

public class ModuleLifecycleReflexs {


    private static final String DLNA_SENDER_MODULE =
            "com.melvovan.wxdlnasenderdemo.WXDLNASenderApplication";
    private static final String DLNA_RECEIVER_MODULE =
            "com.melvovan.wxdlnareceiverdemo.WXDLNAReceiverApplication";
    private static final String AIRPLAY_RECEIVER_MODULE =
            "com.melvovan.wxairplayreceiverdemo.WxAirplayReceiverApplication";
    private static final String ANDROID_CAST_MODULE =
            "com.melvovan.wxcastandroidsenderdemo.AMCastSenderApplication";
    private static final String ANDROID_CAST_RECEIVER_MODULE =
            "com.melvovan.wxcastandroidreceiverdemo.AMCastAndroidReceiverApplication";
    private static final String CLOUD_CAST_MODULE =
            "com.melvovan.wxcloudcastdemo.WXCloudCastApplication";
    private static final String WIN_CAST_MODULE =
            "com.melvovan.wxcastwinreceiverdemo.WxWinCastApplication";

    /**
     * Any module need init here,add belows
     */
    public static final String[] INIT_MOUDLE_NAMES = {
            DLNA_SENDER_MODULE,
    };
}
