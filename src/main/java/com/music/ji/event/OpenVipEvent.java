/*
 * Declares a type without fields, so an instance conveys nothing but its class.
 */
package com.music.ji.event;

public class OpenVipEvent {
    public OpenVipEvent() {
    }
}
