package com.music.ji.event;

/**
 * Posted by PlayerService when the player's state changes. songStatus: 1 paused, 2 resumed,
 * 3 prepared and started.
 */
public class SongStatusEvent {

    private final int songStatus;

    public SongStatusEvent(int songStatus) {
        this.songStatus = songStatus;
    }

    public int getSongStatus() {
        return songStatus;
    }
}
