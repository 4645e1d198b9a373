/*
 * Application subclass that stores static references to itself and its application context, then
 * starts the app's SDKs (push, crash reporting, object storage, photo picker, IM, screen casting,
 * analytics and sharing) only once a stored "isFirst" flag is positive. Other parts reach it
 * through the static getters and call its helpers: `checkLanguage` applies the stored language,
 * `initNim` logs into IM with a server-supplied account, `startExit` and `stopExit` run a sleep
 * timer that ends in `RemindReceiver`, and `location` fetches one location fix and stores it. A
 * static initializer registers the global pull-to-refresh header and footer when the class loads.
 */
package com.music.ji.app;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.hpplay.sdk.source.api.IBindSdkListener;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.music.ji.R;
import com.music.ji.mvp.model.entity.LanguageSettingEntity;
import com.music.ji.mvp.model.entity.LauncherEntity;
import com.music.ji.mvp.model.entity.NimEntity;
import com.music.ji.mvp.ui.view.ClassicsHeader;
import com.music.ji.util.CommonSubmitUtils;
import com.music.ji.util.OSSFileUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.rain.crow.PhotoPick;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.lannovio.lib.base.HBaseApplication;
import com.lannovio.lib.utils.DataHelper;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.massage.demo.MyPreferences;
import com.umeng.massage.demo.helper.PushHelper;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.util.Calendar;
import java.util.Locale;

public class App extends HBaseApplication {
    /**
     * Set in onCreate, so `getApp` and `getContext` return null if called before the application
     * has been created.
     */
    private static App app;
    private static Context context;
    public static boolean isLauncher;
    public static LauncherEntity launcher;
    /**
     * Stays 0 unless a stored language entity exists when `initUmeng` passes the isFirst check; it
     * holds the same lang type that `checkLanguage` maps to a locale.
     */
    public int languageId = 0;
    /**
     * Only prints the result of binding the casting SDK; nothing waits on it.
     */
    IBindSdkListener mBindSdkListener = new IBindSdkListener() {
        @Override
        public void onBindCallback(boolean sucess) {
            System.out.println("sucess:" + sucess);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Both statics must be set before `initUmeng`, because `checkLanguage(getContext())` and
        // the photo-pick setup read `context`.
        context = getApplicationContext();
        app = this;
        initUmeng();
    }

    public void initUmeng() {

        // Defaults to -1 when the key was never saved, so every SDK below is skipped unless some
        // earlier run stored a positive value; 0 also skips.
        int isFirst = DataHelper.getIntergerSF(this, "isFirst", -1);
        if (isFirst > 0) {
            LanguageSettingEntity entity = Constant.getLanguage();
            if (entity != null) languageId = entity.getLangType();
            // Below API 24 the stored locale is forced here; on newer versions this method changes
            // no locale.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                checkLanguage(getContext());
            }
            initUmengSDK();
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
            OSSFileUtils.instance().init();
            OSSFileUtils.instance().createOssPath();
            PhotoPick.init(getApplicationContext(), PhotoPickOptionsConfig.getPhotoPickOptions(context));
            // The IM client is set up here with null options; `initNim` later uses
            // `NIMClient.getService`, so it depends on this branch having run.
            NIMClient.init(this, null, null);
            LelinkSourceSDK.getInstance().bindSdk(context, "YOUR_LELINK_APP_ID", "YOUR_LELINK_APP_SECRET", mBindSdkListener);
            new UmInitConfig().UMinit(this);
        }
    }


    /**
     * Maps the stored lang type to a locale: 1 gives Locale.FRANCE, 2 gives Locale.JAPAN, and
     * anything else, including no stored entity (id stays 0), gives Locale.CHINESE. It then
     * rewrites the passed context's resource configuration in place.
     */
    public void checkLanguage(Context context) {
        int id = 0;
        Locale locale = Locale.CHINESE;
        LanguageSettingEntity entity = (LanguageSettingEntity) DataHelper.getDeviceData(context, "language_setting");
        if (entity != null) { id = entity.getLangType(); }
        if (id == 1) {
            locale = Locale.FRANCE;
        } else if (id == 2) {
            locale = Locale.JAPAN;
        }
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();
        configuration.setLocale(locale);
        // Flushes the layout cache of the application's own resources, which may differ from the
        // `context` passed in.
        getResources().flushLayoutCache();
        resources.updateConfiguration(configuration, dm);
    }

    /**
     * Runs push pre-init, records privacy consent, then runs full push init. In the main process
     * that init runs on a new thread so it doesn't block startup; in other processes it runs
     * inline.
     */
    private void initUmengSDK() {
        UMConfigure.setLogEnabled(true);
        PushHelper.preInit(this);
        // 标记已同意隐私协议
        MyPreferences.getInstance(getApplicationContext()).setAgreePrivacyAgreement(true);

        // 检测是否为主进程
        if (UMUtils.isMainProgress(this)) {
            // 主进程中在子线程初始化推送
            new Thread(new Runnable() {
                @Override
                public void run() {
                    PushHelper.init(getApplicationContext());
                }
            }).start();
        } else {
            PushHelper.init(getApplicationContext());
        }
        // Each override keeps the default behaviour through `super`; the last two also log the raw
        // message payload.
        PushAgent.getInstance(this).setNotificationClickHandler(new UmengNotificationClickHandler() {

            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                super.dealWithCustomAction(context, msg);
            }

            @Override
            public void openActivity(Context context, UMessage msg) {
                super.openActivity(context, msg);
            }

            @Override
            public void launchApp(Context context, UMessage msg) {
                super.launchApp(context, msg);
                Log.i("TAG", "click launchApp: " + msg.getRaw().toString());
            }

            @Override
            public void dismissNotification(Context context, UMessage msg) {
                super.dismissNotification(context, msg);
                Log.i("TAG", "click dismissNotification: " + msg.getRaw().toString());
            }
        });
    }

    /**
     * Builds one LoginInfo from the entity's account id, token and app key. It sets the UI kit
     * account, initialises the kit, and logs in through both the kit and the AuthService with the
     * same callback. It also registers an online-status observer; passing true registers it rather
     * than removing it.
     */
    public void initNim(NimEntity entity) {
        LoginInfo loginInfo = new LoginInfo(entity.getNimAccid(), entity.getNimToken(), entity.getNimAppKey());
        NimUIKit.setAccount(entity.getNimAccid());
        NimUIKit.init(this);
        RequestCallback<LoginInfo> loginInfoRequestCallback = new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo loginInfo) {}

            @Override
            public void onFailed(int i) {
                System.out.println();
            }

            @Override
            public void onException(Throwable throwable) {
                System.out.println();
            }
        };
        NimUIKit.login(loginInfo, loginInfoRequestCallback);
        NIMClient.getService(AuthService.class).login(loginInfo).setCallback(loginInfoRequestCallback);
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus((Observer<StatusCode>) code -> {
            String desc = code.getDesc();
            boolean isWontAutoLogin = code.wontAutoLogin();
        }, true);
    }

    /**
     * Builds SDK options carrying the entity's app key, with attachment preloading turned on.
     */
    private SDKOptions options(NimEntity entity) {
        SDKOptions options = new SDKOptions();
        options.appKey = entity.getNimAppKey();
        options.preloadAttach = true;
        return options;
    }


    public static Context getContext() {
        return context;
    }

    public static App getApp() {
        return app;
    }

    /**
     * Static so that `stopExit` on any instance can cancel the alarm; null until `startExit` has
     * run once.
     */
    static PendingIntent pendingIntent;
    public static AlarmManager alarmManager;

    /**
     * Converts hours and minutes to seconds, e.g. 1 h 30 min gives (1*60+30)*60 = 5400.
     */
    public void startExit(int time_h, int time_m) {
        startExit((time_h * 60 + time_m) * 60);
    }

    /**
     * Schedules a one-shot RTC_WAKEUP alarm `time` seconds from now that broadcasts to
     * RemindReceiver. The request code and intent are the same on every call, so a new call
     * replaces the earlier pending alarm instead of adding a second one.
     */
    public void startExit(int time) {
        Intent intent = new Intent(context, RemindReceiver.class);
        pendingIntent = PendingIntent.getBroadcast(context, 101, intent, 0);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.add(Calendar.SECOND, time);
        alarmManager = (AlarmManager) context.getSystemService(ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
    }

    public void stopExit() {
        // Does nothing before the first `startExit`; `pendingIntent` is not cleared after
        // cancelling.
        if (pendingIntent != null) { alarmManager.cancel(pendingIntent); }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    AMapLocationClient mLocationClient;

    /**
     * The two privacy calls come before the client is built, since the location SDK expects
     * consent first. If construction or start throws, the exception is swallowed and no fix is
     * requested.
     */
    public void location() {

        // 隐私合规-同意隐私声明
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
        try {
            mLocationClient = new AMapLocationClient(getApplicationContext());
            //设置定位回调监听器
            mLocationClient.setLocationListener(mLocationListener);
            //启动定位
            mLocationClient.startLocation();
        } catch (Exception e) {

        }
    }

    /**
     * Only fixes with error code 0 are used; failed fixes are ignored and locating continues. The
     * first good fix is sent to the server, saved as strings under "lat" and "lng", and then
     * locating stops, so later fixes are not handled.
     */
    AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (null != aMapLocation) {
                //解析定位结果
                if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                    int type = aMapLocation.getLocationType();
                    //获取纬度
                    String lat = aMapLocation.getLatitude() + "";
                    //获取经度
                    String lng = aMapLocation.getLongitude() + "";
                    //获取精度信息
                    float accuracy = aMapLocation.getAccuracy();
                    CommonSubmitUtils.builder().notifyGeoInfo(lat, lng);
                    DataHelper.setStringSF(HBaseApplication.getInstance(), "lat", lat);
                    DataHelper.setStringSF(HBaseApplication.getInstance(), "lng", lng);

                    //定位成功后停止定位
                    if (mLocationClient != null) { mLocationClient.stopLocation(); }
                }
            }
        }
    };


    static {
        //----------刷新头部
        //设置全局默认Header
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            // Registered in a static initializer, so the creators are in place as soon as App is
            // loaded, before any refresh layout is inflated.
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Applies the white and black_17 primary colours to every layout that uses this
                // default header.
                layout.setPrimaryColorsId(R.color.white, R.color.black_17);//全局设置主题颜色
                return new ClassicsHeader(context).setSpinnerStyle(SpinnerStyle.Translate);//指定为经典Header
            }
        });
        //----------底部刷新
        //设置全局默认Footer
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Translate);
            }
        });
    }

}
