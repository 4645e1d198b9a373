package com.pelnemex.mirrorcast.api;

/** A receiver found through the control channel. */
public class DeviceBean {
    public final String name;
    public final String ip;
    public final int type;

    public DeviceBean(String name, String ip, int type) {
        this.name = name;
        this.ip = ip;
        this.type = type;
    }
}
