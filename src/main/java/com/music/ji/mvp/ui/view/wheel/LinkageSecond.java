/*
 * Interface for a second-level linkage choice that also lists its third-level children.
 */
package com.music.ji.mvp.ui.view.wheel;

import java.util.List;

/**
 * 第二级联动选择数据接口
 */
public interface LinkageSecond<Trd> extends LinkageItem {
    List<Trd> getThirds();
}
