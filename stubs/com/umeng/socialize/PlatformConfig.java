/* Stand-in for Umeng share PlatformConfig (com.umeng.socialize), not served by Maven Central: only the members this project calls. */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumSet;
import java.util.Set;

/** Remembers which share platforms were given app keys. */
public class PlatformConfig {

    private static final Set<SHARE_MEDIA> configured = EnumSet.noneOf(SHARE_MEDIA.class);

    public static synchronized void setWeixin(String appId, String appSecret) {
        configured.add(SHARE_MEDIA.WEIXIN);
        configured.add(SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    public static synchronized void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
        configured.add(SHARE_MEDIA.SINA);
    }

    /** File provider authority for sharing local files; no files are shared by the stand-in. */
    public static void setWXFileProvider(String authority) {
    }

    /** File provider authority for sharing local files; no files are shared by the stand-in. */
    public static void setSinaFileProvider(String authority) {
    }

    static synchronized boolean isConfigured(SHARE_MEDIA platform) {
        return configured.contains(platform);
    }
}
