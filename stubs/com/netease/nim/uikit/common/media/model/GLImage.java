/* Stand-in for the NetEase IM UI kit (com.netease.nim.uikit), not served by Maven Central: only the members this project calls. */
package com.netease.nim.uikit.common.media.model;

import java.io.Serializable;

/**
 * A picked image, carried in the picker's result intent under "extra_result_items".
 */
public class GLImage implements Serializable {
    private final String path;

    public GLImage(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
