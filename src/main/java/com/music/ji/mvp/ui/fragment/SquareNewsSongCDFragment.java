/*
 * Shows a two-label screen whose labels switch one pager between song styles and CD styles, each
 * style becoming a tab backed by its own child fragment. A label tap records the mode in type and
 * asks the presenter for styles under the parent id paired with it in the code (97 with songs, 96
 * with CDs). The presenter answers through handleStyleByParentList, which checks the reply against
 * type before updateType restyles the labels, installs that mode's adapter and rebuilds the tabs.
 * setStatus keeps the selected tab title at 16 and the rest at 14, and both the pager and the tab
 * strip drive it.
 */
package com.music.ji.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.music.ji.R;
import com.music.ji.di.component.DaggerStyleByParentListComponent;
import com.music.ji.di.module.StyleByParentListModule;
import com.music.ji.mvp.contract.StyleByParentListContract;
import com.music.ji.mvp.model.entity.StyleEntity;
import com.music.ji.mvp.presenter.StyleByParentListPresenter;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.mvp.ui.adapter.AppFragmentAutoPageAdapter;
import com.music.ji.mvp.ui.fragment.search.SearchFragment;
import com.music.ji.util.AppUtils;
import com.lannovio.lib.base.fragment.HBaseFragment;
import com.lannovio.lib.di.component.AppComponent;

import java.util.List;

/**
 * 新歌,新碟
 */
public class SquareNewsSongCDFragment extends HBaseFragment<StyleByParentListPresenter> implements StyleByParentListContract.View {


    @BindView(R.id.tv_new_song)
    TextView tv_new_song;
    @BindView(R.id.tv_new_cd)
    TextView tv_new_cd;


    @BindView(R.id.iv_share)
    ImageView iv_share;

    /**
     * Builds the injection component around a module that holds this view, then injects the
     * presenter into mPresenter; initWidget calls mPresenter, so this must have run before it.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerStyleByParentListComponent
                .builder()
                .appComponent(appComponent)
                .styleByParentListModule(new StyleByParentListModule(this))
                .build()
                .inject(this);
    }

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.slidLayout)
    SlidingTabLayout slidLayout;

    /**
     * Each adapter is built once, from the first list that arrives for its mode, and is reused
     * when the user switches back to that mode.
     */
    AppFragmentAutoPageAdapter songPageAdapter;
    AppFragmentAutoPageAdapter cdPageAdapter;
    /**
     * 0 Song,1 CD
     */
    int type = 0;
    /**
     * Set by an unchecked cast in initWidget, so the host activity must be a MainActivity or the
     * cast throws.
     */
    MainActivity mainActivity;

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mainActivity = (MainActivity) getActivity();

        // Starting in song mode and requesting parent 97 matches the reply filter, which accepts
        // styles under 97 only while type is 0.
        type = 0;
        mPresenter.getStyleListByParent(97);
        iv_share.setVisibility(View.VISIBLE);
        iv_share.setImageResource(R.drawable.search_black);

        // Swiping re-runs setStatus so the enlarged title follows the visible page, not only tab
        // taps.
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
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
        // If the reply has not arrived yet, the strip has no tabs and the loop in setStatus does
        // nothing; updateType calls setStatus(0) again once tabs exist.
        setStatus(0);

    }

    /**
     * Sets every tab title to 14 except the one at selectPosition, which gets 16. For example,
     * with three tabs and selectPosition 1, titles 0 and 2 get 14 and title 1 gets 16. An
     * out-of-range position leaves every title at 14.
     */
    private void setStatus(int selectPosition) {
        for (int i = 0; i < slidLayout.getTabCount(); i++) {
            TextView tvTitle = slidLayout.getTitleView(i);
            if (i == selectPosition) {
                tvTitle.setTextSize(16);
            } else {
                tvTitle.setTextSize(14);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_new_song;
    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
    }

    @Override
    public void killMyself() {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showNoData(String msg) {
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    /**
     * The song and CD labels only set type and start a request; the visible switch waits for the
     * matching reply in updateType. Tapping the current label again sends a fresh request for the
     * same parent.
     */
    @OnClick({R.id.tv_new_song, R.id.tv_new_cd, R.id.iv_back, R.id.iv_share})
    public void onBtnClick(View view) {
        AppUtils.unDoubleClick(view);
        if (view.getId() == R.id.tv_new_song) {
            type = 0;
            mPresenter.getStyleListByParent(97);
        } else if (view.getId() == R.id.tv_new_cd) {
            type = 1;
            mPresenter.getStyleListByParent(96);
        } else if (view.getId() == R.id.iv_back) {
            onBackPressed();
        } else if (view.getId() == R.id.iv_share) {//搜索
            SearchFragment popularSearchFragment = new SearchFragment();
            Bundle args = new Bundle();
            args.putInt("isShowBottom", 0);//0否，1是
            popularSearchFragment.setArguments(args);
            replaceFragment(popularSearchFragment);
        }
    }


    /**
     * Bold 19-point dark text marks the active label and plain 16-point grey text marks the other.
     * Because an existing adapter is reused as it is, a later list for the same mode reaches only
     * the tab titles here, not the pages.
     */
    private void updateType(int type, String[] titles, List<StyleEntity> list) {
        if (type == 0) {
            tv_new_song.setTextSize(19);
            tv_new_song.setTextColor(getResources().getColor(R.color.black_17));
            tv_new_song.setTypeface(Typeface.DEFAULT_BOLD);

            tv_new_cd.setTextSize(16);
            tv_new_cd.setTextColor(Color.parseColor("#A1A1A1"));
            tv_new_cd.setTypeface(Typeface.DEFAULT);

            if (songPageAdapter == null) {
                songPageAdapter = new AppFragmentAutoPageAdapter(getChildFragmentManager(), list, SquareNewSongFragment.class);
            }
            viewpager.setAdapter(songPageAdapter);
            // The strip is re-paired after the adapter swap, with titles in list order, so
            // titles[i] labels page i; setStatus(0) then enlarges the first title.
            slidLayout.setViewPager(viewpager, titles);
            setStatus(0);
        } else if (type == 1) {
            tv_new_cd.setTextSize(19);
            tv_new_cd.setTextColor(getResources().getColor(R.color.black_17));
            tv_new_cd.setTypeface(Typeface.DEFAULT_BOLD);

            tv_new_song.setTextSize(16);
            tv_new_song.setTextColor(Color.parseColor("#A1A1A1"));
            tv_new_song.setTypeface(Typeface.DEFAULT);

            if (cdPageAdapter == null) {
                cdPageAdapter = new AppFragmentAutoPageAdapter(getChildFragmentManager(), list, SquareNewCDFragment.class);
            }
            viewpager.setAdapter(cdPageAdapter);
            slidLayout.setViewPager(viewpager, titles);
            setStatus(0);
        }

    }

    /**
     * Calls showBottom on the host before the base class handles back; the iv_back tap also comes
     * through here.
     */
    @Override
    public boolean onBackPressed() {
        mainActivity.showBottom();
        return super.onBackPressed();
    }

    @Override
    public void handleStyleByParentList(List<StyleEntity> data) {
        // A null list leaves the current tabs and pages as they are. An empty list still goes to
        // updateType, with no titles. Styles under the other parent answer a request the user has
        // since replaced by a tap on the other label, and are dropped.
        if (data != null && (data.isEmpty() || data.get(0).getParentStyleId() == (type == 0 ? 97 : 96))) {
            // Titles follow list order, so tab i carries the name of data.get(i).
            String[] titles = new String[data.size()];
            for (int i = 0; i < data.size(); i++) {
                titles[i] = data.get(i).getName();
            }
            updateType(type, titles, data);

        }
    }
}
