package com.music.ji.mvp.model.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A song the user loves, kept in the local LOVE table.
 */
@Entity
public class Love {

    @Id
    private Long id;
    private String name;
    private String singer;

    public Love(Long id, String name, String singer) {
        this.id = id;
        this.name = name;
        this.singer = singer;
    }

    public Love() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSinger() {
        return singer;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }
}
