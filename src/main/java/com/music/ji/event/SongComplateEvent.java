/*
 * Wraps one QualityEntity in the public field currentQulity, set at construction time.
 */
package com.music.ji.event;

import com.music.ji.mvp.model.entity.QualityEntity;

public class SongComplateEvent {

    public QualityEntity currentQulity;

    public SongComplateEvent(QualityEntity currentQulity) {
        this.currentQulity = currentQulity;
    }
}
