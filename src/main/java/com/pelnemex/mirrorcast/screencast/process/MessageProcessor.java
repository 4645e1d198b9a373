package com.pelnemex.mirrorcast.screencast.process;

import android.accessibilityservice.AccessibilityService;
import android.content.Context;
import android.content.Intent;

import com.pelnemex.mirrorcast.MirrorCastApplication;
import com.pelnemex.mirrorcast.api.MirrorCastSender;
import com.pelnemex.mirrorcast.api.callback.CustomMsgCallback;
import com.pelnemex.mirrorcast.manager.ControlServiceManager;
import com.pelnemex.mirrorcast.screencast.bean.CastStatusInfo;
import com.pelnemex.mirrorcast.screencast.mgr.MirrorStatusDispatcher;
import com.pelnemex.mirrorcast.screencast.servlet.ChannelSocketServlet;
import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The receivers' side of the control channel: a receiver answers StartCast with Accept or Refuse,
 * sends its own custom messages (SendCustomMsg), presses back, home and the task list on the phone
 * (ControlAction*), and types into the phone's focused field (Input*, which InputControlService
 * takes as broadcasts). The heartbeat "1" is kept by the socket itself.
 */
public class MessageProcessor {
    private static final String TAG = "MessageProcessor";

    public static void process(ChannelSocketServlet.ChannelSocket socket, String message) {
        if ("1".equals(message)) {
            return;
        }
        JSONObject json;
        try {
            json = new JSONObject(message);
        } catch (JSONException e) {
            WXCastLog.d(TAG, "not a command: " + message);
            return;
        }
        String ip = socket.getIP();
        switch (json.optString("Action")) {
            case "Accept":
                MirrorStatusDispatcher.getInstance().dispatch("MIRROR_SUCCESS", new CastStatusInfo(ip, message));
                break;
            case "Refuse":
                MirrorStatusDispatcher.getInstance().dispatch("MIRROR_FAIL", new CastStatusInfo(ip, message));
                break;
            case "SendCustomMsg":
                List<CustomMsgCallback> callbacks = MirrorCastSender.getInstance().getCustomMsgCallbacks();
                if (callbacks != null) {
                    for (CustomMsgCallback callback : callbacks) {
                        callback.onCustomMsg(ip, json.optString("CustomMsg"));
                    }
                }
                break;
            case "ControlActionBack":
                ControlServiceManager.getInstance().performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK);
                break;
            case "ControlActionHome":
                ControlServiceManager.getInstance().performGlobalAction(AccessibilityService.GLOBAL_ACTION_HOME);
                break;
            case "ControlActionTask":
                ControlServiceManager.getInstance().performGlobalAction(AccessibilityService.GLOBAL_ACTION_RECENTS);
                break;
            case "InputChar":
                sendInput(new Intent("input_char_action").putExtra("Code", json.optInt("Code", -1)));
                break;
            case "InputText":
                sendInput(new Intent("input_text_action").putExtra("Text", json.optString("Text")));
                break;
            case "InputTextReplace":
                sendInput(new Intent("input_text_replace_action").putExtra("Text", json.optString("Text")));
                break;
            default:
                WXCastLog.d(TAG, "unhandled: " + message);
        }
    }

    /** To this app's InputControlService. */
    private static void sendInput(Intent intent) {
        Context context = MirrorCastApplication.getContext();
        context.sendBroadcast(intent.setPackage(context.getPackageName()));
    }
}
