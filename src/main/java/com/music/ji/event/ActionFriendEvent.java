/*
 * Wraps one MediasUserEntity in a public field that the constructor sets.
 */
package com.music.ji.event;

import com.music.ji.mvp.model.entity.MediasUserEntity;

public class ActionFriendEvent {

    public MediasUserEntity userEntity;

    public ActionFriendEvent(MediasUserEntity userEntity) {
        this.userEntity = userEntity;
    }
}
