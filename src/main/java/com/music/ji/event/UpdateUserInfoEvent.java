/*
 * Declares a type with no state; an instance says nothing beyond its class.
 */
package com.music.ji.event;

public class UpdateUserInfoEvent {
    public UpdateUserInfoEvent() {
    }
}
