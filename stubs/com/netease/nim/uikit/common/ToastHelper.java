/* Stand-in for the NetEase IM UI kit (com.netease.nim.uikit), not served by Maven Central: only the members this project calls. */
package com.netease.nim.uikit.common;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {

    public static void showToastLong(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
    }
}
