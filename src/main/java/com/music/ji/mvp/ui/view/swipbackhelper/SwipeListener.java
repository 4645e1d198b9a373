/*
 * Callbacks for a swipe-back gesture: edge touch, scroll progress with its edge flag, and closing.
 */
package com.music.ji.mvp.ui.view.swipbackhelper;

/**
 * 侧滑回调
 */

public interface SwipeListener {
    void onScrollToClose();

    void onEdgeTouch();

    void onScroll(float percent, int edgeFlag);
}
