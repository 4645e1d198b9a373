package com.pelnemex.mirrorcast.service;

import com.pelnemex.mirrorcast.MirrorCastApplication;
import com.pelnemex.mirrorcast.screencast.servlet.ChannelSocketServlet;
import com.pelnemex.mirrorcast.util.DeviceInfoHelper;
import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

import org.json.JSONObject;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Mirrors to a receiver that has not opened the control channel, by its address: sends it the
 * discovery packet directly, waits for it to open the channel, then asks it to start.
 */
public class DirectConnectTask implements Runnable {
    private static final String TAG = "DirectConnectTask";
    private static final int DISCOVER_PORT = 4487;
    private static final long WAIT_MS = 5000;
    private final String ip;
    private final String msg;
    private DirectLinkListener linkListener;

    public interface DirectLinkListener {
        void linkSuccess();

        void linkFail();
    }

    public DirectConnectTask(String ip, String msg) {
        this.ip = ip;
        this.msg = msg;
    }

    public void setLinkListener(DirectLinkListener linkListener) {
        this.linkListener = linkListener;
    }

    @Override
    public void run() {
        boolean linked = false;
        try (DatagramSocket socket = new DatagramSocket()) {
            JSONObject json = DeviceInfoHelper.getInstance(MirrorCastApplication.getContext()).getDeviceInfoJson();
            json.put("Key", "DeviceDiscovery");
            byte[] data = json.toString().getBytes(StandardCharsets.UTF_8);
            socket.send(new DatagramPacket(data, data.length, new InetSocketAddress(ip, DISCOVER_PORT)));
            long end = System.currentTimeMillis() + WAIT_MS;
            while (!ChannelSocketServlet.getClients().containsKey(ip) && System.currentTimeMillis() < end) {
                Thread.sleep(100);
            }
            linked = ChannelSocketServlet.getClients().containsKey(ip)
                    && ChannelSocketServlet.getClients().get(ip).sendMessage(ChannelSocketServlet.getStartCastWithMsgJson(msg));
        } catch (Exception e) {
            WXCastLog.e(TAG, ip + ": " + e);
        }
        if (linkListener != null) {
            if (linked) {
                linkListener.linkSuccess();
            } else {
                linkListener.linkFail();
            }
        }
    }
}
