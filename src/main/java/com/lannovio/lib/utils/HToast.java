package com.lannovio.lib.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short toasts from anywhere; calls from other threads are shown on the main thread.
 */
public class HToast {
    private static Context sContext;
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    private HToast() {
    }

    public static void init(Context context) {
        sContext = context;
    }

    public static void showShort(int resId) {
        showShort(sContext.getString(resId));
    }

    public static void showShort(CharSequence message) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(sContext, message, Toast.LENGTH_SHORT).show();
        } else {
            sHandler.post(() -> Toast.makeText(sContext, message, Toast.LENGTH_SHORT).show());
        }
    }
}
