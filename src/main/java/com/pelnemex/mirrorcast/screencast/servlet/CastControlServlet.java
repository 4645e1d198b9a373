package com.pelnemex.mirrorcast.screencast.servlet;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServletRequest;

import org.eclipse.jetty.websocket.WebSocket;
import org.eclipse.jetty.websocket.WebSocketServlet;

/** The receivers' control sessions at /control: they get the audio stream and its commands. */
public class CastControlServlet extends WebSocketServlet {
    private static final CastControlServlet INSTANCE = new CastControlServlet();
    private static final Map<String, ConnectedDeviceList.MirrorSocket> sessions = new ConcurrentHashMap<>();

    /** The one servlet that MirrorWebService serves. */
    public static CastControlServlet getInstance() {
        return INSTANCE;
    }

    @Override
    public WebSocket doWebSocketConnect(HttpServletRequest request, String protocol) {
        return new ConnectedDeviceList.MirrorSocket(request.getRemoteAddr(), sessions, false);
    }

    public int size() {
        return sessions.size();
    }

    public static Map<String, ConnectedDeviceList.MirrorSocket> getSessions() {
        return sessions;
    }

    public static void sendCommand(String command) {
        for (ConnectedDeviceList.MirrorSocket session : sessions.values()) {
            session.send(command);
        }
    }

    public static void sendFrame(byte[] data, int length) {
        for (ConnectedDeviceList.MirrorSocket session : sessions.values()) {
            session.send(data, length);
        }
    }

    public static void stopControl(String ip) {
        ConnectedDeviceList.MirrorSocket session = sessions.get(ip);
        if (session != null) {
            session.close();
        }
    }

    public static void stopAll() {
        for (ConnectedDeviceList.MirrorSocket session : sessions.values()) {
            session.close();
        }
    }
}
