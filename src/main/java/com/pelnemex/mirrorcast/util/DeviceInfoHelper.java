package com.pelnemex.mirrorcast.util;

import android.content.Context;
import android.os.Build;

import com.pelnemex.mirrorcast.DeviceInfo2;
import com.pelnemex.mirrorcast.MirrorCastApplication;
import com.pelnemex.mirrorcast.screencast.jetty.MirrorWebService;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoHelper {
    private final Context context;

    private DeviceInfoHelper(Context context) {
        this.context = context;
    }

    public static DeviceInfoHelper getInstance(Context context) {
        return new DeviceInfoHelper(context);
    }

    public static DeviceInfo2 getDeviceInfo(Context context) {
        DeviceInfo2 info = new DeviceInfo2();
        MirrorCastApplication app = MirrorCastApplication.getInstance();
        info.name = app.getDeviceName();
        info.ip = NetworkUtil.getLocalIpAddress(context);
        info.port = MirrorWebService.port;
        info.deviceType = app.getDeviceType();
        info.model = Build.MODEL;
        info.width = MirrorCastApplication.screenWidth;
        info.height = MirrorCastApplication.screenHeight;
        info.versionCode = app.getVersionCode();
        return info;
    }

    public JSONObject getDeviceInfoJson() throws JSONException {
        return getDeviceInfo(context).toJson();
    }
}
