package com.umeng.massage.demo.helper;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.massage.demo.MyPreferences;
import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushRegisterCallback;

/**
 * Umeng push set-up. preInit may run before the user agrees to the privacy agreement; init only
 * after, and App runs it on a worker thread in the main process.
 */
public class PushHelper {

    private static final String TAG = "PushHelper";
    // Same placeholder keys as UmInitConfig.
    private static final String APP_KEY = "YOUR_UMENG_APP_KEY";
    private static final String MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET";
    private static final String CHANNEL = "normal";

    public static void preInit(Context context) {
        UMConfigure.preInit(context, APP_KEY, CHANNEL);
    }

    /** Starts the SDK and registers for push; skipped until the privacy agreement is agreed. */
    public static void init(Context context) {
        if (!MyPreferences.getInstance(context).hasAgreePrivacyAgreement()) return;
        // Device type 1 is a phone.
        UMConfigure.init(context, APP_KEY, CHANNEL, 1, MESSAGE_SECRET);
        PushAgent.getInstance(context).register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Log.i(TAG, "push register success, deviceToken: " + deviceToken);
            }

            @Override
            public void onFailure(String errCode, String errDesc) {
                Log.e(TAG, "push register failed: " + errCode + " " + errDesc);
            }
        });
    }
}
