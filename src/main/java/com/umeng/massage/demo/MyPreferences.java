package com.umeng.massage.demo;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Push-related settings kept in SharedPreferences; for now only whether the user agreed to the
 * privacy agreement.
 */
public class MyPreferences {

    private static final String PREFS_NAME = "umeng_push_prefs";
    private static final String KEY_AGREE_PRIVACY = "agree_privacy_agreement";

    private static MyPreferences instance;
    private final SharedPreferences prefs;

    private MyPreferences(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized MyPreferences getInstance(Context context) {
        if (instance == null) instance = new MyPreferences(context);
        return instance;
    }

    public void setAgreePrivacyAgreement(boolean agree) {
        prefs.edit().putBoolean(KEY_AGREE_PRIVACY, agree).apply();
    }

    public boolean hasAgreePrivacyAgreement() {
        return prefs.getBoolean(KEY_AGREE_PRIVACY, false);
    }
}
