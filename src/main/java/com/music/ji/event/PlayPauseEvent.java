/*
 * Declares a field-free type, so an instance holds only its class identity.
 */
package com.music.ji.event;

public class PlayPauseEvent {
    public PlayPauseEvent() {
    }
}
