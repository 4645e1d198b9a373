package com.pelnemex.wxcastcommonlib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * This installation's device id: made once at random and kept in the app's preferences.
 */
public class DeviceUtil {

    public static synchronized String getNewDeviceId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("wxcast_device", Context.MODE_PRIVATE);
        String id = prefs.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("device_id", id).apply();
        }
        return id;
    }
}
