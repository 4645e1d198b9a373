package com.melvovan.wxdlnasenderdemo;

import java.io.Serializable;
import java.util.List;

/**
 * The quality variants of one video, handed to DeviceActivity as its "bean" extra.
 */
public class UrlBeans implements Serializable {
    private final List<UrlBean> urlBeans;

    public UrlBeans(List<UrlBean> urlBeans) {
        this.urlBeans = urlBeans;
    }

    public List<UrlBean> getUrlBeans() {
        return urlBeans;
    }
}
