/*
 * Hosts video category tabs over a ViewPager. initWidget sets the title, restyles the tabs when
 * one is tapped and asks the presenter for the style list of Constant.TARGETTYPE_VIDEO. The
 * presenter answers through handleStyleList, which builds one MusicVideoFragment page per style
 * and binds the pager to the tab strip, using the style names as titles.
 */
package com.music.ji.mvp.ui.activity.video;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.music.ji.R;
import com.music.ji.app.Constant;
import com.music.ji.di.component.DaggerStyleListComponent;
import com.music.ji.di.module.StyleListModule;
import com.music.ji.mvp.contract.StyleListContract;
import com.music.ji.mvp.model.entity.StyleEntity;
import com.music.ji.mvp.presenter.StyleListPresenter;
import com.music.ji.mvp.ui.activity.base.BaseActivity;
import com.music.ji.mvp.ui.adapter.AppFragmentAutoPageAdapter;
import com.music.ji.mvp.ui.fragment.MusicVideoFragment;
import com.lannovio.lib.di.component.AppComponent;

import java.util.List;

/**
 * des
 * 音极视频
 */
public class MusicVideoActivity extends BaseActivity<StyleListPresenter> implements StyleListContract.View {
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.slidLayout)
    SlidingTabLayout slidLayout;
    AppFragmentAutoPageAdapter pageAdapter;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Wires StyleListModule with this activity as the view and injects the presenter that
        // initWidget calls.
        DaggerStyleListComponent //如找不到该类,请编译一下项目
                .builder()
                .styleListModule(new StyleListModule(this))
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_music_video;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        tv_title.setText(R.string.music_video);

        slidLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                setStatus(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Styles the first tab at startup; if the tabs are not yet bound to the pager, the tab
        // count may be zero and the loop then changes nothing.
        setStatus(0);

        mPresenter.getStyleList(Constant.TARGETTYPE_VIDEO);// AUDIO 音乐 VIDEO 视频
    }

    private void setStatus(int position) {
        // The selected tab gets 16sp blue text and the rest get 14sp; unselected tabs have only
        // their size changed.
        for (int i = 0; i < slidLayout.getTabCount(); i++) {
            TextView tv = slidLayout.getTitleView(i);
            if (i == position) {
                tv.setTextSize(16);
                tv.setTextColor(Color.parseColor("#6DB7FF"));
            } else {
                tv.setTextSize(14);
            }

        }
    }

    @OnClick({R.id.iv_back})
    public void onBtnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }

    }

    @Override
    public void handleStyleList(List<StyleEntity> entities) {
        // Titles are taken by index from the style names, so tab i labels page i; an empty list
        // gives no pages and no titles.
        String[] titles = new String[entities.size()];
        for (int i = 0; i < entities.size(); i++) {
            titles[i] = entities.get(i).getName();
        }

        pageAdapter = new AppFragmentAutoPageAdapter(getSupportFragmentManager(), entities, MusicVideoFragment.class);
        viewpager.setAdapter(pageAdapter);
        // Called after the adapter is set, so the strip is built from the adapter's pages and
        // these titles.
        slidLayout.setViewPager(viewpager, titles);
    }
}
