/* Stand-in for Lelink cast SDK LelinkSourceSDK (com.hpplay.sdk.source.api), not served by Maven Central: only the members this project calls. Contacts nothing; no cast devices exist, so browsing finds none and nothing is ever cast. */
package com.hpplay.sdk.source.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.hpplay.sdk.source.easycast.IEasyCastListener;

public class LelinkSourceSDK {

    private static LelinkSourceSDK instance;

    private volatile boolean bound;
    private volatile IEasyCastListener easyCastListener;

    private LelinkSourceSDK() {
    }

    public static synchronized LelinkSourceSDK getInstance() {
        if (instance == null) instance = new LelinkSourceSDK();
        return instance;
    }

    /** Binds the local SDK instance and reports the result on the main looper. */
    public void bindSdk(Context context, String appId, String appSecret, IBindSdkListener listener) {
        bound = true;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onBindCallback(true));
        }
    }

    public void unBindSdk() {
        bound = false;
        easyCastListener = null;
    }

    public LelinkSourceSDK setSdkInitInfo(Context context, String appId, String appSecret) {
        return this;
    }

    /** Browses for devices to show in the container; there are none, so nothing is shown or cast. */
    public void easyPush(ViewGroup container) {
    }

    public void setEasyCastListener(IEasyCastListener listener) {
        easyCastListener = listener;
    }
}
