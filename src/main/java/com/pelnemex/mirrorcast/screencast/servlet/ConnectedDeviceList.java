package com.pelnemex.mirrorcast.screencast.servlet;

import com.pelnemex.mirrorcast.manager.CastManager;
import com.pelnemex.mirrorcast.screencast.bean.ClientData;
import com.pelnemex.mirrorcast.screencast.mgr.DeviceEventManager;
import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServletRequest;

import org.eclipse.jetty.websocket.WebSocket;
import org.eclipse.jetty.websocket.WebSocketServlet;

/**
 * The receivers mirroring this screen: each opens a WebSocket at /mirror and gets the H.264 stream
 * (binary) and the stream's commands (text). Without multi-cast a new receiver replaces the ones
 * before it.
 */
public class ConnectedDeviceList extends WebSocketServlet {
    private static final String TAG = "ConnectedDeviceList";
    public static volatile boolean mirrorActive;
    public static volatile boolean casting;
    public static volatile boolean resetPending;
    private static final Map<String, MirrorSocket> devices = new ConcurrentHashMap<>();

    @Override
    public WebSocket doWebSocketConnect(HttpServletRequest request, String protocol) {
        return new MirrorSocket(request.getRemoteAddr(), devices, true);
    }

    public static List<MirrorSocket> getConnectedDevices() {
        return new ArrayList<>(devices.values());
    }

    public static List<String> getIpList() {
        return new ArrayList<>(devices.keySet());
    }

    public static void sendCommand(String command) {
        for (MirrorSocket socket : devices.values()) {
            socket.send(command);
        }
    }

    public static void sendFrame(byte[] data, int length) {
        for (MirrorSocket socket : devices.values()) {
            socket.send(data, length);
        }
    }

    public static void disconnect(String ip) {
        MirrorSocket socket = devices.get(ip);
        if (socket != null) {
            socket.close();
        }
    }

    public static void disconnectAll() {
        for (MirrorSocket socket : devices.values()) {
            socket.close();
        }
    }

    public static void stopAll() {
        disconnectAll();
        mirrorActive = false;
        casting = false;
    }

    /** One receiver's stream connection; the control sessions (CastControlServlet) are of this kind too, unreported. */
    public static class MirrorSocket implements WebSocket {
        public final String deviceName;
        public final int deviceType;
        private final String ip;
        private final Map<String, MirrorSocket> list;
        private final boolean mirror;
        private WebSocket.Connection connection;

        MirrorSocket(String ip, Map<String, MirrorSocket> list, boolean mirror) {
            ClientData data = ChannelSocketServlet.getClientsData().get(ip);
            this.ip = ip;
            this.deviceName = data != null ? data.name : ip;
            this.deviceType = data != null ? data.deviceType : 0;
            this.list = list;
            this.mirror = mirror;
        }

        public String getIP() {
            return ip;
        }

        public String getIp() {
            return ip;
        }

        @Override
        public void onOpen(WebSocket.Connection connection) {
            this.connection = connection;
            MirrorSocket before = list.put(ip, this);
            if (before != null) {
                before.close();
            }
            if (mirror) {
                for (MirrorSocket other : list.values()) {
                    if (other != this && !CastManager.getInstance().isMultiCast()) {
                        other.close();
                    }
                }
                casting = true;
                DeviceEventManager.getInstance().notifyDeviceEvent("DEVICE_CONNECT", this);
            }
        }

        @Override
        public void onClose(int closeCode, String message) {
            if (!list.remove(ip, this) || !mirror) {
                return;
            }
            DeviceEventManager.getInstance().notifyDeviceEvent("DEVICE_DISCONNECT", this);
            if (list.isEmpty()) {
                casting = false;
                DeviceEventManager.getInstance().notifyDeviceEvent("ALL_DEVICE_DISCONNECT", null);
            }
        }

        void send(String text) {
            try {
                connection.sendMessage(text);
            } catch (IOException e) {
                WXCastLog.e(TAG, ip + " send: " + e);
            }
        }

        void send(byte[] data, int length) {
            try {
                connection.sendMessage(data, 0, length);
            } catch (IOException e) {
                WXCastLog.e(TAG, ip + " send: " + e);
            }
        }

        void close() {
            if (connection != null && connection.isOpen()) {
                connection.close();
            }
        }
    }
}
