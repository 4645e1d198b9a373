package com.pelnemex.mirrorcast.event;

public class JumpEvent {
}
