/*
 * Declares an empty type using Java's implicit no-argument constructor and no fields.
 */
package com.music.ji.event;

public class OnlineSongChangeEvent {
}
