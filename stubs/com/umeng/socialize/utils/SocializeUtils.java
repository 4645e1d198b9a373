/* Stand-in for Umeng share SocializeUtils (com.umeng.socialize.utils), not served by Maven Central: only the members this project calls. */
package com.umeng.socialize.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

public class SocializeUtils {

    /** Shows the dialog unless it is null, already showing, or its activity is going away. */
    public static void safeShowDialog(Dialog dialog) {
        if (dialog == null || dialog.isShowing()) return;
        Activity activity = activityOf(dialog.getContext());
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) return;
        try {
            dialog.show();
        } catch (RuntimeException ignored) {
            // The window token may already be gone.
        }
    }

    /** Dismisses the dialog if it is showing. */
    public static void safeCloseDialog(Dialog dialog) {
        if (dialog == null || !dialog.isShowing()) return;
        try {
            dialog.dismiss();
        } catch (RuntimeException ignored) {
            // The window may already be detached.
        }
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
