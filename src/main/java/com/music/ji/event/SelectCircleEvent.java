/*
 * Holds one CircleEntity in a public field assigned by the constructor.
 */
package com.music.ji.event;

import com.music.ji.mvp.model.entity.CircleEntity;

public class SelectCircleEvent {

    public CircleEntity circleEntity;

    public SelectCircleEvent(CircleEntity circleEntity) {
        this.circleEntity = circleEntity;
    }
}
