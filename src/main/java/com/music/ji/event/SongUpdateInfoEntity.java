/*
 * Keeps an InfoBean from com.aliyun.player privately and returns that same reference from
 * getSongStatus.
 */
package com.music.ji.event;

import com.aliyun.player.bean.InfoBean;

public class SongUpdateInfoEntity {
    private InfoBean infoBean;
    public SongUpdateInfoEntity(InfoBean infoBean) {
        this.infoBean=infoBean;
    }


    public InfoBean getSongStatus() {
        return infoBean;
    }
}
