package com.pelnemex.mirrorcast.event;

/** A receiver that opened the control channel without asking to be mirrored (its link type says so). */
public class DeviceStateEvent {
    public final String ip;
    public final String deviceName;
    public final int deviceType;

    public DeviceStateEvent(String ip, String deviceName, int deviceType) {
        this.ip = ip;
        this.deviceName = deviceName;
        this.deviceType = deviceType;
    }
}
