/* Stand-in for Umeng push PushAgent (com.umeng.message), not served by Maven Central: only the members this project calls. There is no push server, so registration always fails and no device token exists. */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.api.UPushRegisterCallback;

public class PushAgent {

    private static PushAgent instance;
    private volatile UmengNotificationClickHandler notificationClickHandler;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent();
        return instance;
    }

    /** Registration needs the push server; the stand-in reports the failure to the callback. */
    public void register(UPushRegisterCallback callback) {
        if (callback != null) {
            callback.onFailure("-1", "push server not available (offline stand-in)");
        }
    }

    /** The device token from a successful registration; empty, as none ever succeeds. */
    public String getRegistrationId() {
        return "";
    }

    /** Start-up statistic of the real SDK; nothing to record here. */
    public void onAppStart() {
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }
}
