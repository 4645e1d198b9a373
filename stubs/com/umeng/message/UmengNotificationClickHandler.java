/* Stand-in for Umeng push UmengNotificationClickHandler (com.umeng.message), not served by Maven Central: only the members this project calls. */
package com.umeng.message;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

/** Default actions for a tapped push notification; subclasses override and call super. */
public class UmengNotificationClickHandler {

    /** A custom action is defined by the app; nothing by default. */
    public void dealWithCustomAction(Context context, UMessage msg) {
    }

    /** Opens the activity named in the message body ("activity"), if any. */
    public void openActivity(Context context, UMessage msg) {
        JSONObject body = msg == null || msg.getRaw() == null ? null : msg.getRaw().optJSONObject("body");
        String activity = body == null ? null : body.optString("activity", null);
        if (TextUtils.isEmpty(activity)) return;
        Intent intent = new Intent();
        intent.setClassName(context, activity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Starts the app's launcher activity. */
    public void launchApp(Context context, UMessage msg) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) return;
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The notification was swiped away; nothing by default. */
    public void dismissNotification(Context context, UMessage msg) {
    }
}
