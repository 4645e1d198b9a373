/*
 * Carries a List of MediasEntity, an index and an int t that is read back through getTrack.
 */
package com.music.ji.event;

import com.music.ji.mvp.model.entity.MediasEntity;

import java.util.List;

public class PlayTrackEvent {

    /**
     * Package-private, so code outside com.music.ji.event reads it only through getTrack.
     */
    int t;
    public List<MediasEntity> list;
    public int index;

    public PlayTrackEvent(int t, List<MediasEntity> list, int index) {
        this.t = t;
        this.list = list;
        this.index = index;
    }

    public int getTrack() {
        return t;
    }
}
