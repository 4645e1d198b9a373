/*
 * Called from `App.initUmeng` once its isFirst check passes. It initialises the analytics and push
 * configuration, registers WeChat and Weibo sharing credentials with their file-provider
 * authorities, and sets analytics options.
 */
package com.music.ji.app;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

public class UmInitConfig {

    /**
     * Public statics so they can be read without an instance; `UMinit` passes them to `setWeixin`.
     */
    public static String WxAppId = "YOUR_WX_APP_ID";
    public static String WxSecret = "YOUR_WX_APP_SECRET";

    /**
     * The base `init` call comes first, before the platform and analytics settings that follow it.
     */
    public void UMinit(Context context) {

        // 应用类型 1 为手机应用
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", "normal", 1, "YOUR_UMENG_MESSAGE_SECRET");


        /*------------------微信 配置*/
        PlatformConfig.setWeixin(WxAppId, WxSecret);
        // 微信 appid appsecret
        PlatformConfig.setWXFileProvider("com.music.ji.fileprovider");


        /*------------------新浪微博 配置*/
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET", "http://sns.whalecloud.com");
        // 新浪微博 appkey appsecret
        PlatformConfig.setSinaFileProvider("com.tencent.sample2.fileprovider");


        /*------------------友盟统计选择性初始化配置*/

        MobclickAgent.setCatchUncaughtExceptions(false);
        UMConfigure.setProcessEvent(true);  //支持多进程打点
        // Automatic mode records activity pages without manual page-tracking calls.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }
}
