/*
 * Carries a media entity together with the PlaySongEvent it belongs to, as one event object.
 */
package com.music.ji.event;

import com.music.ji.mvp.model.entity.MediasEntity;

public class SendMediaInfoEvent {
    public MediasEntity mediasEntity;
    public PlaySongEvent event;
    public SendMediaInfoEvent(MediasEntity mediasEntity,PlaySongEvent event){
        this.mediasEntity=mediasEntity;
        this.event=event;
    }
}
