package com.lannovio.lib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Settings in SharedPreferences, and whole objects saved with Java serialisation in the app's
 * files folder.
 */
public class DataHelper {
    private static final String SP_NAME = "config";
    private static final String DEVICE_DATA = "device_data";

    private DataHelper() {
    }

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static int getIntergerSF(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void setIntergerSF(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static String getStringSF(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void setStringSF(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static boolean getBooleanSF(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void setBooleanSF(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static long getLongSF(Context context, String key) {
        return getLongSF(context, key, 0L);
    }

    public static long getLongSF(Context context, String key, long defValue) {
        return sp(context).getLong(key, defValue);
    }

    public static void setLongSF(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }

    /**
     * Saves a Serializable object under the key; null removes it.
     */
    public static void saveDeviceData(Context context, String key, Object value) {
        File file = deviceFile(context, key);
        if (value == null) {
            file.delete();
            return;
        }
        file.getParentFile().mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(value);
        } catch (Exception e) {
            throw new IllegalArgumentException("Can't save " + key, e);
        }
    }

    /**
     * The object saved under the key, or null when there is none or it can't be read.
     */
    public static Object getDeviceData(Context context, String key) {
        File file = deviceFile(context, key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    private static File deviceFile(Context context, String key) {
        return new File(new File(context.getFilesDir(), DEVICE_DATA), key);
    }
}
