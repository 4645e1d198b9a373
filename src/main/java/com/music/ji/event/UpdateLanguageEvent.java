/*
 * Declares a field-free type whose instances carry nothing beyond their class.
 */
package com.music.ji.event;

public class UpdateLanguageEvent {
    public UpdateLanguageEvent() {
    }
}
