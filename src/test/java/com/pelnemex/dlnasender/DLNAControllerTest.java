package com.pelnemex.dlnasender;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.melvovan.wxdlnasenderdemo.DemoHost;
import com.music.ji.Host;
import com.pelnemex.dlnasender.api.Constant;
import com.pelnemex.dlnasender.api.bean.DeviceInfo;
import com.pelnemex.dlnasender.api.bean.MediaInfo;
import com.pelnemex.dlnasender.api.bean.PositionInfo;
import com.pelnemex.dlnasender.api.listener.DLNADeviceConnectListener;
import com.pelnemex.dlnasender.api.listener.DLNARegistryListener;
import com.pelnemex.dlnasender.api.listener.WXDLNAMethodCallback;
import com.pelnemex.dlnasender.listener.DLNAManagerListener;

import org.jupnp.UpnpService;
import org.jupnp.controlpoint.ControlPoint;
import org.jupnp.support.model.TransportState;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;

import renderer.Renderer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The sender's engine behind the licence check, driven as DLNASender.initService joins it, against
 * the renderer stand-in on this machine: discovery, connect, casting and its controls, volume,
 * polling, the media list and its loop modes, and the error codes.
 */
public class DLNAControllerTest extends DemoHost {
    private static final String TV = "客厅电视 " + UUID.randomUUID().toString().substring(0, 8);
    private static final int TRACK_SECONDS = 600;
    private static Renderer renderer;

    /** Each outcome: action, payload or error code, success. */
    private final List<Object[]> events = new CopyOnWriteArrayList<>();
    private int seen;
    private final List<List<DeviceInfo>> found = new CopyOnWriteArrayList<>();
    private final List<List<DeviceInfo>> renderers = new CopyOnWriteArrayList<>();
    private volatile int connectStatus;
    private DLNAController controller;

    @BeforeClass
    public static void startRenderer() throws Exception {
        renderer = new Renderer(TV, TRACK_SECONDS);
    }

    @AfterClass
    public static void stopRenderer() {
        renderer.shutdown();
    }

    @Before
    public void findAndConnectTheRenderer() {
        browserService();
        controller = new DLNAController(app());
        controller.mMethodCallbacks.add(new WXDLNAMethodCallback() {
            @Override
            public void onSuccess(String action, Object result) {
                events.add(new Object[]{action, result, true});
            }

            @Override
            public void onFailure(String action, int errorCode, String errorMsg) {
                events.add(new Object[]{action, errorCode, false});
            }
        });
        DLNAController.registerListener(new DLNARegistryListener() {
            @Override
            public void onDeviceChanged(List<DeviceInfo> deviceList) {
                found.add(deviceList);
            }

            @Override
            public void onRenderDeviceChanged(List<DeviceInfo> renderList) {
                renderers.add(renderList);
            }
        });
        DLNAManager.getInstance().init(app(), new DLNAManagerListener() {
            @Override
            public void onInitFinished() {
                controller.startBrowser();
            }

            @Override
            public void onDisconnected() {
            }
        });
        Host.waitUntil("the renderer to be found", () -> tv(renderers) != null);
        controller.mConnectListener = new DLNADeviceConnectListener() {
            @Override
            public void onConnect(DeviceInfo deviceInfo, int status) {
                connectStatus = status;
            }

            @Override
            public void onDisconnect(DeviceInfo deviceInfo, int status) {
            }
        };
        controller.connectDevice(tv(renderers));
        Host.waitUntil("the connection", () -> connectStatus != 0);
    }

    @After
    public void destroy() {
        controller.destroy();
    }

    private static DeviceInfo tv(List<List<DeviceInfo>> lists) {
        for (List<DeviceInfo> list : lists) {
            for (DeviceInfo device : list) {
                if (device.getName().equals(TV)) {
                    return device;
                }
            }
        }
        return null;
    }

    private Object[] next(String action) {
        Object[][] event = new Object[1][];
        Host.waitUntil(action, () -> {
            for (int i = seen; i < events.size(); i++) {
                if (events.get(i)[0].equals(action)) {
                    event[0] = events.get(i);
                    seen = i + 1;
                    return true;
                }
            }
            return false;
        });
        return event[0];
    }

    private Object success(String action) {
        Object[] event = next(action);
        assertTrue(action + " failed with " + event[1], (Boolean) event[2]);
        return event[1];
    }

    private int failure(String action) {
        Object[] event = next(action);
        assertFalse(action + " succeeded", (Boolean) event[2]);
        return (Integer) event[1];
    }

    private static MediaInfo media(String name, String uri) {
        MediaInfo.MediaUrl url = new MediaInfo.MediaUrl();
        url.setUri(uri);
        url.setMediaID(name);
        MediaInfo media = new MediaInfo();
        media.setMediaName(name);
        media.setMediaUrls(new ArrayList<>(Collections.singletonList(url)));
        return media;
    }

    @Test
    public void discoveryFindsTheRendererAndConnectsToIt() {
        assertNotNull("listed among the devices", tv(found));
        assertEquals(Constant.WXDLNAErrorCode.CONNECT_DEVICE_SUC, connectStatus);
        assertNotNull(tv(Collections.singletonList(controller.getDeviceList())));
    }

    @Test
    public void castServesALocalFileToTheRendererAndControlsPlayback() throws Exception {
        File file = new File(app().getFilesDir(), "家庭录像.mp4");
        Files.write(file.toPath(), "frames".getBytes(StandardCharsets.UTF_8));
        MediaInfo movie = media("家庭录像", file.getPath());

        controller.setDataSource(movie, null);
        controller.startDLNACast();

        assertSame(movie, success(Constant.Action.START));
        assertEquals(TransportState.PLAYING, renderer.state());
        assertTrue(renderer.metadata(), renderer.metadata().contains("<dc:title>家庭录像</dc:title>"));
        try (InputStream in = new URL(renderer.uri()).openStream()) {
            assertEquals("the renderer fetches the file from the phone", "frames", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }

        controller.setPlaying(false);
        success(Constant.Action.PAUSE);
        assertEquals(TransportState.PAUSED_PLAYBACK, renderer.state());
        controller.seekTo(90);
        assertEquals(90, success(Constant.Action.SEEK_TO));
        controller.seekStep(false, 5);
        assertEquals(85, success(Constant.Action.SEEK_TO));
        controller.getPosition();
        assertEquals("00:01:25", ((PositionInfo) success(Constant.Action.GET_POSITION)).getRelTime());
        controller.setPlaying(true);
        success(Constant.Action.PLAY);
        assertEquals(TransportState.PLAYING, renderer.state());
        controller.stopDLNA();
        success(Constant.Action.STOP);
        assertEquals(TransportState.STOPPED, renderer.state());
    }

    @Test
    public void volumeStaysWithinTheMaximumAndMuteIsSet() {
        controller.mMaxVolume = 30;
        controller.setCurrentVolume(20);
        assertEquals(20, success(Constant.Action.SET_VOLUME));
        assertEquals(20, renderer.volume());
        controller.setVolume(true, 5);
        assertEquals(25, success(Constant.Action.SET_VOLUME));
        controller.setVolume(true, 10);
        assertEquals(30, success(Constant.Action.SET_VOLUME));
        controller.setVolume(false, 40);
        assertEquals(0, success(Constant.Action.SET_VOLUME));
        controller.getVolume();
        assertEquals(0, success(Constant.Action.GET_VOLUME));

        controller.setMute(true);
        assertEquals(true, success(Constant.Action.SET_MUTE));
        assertTrue(renderer.mute());
        controller.getMute();
        assertEquals(true, success(Constant.Action.GET_MUTE));
    }

    @Test
    public void pollingReportsThePositionAndTheEndThenPlaysTheNextMedium() {
        MediaInfo first = media("第一集", "http://127.0.0.1:9/1.mp4");
        MediaInfo second = media("第二集", "http://127.0.0.1:9/2.mp4");
        controller.mNeedPositionCallback = true;
        controller.setMediaList(Arrays.asList(first, second), "剧集", 1, 1, 2);
        controller.startDLNACast();
        assertSame(first, success(Constant.Action.START));

        assertTrue(success(Constant.Action.UPDATE_POSITION) instanceof PositionInfo);
        controller.seekTo(TRACK_SECONDS - 1);
        success(Constant.Action.SEEK_TO);
        assertEquals(Constant.State.Complete, success(Constant.Action.GET_STATE));
        assertSame(second, success(Constant.Action.START));
        assertEquals("http://127.0.0.1:9/2.mp4", renderer.uri());
    }

    @Test
    public void stopWhileAPollIsUnderWayEndsThePolling() {
        // every UPnP request the controller sends from here on, to wait until all are answered and handled
        UpnpService upnp = DLNAManager.getInstance().mService;
        List<Future<?>> sent = new CopyOnWriteArrayList<>();
        ControlPoint controlPoint = (ControlPoint) Proxy.newProxyInstance(ControlPoint.class.getClassLoader(),
                new Class<?>[]{ControlPoint.class}, (proxy, method, args) -> {
                    Object result = method.invoke(upnp.getControlPoint(), args);
                    if (result instanceof Future) {
                        sent.add((Future<?>) result);
                    }
                    return result;
                });
        DLNAManager.getInstance().mService = (UpnpService) Proxy.newProxyInstance(UpnpService.class.getClassLoader(),
                new Class<?>[]{UpnpService.class}, (proxy, method, args) -> method.getName().equals("getControlPoint") ? controlPoint : method.invoke(upnp, args));
        long[] startedAt = new long[1];
        controller.mMethodCallbacks.add(new WXDLNAMethodCallback() {
            @Override
            public void onSuccess(String action, Object result) {
                if (action.equals(Constant.Action.START)) {
                    startedAt[0] = SystemClock.uptimeMillis();
                }
            }

            @Override
            public void onFailure(String action, int errorCode, String errorMsg) {
            }
        });
        controller.mNeedPositionCallback = true;
        controller.setMediaList(Arrays.asList(media("第一集", "http://127.0.0.1:9/1.mp4"), media("第二集", "http://127.0.0.1:9/2.mp4")), "剧集", 1, 1, 2);
        controller.startDLNACast();
        success(Constant.Action.START);
        int from = events.size();

        // the user stops just as the first poll has asked the renderer, before its answer is handled
        new Handler(Looper.getMainLooper()).postAtTime(controller::stopDLNA, startedAt[0] + controller.mRequestInterval * 1000L);
        Host.run(controller.mRequestInterval * 1000L);
        Host.waitUntil("the renderer's answers", () -> sent.stream().allMatch(Future::isDone) && shadowOf(Looper.getMainLooper()).isIdle());
        List<Object> after = new ArrayList<>();
        for (Object[] event : events.subList(from, events.size())) {
            after.add(event[0]);
        }
        assertEquals("nothing but the stop", Collections.singletonList(Constant.Action.STOP), after);
        assertEquals("http://127.0.0.1:9/1.mp4", renderer.uri());
        assertEquals(TransportState.STOPPED, renderer.state());
    }

    @Test
    public void listStepsStopAtTheEndsWithoutLoopAndWrapWithListLoop() {
        MediaInfo a = media("甲", "http://127.0.0.1:9/a.mp4");
        MediaInfo b = media("乙", "http://127.0.0.1:9/b.mp4");
        MediaInfo c = media("丙", "http://127.0.0.1:9/c.mp4");
        controller.setMediaList(Arrays.asList(a, b), "列表", 1, 2, 3);
        controller.appendMediaList(Collections.singletonList(c), 2, 2, 3);
        controller.startDLNACast();
        assertSame(a, success(Constant.Action.START));

        controller.playListNext();
        assertSame(b, success(Constant.Action.START));
        controller.playListPre();
        assertSame(a, success(Constant.Action.START));
        controller.mLoopMode = Constant.ListLoopMode.NO_LOOP;
        controller.playListPre();
        assertEquals(Constant.WXDLNAErrorCode.START_CAST_ERROR_URL_ERROR, failure(Constant.Action.START));
        assertEquals("http://127.0.0.1:9/a.mp4", renderer.uri());

        controller.mLoopMode = Constant.ListLoopMode.LIST_LOOP;
        controller.playListPre();
        assertSame(c, success(Constant.Action.START));
        controller.playListNext();
        assertSame(a, success(Constant.Action.START));
        controller.playMedia("乙");
        assertSame(b, success(Constant.Action.START));
        assertEquals("http://127.0.0.1:9/b.mp4", renderer.uri());
    }

    @Test
    public void commandsFailWithTheirErrorCodes() {
        controller.startDLNACast();
        assertEquals(Constant.WXDLNAErrorCode.START_CAST_ERROR_URL_ERROR, failure(Constant.Action.START));
        controller.playMedia("不存在");
        assertEquals(Constant.WXDLNAErrorCode.START_CAST_ERROR_URL_ERROR, failure(Constant.Action.START));

        controller.setDataSource(media("甲", "http://127.0.0.1:9/a.mp4"), null);
        controller.startDLNACast();
        success(Constant.Action.START);
        controller.seekTo(TRACK_SECONDS + 60);
        assertEquals("the renderer refuses", Constant.WXDLNAErrorCode.COMMAND_ERROR_ACTION_ERROR, failure(Constant.Action.SEEK_TO));

        DLNAController unconnected = new DLNAController(app());
        unconnected.mMethodCallbacks.addAll(controller.mMethodCallbacks);
        unconnected.setPlaying(true);
        assertEquals(Constant.WXDLNAErrorCode.COMMAND_ERROR_AVT_SERVICE_ERROR_NOT_INIT, failure(Constant.Action.PLAY));
        unconnected.startDLNACast();
        assertEquals(Constant.WXDLNAErrorCode.START_CAST_ERROR_SERVICE_ERROR, failure(Constant.Action.START));
    }
}
