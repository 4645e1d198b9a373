package com.pelnemex.mirrorcast.event;

public class DiscoverStateEvent {
    public final boolean discovering;

    public DiscoverStateEvent(boolean discovering) {
        this.discovering = discovering;
    }
}
