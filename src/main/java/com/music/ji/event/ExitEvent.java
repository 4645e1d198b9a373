/*
 * Declares a field-free type whose instances hold no data beyond their class.
 */
package com.music.ji.event;

public class ExitEvent {
    public ExitEvent() {
    }
}
