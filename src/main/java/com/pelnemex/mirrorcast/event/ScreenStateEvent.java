package com.pelnemex.mirrorcast.event;

public class ScreenStateEvent {
    public final boolean screenOn;

    public ScreenStateEvent(boolean screenOn) {
        this.screenOn = screenOn;
    }
}
