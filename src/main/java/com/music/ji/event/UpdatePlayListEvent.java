/*
 * Declares a field-free type, so each instance conveys only its class.
 */
package com.music.ji.event;

public class UpdatePlayListEvent {
    public UpdatePlayListEvent() {
    }
}
