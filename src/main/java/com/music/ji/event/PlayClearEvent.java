/*
 * Declares a type with no state, so its instances all look alike.
 */
package com.music.ji.event;

public class PlayClearEvent {
    public PlayClearEvent() {
    }
}
