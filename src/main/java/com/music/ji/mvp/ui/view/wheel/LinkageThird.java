package com.music.ji.mvp.ui.view.wheel;

/**
 * 终联动选择数据接口
 */
public interface LinkageThird extends LinkageItem {
}
