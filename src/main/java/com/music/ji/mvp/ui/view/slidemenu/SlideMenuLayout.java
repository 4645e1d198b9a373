package com.music.ji.mvp.ui.view.slidemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Drawer host of the main screen. Children in layout order: the left slide (e.g. the holder of
 * R.id.left_fragment), the content, and optionally a right slide. Slides open over the content
 * and can also be swiped in from the screen edge.
 */
public class SlideMenuLayout extends DrawerLayout {

    private View mLeftSlide;
    private View mRightSlide;

    public SlideMenuLayout(Context context) {
        super(context);
    }

    public SlideMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int count = getChildCount();
        if (count < 2) {
            throw new IllegalStateException("SlideMenuLayout needs a left slide and a content child");
        }
        mLeftSlide = getChildAt(0);
        ((LayoutParams) mLeftSlide.getLayoutParams()).gravity = Gravity.START;
        if (count > 2) {
            mRightSlide = getChildAt(2);
            ((LayoutParams) mRightSlide.getLayoutParams()).gravity = Gravity.END;
        }
        // Slides are drawn and touched above the content.
        bringChildToFront(mLeftSlide);
        if (mRightSlide != null) {
            bringChildToFront(mRightSlide);
        }
    }

    public boolean isLeftSlideOpen() {
        return mLeftSlide != null && isDrawerOpen(mLeftSlide);
    }

    public void openLeftSlide() {
        if (mLeftSlide != null) {
            openDrawer(mLeftSlide);
        }
    }

    public void closeLeftSlide() {
        if (mLeftSlide != null) {
            closeDrawer(mLeftSlide);
        }
    }

    public void closeRightSlide() {
        if (mRightSlide != null) {
            closeDrawer(mRightSlide);
        }
    }
}
