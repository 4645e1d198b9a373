/*
 * Relays phone call state changes to cast peers as JSON messages. Outgoing-call broadcasts are
 * only logged. Any other action registers the listener with TelephonyManager. The listener maps
 * idle, off-hook and ringing to State 1, 3 and 2. It adds the contact name when one is found and
 * sends the message through CastProcessManager.broadcastMessage. All three states share one
 * 2-second throttle kept in lastCallTime.
 */
package com.pelnemex.mirrorcast.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.pelnemex.mirrorcast.MirrorCastApplication;
import com.pelnemex.mirrorcast.screencast.process.CastProcessManager;
import com.pelnemex.mirrorcast.util.ContactUtil;
import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneReceiver extends BroadcastReceiver {
    private final String tag = "PhoneReceiver";

    /**
     * Time the last message was built, shared by all call states. It starts at 0, so the first
     * event always passes the throttle.
     */
    long lastCallTime = 0;
    @Override
    public void onReceive(Context context, Intent intent) {
        System.out.println("action"+intent.getAction());

        // Only the outgoing-call action is handled separately; every other action leads to
        // listener registration.
        if (intent.getAction().equals("android.intent.action.NEW_OUTGOING_CALL")) {
            //呼出去电话
            Log.d(tag, "call OUT:" + intent.getStringExtra("android.intent.extra.PHONE_NUMBER"));
        } else{
            //监听通话状态
            TelephonyManager telephonyManager =
                    (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            telephonyManager.listen(phoneStateListener,PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    // 重写StateListener 这里完成主要的功能
    PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            // Events with an empty number send nothing and leave lastCallTime unchanged.
            if (TextUtils.isEmpty(incomingNumber)) { //忽略空号码
                return;
            }
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    System.out.println("挂断");
                    // Example: ringing at t=0 is sent, off-hook at t=1500 is dropped because 1500
                    // < 2000, and idle at t=3000 is sent.
                    if (System.currentTimeMillis() - lastCallTime < 2000) {
                        return;
                    }
                    // The time is stored before the JSON is built, so a JSON failure still starts
                    // a new 2-second window.
                    lastCallTime = System.currentTimeMillis();
                    try {
                        JSONObject jsonObj = new JSONObject();
                        jsonObj.put("Action", "ReceiveCalling");
                        jsonObj.put("PhoneNum", incomingNumber);
                        // State 1 marks hang-up; 2 is ringing and 3 is answered.
                        jsonObj.put("State", 1);

                        String name = ContactUtil.getContactName(MirrorCastApplication.getContext(), incomingNumber);
                        // Name is added only when the lookup returns a non-empty value, so
                        // receivers must treat it as optional.
                        if (!TextUtils.isEmpty(name)) {
                            jsonObj.put("Name", name);
                        }
                        
                        WXCastLog.d(tag, "jsonObj:" + jsonObj.toString());
                        CastProcessManager.getInstance().broadcastMessage(jsonObj.toString());
                    } catch (JSONException e) {
                        // On a JSON error nothing is sent for this event.
                        e.printStackTrace();
                    }
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    System.out.println("接听");
                    if (System.currentTimeMillis() - lastCallTime < 2000) {
                        return;
                    }
                    lastCallTime = System.currentTimeMillis();
                    try {
                        JSONObject jsonObj = new JSONObject();
                        jsonObj.put("Action", "ReceiveCalling");
                        jsonObj.put("PhoneNum", incomingNumber);
                        // State 3 marks an answered call.
                        jsonObj.put("State", 3);

                        String name = ContactUtil.getContactName(MirrorCastApplication.getContext(), incomingNumber);
                        if (!TextUtils.isEmpty(name)) {
                            jsonObj.put("Name", name);
                        }
                        WXCastLog.d(tag, "jsonObj:" + jsonObj.toString());
                        CastProcessManager.getInstance().broadcastMessage(jsonObj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    System.out.println("响铃:来电号码" + incomingNumber);
                    if (System.currentTimeMillis() - lastCallTime < 2000) {
                        return;
                    }
                    lastCallTime = System.currentTimeMillis();
                    try {
                        JSONObject jsonObj = new JSONObject();
                        jsonObj.put("Action", "ReceiveCalling");
                        jsonObj.put("PhoneNum", incomingNumber);
                        // State 2 marks an incoming call that is ringing.
                        jsonObj.put("State", 2);

                        String name = ContactUtil.getContactName(MirrorCastApplication.getContext(), incomingNumber);
                        if (!TextUtils.isEmpty(name)) {
                            jsonObj.put("Name", name);
                        }
                        WXCastLog.d(tag, "jsonObj:" + jsonObj.toString());
                        CastProcessManager.getInstance().broadcastMessage(jsonObj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };
}
