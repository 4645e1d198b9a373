package com.pelnemex.mirrorcast.screencast.mgr;

import android.app.Application;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.pelnemex.mirrorcast.receiver.PhoneReceiver;
import com.pelnemex.mirrorcast.receiver.WifiChangeReceiver;

/** Registers the SDK's Wi-Fi and phone receivers with the host application, once. */
public class ScreenCastManager {
    private static final ScreenCastManager INSTANCE = new ScreenCastManager();
    private Application application;

    public static ScreenCastManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Application application) {
        if (this.application != null) {
            return;
        }
        this.application = application;
        IntentFilter wifi = new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION);
        wifi.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        application.registerReceiver(new WifiChangeReceiver(), wifi);
        application.registerReceiver(new PhoneReceiver(), new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
    }
}
