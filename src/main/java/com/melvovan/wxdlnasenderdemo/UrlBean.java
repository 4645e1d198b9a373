package com.melvovan.wxdlnasenderdemo;

import com.pelnemex.dlnasender.api.Constant;

import java.io.Serializable;

/**
 * One quality variant of a video: its URL, the label shown for it and its resolution.
 */
public class UrlBean implements Serializable {
    private final String url;
    private final String size;
    private final Constant.Resolution type;

    public UrlBean(String url, String size, Constant.Resolution type) {
        this.url = url;
        this.size = size;
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public String getSize() {
        return size;
    }

    public Constant.Resolution getType() {
        return type;
    }
}
