package com.pelnemex.mirrorcast;

import com.pelnemex.mirrorcast.api.MirrorCastSender;

import org.json.JSONObject;
import org.junit.Test;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/** Discovery on this machine: the broadcast address set to loopback, receivers listening on its two ports. */
public class DiscoveryTest extends MirrorHost {

    private static JSONObject receive(DatagramSocket socket) throws Exception {
        DatagramPacket packet = new DatagramPacket(new byte[4096], 4096);
        socket.receive(packet);
        return new JSONObject(new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8));
    }

    @Test
    public void discoveryAnnouncesThisDeviceOnBothPortsUntilStopped() throws Exception {
        MirrorCastApplication.getInstance().initWithName(app(), null, "测试手机");
        InetAddress loopback = InetAddress.getLoopbackAddress();
        try (DatagramSocket first = new DatagramSocket(0, loopback); DatagramSocket second = new DatagramSocket(0, loopback)) {
            first.setSoTimeout(5000);
            second.setSoTimeout(5000);
            MirrorCastSender.getInstance().discoverReceiver(first.getLocalPort(), second.getLocalPort());

            JSONObject announced = receive(first);
            assertEquals("DeviceDiscovery", announced.getString("Key"));
            assertEquals("测试手机", announced.getString("Name"));
            assertEquals("DeviceDiscovery", receive(second).getString("Key"));

            MirrorCastSender.getInstance().stopDiscoverReceiver();
            Thread.sleep(1500);
            first.setSoTimeout(100);
            try {
                while (true) {
                    receive(first);
                }
            } catch (SocketTimeoutException drained) {
                // what was sent before the stop
            }
            first.setSoTimeout(2500);
            try {
                receive(first);
                fail("announced after the stop");
            } catch (SocketTimeoutException expected) {
                // stopped
            }
        }
    }
}
