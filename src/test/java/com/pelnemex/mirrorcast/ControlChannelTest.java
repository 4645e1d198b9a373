package com.pelnemex.mirrorcast;

import android.content.Intent;

import com.music.ji.Host;
import com.pelnemex.mirrorcast.api.DeviceBean;
import com.pelnemex.mirrorcast.api.MirrorCastSender;
import com.pelnemex.mirrorcast.api.callback.CustomMsgCallback;
import com.pelnemex.mirrorcast.manager.CastManager;
import com.pelnemex.mirrorcast.screencast.jetty.MirrorWebService;
import com.pelnemex.mirrorcast.screencast.mgr.DeviceEventManager;
import com.pelnemex.mirrorcast.screencast.mgr.MirrorStatusDispatcher;
import com.pelnemex.mirrorcast.screencast.servlet.ChannelSocketServlet;
import com.pelnemex.mirrorcast.screencast.servlet.ConnectedDeviceList;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The SDK's web service behind the licence check, started as startMirrorService starts it, with a
 * receiver's WebSocket client on this machine: the control channel (device info, heartbeat, the
 * commands it is sent and the answers it gives) and the mirror stream's device list.
 */
public class ControlChannelTest extends MirrorHost {
    private static final String KEY = "{\"deviceName\":\"客厅电视\",\"deviceType\":2,\"linkType\":0,\"version\":1}";
    private final List<String> events = new CopyOnWriteArrayList<>();
    private final DeviceEventManager.WebStatusObserver<Object> deviceEvents = (name, info) -> events.add(name + " " + label(info));
    private final MirrorStatusDispatcher.MirrorStatusObserver mirrorStatus = (name, info) -> events.add(name + " " + info.getIpAddress());
    private final List<Receiver> receivers = new ArrayList<>();

    private static String label(Object info) {
        if (info instanceof ChannelSocketServlet.ChannelSocket) {
            return ((ChannelSocketServlet.ChannelSocket) info).getDeviceName();
        }
        return info instanceof ConnectedDeviceList.MirrorSocket ? ((ConnectedDeviceList.MirrorSocket) info).deviceName : "";
    }

    /** A receiver's WebSocket client: what it is sent lands in its queue. */
    private final class Receiver extends WebSocketListener {
        final BlockingQueue<String> received = new LinkedBlockingQueue<>();
        final WebSocket socket;

        Receiver(String path, String key) throws Exception {
            this(path, key, "127.0.0.1");
        }

        /** A receiver at another loopback address. */
        Receiver(String path, String key, String from) throws Exception {
            String url = "ws://127.0.0.1:" + MirrorWebService.port + path + (key == null ? "" : "?Key=" + URLEncoder.encode(key, "UTF-8"));
            OkHttpClient client = new OkHttpClient.Builder().socketFactory(new SocketFactory() {
                @Override
                public Socket createSocket() throws IOException {
                    Socket socket = new Socket();
                    socket.bind(new InetSocketAddress(from, 0));
                    return socket;
                }

                @Override
                public Socket createSocket(String host, int port) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public Socket createSocket(String host, int port, InetAddress localHost, int localPort) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public Socket createSocket(InetAddress host, int port) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) {
                    throw new UnsupportedOperationException();
                }
            }).build();
            socket = client.newWebSocket(new Request.Builder().url(url).build(), this);
            receivers.add(this);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            received.add(text);
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            received.add("bytes " + bytes.hex());
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(code, null);
        }

        /** The next message of this action (or the next heartbeat for "1"), skipping others. */
        JSONObject next(String action) throws Exception {
            long end = System.currentTimeMillis() + 10_000;
            for (String text; (text = received.poll(end - System.currentTimeMillis(), TimeUnit.MILLISECONDS)) != null; ) {
                if (text.equals(action)) {
                    return new JSONObject();
                }
                if (text.startsWith("{") && new JSONObject(text).optString("Action").equals(action)) {
                    return new JSONObject(text);
                }
            }
            throw new AssertionError("no " + action);
        }
    }

    @Before
    public void startWebService() {
        MirrorCastApplication.getInstance().initWithName(app(), null, "测试手机");
        DeviceEventManager.getInstance().addObserver(deviceEvents);
        MirrorStatusDispatcher.getInstance().addObserver(mirrorStatus);
        MirrorWebService.startWebService(app(), 0);
    }

    @After
    public void stopWebService() {
        for (Receiver receiver : receivers) {
            receiver.socket.cancel();
        }
        MirrorWebService.stopWebService(app());
        DeviceEventManager.getInstance().removeObserver(deviceEvents);
        MirrorStatusDispatcher.getInstance().removeObserver(mirrorStatus);
    }

    @Test
    public void receiverGetsDeviceInfoAndHeartbeatAndIsDiscovered() throws Exception {
        Receiver tv = new Receiver("/channel", KEY);

        JSONObject info = tv.next("NotifyDeviceInfo");
        assertEquals("测试手机", info.getString("Name"));
        assertEquals(MirrorWebService.port, info.getInt("Port"));
        tv.next("1");
        assertTrue(events.contains("DEVICE_UP 客厅电视"));
        List<DeviceBean> devices = MirrorCastSender.getInstance().getDiscoveredDevices();
        assertEquals(1, devices.size());
        assertEquals("客厅电视", devices.get(0).name);
        assertEquals("127.0.0.1", devices.get(0).ip);
        assertEquals(2, devices.get(0).type);
    }

    @Test
    public void commandsReachTheReceiverAndItsAnswersAreHandled() throws Exception {
        Receiver tv = new Receiver("/channel", KEY);
        tv.next("NotifyDeviceInfo");
        List<String> custom = new CopyOnWriteArrayList<>();
        CustomMsgCallback callback = (ip, msg) -> custom.add(ip + " " + msg);
        MirrorCastSender.getInstance().registerCustomMsgCallback(callback);
        try {
            assertTrue(ChannelSocketServlet.sendMessage("127.0.0.1", ChannelSocketServlet.getStartCastWithMsgJson("你好")));
            JSONObject start = tv.next("StartCast");
            assertEquals("你好", start.getString("Msg"));
            assertEquals(1816, start.getInt("VersionCode"));

            tv.socket.send("{\"Action\":\"Accept\"}");
            Host.waitUntil("the acceptance", () -> events.contains("MIRROR_SUCCESS 127.0.0.1"));
            tv.socket.send("{\"Action\":\"Refuse\"}");
            Host.waitUntil("the refusal", () -> events.contains("MIRROR_FAIL 127.0.0.1"));
            tv.socket.send("{\"Action\":\"SendCustomMsg\",\"CustomMsg\":\"收到\"}");
            Host.waitUntil("the custom message", () -> custom.contains("127.0.0.1 收到"));
            tv.socket.send("{\"Action\":\"InputText\",\"Text\":\"abc\"}");
            Host.waitUntil("the typed text", () -> {
                for (Intent intent : shadowOf(app()).getBroadcastIntents()) {
                    if ("input_text_action".equals(intent.getAction()) && "abc".equals(intent.getStringExtra("Text"))) {
                        return true;
                    }
                }
                return false;
            });
        } finally {
            MirrorCastSender.getInstance().unRegisterCustomMsgCallback(callback);
        }
    }

    @Test
    public void aReceiverReconnectingFromTheSameAddressStaysListed() throws Exception {
        Receiver first = new Receiver("/channel", KEY, "127.0.0.2");
        first.next("NotifyDeviceInfo");
        var oldConnection = ChannelSocketServlet.getClients().get("127.0.0.2").getConnection();
        Receiver again = new Receiver("/channel", KEY.replace("客厅电视", "卧室电视"), "127.0.0.2");
        again.next("NotifyDeviceInfo");
        int from = events.size();

        first.socket.close(1000, "bye");
        // the service lets the connection go only once it has handled the old socket's close
        Host.waitUntil("the old socket's close", () -> !oldConnection.isOpen());
        for (String event : events.subList(from, events.size())) {
            assertFalse(event, event.startsWith("DEVICE_DOWN"));
        }
        List<DeviceBean> devices = MirrorCastSender.getInstance().getDiscoveredDevices();
        assertEquals(1, devices.size());
        assertEquals("卧室电视", devices.get(0).name);
        assertEquals("127.0.0.2", devices.get(0).ip);
    }

    @Test
    public void mirrorStreamListsTheReceiverUntilItDisconnects() throws Exception {
        Receiver tv = new Receiver("/channel", KEY);
        tv.next("NotifyDeviceInfo");
        Receiver stream = new Receiver("/mirror", null);
        Host.waitUntil("the mirror connection", () -> ConnectedDeviceList.getConnectedDevices().size() == 1);

        ConnectedDeviceList.MirrorSocket device = ConnectedDeviceList.getConnectedDevices().get(0);
        assertEquals("客厅电视", device.deviceName);
        assertEquals(2, device.deviceType);
        assertTrue(ConnectedDeviceList.casting);
        assertTrue(events.contains("DEVICE_CONNECT 客厅电视"));
        ConnectedDeviceList.sendCommand("cmd-Resolution-Resp:720_1600");
        assertNotNull(stream.next("cmd-Resolution-Resp:720_1600"));
        ConnectedDeviceList.sendFrame(new byte[]{0, 0, 0, 2, 9}, 5);
        assertNotNull(stream.next("bytes 0000000209"));

        stream.socket.close(1000, "bye");
        Host.waitUntil("the disconnect", () -> events.contains("ALL_DEVICE_DISCONNECT "));
        assertTrue(events.contains("DEVICE_DISCONNECT 客厅电视"));
        assertFalse(ConnectedDeviceList.casting);
        tv.socket.close(1000, "bye");
        Host.waitUntil("the receiver's leaving", () -> events.contains("DEVICE_DOWN 客厅电视"));
        assertTrue(MirrorCastSender.getInstance().getDiscoveredDevices().isEmpty());
    }

    @Test
    public void withoutMultiCastANewReceiverReplacesTheOneMirroring() throws Exception {
        new Receiver("/mirror", null, "127.0.0.2");
        Host.waitUntil("the first receiver", () -> ConnectedDeviceList.getIpList().equals(Arrays.asList("127.0.0.2")));
        new Receiver("/mirror", null, "127.0.0.3");
        Host.waitUntil("the second receiver alone", () -> ConnectedDeviceList.getIpList().equals(Arrays.asList("127.0.0.3")));
        Host.waitUntil("the first one's leaving", () -> events.contains("DEVICE_DISCONNECT 127.0.0.2"));
        assertFalse(events.contains("ALL_DEVICE_DISCONNECT "));
        assertTrue(ConnectedDeviceList.casting);

        CastManager.getInstance().setMultiCast(true);
        try {
            new Receiver("/mirror", null, "127.0.0.4");
            Host.waitUntil("both receivers", () -> ConnectedDeviceList.getIpList().size() == 2);
        } finally {
            CastManager.getInstance().setMultiCast(false);
        }
    }
}
