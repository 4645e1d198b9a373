/*
 * Handles SDK activation by getting an activation record and checking features and expiry against
 * it. active() either copies a Base64 entry from ActivationCache or posts device and app details
 * to the activation endpoint, then stores the Base64 text in PreferenceStore under secret +
 * projectName. isActive() and containsFunction() later read that same key, decode it and parse it
 * into an ActiveResponse. getInstance must run first because the constructor initialises
 * PreferenceStore and isActive reads the stored context. active() must run before the
 * preference-based checks can find anything.
 */
package com.pelnemex.sdk.manager;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.pelnemex.sdk.config.ActivationCache;
import com.pelnemex.sdk.config.ActiveResponseParser;
import com.pelnemex.sdk.model.ActiveFunction;
import com.pelnemex.sdk.model.ActiveResponse;
import com.pelnemex.sdk.model.ActiveResult;
import com.pelnemex.sdk.utils.HttpClientUtil;
import com.pelnemex.sdk.utils.PreferenceStore;
import com.pelnemex.wxcastcommonlib.logger.WXCastLog;
import com.pelnemex.wxcastcommonlib.utils.DeviceUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WxActiveManager {
    public static final String TAG = "WxActiveManager";
    private Context application;
    private static volatile WxActiveManager instance;

    private WxActiveManager(Context application) {
        this.application = application;
        PreferenceStore.getInstance().init(application);
    }

    /**
     * Double-checked locking on a volatile field creates one instance; only the first caller's
     * context is kept, and later contexts are ignored until active() replaces it.
     */
    public static WxActiveManager getInstance(Context application) {
        if (instance == null) {
            synchronized (WxActiveManager.class) {
                if (instance == null) {
                    instance = new WxActiveManager(application);
                }
            }
        }
        return instance;
    }

    public void active(Application application, String appId, String secret, String projectName, String version) {
        this.application = application;
        WXCastLog.d("WxActive", projectName + "active version" + version);
        String deviceId = DeviceUtil.getNewDeviceId(application);
        // ActivationCache keys are the package name, an underscore and the project name; for
        // example, package "a.b" and project "Cast" give "a.b_Cast".
        if (ActivationCache.contains(application.getPackageName() + "_" + projectName)) {
            String cache = ActivationCache.get(application.getPackageName() + "_" + projectName);
            WXCastLog.d("ActiveConfig WxActive", "WxActive success");
            // The cached entry is already Base64 text, in the same format the network branch
            // stores, and no request is sent.
            PreferenceStore.getInstance().putString(secret + projectName, cache);
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("app_id", appId);
            params.put("code", secret);
            params.put("device_hash", deviceId);
            params.put("protocol", projectName);
            params.put("platform", "Android" + Build.VERSION.RELEASE);
            params.put("version", version);
            params.put("app_name", getAppName(application));
            params.put("package_name", application.getPackageName());

            // The endpoint can be overridden with the system property "wx.active.url".
            String result = HttpClientUtil.request(System.getProperty("wx.active.url", "https://gw.aoscdn.com/base/vip/mirror/activate"), params, null);
            if (!TextUtils.isEmpty(result)) {
                // The raw response is Base64-encoded before storage; getActiveInfo and isActive
                // reverse this with Base64.decode.
                String encodeStr = Base64.encodeToString(result.getBytes(), Base64.DEFAULT);
                WXCastLog.d("WxActive", "WxActive request success");
                PreferenceStore.getInstance().putString(secret + projectName, encodeStr);
            } else {
                // An empty response leaves any previously stored activation untouched.
                WXCastLog.e("WxActive", "WxActive request fail");
            }
        }
    }

    /**
     * Returns null when nothing is stored under secret + projectName; otherwise it returns
     * whatever the parser makes of the decoded text.
     */
    private ActiveResponse getActiveInfo(String secret, String projectName) {
        String cache = PreferenceStore.getInstance().getString(secret + projectName, "");
        if (!TextUtils.isEmpty(cache)) {
            return ActiveResponseParser.parse((new String(Base64.decode(cache.getBytes(), Base64.DEFAULT))));
        }
        return null;
    }

    /**
     * Function names are compared with equals, so matching is exact and case-sensitive. Any
     * exception while reading the response gives false.
     */
    public boolean containsFunction(String function, String secret, String projectName) {
        try {
            ActiveResponse response = getActiveInfo(secret, projectName);
            List<ActiveFunction> functions = null;
            if (response != null) {
                functions = response.getData().getFunctions();
            }
            if (functions != null) {
                for (ActiveFunction activeFunction : functions) {
                    if (activeFunction.getName().equals(function)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        WXCastLog.d(TAG, "containsFunction " + function + " false");
        return false;
    }

    public static final String PLATFORM = "Android";

    /**
     * A cached entry with status 200 is accepted without an expiry check, and it seeds the
     * preferences when they are empty. Otherwise the stored response must have status 200 and an
     * expire_time in seconds later than now. For example, expire_time 1000 at 999 seconds is
     * active, but at 1000 it is expired with code 2.
     */
    public ActiveResult isActive(String secret, String projectName) {
        if (ActivationCache.contains(application.getPackageName() + "_" + projectName)) {
            String cache = ActivationCache.get(application.getPackageName() + "_" + projectName);
            if (!TextUtils.isEmpty(cache)) {
                String localCache = PreferenceStore.getInstance().getString(secret + projectName, "");
                if (TextUtils.isEmpty(localCache)) {
                    PreferenceStore.getInstance().putString(secret + projectName, cache);
                }
                ActiveResponse response = ActiveResponseParser.parse(new String(Base64.decode(cache.getBytes(), Base64.DEFAULT)));
                if (response != null && response.getStatus() == 200) {
                    return new ActiveResult(true);
                }
            }
        }

        ActiveResponse response = getActiveInfo(secret, projectName);
        if (response != null && response.getStatus() == 200) {
            if (response.getData().getExpire_time() > System.currentTimeMillis() / 1000L) {
                return new ActiveResult(true);
            } else {
                // expire_time is in seconds, so multiplying by 1000 logs it in milliseconds.
                String errorMsg = "SDK激活码过期: " + response.getData().getExpire_time() * 1000L;
                WXCastLog.e("WxActive", errorMsg);
                // 2: activation code expired
                return new ActiveResult(false, 2, errorMsg);
            }
        } else {
            // Code 1 covers both "nothing stored" and "stored response not 200"; the message is
            // the decoded stored text, or empty when nothing is stored.
            String cache = PreferenceStore.getInstance().getString(secret + projectName, "");
            String errorMsg = "";
            if (!TextUtils.isEmpty(cache)) {
                errorMsg = new String(Base64.decode(cache.getBytes(), Base64.DEFAULT));
            }
            WXCastLog.d(TAG, "FAIL_NETWORK_REQUEST " + errorMsg);
            // 1: network request failed
            return new ActiveResult(false, 1, errorMsg);
        }
    }

    /**
     * Returns the application label as shown in the launcher, or an empty string if the lookup
     * throws.
     */
    public static synchronized String getAppName(Context context) {
        try {
            return String.valueOf(context.getPackageManager().getApplicationLabel(
                    context.getApplicationInfo()));
        } catch (Exception e) {
            e.printStackTrace();
            WXCastLog.e(TAG, "getAppName error:" + e.getMessage());
        }
        return "";
    }

}
