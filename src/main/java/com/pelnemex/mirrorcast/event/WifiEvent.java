package com.pelnemex.mirrorcast.event;

public class WifiEvent {
    public final boolean connected;

    public WifiEvent(boolean connected) {
        this.connected = connected;
    }
}
