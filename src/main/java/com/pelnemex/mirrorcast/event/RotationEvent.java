package com.pelnemex.mirrorcast.event;

public class RotationEvent {
    public final int rotation;

    public RotationEvent(int rotation) {
        this.rotation = rotation;
    }
}
