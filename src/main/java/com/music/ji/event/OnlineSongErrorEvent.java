/*
 * Declares a field-free type, so each instance differs from others only by identity.
 */
package com.music.ji.event;

public class OnlineSongErrorEvent {
    public OnlineSongErrorEvent() {
    }
}
