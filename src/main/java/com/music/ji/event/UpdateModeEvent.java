/*
 * Declares a type with no fields, so its instances carry no data.
 */
package com.music.ji.event;

public class UpdateModeEvent {
    public UpdateModeEvent() {
    }
}
