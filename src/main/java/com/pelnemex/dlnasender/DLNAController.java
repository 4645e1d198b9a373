package com.pelnemex.dlnasender;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.pelnemex.dlnasender.api.Constant;
import com.pelnemex.dlnasender.api.bean.DeviceInfo;
import com.pelnemex.dlnasender.api.bean.MediaInfo;
import com.pelnemex.dlnasender.api.bean.PositionInfo;
import com.pelnemex.dlnasender.api.listener.DLNADeviceConnectListener;
import com.pelnemex.dlnasender.api.listener.DLNARegistryListener;
import com.pelnemex.dlnasender.api.listener.WXDLNAMethodCallback;
import com.pelnemex.dlnasender.api.util.Util;

import org.jupnp.UpnpService;
import org.jupnp.controlpoint.ActionCallback;
import org.jupnp.model.ModelUtil;
import org.jupnp.model.action.ActionInvocation;
import org.jupnp.model.message.UpnpResponse;
import org.jupnp.model.meta.Action;
import org.jupnp.model.meta.RemoteDevice;
import org.jupnp.model.meta.Service;
import org.jupnp.model.types.ServiceType;
import org.jupnp.model.types.UDAServiceType;
import org.jupnp.model.types.UnsignedIntegerFourBytes;
import org.jupnp.model.types.UnsignedIntegerTwoBytes;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import static com.pelnemex.dlnasender.api.Constant.WXDLNAErrorCode.*;

/**
 * Drives the connected renderer over UPnP AV (its AVTransport and RenderingControl services):
 * what to cast from the media list, playback, volume, and the state and position polling while
 * casting. Each command's outcome reaches the method callbacks on the main thread under its
 * Constant.Action name.
 */
public class DLNAController {
    public static final String TAG = "DLNAController";
    private static final ServiceType AV_TRANSPORT = new UDAServiceType("AVTransport");
    private static final ServiceType RENDERING_CONTROL = new UDAServiceType("RenderingControl");
    private static final List<DLNARegistryListener> sListeners = new CopyOnWriteArrayList<>();
    private static volatile DLNAController sCurrent;

    public final List<WXDLNAMethodCallback> mMethodCallbacks = new CopyOnWriteArrayList<>();
    public boolean mBrowsing;
    public DLNADeviceConnectListener mConnectListener;
    public Constant.ListLoopMode mLoopMode = Constant.ListLoopMode.NO_LOOP;
    public int mMaxVolume = 100;
    public boolean mNeedPositionCallback;
    /** Seconds between two polls while casting. */
    public int mRequestInterval = 1;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mPoll = this::poll;
    private DeviceInfo mDevice;
    private final List<MediaInfo> mMediaInfoList = new ArrayList<>();
    private int mMediaIndex;
    private MediaInfo.MediaUrl mMediaUrl;
    private String mRenderServerUrl;
    private Constant.State mState;
    private int mPollRound;

    private interface Done {
        void run(ActionInvocation<?> invocation);
    }

    private interface Failed {
        void run(int code, String msg);
    }

    public DLNAController(Context context) {
        sCurrent = this;
    }

    public static void registerListener(DLNARegistryListener listener) {
        if (listener != null && !sListeners.contains(listener)) {
            sListeners.add(listener);
        }
    }

    public static void unregisterListener(DLNARegistryListener listener) {
        sListeners.remove(listener);
    }

    /** The devices found changed: the browsing controller tells the listeners. */
    static void devicesChanged(List<DeviceInfo> devices) {
        DLNAController controller = sCurrent;
        if (controller != null && controller.mBrowsing) {
            controller.report(devices);
        }
    }

    private void report(List<DeviceInfo> devices) {
        List<DeviceInfo> renderers = new ArrayList<>();
        for (DeviceInfo device : devices) {
            if (device.getDevice().findService(AV_TRANSPORT) != null) {
                renderers.add(device);
            }
        }
        for (DLNARegistryListener listener : sListeners) {
            listener.onDeviceChanged(devices);
            listener.onRenderDeviceChanged(renderers);
        }
    }

    public void startBrowser() {
        mBrowsing = true;
        report(getDeviceList());
        UpnpService service = DLNAManager.getInstance().mService;
        if (service != null) {
            service.getControlPoint().search();
        }
    }

    public List<DeviceInfo> getDeviceList() {
        List<DeviceInfo> devices = DLNAManager.getInstance().mDeviceList;
        return devices == null ? new ArrayList<>() : new ArrayList<>(devices);
    }

    /** Connected once the renderer answers a transport query. */
    public void connectDevice(DeviceInfo deviceInfo) {
        Failed refused = (code, msg) -> {
            if (mConnectListener != null) {
                mConnectListener.onConnect(deviceInfo, CONNECT_DEVICE_FAIL_INIT_ERROR);
            }
        };
        Service<?, ?> avTransport = deviceInfo.getDevice().findService(AV_TRANSPORT);
        if (avTransport == null) {
            refused.run(CONNECT_DEVICE_FAIL_INIT_ERROR, "not a renderer");
            return;
        }
        execute(avTransport, "GetTransportInfo", invocation -> {
            DeviceInfo previous = mDevice;
            mDevice = deviceInfo;
            if (mConnectListener != null) {
                if (previous != null && previous.getDevice() != deviceInfo.getDevice()) {
                    mConnectListener.onDisconnect(previous, DISCONNECT_DEVICE_SUC);
                }
                mConnectListener.onConnect(deviceInfo, CONNECT_DEVICE_SUC);
            }
        }, refused);
    }

    /** One medium; local files reach the renderer through renderServerUrl, else the local file server. */
    public void setDataSource(MediaInfo mediaInfo, String renderServerUrl) {
        setMediaList(Collections.singletonList(mediaInfo), null, 0, 0, 0);
        mRenderServerUrl = renderServerUrl;
    }

    /** The list starts at its first medium. Paging is the caller's. */
    public void setMediaList(List<MediaInfo> mediaInfoList, String listName, int pageNum, int totalPage, int totalSize) {
        mMediaInfoList.clear();
        mMediaInfoList.addAll(mediaInfoList);
        mRenderServerUrl = null;
        select(0);
    }

    public void appendMediaList(List<MediaInfo> mediaInfoList, int pageNum, int totalPage, int totalSize) {
        mMediaInfoList.addAll(mediaInfoList);
        if (mMediaUrl == null) {
            select(mMediaIndex);
        }
    }

    public void clearMediaList() {
        mMediaInfoList.clear();
        select(0);
    }

    private void select(int index) {
        mMediaIndex = index;
        List<MediaInfo.MediaUrl> urls = index < mMediaInfoList.size() ? mMediaInfoList.get(index).getMediaUrls() : null;
        mMediaUrl = urls == null || urls.isEmpty() ? null : urls.get(0);
    }

    /** Casts the list's media URL with this id. */
    public void playMedia(String mediaId) {
        for (int i = 0; i < mMediaInfoList.size(); i++) {
            List<MediaInfo.MediaUrl> urls = mMediaInfoList.get(i).getMediaUrls();
            for (MediaInfo.MediaUrl url : urls == null ? Collections.<MediaInfo.MediaUrl>emptyList() : urls) {
                if (Objects.equals(url.getMediaID(), mediaId)) {
                    mMediaIndex = i;
                    mMediaUrl = url;
                    startDLNACast();
                    return;
                }
            }
        }
        fail(Constant.Action.START).run(START_CAST_ERROR_URL_ERROR, "no medium " + mediaId);
    }

    public void playListNext() {
        step(1);
    }

    public void playListPre() {
        step(-1);
    }

    /** Past either end of the list, LIST_LOOP wraps round and NO_LOOP stops. */
    private void step(int delta) {
        int size = mMediaInfoList.size();
        int index = mMediaIndex + delta;
        if (size == 0 || (index < 0 || index >= size) && mLoopMode != Constant.ListLoopMode.LIST_LOOP) {
            fail(Constant.Action.START).run(START_CAST_ERROR_URL_ERROR, "no " + (delta > 0 ? "next" : "previous") + " medium");
            return;
        }
        select((index + size) % size);
        startDLNACast();
    }

    /** Hands the current medium to the renderer and plays it; "Start" reports its MediaInfo. */
    public void startDLNACast() {
        Service<?, ?> avTransport = service(AV_TRANSPORT);
        Failed failed = fail(Constant.Action.START);
        if (avTransport == null) {
            failed.run(START_CAST_ERROR_SERVICE_ERROR, "no renderer connected");
            return;
        }
        if (mMediaUrl == null || TextUtils.isEmpty(mMediaUrl.getUri())) {
            failed.run(START_CAST_ERROR_URL_ERROR, "no media url");
            return;
        }
        MediaInfo mediaInfo = getMediaInfo();
        String url;
        try {
            url = playUrl(mMediaUrl.getUri());
        } catch (IOException e) {
            failed.run(START_CAST_ERROR_URL_ERROR, e.toString());
            return;
        }
        stopPolling();
        execute(avTransport, "SetAVTransportURI", set -> execute(avTransport, "Play", play -> {
            mState = Constant.State.Play;
            succeed(Constant.Action.START, mediaInfo);
            schedulePoll();
        }, failed, "Speed", "1"), failed, "CurrentURI", url, "CurrentURIMetaData", metadata(mediaInfo, mMediaUrl, url));
    }

    private String playUrl(String uri) throws IOException {
        if (uri.startsWith("http://") || uri.startsWith("https://")) {
            return uri;
        }
        String path = uri.startsWith("file://") ? uri.substring("file://".length()) : uri;
        if (!TextUtils.isEmpty(mRenderServerUrl)) {
            return mRenderServerUrl + path;
        }
        return DLNAManager.getInstance().fileUrl(path,
                ((RemoteDevice) mDevice.getDevice()).getIdentity().getDiscoveredOnLocalAddress());
    }

    private static String metadata(MediaInfo mediaInfo, MediaInfo.MediaUrl mediaUrl, String url) {
        Constant.MediaType type = mediaUrl.getMediaType() != Constant.MediaType.UNKNOWN
                ? mediaUrl.getMediaType() : Util.getType(mediaUrl.getUri());
        String upnpClass = type == Constant.MediaType.PIC ? "object.item.imageItem.photo"
                : type == Constant.MediaType.AUDIO ? "object.item.audioItem.musicTrack" : "object.item.videoItem";
        String title = mediaInfo != null && mediaInfo.getMediaName() != null ? mediaInfo.getMediaName() : "";
        return "<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\""
                + " xmlns:dc=\"http://purl.org/dc/elements/1.1/\" xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\">"
                + "<item id=\"" + TextUtils.htmlEncode(String.valueOf(mediaUrl.getMediaID())) + "\" parentID=\"0\" restricted=\"1\">"
                + "<dc:title>" + TextUtils.htmlEncode(title) + "</dc:title><upnp:class>" + upnpClass + "</upnp:class>"
                + "<res protocolInfo=\"http-get:*:*:*\">" + TextUtils.htmlEncode(url) + "</res></item></DIDL-Lite>";
    }

    public void setPlaying(boolean playing) {
        String action = playing ? Constant.Action.PLAY : Constant.Action.PAUSE;
        execute(service(AV_TRANSPORT), action, invocation -> {
            mState = playing ? Constant.State.Play : Constant.State.Pause;
            succeed(action, null);
        }, fail(action), playing ? new Object[]{"Speed", "1"} : new Object[0]);
    }

    public void stopDLNA() {
        stopPolling();
        execute(service(AV_TRANSPORT), "Stop", invocation -> {
            mState = Constant.State.Stop;
            succeed(Constant.Action.STOP, null);
        }, fail(Constant.Action.STOP));
    }

    /** Seeks to this many seconds from the start; "SeekTo" reports them. */
    public void seekTo(long position) {
        execute(service(AV_TRANSPORT), "Seek", invocation -> succeed(Constant.Action.SEEK_TO, (int) position),
                fail(Constant.Action.SEEK_TO), "Unit", "REL_TIME", "Target", ModelUtil.toTimeString(position));
    }

    /** Seeks step seconds forward or back from where the renderer is, within the medium. */
    public void seekStep(boolean isIncrease, int step) {
        execute(service(AV_TRANSPORT), "GetPositionInfo", invocation -> {
            long target = Math.max(0, seconds(invocation, "RelTime") + (isIncrease ? step : -step));
            long duration = seconds(invocation, "TrackDuration");
            seekTo(duration > 0 ? Math.min(target, duration) : target);
        }, fail(Constant.Action.SEEK_TO));
    }

    public void getPosition() {
        execute(service(AV_TRANSPORT), "GetPositionInfo", invocation -> succeed(Constant.Action.GET_POSITION, position(invocation)),
                fail(Constant.Action.GET_POSITION));
    }

    public void setMute(boolean mute) {
        execute(service(RENDERING_CONTROL), "SetMute", invocation -> succeed(Constant.Action.SET_MUTE, mute),
                fail(Constant.Action.SET_MUTE), "Channel", "Master", "DesiredMute", mute);
    }

    public void getMute() {
        execute(service(RENDERING_CONTROL), "GetMute", invocation -> succeed(Constant.Action.GET_MUTE, invocation.getOutput("CurrentMute").getValue()),
                fail(Constant.Action.GET_MUTE), "Channel", "Master");
    }

    public void getVolume() {
        execute(service(RENDERING_CONTROL), "GetVolume", invocation -> succeed(Constant.Action.GET_VOLUME, volume(invocation)),
                fail(Constant.Action.GET_VOLUME), "Channel", "Master");
    }

    /** Sets the volume, kept within 0 and mMaxVolume; "SetVolume" reports the value set. */
    public void setCurrentVolume(int volume) {
        int value = Math.max(0, Math.min(volume, mMaxVolume));
        execute(service(RENDERING_CONTROL), "SetVolume", invocation -> succeed(Constant.Action.SET_VOLUME, value),
                fail(Constant.Action.SET_VOLUME), "Channel", "Master", "DesiredVolume", new UnsignedIntegerTwoBytes(value));
    }

    public void setVolume(boolean isIncrease, int step) {
        execute(service(RENDERING_CONTROL), "GetVolume", invocation -> setCurrentVolume(volume(invocation) + (isIncrease ? step : -step)),
                fail(Constant.Action.SET_VOLUME), "Channel", "Master");
    }

    public MediaInfo getMediaInfo() {
        return mMediaIndex < mMediaInfoList.size() ? mMediaInfoList.get(mMediaIndex) : null;
    }

    public MediaInfo.MediaUrl getCurrentMediaUrl() {
        return mMediaUrl;
    }

    public List<MediaInfo> getMediaInfoList() {
        return new ArrayList<>(mMediaInfoList);
    }

    public void destroy() {
        stopPolling();
        mMethodCallbacks.clear();
        sListeners.clear();
        if (sCurrent == this) {
            sCurrent = null;
        }
        DLNAManager.getInstance().destroy();
    }

    /** Drops the next poll, and the answer to one under way. */
    private void stopPolling() {
        mHandler.removeCallbacks(mPoll);
        mPollRound++;
    }

    private void schedulePoll() {
        mHandler.removeCallbacks(mPoll);
        mHandler.postDelayed(mPoll, Math.max(1, mRequestInterval) * 1000L);
    }

    /**
     * While casting: "GetState" on a change of the renderer's state, "UpdatePosition" when asked
     * for; a medium played to its end goes on to the next one as the loop mode allows.
     */
    private void poll() {
        Service<?, ?> avTransport = service(AV_TRANSPORT);
        int round = mPollRound;
        execute(avTransport, "GetTransportInfo", invocation -> {
            if (round != mPollRound) {
                return;
            }
            Constant.State state = state(String.valueOf(invocation.getOutput("CurrentTransportState").getValue()));
            boolean completed = state == Constant.State.Stop && mState == Constant.State.Play;
            if (completed) {
                state = Constant.State.Complete;
            }
            if (state != mState) {
                mState = state;
                succeed(Constant.Action.GET_STATE, state);
            }
            if (completed) {
                if (mMediaIndex + 1 < mMediaInfoList.size() || mLoopMode == Constant.ListLoopMode.LIST_LOOP) {
                    playListNext();
                }
                return;
            }
            if (mNeedPositionCallback) {
                execute(avTransport, "GetPositionInfo", position -> succeed(Constant.Action.UPDATE_POSITION, position(position)),
                        fail(Constant.Action.UPDATE_POSITION));
            }
            schedulePoll();
        }, fail(Constant.Action.GET_STATE));
    }

    private static Constant.State state(String transportState) {
        switch (transportState) {
            case "PLAYING":
                return Constant.State.Play;
            case "PAUSED_PLAYBACK":
                return Constant.State.Pause;
            case "TRANSITIONING":
                return Constant.State.Loading;
            default:
                return Constant.State.Stop;
        }
    }

    private static PositionInfo position(ActionInvocation<?> invocation) {
        return new PositionInfo(String.valueOf(invocation.getOutput("RelTime").getValue()),
                String.valueOf(invocation.getOutput("TrackDuration").getValue()));
    }

    private static long seconds(ActionInvocation<?> invocation, String output) {
        try {
            return ModelUtil.fromTimeString(String.valueOf(invocation.getOutput(output).getValue()));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static int volume(ActionInvocation<?> invocation) {
        return ((UnsignedIntegerTwoBytes) invocation.getOutput("CurrentVolume").getValue()).getValue().intValue();
    }

    private Service<?, ?> service(ServiceType type) {
        return mDevice == null ? null : mDevice.getDevice().findService(type);
    }

    private void succeed(String action, Object result) {
        for (WXDLNAMethodCallback callback : mMethodCallbacks) {
            callback.onSuccess(action, result);
        }
    }

    private Failed fail(String action) {
        return (code, msg) -> {
            for (WXDLNAMethodCallback callback : mMethodCallbacks) {
                callback.onFailure(action, code, msg);
            }
        };
    }

    /**
     * Invokes the UPnP action (InstanceID 0, and the given name-value inputs) on the renderer;
     * done or failed then runs on the main thread.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private void execute(Service<?, ?> service, String actionName, Done done, Failed failed, Object... inputs) {
        UpnpService upnpService = DLNAManager.getInstance().mService;
        if (service == null || upnpService == null) {
            failed.run(COMMAND_ERROR_AVT_SERVICE_ERROR_NOT_INIT, "no renderer connected");
            return;
        }
        Action action = service.getAction(actionName);
        if (action == null) {
            failed.run(COMMAND_ERROR_ACTION_NOT_SUPPORT, actionName + " is not supported");
            return;
        }
        ActionInvocation invocation = new ActionInvocation(action);
        invocation.setInput("InstanceID", new UnsignedIntegerFourBytes(0));
        for (int i = 0; i < inputs.length; i += 2) {
            invocation.setInput((String) inputs[i], inputs[i + 1]);
        }
        upnpService.getControlPoint().execute(new ActionCallback(invocation) {
            @Override
            public void success(ActionInvocation invocation) {
                mHandler.post(() -> done.run(invocation));
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse response, String defaultMsg) {
                int code = response != null && response.getStatusCode() == UpnpResponse.Status.INTERNAL_SERVER_ERROR.getStatusCode()
                        ? COMMAND_ERROR_ACTION_ERROR : COMMAND_ERROR_HTTP_ERROR;
                mHandler.post(() -> failed.run(code, defaultMsg));
            }
        });
    }
}
