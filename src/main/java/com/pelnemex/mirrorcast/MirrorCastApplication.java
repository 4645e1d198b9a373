/*
 * Keeps process-wide casting state in a lazily created singleton: the application and notification
 * intent, the advertised device name, the screen size and density, and checks for the kind of
 * device. One of the two init methods must run first, because they set the weak context reference
 * that getContext, initScreenData, isTabletDevice, isTvDevice and getVersionCode read. Both init
 * methods start the common library and ScreenCastManager. Only initWithName also stores the
 * WindowManager used by getDisplayRotation and starts CastManager. Screen metrics sit in static
 * fields so other code can read them without the instance.
 */
package com.pelnemex.mirrorcast;

import android.app.Application;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.pelnemex.mirrorcast.manager.CastManager;
import com.pelnemex.mirrorcast.screencast.mgr.ScreenCastManager;
import com.pelnemex.wxcastcommonlib.WxCastCommonApplication;
import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

import java.lang.ref.WeakReference;

public class MirrorCastApplication {

    /**
     * Real display width in pixels from getRealMetrics, filled by initScreenData.
     */
    public static int screenWidth;

    public static int screenHeight;

    public static int screenDensityDpi;

    /**
     * Set only by initWithName; while it is null, getDisplayRotation reports 0.
     */
    public static WindowManager windowManager;

    private int deviceType = 3;

    /**
     * Once setTableDevice has run, this flag makes isTabletDevice return the stored value instead
     * of reading the screen layout.
     */
    private boolean tableDeviceSet = false;

    private boolean tableDevice = false;

    private Application application;

    private Intent notificationIntent;

    private int notificationIcon;

    /**
     * A weak reference, so holding it does not keep the context alive; it points at the
     * application context, which lives as long as the process.
     */
    private static WeakReference<Context> contextRef;


    private boolean ready = false;


    private String deviceName;

    private boolean adaptTv = false;

    public boolean isAdaptTv() {
        return adaptTv;
    }

    public void setAdaptTv(boolean adaptTv) {
        this.adaptTv = adaptTv;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public static MirrorCastApplication getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static Context getContext() {
        return contextRef.get();
    }

    /**
     * The holder class is loaded on the first getInstance call, which creates the single instance
     * without explicit locking.
     */
    private static final class InstanceHolder {
        public static final MirrorCastApplication INSTANCE = new MirrorCastApplication();
    }

    public void init(Application application, Intent notificationIntent, String devicePrefix) {
        this.application = application;
        this.notificationIntent = notificationIntent;
        // With prefix "Cast" on a device whose model is "X1", the name becomes "Cast[X1]".
        String deviceName = devicePrefix + "[" + Build.MODEL + "]";

        this.deviceName = deviceName;
        // Must be set before initScreenData, which reads the context through this reference.
        contextRef = new WeakReference<>(application.getApplicationContext());
        WxCastCommonApplication.getInstance().init(application);
        initScreenData();
        ScreenCastManager.getInstance().init(this.application);
    }

    public void initWithName(Application application, Intent notificationIntent, String deviceName) {
        this.application = application;
        this.notificationIntent = notificationIntent;
        this.deviceName = deviceName;
        WxCastCommonApplication.getInstance().init(application);
        contextRef = new WeakReference<>(application.getApplicationContext());

        windowManager = (WindowManager) application.getSystemService(Context.WINDOW_SERVICE);

        initScreenData();
        ScreenCastManager.getInstance().init(this.application);
        CastManager.getInstance().init();
    }

    public void initScreenData() {

        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) contextRef.get().getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getRealMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        screenDensityDpi = metrics.densityDpi;

        WXCastLog.d("MirrorCastApplication", "original initScreenData mScreenW:" + screenWidth + "mScreenH:" + screenHeight);

        WXCastLog.d("MirrorCastApplication", "initScreenData mScreenW:" + screenWidth + "mScreenH:" + screenHeight);
    }

    public boolean isTabletDevice() {
        if (tableDeviceSet) {
            return this.tableDevice;
        } else {
            // Masks out the size bits of screenLayout, so LARGE and XLARGE screens count as
            // tablets and SMALL and NORMAL screens do not.
            return (contextRef.get().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        }
    }

    public void setTableDevice(boolean tableDevice) {
        this.tableDeviceSet = true;
        this.tableDevice = tableDevice;
    }

    public boolean isTvDevice() {
        return ((UiModeManager) contextRef.get().getSystemService(Context.UI_MODE_SERVICE)).getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    public int getVersionCode() {
        try {
            // Falls back to 0 when the package manager cannot find this package.
            return getContext().getPackageManager().getPackageInfo(contextRef.get().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public Intent getNotificationIntent() {
        return notificationIntent;
    }

    public int getNotificationIcon() {
        return notificationIcon;
    }

    public void setNotificationIcon(int notificationIcon) {
        this.notificationIcon = notificationIcon;
    }

    public static int getDisplayRotation() {
        // The result is a Surface.ROTATION_* value from 0 to 3.
        int angle = windowManager != null ? windowManager.getDefaultDisplay().getRotation() : 0;
        // this brand reports rotations 0 and 1 swapped
        if (Build.BRAND.contains("AOYODKG")) {
            if (angle == 0) {
                return 1;
            } else if (angle == 1) {
                return 0;
            }
        }
        return angle;
    }

}
