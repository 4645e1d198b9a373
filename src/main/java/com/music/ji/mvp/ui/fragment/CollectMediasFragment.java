/*
 * Hosts a two-page tab screen: initWidget builds a song-list page and a video-list page, gives
 * each the userId from this fragment's arguments, and puts them in a ViewPager linked to a
 * SlidingTabLayout whose titles come from a string array. Selecting a tab enlarges that tab's
 * title through setStatus. The back icon calls onBackPressed, which asks MainActivity to show its
 * bottom area and then defers to the base class.
 */
package com.music.ji.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.music.ji.R;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.mvp.ui.adapter.CollectPageAdapter;
import com.lannovio.lib.base.fragment.HBaseFragment;
import com.lannovio.lib.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

public class CollectMediasFragment extends HBaseFragment {

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.slidLayout)
    SlidingTabLayout slidLayout;

    @BindView(R.id.tv_title)
    TextView tv_title;

    CollectPageAdapter pageAdapter;
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Read from the "userId" argument in initWidget; it stays 0 when there are no arguments, and
     * Bundle.getInt also gives 0 for a missing key.
     */
    int userId;//他人用户ID

    MainActivity mainActivity;

    String[] titles;

    @Override
    public void setData(Object data) {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collect_medias;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Titles are matched to pages by index, so the array's order must follow the fragments
        // list: song page first, video page second.
        titles = getResources().getStringArray(R.array.recently_menu);
        if (getArguments() != null) {
            userId = getArguments().getInt("userId");
        }

        // The host must be a MainActivity or this cast throws; the reference is kept for
        // onBackPressed.
        mainActivity = (MainActivity) getActivity();
        tv_title.setText(R.string.collect_title);

        CollectSongFragment fragment1 = new CollectSongFragment();
        fragments.add(fragment1);

        CollectVideoFragment fragment2 = new CollectVideoFragment();
        fragments.add(fragment2);

        for (Fragment fragment : fragments) {
            // Each page gets the same "userId" key that it reads back in its own initWidget.
            Bundle bundle = new Bundle();
            bundle.putInt("userId", userId);
            fragment1.setArguments(bundle);
            fragment.setArguments(bundle);
        }
        pageAdapter = new CollectPageAdapter(getChildFragmentManager(),fragments);
        viewpager.setAdapter(pageAdapter);

        slidLayout.setViewPager(viewpager,titles);

        slidLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                setStatus(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

    }
    /**
     * Gives the selected title size 16 and every other title size 14; it runs only from
     * onTabSelect, so before the first selection all titles keep their default size.
     */
    private void setStatus(int position){
        for(int i = 0; i < slidLayout.getTabCount(); i++){
            TextView textView = slidLayout.getTitleView(i);
            if(i == position){
                textView.setTextSize(16);
            }else {
                textView.setTextSize(14);
            }
        }
    }

    @OnClick({R.id.iv_back})
    public void onBtnClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    public boolean onBackPressed() {
        mainActivity.showBottom();
        return super.onBackPressed();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }
}
