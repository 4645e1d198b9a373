/* Stand-in for Umeng common SDK UMUtils (com.umeng.commonsdk.utils), not served by Maven Central: only the members this project calls. */
package com.umeng.commonsdk.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

public class UMUtils {

    /** True when the current process is the app's main process (its name equals the package name). */
    public static boolean isMainProgress(Context context) {
        String name = currentProcessName(context);
        // An unknown name is taken as the main process, the only one this app starts itself.
        return name == null || name.equals(context.getPackageName());
    }

    private static String currentProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null || am.getRunningAppProcesses() == null) return null;
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == Process.myPid()) return info.processName;
        }
        return null;
    }
}
