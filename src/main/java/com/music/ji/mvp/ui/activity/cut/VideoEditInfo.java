/*
 * Serializable pair of a path and a long time value; toString prints both fields, with the time
 * wrapped in quotes like the path.
 */
package com.music.ji.mvp.ui.activity.cut;

import java.io.Serializable;

public class VideoEditInfo implements Serializable {
    public String path;
    public long time;

    @Override
    public String toString() {
        return "VideoEditInfo{" +
                "path='" + path + '\'' +
                ", time='" + time + '\'' +
                '}';
    }
}
