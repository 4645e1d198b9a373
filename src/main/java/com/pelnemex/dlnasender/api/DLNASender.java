/*
 * Single public entry point for casting, wrapping one DLNAController behind a lazily created
 * singleton. The static init runs a local activation check, then an online activation in a
 * TaskManager task, and records the outcome in the static hasInit flag. initService refuses to run
 * until hasInit is true, and only it creates the controller, either at once when DLNAManager
 * already has a service or after DLNAManager finishes starting. Nearly every other method passes
 * through checkController and forwards to the controller, logging and doing nothing while none
 * exists. The expected order is therefore init, then initService, then discovery, connectDevice,
 * setDataSource and startDLNACast.
 */
package com.pelnemex.dlnasender.api;

import android.app.Application;
import android.text.TextUtils;

import com.pelnemex.dlnasender.ContextHolder;
import com.pelnemex.dlnasender.DLNAController;
import com.pelnemex.dlnasender.DLNAManager;
import com.pelnemex.dlnasender.api.bean.DeviceInfo;
import com.pelnemex.dlnasender.api.bean.MediaInfo;
import com.pelnemex.dlnasender.api.listener.DLNADeviceConnectListener;
import com.pelnemex.dlnasender.api.listener.DLNARegistryListener;
import com.pelnemex.dlnasender.api.listener.WXDLNAMethodCallback;
import com.pelnemex.dlnasender.api.listener.WxDlnaSenderInitCallback;
import com.pelnemex.dlnasender.listener.DLNAManagerListener;
import com.pelnemex.dlnasender.manager.TaskManager;
import com.pelnemex.sdk.manager.WxActiveManager;
import com.pelnemex.sdk.model.ActiveResult;
import com.pelnemex.wxcastcommonlib.WxCastCommonApplication;
import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class DLNASender {
    private static final String TAG = DLNASender.class.getSimpleName();
    /**
     * Null until initService succeeds and again after destroy; every forwarding method turns into
     * a logged no-op while it is null.
     */
    private DLNAController mDLNAController;
    /**
     * Once an online activation has succeeded, later init calls skip the background activation,
     * unless a local check fails first and resets this flag.
     */
    private static boolean onlineActiveSuccess = false;

    private DLNASender() {
    }

    /**
     * Both fields are volatile so the double-checked locking in getInstance and the hasInit write
     * made on the init task are seen by other threads.
     */
    private static volatile DLNASender instance = null;
    /**
     * Gate for initService; set from the local activation check and, if that failed, from the
     * online result.
     */
    private static volatile boolean hasInit = false;
    /**
     * Identifier handed to the activation manager, together with VERSION, for both the activate
     * and isActive calls.
     */
    private static final String protocol = "android-dlna-sender";
    private static final String VERSION = "1.1.3";

    /**
     * Double-checked locking: the unsynchronized null test skips the lock once the instance
     * exists, and the second test inside the lock stops two racing threads from each creating one.
     */
    public static DLNASender getInstance() {
        if (instance == null) {
            synchronized (DLNASender.class) {
                if (instance == null) {
                    instance = new DLNASender();
                }
            }
        }
        return instance;
    }

    /**
     * Stores the application and a weak reference to its context in ContextHolder, then starts the
     * common library before any activation check. The callback fires at most once per call. If the
     * local check succeeds, onSuccess runs immediately and the background task leaves the callback
     * alone. If the local check fails, the task later reports either onSuccess or onFail with the
     * online fail code and message.
     */
    private static void initPrivate(final Application application, final String appKey, final String activeCode, WxDlnaSenderInitCallback callback) {
        ContextHolder contextHolder = ContextHolder.Holder.INSTANCE;
        contextHolder.mApplication = application;
        contextHolder.mContextRef = new WeakReference<>(application.getApplicationContext());
        WxCastCommonApplication.getInstance().init(contextHolder.mApplication);
        final ActiveResult localActiveResult = WxActiveManager.getInstance(application).isActive(activeCode, protocol);
        // Each init call overwrites hasInit with the local result, so a failed local check turns
        // initService off until the online result arrives.
        hasInit = localActiveResult.isSuccess();
        WXCastLog.d(TAG, "local active：" + hasInit);
        // A failed local check clears the online flag so the early return below cannot skip the
        // online attempt.
        if (!hasInit) {
            onlineActiveSuccess = false;
        } else if (callback != null) {
            callback.onSuccess();
        }
        // Example: on a second init after a full success, the local check passes, onSuccess fires
        // and the method returns here without scheduling another task.
        if (onlineActiveSuccess) {
            return;
        }
        TaskManager.create("init").execute(new Runnable() {
            @Override
            public void run() {
                WxActiveManager.getInstance(application).active(application,
                        appKey,
                        activeCode,
                        protocol,
                        VERSION);

                // Reads the activation state again after active() so the outcome of the online
                // attempt can be inspected.
                final ActiveResult onlineActiveResult = WxActiveManager.getInstance(application).isActive(activeCode, protocol);
                DLNASender.onlineActiveSuccess = onlineActiveResult.isSuccess();
                // Only a call whose local check failed lets the online result decide hasInit and
                // the callback.
                if (!hasInit) {
                    hasInit = onlineActiveResult.isSuccess();
                    if (hasInit) {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    } else {
                        if (callback != null) {
                            callback.onFail(onlineActiveResult.getFailCode(), onlineActiveResult.getFailMsg());
                        }
                    }
                    WXCastLog.d(TAG, "net active" + hasInit);
                }
            }
        });
    }

    /**
     * 初始化方法 {@link WxDlnaSenderInitCallback}
     */
    public static void init(final Application application, final String appKey, final String activeCode, WxDlnaSenderInitCallback callback) {
        initPrivate(application, appKey, activeCode, callback);
    }

    /**
     * Returns this for chaining; a callback passed before initService has created the controller
     * is dropped, not queued.
     */
    public DLNASender addCallback(WXDLNAMethodCallback callback) {
        if (checkController()) {
            WXCastLog.i(DLNAController.TAG, "addMethodCallback");
            if (callback != null) {
                mDLNAController.mMethodCallbacks.add(callback);
            }
        }
        return this;
    }

    public void removeCallback(WXDLNAMethodCallback callback) {
        if (checkController()) {
            WXCastLog.i(DLNAController.TAG, "removeMethodCallback");
            if (callback != null) {
                mDLNAController.mMethodCallbacks.remove(callback);
            }
        }
    }

    public void clearCallback() {
        if (checkController()) {
            WXCastLog.i(DLNAController.TAG, "clearMethodCallback");
            if (mDLNAController.mMethodCallbacks != null) {
                mDLNAController.mMethodCallbacks.clear();
            }
        }
    }

    public interface DLNAInitCallback {
        void onSuccess(int code);

        void onFailure(int code, String description);
    }

    /**
     * Takes one of three paths. If not activated, it reports INIT_SERVICE_FAIL_NEED_ACTIVE and
     * creates nothing. If DLNAManager already has a service, it creates the controller if needed,
     * registers the listener and reports success at once, without calling startBrowser. Otherwise
     * it starts DLNAManager, and onInitFinished does the same work and also calls startBrowser.
     */
    public void initService(final DLNARegistryListener listener, final DLNAInitCallback initCallback) {
        WXCastLog.d(TAG, "initService");
        // Built before the activation check but used only on the final path, when DLNAManager
        // still has to be started.
        DLNAManagerListener managerListener = new DLNAManagerListener() {

            @Override
            public void onInitFinished() {
                WXCastLog.d(TAG, "DLNAManager init over");
                if (mDLNAController == null) {
                    // The null check keeps an existing controller and its callbacks, lists and
                    // settings when initService is called again.
                    mDLNAController = new DLNAController(ContextHolder.Holder.INSTANCE.getContext());
                }
                DLNAController.registerListener(listener);
                mDLNAController.startBrowser();
                if (initCallback != null) {
                    initCallback.onSuccess(Constant.WXDLNAErrorCode.INIT_SERVICE_SUC);
                }
            }

            @Override
            public void onDisconnected() {
                // Only logs; the controller is kept, so later calls still pass checkController.
                WXCastLog.e(TAG, "onDisconnected");
            }
        };
        if (!hasInit) {
            WXCastLog.e(TAG, "please init first!!!");
            if (initCallback != null) {
                initCallback.onFailure(Constant.WXDLNAErrorCode.INIT_SERVICE_FAIL_NEED_ACTIVE, "please init first");
            }
            return;
        }
        if (DLNAManager.getInstance().mService != null) {
            if (mDLNAController == null) {
                mDLNAController = new DLNAController(ContextHolder.Holder.INSTANCE.getContext());
            }
            DLNAController.registerListener(listener);
            if (initCallback != null) {
                initCallback.onSuccess(Constant.WXDLNAErrorCode.INIT_SERVICE_SUC);
            }
            return;
        }
        DLNAManager.getInstance().init(ContextHolder.Holder.INSTANCE.getContext(), managerListener);
    }

    /**
     * Only clears the controller's mBrowsing flag rather than calling a stop method on it.
     */
    public void stopBrowser() {
        if (checkController()) {
            mDLNAController.mBrowsing = false;
        }
    }


    public void startBrowser() {
        if (checkController()) {
            mDLNAController.startBrowser();
        }
    }

    public void unregisterListener(DLNARegistryListener listener) {
        if (checkController()) {
            DLNAController.unregisterListener(listener);
        }
    }

    public void playMedia(String url) {
        if (checkController()) {
            mDLNAController.playMedia(url);
        }
    }

    /**
     * Clearing the field after destroy means later calls are no-ops until initService creates a
     * new controller.
     */
    public void destroy() {
        if (checkController()) {
            mDLNAController.destroy();
            mDLNAController = null;
        }
    }


    public void stopDLNA() {
        WXCastLog.d(TAG, "stopDLNA");
        if (checkController()) {
            mDLNAController.stopDLNA();
        }
    }

    /**
     * Returns null, not an empty list, when there is no controller.
     */
    public List<DeviceInfo> getDeviceList() {
        List<DeviceInfo> deviceInfoList = null;
        if (checkController()) {
            deviceInfoList = mDLNAController.getDeviceList();
        }
        return deviceInfoList;
    }

    public void connectDevice(DeviceInfo deviceInfo, DLNADeviceConnectListener listener) {
        if (deviceInfo == null) {
            WXCastLog.e(TAG, "connectDevice error deviceInfo == null");
            return;
        }
        if (checkController()) {
            // The listener is stored before connectDevice runs, so it is in place while the
            // connection is made.
            mDLNAController.mConnectListener = listener;
            mDLNAController.connectDevice(deviceInfo);
        }
    }

    public void startDLNACast() {
        if (checkController()) {
            mDLNAController.startDLNACast();
        }
    }


    /**
     * A null mediaInfo is rejected before the controller check; the renderServerUrl is passed
     * through unchanged.
     */
    public DLNASender setDataSource(MediaInfo mediaInfo, String renderServerUrl) {
        if (mediaInfo == null) {
            WXCastLog.e(TAG, "MediaInfo cannot be null !!!");
            return this;
        }
        if (checkController()) {
            mDLNAController.setDataSource(mediaInfo, renderServerUrl);
        }
        return this;
    }

    @Deprecated
    public DLNASender setDataSourceLocal(MediaInfo mediaInfo) {
        if (mediaInfo == null) {
            WXCastLog.e(TAG, "MediaInfo cannot be null !!!");
            return this;
        }
        if (checkController()) {
            mDLNAController.setDataSource(mediaInfo, null);
        }
        return this;
    }


    /**
     * <h1>设置数据源</h1>
     *
     * @param path      媒体URL
     * @param mediaName 媒体名称
     * @return {@link DLNASender}
     */
    public DLNASender setDataSource(String path, String mediaName) {
        if (TextUtils.isEmpty(path)) {
            WXCastLog.e(TAG, "setDataSource url cannot be null !!!");
            return this;
        }
        MediaInfo mediaInfo = new MediaInfo();
        mediaInfo.setMediaName(mediaName);
        MediaInfo.MediaUrl mediaUrl = new MediaInfo.MediaUrl();
        mediaUrl.setUri(path);
        List<MediaInfo.MediaUrl> mediaUrls = new ArrayList<>();
        mediaUrls.add(mediaUrl);
        mediaInfo.setMediaUrls(mediaUrls);
        if (checkController()) {
            mDLNAController.setDataSource(mediaInfo, null);
        }
        return this;
    }

    /**
     * <h1>列表播放逻辑</h1>以下是所有列表播放相关接口
     */


    /**
     * 设置媒体列表
     *
     * @param mediaInfoList 列表
     * @param listName      列表名称
     * @param pageNum       当前页数
     * @param totalPage     总页数
     * @param totalSize     总数量
     */
    public DLNASender setMediaList(List<MediaInfo> mediaInfoList, String listName, int pageNum, int totalPage, int totalSize) {
        if (mediaInfoList == null) {
            WXCastLog.e(TAG, "Media List cannot be null !!!");
            return this;
        }
        if (checkController()) {
            mDLNAController.setMediaList(mediaInfoList, listName, pageNum, totalPage, totalSize);
        }
        return this;
    }

    /**
     * 添加媒体列表
     *
     * @param mediaInfoList 列表
     * @param pageNum       当前页数
     * @param totalPage     总页数
     * @param totalSize     总数量
     */
    public DLNASender appendMediaList(List<MediaInfo> mediaInfoList, int pageNum, int totalPage, int totalSize) {
        if (mediaInfoList == null) {
            WXCastLog.e(TAG, "Media List cannot be null !!!");
            return this;
        }
        if (checkController()) {
            mDLNAController.appendMediaList(mediaInfoList, pageNum, totalPage, totalSize);
        }
        return this;
    }

    /**
     * 清除媒体列表
     */
    public void clearMediaList() {
        if (checkController()) {
            mDLNAController.clearMediaList();
        }
    }

    /**
     * 设置列表循环模式
     *
     * @param loopMode {@link Constant.ListLoopMode}
     */
    public void setLoopMode(Constant.ListLoopMode loopMode) {
        if (loopMode == null) {
            WXCastLog.e(TAG, "loopMode cannot be null !!");
            return;
        }
        if (checkController()) {
            WXCastLog.i(DLNAController.TAG, "setLoopMode:" + loopMode);
            if (loopMode != null) {
                mDLNAController.mLoopMode = loopMode;
            }
        }
    }

    /**
     * 列表下一个
     */
    public void playListNext() {
        if (checkController()) {
            mDLNAController.playListNext();
        }
    }

    /**
     * 列表上一个
     */
    public void playListPre() {
        if (checkController()) {
            mDLNAController.playListPre();
        }
    }

    /**
     * <h1>以下是所有控制音量相关接口</h1>
     */
    public void setMute(boolean isMute) {
        if (checkController()) {
            mDLNAController.setMute(isMute);
        }
    }

    /**
     * Like getVolume and getPosition, returns nothing itself; it only triggers the controller's
     * request.
     */
    public void getMute() {
        if (checkController()) {
            mDLNAController.getMute();
        }
    }

    /**
     * Stored directly on the controller with no range check.
     */
    public DLNASender setMaxVolume(int maxVolume) {
        if (checkController()) {
            WXCastLog.i(DLNAController.TAG, "setMaxVolume:" + maxVolume);
            mDLNAController.mMaxVolume = maxVolume;
        }
        return this;
    }

    public void getVolume() {
        if (checkController()) {
            mDLNAController.getVolume();
        }
    }

    public DLNASender setCurrentVolume(int currentVolume) {
        if (checkController()) {
            mDLNAController.setCurrentVolume(currentVolume);
        }
        return this;
    }

    public void setVolume(boolean isIncrease, int step) {
        if (checkController()) {
            mDLNAController.setVolume(isIncrease, step);
        }
    }

    public DLNASender setNeedPositionCallback(boolean needPositionCallback) {
        if (checkController()) {
            WXCastLog.i(DLNAController.TAG, "setNeedPositionCallback:" + needPositionCallback);
            mDLNAController.mNeedPositionCallback = needPositionCallback;
        }
        return this;
    }

    public DLNASender setRequestInterval(int requestInterval) {
        if (checkController()) {
            WXCastLog.i(DLNAController.TAG, "setRequestInterval:" + requestInterval);
            mDLNAController.mRequestInterval = requestInterval;
        }
        return this;
    }

    /**
     * <h1>以下是所有播放控制相关接口</h1>
     */
    public void play() {
        if (checkController()) {
            mDLNAController.setPlaying(true);
        }
    }

    public void pause() {
        if (checkController()) {
            mDLNAController.setPlaying(false);
        }
    }

    public void seekTo(long position) {
        if (checkController()) {
            mDLNAController.seekTo(position);
        }
    }

    /**
     * Relative seek: forwards the direction and step to seekStep, unlike the absolute
     * seekTo(long).
     */
    public void seekTo(boolean isIncrease, int step) {
        if (checkController()) {
            mDLNAController.seekStep(isIncrease, step);
        }
    }

    public void getPosition() {
        if (checkController()) {
            mDLNAController.getPosition();
        }
    }

    /**
     * <h1>以下是所有投屏信息相关接口</h1>
     */
    public MediaInfo getMediaInfo() {
        // These getters return null when no controller exists, so callers must expect null before
        // initService has completed.
        if (checkController()) {
            return mDLNAController.getMediaInfo();
        }
        return null;
    }

    public MediaInfo.MediaUrl getCurrentMediaUrl() {
        if (checkController()) {
            return mDLNAController.getCurrentMediaUrl();
        }
        return null;
    }

    public List<MediaInfo> getMediaInfoList() {
        if (checkController()) {
            return mDLNAController.getMediaInfoList();
        }
        return null;
    }

    public Constant.ListLoopMode getLoopMode() {
        if (checkController()) {
            return mDLNAController.mLoopMode;
        }
        return null;
    }

    /**
     * Shared guard for the forwarding methods; it logs instead of throwing when the controller is
     * missing.
     */
    private boolean checkController() {
        if (mDLNAController == null) {
            WXCastLog.e(TAG, "mDLNAController is null, please wait initService finish");
            return false;
        }
        return true;
    }
}
