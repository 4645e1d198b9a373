package com.pelnemex.mirrorcast.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.view.WindowManager;

import com.pelnemex.mirrorcast.event.CastStateEvent;
import com.pelnemex.mirrorcast.event.JumpEvent;
import com.pelnemex.mirrorcast.event.RotationEvent;
import com.pelnemex.mirrorcast.event.WifiEvent;
import com.pelnemex.mirrorcast.screencast.mgr.TaskExecutor;
import com.pelnemex.mirrorcast.screencast.servlet.ChannelSocketServlet;
import com.pelnemex.mirrorcast.util.HandlerUtil;
import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class ListenerService extends Service {

    private WindowManager windowManager;
    private boolean running = true;
    private int rotation;

    private Handler handler = new Handler(Looper.getMainLooper()) {

    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
        HandlerUtil.setHandler(handler);
        Context ctx = getApplicationContext();
        windowManager = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        rotation = windowManager.getDefaultDisplay().getRotation();
    }

    public static void startListenerService(Context ctx) {
        WXCastLog.d("ListenerService", "startListenerService");
        try {
            Intent server = new Intent();
            server.setClass(ctx, ListenerService.class);
            ctx.startService(server);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void stopListenerService(Context ctx) {
        WXCastLog.d("ListenerService", "stopListenerService");
        Intent server = new Intent();
        server.setClass(ctx, ListenerService.class);
        ctx.stopService(server);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        running = true;
        TaskExecutor.getExecutor("ListenerRotate").execute(new Runnable() {
            @Override
            public void run() {
                while (running) {
                    int newRotation = windowManager.getDefaultDisplay().getRotation();
                    if (rotation != newRotation) {
                        rotation = newRotation;
                        EventBus.getDefault().post(new RotationEvent(rotation));
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("Action", "ScreenRotationChange");
                            jsonObject.put("Rotation", rotation);
                            Log.d("ListenerService", "jsonObject" + jsonObject.toString());
                            ChannelSocketServlet.sendMessage(jsonObject.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("ListenerService", "onDestroy");
        TaskExecutor.getExecutor("ListenerRotate").shutdown();
        EventBus.getDefault().unregister(this);
        running = false;
    }

    @Subscribe
    public void onCastStateEvent(CastStateEvent event) {
        handler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @Subscribe
    public void onWifiEvent(WifiEvent event) {
        TaskExecutor.getDefaultExecutor().execute(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @Subscribe
    public void onJumpEvent(JumpEvent event) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                WXCastLog.d("ListenerService", "onJumpEvent event");
                try {
                    Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    WXCastLog.e(e, "没有该activity");
                    try {
                        Intent intent = new Intent("android.settings.SOUND_SETTINGS");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } catch (Exception e2) {
                        WXCastLog.e(e2, "没有该activity2");
                        try {
                            Intent intent = new Intent("android.settings.SETTINGS");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } catch (Exception e3) {
                            WXCastLog.e(e3, "没有该activity3");
                            WXCastLog.d("ListenerService", "连设置跳转都失败的手机！");
                        }
                    }
                }
            }
        });
    }
}
