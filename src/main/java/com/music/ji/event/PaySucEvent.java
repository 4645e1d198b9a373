/*
 * Declares a field-free type whose instances carry no payload of any kind.
 */
package com.music.ji.event;

public class PaySucEvent {
    public PaySucEvent() {
    }
}
