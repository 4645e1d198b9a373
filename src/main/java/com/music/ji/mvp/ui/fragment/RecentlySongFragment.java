/*
 * Hosts a two-tab pager of recently played media. It builds two StyleEntity items with ids 0 and 1
 * and gives them, together with the RecentlyMediaItemFragment class, to
 * AppFragmentAutoPageAdapter. The tab titles come from the recently_menu array. setStatus restyles
 * the tab titles both at start-up and whenever a tab is selected. The back icon and the system
 * back both go through onBackPressed, which shows MainActivity's bottom bar again.
 */
package com.music.ji.mvp.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.music.ji.R;
import com.music.ji.mvp.model.entity.StyleEntity;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.mvp.ui.adapter.AppFragmentAutoPageAdapter;
import com.lannovio.lib.base.fragment.HBaseFragment;
import com.lannovio.lib.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

public class RecentlySongFragment extends HBaseFragment {
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.slidLayout)
    SlidingTabLayout slidLayout;
    MainActivity mainActivity;

    int userId;

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        if (getArguments() != null) {
            userId = getArguments().getInt("userId");
            // The title is set only when arguments were passed.
            tvTitle.setText(R.string.recently_song);
        }
        mainActivity = (MainActivity) getActivity();
        slidLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                setStatus(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // The ids are the media types that RecentlyMediaItemFragment reads as its type: 0 for
        // songs, 1 for videos. The list order has to match the order of the titles in
        // recently_menu, because setViewPager pairs them by position.
        List<StyleEntity> list = new ArrayList<>();
        StyleEntity styleEntity = new StyleEntity();
        styleEntity.setId(0);
        StyleEntity styleEntity1 = new StyleEntity();
        styleEntity1.setId(1);
        list.add(styleEntity);
        list.add(styleEntity1);
        String[] tabs = getResources().getStringArray(R.array.recently_menu);
        AppFragmentAutoPageAdapter mAdapter = new AppFragmentAutoPageAdapter(getChildFragmentManager(), list, RecentlyMediaItemFragment.class);
        viewpager.setAdapter(mAdapter);
        slidLayout.setViewPager(viewpager, tabs);
        // The select listener fires only on later changes, so tab 0 is highlighted by hand here.
        setStatus(0);
    }

    /**
     * The tab at position is set to 16sp in #6DB7FF, and every other tab is set to 14sp.
     */
    private void setStatus(int position) {
        for (int i = 0; i < slidLayout.getTabCount(); i++) {
            TextView tabView = slidLayout.getTitleView(i);
            if (i == position) {
                tabView.setTextSize(16f);
                tabView.setTextColor(Color.parseColor("#6DB7FF"));
            } else {
                tabView.setTextSize(14f);
            }
        }
    }

    @OnClick({R.id.iv_back})
    public void onBtnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // The back icon goes through the same onBackPressed as the system back, so the
                // bottom bar is restored either way.
                onBackPressed();
                break;
        }
    }

    /**
     * Nothing is injected here, because this fragment extends HBaseFragment with no presenter
     * type.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recently_song;
    }

    @Override
    public boolean onBackPressed() {
        mainActivity.showBottom();
        return super.onBackPressed();
    }
}
