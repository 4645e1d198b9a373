package com.pelnemex.mirrorcast.screencast.servlet;

import com.pelnemex.mirrorcast.screencast.bean.ClientData;
import com.pelnemex.mirrorcast.screencast.mgr.DeviceEventManager;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServletRequest;

import org.eclipse.jetty.websocket.WebSocket;
import org.eclipse.jetty.websocket.WebSocketServlet;

/** The receivers showing this phone's camera: each opens a WebSocket at /camera and gets its H.264 stream. */
public class CameraCastServlet extends WebSocketServlet {
    private static final Map<String, CameraSocket> sockets = new ConcurrentHashMap<>();

    @Override
    public WebSocket doWebSocketConnect(HttpServletRequest request, String protocol) {
        return new CameraSocket(request.getRemoteAddr());
    }

    public static void sendFrame(byte[] data, int length) {
        for (CameraSocket socket : sockets.values()) {
            try {
                socket.connection.sendMessage(data, 0, length);
            } catch (IOException e) {
                socket.connection.close();
            }
        }
    }

    public static void stopCast(String ip) {
        CameraSocket socket = sockets.get(ip);
        if (socket != null && socket.connection.isOpen()) {
            socket.connection.close();
        }
    }

    public static class CameraSocket implements WebSocket {
        public final String deviceName;
        public final int deviceType;
        private final String ip;
        private WebSocket.Connection connection;

        CameraSocket(String ip) {
            ClientData data = ChannelSocketServlet.getClientsData().get(ip);
            this.ip = ip;
            this.deviceName = data != null ? data.name : ip;
            this.deviceType = data != null ? data.deviceType : 0;
        }

        public String getIP() {
            return ip;
        }

        @Override
        public void onOpen(WebSocket.Connection connection) {
            this.connection = connection;
            sockets.put(ip, this);
            DeviceEventManager.getInstance().notifyDeviceEvent("DEVICE_CONNECT", this);
        }

        @Override
        public void onClose(int closeCode, String message) {
            if (sockets.remove(ip, this)) {
                DeviceEventManager.getInstance().notifyDeviceEvent("DEVICE_DISCONNECT", this);
            }
        }
    }
}
