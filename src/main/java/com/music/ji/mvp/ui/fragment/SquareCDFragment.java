/*
 * Builds a tabbed page of styles: initWidget shows the title argument and asks the presenter for
 * the styles under a fixed parent. handleStyleByParentList then creates one tab and one
 * SquareNewCDFragment page per returned style. setStatus enlarges the selected tab title, both at
 * start and on each tab selection. The share icon is turned into a search button that opens
 * SearchFragment. Back navigation shows MainActivity's bottom bar when this page is hosted there.
 */
package com.music.ji.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.lannovio.lib.base.fragment.HBaseFragment;
import com.lannovio.lib.di.component.AppComponent;

import java.util.List;

public class SquareCDFragment extends HBaseFragment<StyleByParentListPresenter> implements StyleByParentListContract.View {

    @BindView(R.id.slidLayout)
    SlidingTabLayout slidLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * title and id come from the arguments. They stay null and 0 when there are none.
     */
    String title;
    String[] titles;
    AppFragmentAutoPageAdapter pageAdapter;
    MainActivity mainActivity;

    /**
     * Used only to choose which search tab the search button opens.
     */
    int id = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_song_square;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerStyleByParentListComponent
                .builder()
                .appComponent(appComponent)
                .styleByParentListModule(new StyleByParentListModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        if (getArguments() != null) {
            title = getArguments().getString("title");
            id = getArguments().getInt("id");
        }
        iv_share.setVisibility(View.VISIBLE);
        iv_share.setImageResource(R.drawable.search_black);

        // mainActivity stays null under any other host, and onBackPressed then skips showBottom.
        if (getActivity() instanceof MainActivity) {
            mainActivity = (MainActivity) getActivity();
        }

        tv_title.setText(title);
        // The parent passed is always 8, whatever the id argument is.
        mPresenter.getStyleListByParent(8);

        slidLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                setStatus(position);
            }

            // Selecting the tab that is already current changes nothing.
            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_share})
    public void onBtnClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        } else if (view.getId() == R.id.iv_share) {
            SearchFragment fragment = new SearchFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("isShowBottom", 0);

            // Search opens the CD tab (6) when a title was given and id is 5. Otherwise it opens
            // the playlist tab (3).
            if (!TextUtils.isEmpty(title) && id == 5) {
                bundle.putInt("search_index", 6);
            } else {
                bundle.putInt("search_index", 3);
            }
            fragment.setArguments(bundle);
            // The search page replaces this one through the base fragment's replaceFragment.
            replaceFragment(fragment);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Shows the bottom bar before delegating, then returns the base class's result.
        if (mainActivity != null) {
            mainActivity.showBottom();
        }
        return super.onBackPressed();
    }

    private void setStatus(int position) {
        // Walks every tab: the selected one gets 16sp and the rest get 14sp. Example: with four
        // tabs and position 2, tab 2 is 16sp and tabs 0, 1 and 3 are 14sp.
        for (int i = 0; i < slidLayout.getTabCount(); i++) {
            TextView titleView = slidLayout.getTitleView(i);
            if (i == position) {
                titleView.setTextSize(16f);
            } else {
                titleView.setTextSize(14f);
            }
        }
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void handleStyleByParentList(List<StyleEntity> result) {
        // A null or empty result leaves the pager without an adapter and the tab strip empty.
        if (result != null && result.size() >= 1) {
            titles = new String[result.size()];
            for (int i = 0; i < result.size(); i++) {
                titles[i] = result.get(i).getName();
                // When a title was given, every style gets it as its log name. Otherwise the names
                // are left as returned.
                if (!TextUtils.isEmpty(title)) {
                    result.get(i).setLogName(title);
                }
            }

            // Each style becomes one page of type SquareNewCDFragment, created through the child
            // fragment manager.
            pageAdapter = new AppFragmentAutoPageAdapter(getChildFragmentManager(), result, SquareNewCDFragment.class);
            pageAdapter.setIndex(0, 6);
            viewpager.setAdapter(pageAdapter);

            // Runs after the pager has its adapter. titles has one entry per style, in the same
            // order as result.
            slidLayout.setViewPager(viewpager, titles);
            // Applies the selected size to tab 0 at start, matching the pager's first page.
            setStatus(0);
        }

    }
}
