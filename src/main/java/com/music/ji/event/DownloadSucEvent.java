/*
 * Declares a type with no fields, so an instance carries only its class.
 */
package com.music.ji.event;

public class DownloadSucEvent {
    public DownloadSucEvent() {
    }
}
