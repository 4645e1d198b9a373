package com.pelnemex.mirrorcast.screencast.jetty;

import android.content.Context;

import com.pelnemex.mirrorcast.screencast.mgr.DeviceEventManager;
import com.pelnemex.mirrorcast.screencast.servlet.CameraCastServlet;
import com.pelnemex.mirrorcast.screencast.servlet.CastControlServlet;
import com.pelnemex.mirrorcast.screencast.servlet.ChannelSocketServlet;
import com.pelnemex.mirrorcast.screencast.servlet.ConnectedDeviceList;
import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;

/**
 * The sender's web service on its port: the control channel (/channel), the mirror stream
 * (/mirror), the control and audio sessions (/control) and the camera stream (/camera).
 */
public class MirrorWebService {
    private static final String TAG = "MirrorWebService";
    /** The port the service listens on (the one it was given, or the one it got for 0). */
    public static int port;
    private static Server server;

    public static synchronized boolean isStarted() {
        return server != null;
    }

    public static synchronized void startWebService(Context context, int port) {
        if (server != null) {
            return;
        }
        Server web = new Server(port);
        ServletContextHandler handler = new ServletContextHandler();
        handler.addServlet(ChannelSocketServlet.class, "/channel");
        handler.addServlet(ConnectedDeviceList.class, "/mirror");
        handler.addServlet(new ServletHolder(CastControlServlet.getInstance()), "/control");
        handler.addServlet(CameraCastServlet.class, "/camera");
        web.setHandler(handler);
        try {
            web.start();
        } catch (Exception e) {
            WXCastLog.e(TAG, "start: " + e);
            try {
                web.stop();
            } catch (Exception ignored) {
                // nothing more to free
            }
            DeviceEventManager.getInstance().notifyDeviceEvent("SERVER_ERROR", e);
            return;
        }
        server = web;
        MirrorWebService.port = ((ServerConnector) web.getConnectors()[0]).getLocalPort();
        DeviceEventManager.getInstance().notifyDeviceEvent("SERVER_STARTED", null);
    }

    public static synchronized void stopWebService(Context context) {
        if (server == null) {
            return;
        }
        ChannelSocketServlet.closeClients();
        try {
            server.stop();
        } catch (Exception e) {
            WXCastLog.e(TAG, "stop: " + e);
        }
        server = null;
        DeviceEventManager.getInstance().notifyDeviceEvent("SERVER_STOP", null);
    }
}
