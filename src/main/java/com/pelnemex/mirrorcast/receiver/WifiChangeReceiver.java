/*
 * Turns Wi-Fi broadcasts into WifiEvent posts, but only when the tracked connection state actually
 * flips. Wi-Fi being disabled reports a disconnect. Network state changes report both directions
 * and also write CastManager.wifiConnected on every broadcast.
 */
package com.pelnemex.mirrorcast.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Parcelable;

import com.pelnemex.mirrorcast.event.WifiEvent;
import com.pelnemex.mirrorcast.manager.CastManager;
import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

import org.greenrobot.eventbus.EventBus;

/**
 * wifi变化监听
 */
public class WifiChangeReceiver extends BroadcastReceiver {
    /**
     * Last state posted by this receiver instance. It starts false, so the first CONNECTED
     * broadcast posts true.
     */
    private boolean connected;

    @Override
    public void onReceive(Context context, Intent intent) {

        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            // A missing extra reads as 0, which is not WIFI_STATE_DISABLED, so nothing happens in
            // that case.
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
            WXCastLog.d("WifiChangeReceiver", "wifi change wifiState" + wifiState);
            if (wifiState == WifiManager.WIFI_STATE_DISABLED) {
                if (connected) {
                    EventBus.getDefault().post(new WifiEvent(false));
                    connected = false;
                }
                // Returns whether or not an event was posted; other Wi-Fi states fall through to
                // the network check.
                return;
            }
        }

        if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            Parcelable parcelableExtra = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            if (null != parcelableExtra) {
                NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
                NetworkInfo.State state = networkInfo.getState();
                // Only CONNECTED counts as connected; states such as CONNECTING count as
                // disconnected.
                boolean isConnected = state == NetworkInfo.State.CONNECTED;
                WXCastLog.d("WifiChangeReceiver", "wifi change isConnected" + isConnected);
                // Updated on every network broadcast, even when no event is posted.
                CastManager.getInstance().wifiConnected = isConnected;
                if (isConnected) {
                    if (!connected) {
                        connected = true;
                        EventBus.getDefault().post(new WifiEvent(true));
                    }
                } else {
                    if (connected) {
                        connected = false;
                        EventBus.getDefault().post(new WifiEvent(false));
                    }
                }
            }
        }
    }
}
