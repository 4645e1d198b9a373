package com.pelnemex.mirrorcast.screencast.usb;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.util.Log;

import com.pelnemex.mirrorcast.screencast.servlet.ConnectedDeviceList;
import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

public class UsbReceiver extends BroadcastReceiver {

    /**
     * Set by register just before registerReceiver runs; cleared only after a successful
     * unregister.
     */
    private static UsbReceiver instance;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // The permission result is only logged.
        if (intent.hasExtra(UsbManager.EXTRA_PERMISSION_GRANTED)) {// 权限申请结果
            boolean granted = intent.getBooleanExtra(
                    UsbManager.EXTRA_PERMISSION_GRANTED, false);
            Log.d("UsbReceiver", "permissionGranted : " + granted);

        }

        // Codes: 0 and 1 are accessory attach and detach, 2 and 3 are device attach and detach, 4
        // is USB state. Other actions stay -1 and match no case in the second switch.
        int type = -1;
        switch (action) {
            case UsbManager.ACTION_USB_ACCESSORY_ATTACHED:
                type = 0;
                break;
            case UsbManager.ACTION_USB_ACCESSORY_DETACHED:
                type = 1;
                break;
            case UsbManager.ACTION_USB_DEVICE_ATTACHED:
                type = 2;
                break;
            case UsbManager.ACTION_USB_DEVICE_DETACHED:
                type = 3;
                break;
            case "android.hardware.usb.action.USB_STATE":
                type = 4;
                break;
        }

        switch (type) {
            case 0:
            case 1:
                Log.d("UsbReceiver",
                        ((UsbAccessory) intent
                                .getParcelableExtra(UsbManager.EXTRA_ACCESSORY)).toString());
                break;
            case 2:
            case 3:
                Log.d("UsbReceiver",
                        ((UsbDevice) intent
                                .getParcelableExtra(UsbManager.EXTRA_DEVICE)).toString());
                break;
            case 4:
                // A USB_STATE intent without the connected extra counts as disconnected.
                boolean connected = intent.getBooleanExtra("connected", false);

                Log.d("UsbReceiver", "connected : " + connected);
                Log.d("UsbReceiver", "configured : " + intent.getBooleanExtra("configured", false));
                Log.d("UsbReceiver", "function_adb : " + intent.getBooleanExtra("adb", false));
                Log.d("UsbReceiver", "function_rndis : " + intent.getBooleanExtra("rndis", false));
                Log.d("UsbReceiver", "function_mtp : " + intent.getBooleanExtra("mtp", false));
                Log.d("UsbReceiver", "usb_function_ptp : " + intent.getBooleanExtra("ptp", false));
                Log.d("UsbReceiver", "function_audio_source : " + intent.getBooleanExtra("audio_source", false));
                Log.d("UsbReceiver", "function_midi : " + intent.getBooleanExtra("midi", false));

                // USB 断开且当前投屏走本机回环地址时断开连接
                if (!connected && ConnectedDeviceList.getConnectedDevices().size() > 0) {
                    String ip = ConnectedDeviceList.getConnectedDevices().get(0).getIp();
                    WXCastLog.d("UsbReceiver", "onReceive mirror link ip:" + ip);
                    if (("127.0.0.1").equals(ip)) {
                        // Drops every connected device, not only the loopback one.
                        ConnectedDeviceList.disconnectAll();
                    }
                }
                break;
        }

    }

    public static void register(Context context) {
        try {
            // A repeated register call is ignored while the instance exists.
            if (null == instance) {
                instance = new UsbReceiver();
                IntentFilter filter = new IntentFilter();
                filter.addAction(UsbManager.ACTION_USB_ACCESSORY_ATTACHED);
                filter.addAction(UsbManager.ACTION_USB_ACCESSORY_DETACHED);
                filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
                filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
                filter.addAction("android.hardware.usb.action.USB_STATE");
                // unregister should get a context that unregisterReceiver accepts; if the call
                // throws, the error is only logged and instance stays set.
                context.registerReceiver(instance, filter);
            }
        } catch (Exception e) {
            WXCastLog.e(e, "UsbReceiverstartRegister!");
        }
    }

    public static void unregister(Context context) {
        try {
            if (null != instance) {
                context.unregisterReceiver(instance);
                // Cleared only after unregisterReceiver succeeds, so a failed unregister keeps
                // blocking a new register.
                instance = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            WXCastLog.e(e, "UsbReceiverstopRegister!");
        }
    }
}
