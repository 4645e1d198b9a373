/*
 * Bundles a List of MediasEntity, an index into it and a quality index in public, mutable fields.
 */
package com.music.ji.event;

import com.music.ji.mvp.model.entity.MediasEntity;

import java.util.List;

public class PlaySongEvent {

    public List<MediasEntity> list;
    public int index;
    /**
     * Left at 0 when the two-argument constructor is used.
     */
    public int qualityIndex = 0;

    public PlaySongEvent(List<MediasEntity> list, int index) {
        this.list = list;
        this.index = index;
    }

    /**
     * Stores all three values exactly as passed, with no range check.
     */
    public PlaySongEvent(List<MediasEntity> list, int index, int qualityIndex) {
        this.list = list;
        this.index = index;
        this.qualityIndex = qualityIndex;
    }
}
