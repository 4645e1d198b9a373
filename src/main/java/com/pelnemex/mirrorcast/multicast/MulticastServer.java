/*
 * Repeatedly sends a JSON description of this device over UDP so that other devices can discover
 * it. startBroadcast builds the payload once in initData and starts a thread whose run loop calls
 * broadcastData for as long as running stays true. stopBroadcast clears that flag and drops the
 * thread reference, so the loop ends after its current cycle and a later startBroadcast creates a
 * fresh thread. When the hotspot is enabled, each cycle sends to one host address, stepping
 * through the last octet. Otherwise each cycle sends to the broadcast address.
 */
package com.pelnemex.mirrorcast.multicast;

import android.content.Context;
import android.util.Log;

import com.pelnemex.mirrorcast.DeviceInfo2;
import com.pelnemex.mirrorcast.MirrorCastApplication;
import com.pelnemex.mirrorcast.util.DeviceInfoHelper;
import com.pelnemex.mirrorcast.util.NetworkUtil;
import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 循环发送设备广播，实现设备搜索
 */
public class MulticastServer implements Runnable {
    // 广播地址（full broadcast）; the setting mirror.broadcast.address replaces it
    private final String broadcastAddress = System.getProperty("mirror.broadcast.address", "255.255.255.255");
    /**
     * Target port for every packet, in both hotspot and broadcast mode.
     */
    private final int port;  // 广播目标端口号

    private DatagramSocket socket;
    private DatagramPacket packet;
    private byte[] data = null;
    private Thread thread = null;

    private Context context = null;
    private boolean running = true;

    /**
     * Last octet of the next hotspot target, kept within 2..254.
     */
    private int hostIndex = 2;

    public MulticastServer(Context context, int port) throws Exception {
        Log.d("MulticastServer", "######## MulticastServer ##########");
        this.context = context;
        this.port = port;

        try {
            // If creating the socket fails, the error is only printed and socket stays null.
            socket = new DatagramSocket(null);
        } catch (SocketException e) {
            e.printStackTrace();
        }
    }

    private void initData() throws Exception {
        // 组消息
        JSONObject json = new JSONObject();
        try {
            DeviceInfo2 deviceModel = DeviceInfoHelper.getDeviceInfo(context);
            Log.d("MulticastServer", "deviceModel:" + deviceModel);
            // The Key=DeviceDiscovery entry is added on top of the device fields. If a JSON call
            // throws, json keeps whatever it held at that point, which is at worst the empty
            // object "{}".
            json = deviceModel.toJson();
            json.put("Key", "DeviceDiscovery");
            WXCastLog.e("MulticastServer", "initData()" + json);
        } catch (JSONException e) {
            WXCastLog.e("MulticastServer", "initData() ex" + e.getMessage());
        }

        String content = json.toString();
        if (content == null) {
            content = "";
        }

        // The payload is encoded once per thread start, so device details that change later are
        // not sent until a stop and start rebuild it.
        this.data = content.getBytes();
        // broadcastData replaces this packet on every cycle, so this first one only fixes the
        // payload and length.
        this.packet = new DatagramPacket(this.data, this.data.length, new InetSocketAddress(broadcastAddress, this.port));
    }

    public boolean isBroadcast() {
        return this.running;
    }

    public void startBroadcast() throws Exception {
        this.running = true;
        // A repeated start while a thread exists only resets the flag and reuses that thread.
        if (this.thread == null) {
            WXCastLog.d("MulticastServer", "startSend");
            initData();
            this.thread = new Thread(this);
            this.thread.start();
        }
    }

    public void stopBroadcast() {
        this.running = false;
        WXCastLog.d("MulticastServer", "stop Send");
        // The old thread is not joined; it exits on its own at its next check of running.
        this.thread = null;
    }

    @Override
    public void run() {
        while (this.running) {
            broadcastData();
        }
    }

    private void broadcastData() {
        try {
            // The hotspot state is checked on every cycle, so switching modes takes effect without
            // a restart.
            if (NetworkUtil.isHotspotEnabled(MirrorCastApplication.getContext())) {
                // 热点模式下逐个发送到 192.168.43.x
                Thread.sleep(20);
                // Example: hostIndex 2 targets prefix+"2", then 3, and so on up to 254, then wraps
                // to 2. A full sweep of 253 hosts takes at least about 5 s at 20 ms each.
                this.packet = new DatagramPacket(this.data, this.data.length, new InetSocketAddress(System.getProperty("mirror.hotspot.prefix", "192.168.43.") + this.hostIndex, this.port));
                this.hostIndex++;
                if (this.hostIndex > 254) {
                    this.hostIndex = 2;
                }
            } else {
                Thread.sleep(1000);
                this.packet = new DatagramPacket(this.data, this.data.length, new InetSocketAddress(broadcastAddress, this.port));
            }
            // Any exception, including an interrupted sleep or a failed send, is dropped, and the
            // loop simply tries again on the next cycle.
            this.socket.send(this.packet);
        } catch (Exception e) {
        }
    }

}
