package com.lannovio.lib.base.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannovio.demo.R;
import com.lannovio.lib.mvp.IPresenter;
import com.lannovio.lib.widget.TitleBar;

/**
 * Activity with a title bar and a divider above the layout of getContentLayoutId.
 */
public abstract class HBaseTitleActivity<P extends IPresenter> extends HBaseActivity<P> {
    protected TitleBar mTitleBar;
    protected View mViewDivider;

    protected abstract int getContentLayoutId();

    @Override
    protected int getContentView() {
        return R.layout.activity_base_title;
    }

    /**
     * Runs when the frame is set as the content view: puts the screen's layout in it, before the
     * views are bound.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        if (mTitleBar == null) {
            mTitleBar = findViewById(R.id.titleBar);
            mViewDivider = findViewById(R.id.viewDivider);
            ViewGroup content = findViewById(R.id.contentLayout);
            LayoutInflater.from(this).inflate(getContentLayoutId(), content, true);
        }
    }

    /**
     * The empty or error view was tapped.
     */
    protected void onClickEmptyLayout() {
    }

    public void setBackButton(boolean show) {
        mTitleBar.setBackVisible(show);
    }
}
