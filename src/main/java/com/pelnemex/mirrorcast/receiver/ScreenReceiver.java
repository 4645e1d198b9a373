/*
 * Reports screen off, on and unlock to cast peers as ScreenStateNotify messages with State 0, 1 or
 * 2, and -1 for any other action. The screen-off and screen-on cases also post a ScreenStateEvent
 * on EventBus.
 */
package com.pelnemex.mirrorcast.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.pelnemex.mirrorcast.event.ScreenStateEvent;
import com.pelnemex.mirrorcast.screencast.process.CastProcessManager;
import com.pelnemex.mirrorcast.screencast.servlet.ConnectedDeviceList;
import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 监测屏幕状态
 */
public class ScreenReceiver extends BroadcastReceiver{

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("ScreenReceiver", "onReceive");
        String action = intent.getAction();
        Log.d("ScreenReceiver", "onReceive action:" + action);

        //屏幕状态，其他广播为 -1
        int screenState = 0;
        if (Intent.ACTION_SCREEN_OFF.equals(action)) {

            WXCastLog.d("ScreenReceiver", "screen off");
            screenState = 0;

            // 有已连接设备时通知熄屏
            if (ConnectedDeviceList.getConnectedDevices().size() > 0) {
                EventBus.getDefault().post(new ScreenStateEvent(false));
            }
        } else if(Intent.ACTION_SCREEN_ON.equals(action)){
            WXCastLog.d("ScreenReceiver", "screen on");
            screenState = 1;
            // Posted from a new thread, so EventBus subscribers using the default posting mode run
            // there rather than on the receiver's thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new ScreenStateEvent(true));
                }
            }).start();
        } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
            WXCastLog.d("ScreenReceiver", "screen unlocked!");
            screenState = 2;
        } else {
            screenState = -1;
        }

        // Runs for every action, so peers also receive State -1 for unrecognized broadcasts.
        notifyScreenState(screenState);
    }

    /**
     * 上报当前屏幕状态
     */
    private static void notifyScreenState(int screenState) {
        try {
            JSONObject json = new JSONObject();
            json.put("Action", "ScreenStateNotify");
            json.put("State", screenState);

            // One message goes to each connected device by IP; with no devices, nothing is sent.
            for(ConnectedDeviceList.MirrorSocket item : ConnectedDeviceList.getConnectedDevices()) {
                CastProcessManager.getInstance().sendMessage(item.getIp(), json.toString());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
