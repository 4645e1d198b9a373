/*
 * Exposes a singleton sender API that activates licensed features, runs the local mirroring web
 * service, broadcasts discovery, and starts or stops screen, camera and audio casting toward
 * receivers identified by IP address. init must succeed first, because it sets the static hasInit
 * flag and the feature flags. The service, mirror, camera and custom-message methods check hasInit
 * before doing anything. Two observers take events from the device-event and mirror-status
 * dispatchers, move them onto the main thread, and pass them to the registered device listeners,
 * the server callback and the cast callbacks. Network sends and session teardown run on
 * TaskExecutor threads. Width, mode and sharpness settings are translated between enums and the
 * integer codes kept in CastManager.
 */
package com.pelnemex.mirrorcast.api;

import android.accessibilityservice.AccessibilityService;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.pelnemex.mirrorcast.MirrorCastApplication;
import com.pelnemex.mirrorcast.api.callback.CastCallback;
import com.pelnemex.mirrorcast.api.callback.CastServerCallback;
import com.pelnemex.mirrorcast.api.callback.CustomMsgCallback;
import com.pelnemex.mirrorcast.api.callback.WxAMCastSenderInitCallback;
import com.pelnemex.mirrorcast.cameracast.CameraXHelper;
import com.pelnemex.mirrorcast.event.DiscoverStateEvent;
import com.pelnemex.mirrorcast.manager.CastConfig;
import com.pelnemex.mirrorcast.manager.CastManager;
import com.pelnemex.mirrorcast.manager.ControlServiceManager;
import com.pelnemex.mirrorcast.multicast.MulticastServer;
import com.pelnemex.mirrorcast.screencast.bean.CastStatusInfo;
import com.pelnemex.mirrorcast.screencast.jetty.MirrorWebService;
import com.pelnemex.mirrorcast.screencast.mgr.DeviceEventManager;
import com.pelnemex.mirrorcast.screencast.mgr.MirrorStatusDispatcher;
import com.pelnemex.mirrorcast.screencast.mgr.TaskExecutor;
import com.pelnemex.mirrorcast.screencast.servlet.CameraCastServlet;
import com.pelnemex.mirrorcast.screencast.servlet.CastControlServlet;
import com.pelnemex.mirrorcast.screencast.servlet.ChannelSocketServlet;
import com.pelnemex.mirrorcast.screencast.servlet.ConnectedDeviceList;
import com.pelnemex.mirrorcast.service.AudioEncoderService;
import com.pelnemex.mirrorcast.service.DirectConnectTask;
import com.pelnemex.mirrorcast.service.ListenerService;
import com.pelnemex.mirrorcast.util.CastModeValidator;
import com.pelnemex.sdk.manager.WxActiveManager;
import com.pelnemex.sdk.model.ActiveResult;
import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public final class MirrorCastSender {
    public final static String TAG = "MirrorCastSender";

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    volatile private static MirrorCastSender instance;

    /**
     * Set by the background online activation in init. Once true, a later init call skips the
     * network step, unless that call's local check fails and resets it to false.
     */
    private static boolean onlineActiveSuccess = false;

    /**
     * Receives web-service events and re-posts the handling to the main looper, so every device
     * listener and server callback below runs on the UI thread. The payload is cast to whichever
     * of the three socket types it is; the other two stay null, and each case reads only the
     * socket it expects.
     */
    private final DeviceEventManager.WebStatusObserver<Object> mWebStatusObserver = new DeviceEventManager.WebStatusObserver<Object>() {
        @Override
        public void onDataChanged(final String msgName, final Object info) {
            final ChannelSocketServlet.ChannelSocket channelSocket = info instanceof ChannelSocketServlet.ChannelSocket ? (ChannelSocketServlet.ChannelSocket) info : null;
            ConnectedDeviceList.MirrorSocket mirrorSocket = info instanceof ConnectedDeviceList.MirrorSocket ? (ConnectedDeviceList.MirrorSocket) info : null;
            // Copied into final locals so the anonymous Runnable can capture them.
            final ConnectedDeviceList.MirrorSocket finalMirrorSocket = mirrorSocket;
            CameraCastServlet.CameraSocket cameraSocket = info instanceof CameraCastServlet.CameraSocket ? (CameraCastServlet.CameraSocket) info : null;
            final CameraCastServlet.CameraSocket finalCameraSocket = cameraSocket;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    switch (msgName) {
                        case "DEVICE_UP":
                            WXCastLog.d(TAG, "WebStatus DEVICE_UP");
                            // Discovery events that carry no channel socket are dropped without
                            // notifying anyone.
                            if (channelSocket == null)
                                return;

                            // Loopback entries come from this device itself, so they are not
                            // reported as discovered receivers.
                            if ("127.0.0.1".equals(channelSocket.getIP())) {
                                return;
                            }

                            // The listener list is static and created lazily, so it stays null
                            // until the first addOnDeviceListener call.
                            if (onDeviceListeners != null) {
                                for (OnDeviceListener listener : onDeviceListeners) {
                                    listener.onDeviceUp(channelSocket.getDeviceName(),
                                            channelSocket.getIP(),
                                            channelSocket.getDeviceType());
                                }
                            }
                            break;

                        case "DEVICE_DOWN":
                            WXCastLog.d(TAG, "WebStatus DEVICE_DOWN");
                            if (channelSocket == null)
                                return;

                            if ("127.0.0.1".equals(channelSocket.getIP())) {
                                return;

                            }

                            if (onDeviceListeners != null) {
                                for (OnDeviceListener listener : onDeviceListeners) {
                                    listener.onDeviceDown(channelSocket.getDeviceName(),
                                            channelSocket.getIP(), channelSocket.getDeviceType());
                                }
                            }
                            break;

                        // A connect event may carry either a mirror socket or a camera socket.
                        // Listeners get the same onDeviceConnect call for both, with the name, IP
                        // and type taken from whichever socket matched.
                        case "DEVICE_CONNECT":
                            WXCastLog.d(TAG, "WebStatus DEVICE_CONNECT");
                            if (finalMirrorSocket != null) {
                                WXCastLog.d(TAG, "DEVICE_CONNECT finalMirrorSocket != null");
                                if (onDeviceListeners != null) {
                                    WXCastLog.d(TAG, "DEVICE_CONNECT onDeviceListeners != null size" + onDeviceListeners.size());
                                    for (OnDeviceListener listener : onDeviceListeners) {
                                        listener.onDeviceConnect(finalMirrorSocket.deviceName,
                                                finalMirrorSocket.getIP(), finalMirrorSocket.deviceType);
                                    }
                                }
                            }

                            if (finalCameraSocket != null) {
                                if (onDeviceListeners != null) {
                                    for (OnDeviceListener listener : onDeviceListeners) {
                                        listener.onDeviceConnect(finalCameraSocket.deviceName,
                                                finalCameraSocket.getIP(), finalCameraSocket.deviceType);
                                    }
                                    return;
                                }
                            }

                            break;

                        // Mirrors the connect case: mirror and camera disconnects both reach
                        // listeners through onDeviceDisconnect.
                        case "DEVICE_DISCONNECT":
                            WXCastLog.d(TAG, "WebStatus DEVICE_DISCONNECT");
                            if (finalMirrorSocket != null) {
                                WXCastLog.d(TAG, "DEVICE_DISCONNECT finalMirrorSocket != null");
                                if (onDeviceListeners != null) {
                                    WXCastLog.d(TAG, "DEVICE_DISCONNECT onDeviceListeners != null size" + onDeviceListeners.size());
                                    for (OnDeviceListener listener : onDeviceListeners) {
                                        listener.onDeviceDisconnect(finalMirrorSocket.deviceName,
                                                finalMirrorSocket.getIP(), finalMirrorSocket.deviceType);
                                    }
                                }
                            }

                            if (finalCameraSocket != null) {
                                if (onDeviceListeners != null) {
                                    for (OnDeviceListener listener : onDeviceListeners) {
                                        listener.onDeviceDisconnect(finalCameraSocket.deviceName,
                                                finalCameraSocket.getIP(), finalCameraSocket.deviceType);
                                    }
                                    return;
                                }
                            }
                            break;

                        // Needs no payload; every listener is told that all sessions ended.
                        case "ALL_DEVICE_DISCONNECT":
                            WXCastLog.d(TAG, "notify ALL_DEVICE_DISCONNECT ");
                            if (onDeviceListeners != null) {
                                WXCastLog.d(TAG, "ALL_DEVICE_DISCONNECT onDeviceListeners != null size" + onDeviceListeners.size());
                                for (OnDeviceListener listener : onDeviceListeners) {
                                    listener.onAllDeviceDisconnect();
                                }
                            }
                            break;

                        // Server lifecycle events go only to the single CastServerCallback stored
                        // by startMirrorService, if one was given.
                        case "SERVER_STARTED":
                            WXCastLog.d(TAG, "WebStatus SERVER_STARTED");
                            if (castServerCallback != null) {
                                castServerCallback.onServerOpen();
                            }
                            break;

                        case "SERVER_STOP":
                            WXCastLog.d(TAG, "WebStatus SERVER_STOP");
                            if (castServerCallback != null) {
                                castServerCallback.onServerClose();
                            }
                            break;

                        // An Exception payload is passed through unchanged; any other payload is
                        // wrapped in a new Exception whose message is its toString text.
                        case "SERVER_ERROR":
                            WXCastLog.d(TAG, "WebStatus SERVER_ERROR");
                            if (castServerCallback != null) {
                                if (info instanceof Exception) {
                                    castServerCallback.onServerError((Exception) info);
                                } else {
                                    castServerCallback.onServerError(new Exception(info.toString()));
                                }
                            }
                            break;
                    }
                }
            });
        }
    };



    /**
     * Relays MIRROR_SUCCESS and MIRROR_FAIL status to every registered CastCallback on the main
     * thread, passing the receiver IP and message from the CastStatusInfo. This includes the
     * failures dispatched by startMirror. The observer is attached by registerCastCallback and
     * detached when the last callback is unregistered.
     */
    private final MirrorStatusDispatcher.MirrorStatusObserver mirrorStatusObserver=new MirrorStatusDispatcher.MirrorStatusObserver() {
        @Override
        public void onDataChanged(final String msgName, final CastStatusInfo info) {

            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {

                    switch (msgName){
                        case "MIRROR_SUCCESS":
                            if (castCallbacks!=null){
                                for (CastCallback callback: castCallbacks){
                                    callback.onSuccess(info.getIpAddress(),info.getMessage());

                                }
                            }
                            break;
                        case "MIRROR_FAIL":
                            if (castCallbacks!=null){
                                for (CastCallback callback: castCallbacks){
                                    callback.onFail(info.getIpAddress(),info.getMessage());
                                }
                            }
                            break;
                    }
                }
            });

        }
    };






    /**
     * Set by init and used as the context for services, discovery servers and activation calls;
     * null until init runs.
     */
    private static Application application;
    /**
     * Created on the first registration, so getCustomMsgCallbacks returns null until then.
     */
    private List<CustomMsgCallback> customMsgCallbacks;

    public final List<CustomMsgCallback> getCustomMsgCallbacks() {
        return customMsgCallbacks;
    }



    /**
     * Two discovery broadcasters on separate ports. Each is created by the first discoverReceiver
     * call and dropped by stopDiscoverReceiver.
     */
    private MulticastServer mMulticastServer;
    private MulticastServer mMulticastServerBack;
    /**
     * Replaced only when a non-null callback is passed to startMirrorService; nothing here clears
     * it.
     */
    private CastServerCallback castServerCallback;
    /**
     * Static and lazily created. It stays null until the first addOnDeviceListener call, which is
     * why the web observer checks it before iterating.
     */
    private static List<OnDeviceListener> onDeviceListeners;


    private MirrorCastSender() {
    }

    /**
     * Feature flags read from the activation manager after a successful activation and cleared
     * when the local check fails. canMultiCast, canControl, canCastCamera and canCastAudio gate
     * setMultiCast, enableControl, startCameraCast and enableAudio respectively.
     */
    private static boolean canSettingEncode;
    private static boolean canMultiCast;
    private static boolean canControl;
    private static boolean canCastCamera;
    private static boolean canCastAudio;
    /**
     * Volatile because the background activation in init may set it after the calling thread has
     * returned. Methods that start or stop casting return early while it is false.
     */
    private static volatile boolean hasInit = false;
    private static List<CastCallback> castCallbacks;
    private CameraXHelper cameraXHelper;



    /**
     * Activation runs in two stages. The local check runs synchronously on the caller's thread; if
     * it passes, it reads the feature flags and reports success immediately. Unless an earlier
     * online activation already succeeded, a TaskExecutor job then activates online. If the local
     * check had failed, that online result decides hasInit and the callback, which then fires on
     * the executor thread.
     */
    public static void init(Application application, final Intent serviceIntent, final String appName, final String appId, final String appSecret, final WxAMCastSenderInitCallback wxAMCastSenderInitCallback) {
        CastConfig.appSecret = appSecret;
        MirrorCastSender.application = application;

        MirrorCastApplication.getInstance().initWithName(application, serviceIntent, appName);

        hasInit = WxActiveManager.getInstance(application)
                .isActive(appSecret, "android-amcast-sender")
                .isSuccess();

        WXCastLog.d(TAG, "local active：" + hasInit);
        // 检查本地激活
        if (hasInit) {
            // Each flag asks whether the activation covers one named function. The names are
            // passed unchanged to the activation manager.
            canSettingEncode = WxActiveManager.getInstance(application).containsFunction("安卓发射端画面调整", appSecret, "android-amcast-sender");
            canMultiCast = WxActiveManager.getInstance(application).containsFunction("一投多", appSecret, "android-amcast-sender");
            canControl = WxActiveManager.getInstance(application).containsFunction("安卓无障碍反控", appSecret, "android-amcast-sender");
            canCastCamera = WxActiveManager.getInstance(application).containsFunction("安卓投射摄像头", appSecret, "android-amcast-sender");
            canCastAudio = WxActiveManager.getInstance(application).containsFunction("安卓投射音频", appSecret, "android-amcast-sender");

            WXCastLog.d(TAG, "local active functions：" + canSettingEncode + canMultiCast + canControl + canCastCamera + canCastAudio);

            if (wxAMCastSenderInitCallback != null) {
                wxAMCastSenderInitCallback.onSuccess();
            }
        } else {
            // A failed local check turns every feature off and clears onlineActiveSuccess, which
            // guarantees the online attempt below runs.
            canSettingEncode = false;
            canMultiCast = false;
            canControl = false;
            canCastCamera = false;
            canCastAudio = false;
            onlineActiveSuccess = false;
        }


        // Only a previous successful online activation skips the network step; a passing local
        // check on its own does not.
        if (onlineActiveSuccess)
            return;
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Runs the online activation, then repeats the same isActive query so the decision
                // below uses the refreshed state.
                WxActiveManager.getInstance(application)
                        .active(application, appId, appSecret, "android-amcast-sender", "1.0.1");

                ActiveResult activeResult = WxActiveManager.getInstance(application)
                        .isActive(appSecret, "android-amcast-sender");


                onlineActiveSuccess = activeResult.isSuccess();


                // If the local check already succeeded, the online result only updates
                // onlineActiveSuccess. hasInit, the flags and the callback keep the values set
                // above, so the init callback fires at most once per init call.
                if (!hasInit) {
                    hasInit = activeResult.isSuccess();
                    if (hasInit) {
                        if (wxAMCastSenderInitCallback != null) {
                            wxAMCastSenderInitCallback.onSuccess();
                        }
                        canSettingEncode = WxActiveManager.getInstance(application).containsFunction("安卓发射端画面调整", appSecret, "android-amcast-sender");
                        canMultiCast = WxActiveManager.getInstance(application).containsFunction("一投多", appSecret, "android-amcast-sender");
                        canControl = WxActiveManager.getInstance(application).containsFunction("安卓无障碍反控", appSecret, "android-amcast-sender");
                        canCastCamera = WxActiveManager.getInstance(application).containsFunction("安卓投射摄像头", appSecret, "android-amcast-sender");
                        canCastAudio = WxActiveManager.getInstance(application).containsFunction("安卓投射音频", appSecret, "android-amcast-sender");
                    } else {
                        if (wxAMCastSenderInitCallback != null) {
                            // The failure code and message are taken straight from the
                            // ActiveResult.
                            wxAMCastSenderInitCallback.onFail(activeResult.getFailCode(), activeResult.getFailMsg());
                        }
                    }
                }


                WXCastLog.d(TAG, "net active" + hasInit + " functions：" + canSettingEncode + canMultiCast + canControl + canCastCamera + canCastAudio);
            }
        });



    }


    /**
     * Creates the singleton lazily with double-checked locking. The instance holds the observers,
     * discovery servers and server callback, while activation and feature flags are static.
     */
    public static MirrorCastSender getInstance() {
        if (instance == null) {
            synchronized (MirrorCastSender.class) {
                if (instance == null) {
                    instance = new MirrorCastSender();
                }
            }
        }
        return instance;
    }


    public final void startMirrorService(int port) {
        // Passing null keeps any server callback stored by an earlier call.
        startMirrorService(port, null);
    }


    /**
     * The callback is stored even when activation has not succeeded, so a later call can start the
     * service without passing it again. The web service, the listener service and the observer
     * registration are set up together, and only when the web service is not already running, so
     * repeated calls do not start it twice.
     */
    public final void startMirrorService(int port, CastServerCallback callback) {
        if (callback != null) {
            castServerCallback = callback;
        }

        if (!hasInit)
            return;

        if (!MirrorWebService.isStarted()) {
            MirrorWebService.startWebService(application, port);
            ListenerService.startListenerService(application);
            // The hasObserver check keeps the web observer from being registered more than once.
            if (!DeviceEventManager.getInstance().hasObserver(mWebStatusObserver)) {
                DeviceEventManager.getInstance().addObserver(mWebStatusObserver);
            }
        }
    }


    /**
     * Session teardown runs on an executor thread. The web service, casting flag, listener service
     * and observer are shut down synchronously on the caller's thread. Once the observer is
     * removed, later web events no longer reach device listeners or the server callback.
     */
    public final void stopMirrorService() {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                ConnectedDeviceList.stopAll();
                CastControlServlet.stopAll();
            }
        });

        MirrorWebService.stopWebService(application);
        ConnectedDeviceList.casting = false;
        WXCastLog.d(TAG, "isCasting false");

        ListenerService.stopListenerService(application);
        if (DeviceEventManager.getInstance().hasObserver(mWebStatusObserver)) {
            DeviceEventManager.getInstance().removeObserver(mWebStatusObserver);
            WXCastLog.d(TAG, "unRegister WebStatus Observer");
        }
    }


    /**
     * Builds a fresh list from the current channel-socket clients, one DeviceBean per client. It
     * is empty when no receiver has a channel open, and changing it does not touch the client map.
     */
    public final List<DeviceBean> getDiscoveredDevices() {
        List<DeviceBean> list = new ArrayList<>();
        Collection<ChannelSocketServlet.ChannelSocket> channelSockets = ChannelSocketServlet.getClients().values();
        for (ChannelSocketServlet.ChannelSocket channelSocket : channelSockets) {
            list.add(new DeviceBean(channelSocket.getDeviceName(), channelSocket.getIP(), channelSocket.getDeviceType()));
        }
        return list;
    }


    /**
     * A port of 0 selects the defaults 4487 and 24486. The ports are used only when a server is
     * created, so new port arguments are ignored until stopDiscoverReceiver clears the servers.
     * Any exception skips the DiscoverStateEvent(true) post and is not rethrown.
     */
    public final void discoverReceiver(int discoverPort, int discoverPort1) {
        try {
            if (mMulticastServer == null) {
                if (discoverPort == 0) {
                    discoverPort = 4487;
                }
                mMulticastServer = new MulticastServer(application, discoverPort);
            }
            // startBroadcast is called on every invocation, including for a server that already
            // existed.
            mMulticastServer.startBroadcast();

            if (mMulticastServerBack == null) {
                if (discoverPort1 == 0) {
                    discoverPort1 = 24486;
                }
                mMulticastServerBack = new MulticastServer(application, discoverPort1);
            }
            mMulticastServerBack.startBroadcast();

            EventBus.getDefault().post(new DiscoverStateEvent(true));

        } catch (Exception e) {

        }
    }


    /**
     * Nulling both servers makes the next discoverReceiver call build new ones with the ports it
     * receives. The false state event is posted even if nothing was running.
     */
    public final void stopDiscoverReceiver() {
        if (mMulticastServer != null) {
            mMulticastServer.stopBroadcast();
            mMulticastServer = null;
        }
        if (mMulticastServerBack != null) {
            mMulticastServerBack.stopBroadcast();
            mMulticastServerBack = null;
        }

        EventBus.getDefault().post(new DiscoverStateEvent(false));
    }


    /**
     * Chooses between two routes. A receiver with an open channel socket gets a start-cast message
     * containing mirrorMsg over that channel; otherwise a DirectConnectTask connects to the IP.
     * Both kinds of failure are reported as MIRROR_FAIL through MirrorStatusDispatcher, so they
     * reach CastCallbacks only after registerCastCallback has attached the status observer.
     * Success is not dispatched here.
     */
    public final void startMirror(final String ipAddress, final String mirrorMsg) {
        if (!hasInit)
            return;

        if (ChannelSocketServlet.getClients().containsKey(ipAddress) && Objects.requireNonNull(ChannelSocketServlet.getClients().get(ipAddress)).isOpen()) {
            WXCastLog.d(TAG, "搜索连接");
            TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    // Marks the connection as requested in CastManager before the start message is
                    // sent.
                    CastManager.getInstance().connectRequested = true;
                    boolean success = ChannelSocketServlet.sendMessage(ipAddress, ChannelSocketServlet.getStartCastWithMsgJson(mirrorMsg));
                    if (!success) {
                        MirrorStatusDispatcher.getInstance().dispatch("MIRROR_FAIL",new CastStatusInfo(ipAddress,"send channel msg fail"));
                    }
                }
            });

        } else {
            WXCastLog.d(TAG, "ip直连");
            DirectConnectTask directConnectTask = new DirectConnectTask(ipAddress, mirrorMsg);
            directConnectTask.setLinkListener(new DirectConnectTask.DirectLinkListener() {
                @Override
                public void linkSuccess() {

                }

                @Override
                public void linkFail() {
                    MirrorStatusDispatcher.getInstance().dispatch("MIRROR_FAIL",new CastStatusInfo(ipAddress,"ip Link Fail"));
                }
            });
            TaskExecutor.getInstance().execute(directConnectTask);
        }
    }




    /**
     * Fire-and-forget on the background executor: the send result is discarded and, unlike
     * startMirror, no failure is dispatched.
     */
    public final void sendCustomMsg(final String ipAddress, final String msg) {
        if (!hasInit)
            return;
        TaskExecutor.getBackgroundExecutor().execute(new Runnable() {
            @Override
            public void run() {
                CastManager.getInstance().connectRequested = true;
                ChannelSocketServlet.sendMessage(ipAddress, ChannelSocketServlet.getCustomMsgJson(msg));
            }
        });
    }


    /**
     * Duplicates are not filtered, so registering the same callback twice adds it twice.
     * unRegisterCustomMsgCallback removes one occurrence per call.
     */
    public final void registerCustomMsgCallback(CustomMsgCallback callback) {
        if (customMsgCallbacks == null) {
            customMsgCallbacks = new ArrayList<>();
        }
        customMsgCallbacks.add(callback);
    }


    public final void unRegisterCustomMsgCallback(CustomMsgCallback callback) {
        if (customMsgCallbacks != null) {
            customMsgCallbacks.remove(callback);
        }
    }


    /**
     * Does nothing unless activation succeeded and the camera function is licensed. The request is
     * sent as a channel message to the given IP.
     */
    public final void startCameraCast(final String ipAddress) {
        if (!hasInit)
            return;

        if (!canCastCamera)
            return;


        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                CastManager.getInstance().connectRequested = true;
                ChannelSocketServlet.sendMessage(ipAddress, ChannelSocketServlet.getStartCameraCastJson());
            }
        });
    }


    /**
     * Not gated by canCastCamera, so a running camera session can still be stopped after the flag
     * turns off.
     */
    public final void stopCameraCast(final String ipAddress) {
        if (!hasInit)
            return;

        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                CameraCastServlet.stopCast(ipAddress);
            }
        });
    }


    /**
     * Disconnects the mirror session and then stops the control session for the same IP, both
     * inside one executor task.
     */
    public final void stopMirror(final String ipAddress) {
        if (!hasInit)
            return;

        WXCastLog.d(TAG, "结束投屏 ："+ipAddress);
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                ConnectedDeviceList.disconnect(ipAddress);
                CastControlServlet.stopControl(ipAddress);
            }
        });
    }


    /**
     * Maps each Resolution to its pixel width; for example, CAST_WIDTH_720 stores 720 in
     * CastManager. The result is always true.
     */
    public final boolean setCastWidth(Resolution resolution) {
        int width=0;
        switch (resolution){
            case CAST_WIDTH_480:
                width=480;
                break;
            case CAST_WIDTH_540:
                width=540;
                break;
            case CAST_WIDTH_720:
                width=720;
                break;
            case CAST_WIDTH_1080:
                width=1080;
                break;
            case CAST_WIDTH_1440:
                width=1440;
                break;
        }
        CastManager.getInstance().setCastWidth(width);
        return true;
    }


    /**
     * Reverse of setCastWidth. Returns null when CastManager holds a width outside the five listed
     * values, such as 0.
     */
    public final Resolution getCastWidth() {
        Resolution desc = null;
        switch (CastManager.getInstance().getCastWidth()) {
            case 480:
                desc=Resolution.CAST_WIDTH_480;
                break;
            case 540:
                desc=Resolution.CAST_WIDTH_540;
                break;
            case 720:
                desc=Resolution.CAST_WIDTH_720;
                break;
            case 1080:
                desc=Resolution.CAST_WIDTH_1080;
                break;
            case 1440:
                desc=Resolution.CAST_WIDTH_1440;
                break;
        }
        return desc;
    }


    /**
     * The three modes map to codes 0, 1 and 2. The code is stored only if CastModeValidator
     * accepts it, and the boolean reports whether it was stored.
     */
    public final boolean setCastModel(CastModel model) {
        int mode=0;
        switch (model){
            case SMOOTH_FIRST:
                mode=0;
                break;
            case QUALITY_FIRST:
                mode=1;
                break;
            case HIGH_QUALITY:
                mode=2;
                break;
        }

        if (CastModeValidator.isValid(mode)){
            CastManager.getInstance().setCastModel(mode);
            return true;
        }else {
            return false;
        }
    }


    /**
     * Returns null for any stored code other than 0, 1 or 2.
     */
    public final CastModel getCastModel() {
        CastModel desc = null;
        switch (CastManager.getInstance().getCastModel()) {
            case 0:
                desc=CastModel.SMOOTH_FIRST;
                break;
            case 1:
                desc=CastModel.QUALITY_FIRST;
                break;
            case 2:
                desc=CastModel.HIGH_QUALITY;
                break;
        }
        return desc;
    }

    /**
     * Derives two stored values from a raw level of 1, 7, 14 or 21. The float scales the raw level
     * by 10/21 into 0..10, and the level is the raw value divided by 7 with integer division. SD
     * gives about 3.33 and level 1, HD 6.67 and 2, FHD 10.0 and 3. LD keeps the raw value 1,
     * giving about 0.48 and level 0.
     */
    public final void setCastSharpness(CastSharpness sharpness) {
        int value=1;
        switch (sharpness){
            case LD:
                break;
            case SD:
                value=7;
                break;
            case HD:
                value=14;
                break;
            case FHD:
                value=21;
                break;
            // Any other constant stores 0 for both values.
            default:
                value=0;
                break;
        }
        CastManager.getInstance().setSharpnessValue(value/21.0f*10.0f);
        CastManager.getInstance().setSharpnessLevel(value/7);
    }

    /**
     * Passed to CastManager without any range check here.
     */
    public final void setCastFps(int fps){
        CastManager.getInstance().setCastFps(fps);

    }


    public final void setFpsControl(boolean enable){
        CastManager.getInstance().setFpsControl(enable);
    }


    /**
     * Reads back the level written by setCastSharpness, so 0 to 3 map to LD, SD, HD and FHD; any
     * other level returns null.
     */
    public final CastSharpness getCastSharpness() {
        CastSharpness desc = null;
        switch (CastManager.getInstance().getCastSharpness()) {
            case 0:
                desc=CastSharpness.LD;
                break;
            case 1:
                desc=CastSharpness.SD;
                break;
            case 2:
                desc=CastSharpness.HD;
                break;
            case 3:
                desc=CastSharpness.FHD;
                break;
        }
        return desc;
    }


    /**
     * Duplicates are kept, and because the list is static, listeners stay registered for the class
     * rather than for one instance.
     */
    public final void addOnDeviceListener(OnDeviceListener onDeviceListener) {
        if (onDeviceListeners == null) {
            onDeviceListeners = new ArrayList<>();
        }
        WXCastLog.d(TAG, "addOnDeviceListener");
        onDeviceListeners.add(onDeviceListener);
    }


    /**
     * Clears the list but keeps it, so the observer's null checks still pass and it simply
     * iterates an empty list.
     */
    public final void removeAllDeviceListener() {
        if (onDeviceListeners != null) {
            onDeviceListeners.clear();
        }
        WXCastLog.d(TAG, "removeAllDeviceListener");
    }


    public final void removeDeviceListener(OnDeviceListener onDeviceListener) {
        if (onDeviceListener == null) {
            return;
        }

        if (onDeviceListeners != null) {
            onDeviceListeners.remove(onDeviceListener);
        }
        WXCastLog.d(TAG, "removeDeviceListener");
    }


    /**
     * Attaches the status observer on the first registration; later registrations reuse it.
     * Callbacks are kept in a static list, and duplicates are allowed.
     */
    public final void registerCastCallback(CastCallback callback) {
        if (!MirrorStatusDispatcher.getInstance().hasObserver(mirrorStatusObserver)){
            MirrorStatusDispatcher.getInstance().addObserver(mirrorStatusObserver);
        }

        if (castCallbacks==null){
            castCallbacks=new ArrayList<>();
        }
        castCallbacks.add(callback);
    }


    /**
     * When the last callback is removed, the status observer is detached, so MIRROR_SUCCESS and
     * MIRROR_FAIL are not relayed again until the next registration.
     */
    public final void unRegisterCastCallback(CastCallback callback) {
        if (callback==null)
            return;

        if (castCallbacks!=null){
            castCallbacks.remove(callback);
        }

        if (castCallbacks!=null&&castCallbacks.size()==0){
            if (MirrorStatusDispatcher.getInstance().hasObserver(mirrorStatusObserver)){
                MirrorStatusDispatcher.getInstance().removeObserver(mirrorStatusObserver);
            }
        }
    }


    /**
     * Returns false and leaves the setting unchanged when multi-cast is not licensed. Otherwise it
     * stores the given value and returns true.
     */
    public final boolean setMultiCast(boolean multiCast) {
        WXCastLog.d("setMultiCast"," canMultiCast:"+canMultiCast +"multiCast :"+multiCast);
        if (canMultiCast) {
            CastManager.getInstance().setMultiCast(multiCast);
            return true;
        } else {
            return false;
        }
    }



    public final boolean isMultiCast() {
        return CastManager.getInstance().isMultiCast();
    }


    /**
     * When control is not licensed, the call is ignored and nothing tells the caller.
     */
    public final void enableControl(boolean enable) {
        if (canControl) {
            CastManager.getInstance().setControlEnabled(enable);
        }
    }


    /**
     * Converts CastManager's running state to an int: 1 while the control service runs, 0
     * otherwise.
     */
    public final int getControlServiceStatus() {
        if (CastManager.getInstance().isControlServiceRunning()) {
            return 1;
        } else {
            return 0;
        }
    }


    /**
     * Created on first use and then returned by every later call.
     */
    public final CameraXHelper getCameraXHelper() {
        if (cameraXHelper == null) {
            cameraXHelper = new CameraXHelper();
        }
        return cameraXHelper;
    }


    /**
     * Reads the static casting flag, which stopMirrorService sets to false.
     */
    public final boolean isCasting() {
        return ConnectedDeviceList.casting;
    }


    public final void registerControl(AccessibilityService service) {
        ControlServiceManager.getInstance().register(service);
    }


    public final void unRegisterControl(AccessibilityService service) {
        ControlServiceManager.getInstance().unregister(service);
    }


    /**
     * Returns at once unless the audio function is licensed. When it is, the setting is stored,
     * but the encoder is touched only while at least one control session exists. Enabling restarts
     * a stopped encoder after sending the AudioReset command, and disabling stops a running one,
     * so a repeated call with the same value changes nothing.
     */
    public final void enableAudio(boolean enable) {
        if (!canCastAudio) {
            return;
        }

        CastManager.getInstance().setAudioEnabled(enable);

        if (CastControlServlet.getSessions().size() > 0) {
            if (enable) {
                if (AudioEncoderService.recordStopped) {
                    CastControlServlet.sendCommand("cmd-AudioReset-Resp:");
                    AudioEncoderService.startEncoding(MirrorCastApplication.getContext());
                }
            } else {
                if (!AudioEncoderService.recordStopped) {
                    AudioEncoderService.stopEncoding(MirrorCastApplication.getContext());
                }
            }
        }
    }


    /**
     * Forwards the flag to the application object without checking activation.
     */
    public final void setTableDevice(boolean isTable) {
        MirrorCastApplication.getInstance().setTableDevice(isTable);
    }


    public final void setAudioMode(int mode) {
        AudioEncoderService.setCaptureSource(mode);
    }


    /**
     * Forwards the device type to the application object without checking or converting it.
     */
    public final void setDeviceType(int type) {
        MirrorCastApplication.getInstance().setDeviceType(type);
    }







}
