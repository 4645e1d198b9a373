/*
 * Shows five fixed tabs, each backed by an OrderFragment page, under a title bar with its divider
 * hidden. Nothing is injected and no data is loaded. initWidget builds the pages from empty
 * StyleEntity objects, binds the pager to the tab strip with the titles array, and restyles the
 * tabs whenever a page is swiped to or a tab is tapped.
 */
package com.music.ji.mvp.ui.activity.video;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.music.ji.R;
import com.music.ji.mvp.model.entity.StyleEntity;
import com.music.ji.mvp.ui.activity.base.BaseTitleActivity;
import com.music.ji.mvp.ui.adapter.AppFragmentAutoPageAdapter;
import com.music.ji.mvp.ui.fragment.OrderFragment;
import com.lannovio.lib.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * des
 * 音极视频
 */
public class VideoActivity extends BaseTitleActivity {
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.slidLayout)
    SlidingTabLayout slidLayout;
    AppFragmentAutoPageAdapter pageAdapter;


    /**
     * Left empty because this activity has no component and no presenter to inject.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mViewDivider.setVisibility(View.GONE);
        mTitleBar.setTitle("音极视频");

        // Five empty StyleEntity instances, each producing one OrderFragment page. The page count
        // follows this list's size.
        List<StyleEntity> list = new ArrayList<>();
        list.add(new StyleEntity());
        list.add(new StyleEntity());
        list.add(new StyleEntity());
        list.add(new StyleEntity());
        list.add(new StyleEntity());

        pageAdapter = new AppFragmentAutoPageAdapter(getSupportFragmentManager(), list, OrderFragment.class);
        viewpager.setAdapter(pageAdapter);
        // The titles array pairs with the pages by index, and its five entries match the list
        // size.
        slidLayout.setViewPager(viewpager, titles);

        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping and tapping both restyle the tabs, so the highlighted tab follows the
                // pager either way.
                setStatus(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        slidLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                setStatus(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Styles the first tab at start, matching the pager's initial page.
        setStatus(0);
    }

    /**
     * The selected tab gets 16sp red text and the others get 14sp.
     */
    private void setStatus(int position) {
        for (int i = 0; i < slidLayout.getTabCount(); i++) {
            TextView tv = slidLayout.getTitleView(i);
            if (i == position) {
                tv.setTextSize(16);
                tv.setTextColor(Color.RED);
            } else {
                tv.setTextSize(14);
            }

        }
    }

    /**
     * Tab labels in page order, read by setViewPager in initWidget.
     */
    String[] titles = {"MV", "音乐现场", "音极出品", "音极音乐人", "音极影视剧"};

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_video;
    }
}
