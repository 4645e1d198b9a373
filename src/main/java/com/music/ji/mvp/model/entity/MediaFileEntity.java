package com.music.ji.mvp.model.entity;

import java.io.Serializable;

/**
 * A picture (type 0) or video of a moment.
 */
public class MediaFileEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private int type;
    private String path;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
