/*
 * Shows a playlist square whose tabs are styles loaded through the presenter, each tab a
 * PlayListItemFragment page. initWidget reads title and id from the arguments, shows the title and
 * picks one request: styles under parent 8 when a title is present and id is 5, otherwise the
 * style list for Constant.TARGETTYPE_SONG_LIST. Either answer lands in handleStyleByParentList,
 * which tags each style with the title, builds a fresh adapter and tab strip and marks the first
 * tab. The search button reuses the same condition to choose its search tab.
 */
package com.music.ji.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.music.ji.R;
import com.music.ji.app.Constant;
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

/**
 * 歌單廣場, 按分類顯示子標題
 */
public class SquarePlayListFragment extends HBaseFragment<StyleByParentListPresenter> implements StyleByParentListContract.View {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.slidLayout)
    SlidingTabLayout slidLayout;
    @BindView(R.id.iv_share)
    ImageView iv_share;

    AppFragmentAutoPageAdapter pageAdapter;
    MainActivity mainActivity;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * title and id come only from the arguments; without arguments they stay null and 0, which
     * selects the general song-list request.
     */
    String title;
    int id = 0;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerStyleByParentListComponent
                .builder()
                .appComponent(appComponent)
                .styleByParentListModule(new StyleByParentListModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_song_square;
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
        // The host is checked before the cast, so under any other activity mainActivity stays null
        // and onBackPressed skips showBottom.
        if (getActivity() instanceof MainActivity) {
            mainActivity = (MainActivity) getActivity();
        }
        tv_title.setText(title);
        // An empty or null title sends the general request even when id is 5.
        if (!TextUtils.isEmpty(title) && id == 5) {
            mPresenter.getStyleListByParent(8);
        } else {
            mPresenter.getStyleList(Constant.TARGETTYPE_SONG_LIST);
        }
        // Only the tab strip's listener calls setStatus here; this class registers no page-change
        // listener.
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


    @OnClick({R.id.iv_back, R.id.iv_share})
    public void onBtnClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        } else if (view.getId() == R.id.iv_share) {//搜索
            SearchFragment popularSearchFragment = new SearchFragment();
            Bundle args = new Bundle();
            args.putInt("isShowBottom", 0);//0否，1是
            // This uses the same condition as the request in initWidget: the list under 8 (CDs)
            // searches the CD tab (6), the general song list the playlist tab (3).
            if (!TextUtils.isEmpty(title) && id == 5) {
                args.putInt("search_index", 6);
            }else{
                args.putInt("search_index", 3);
            }
            popularSearchFragment.setArguments(args);
            replaceFragment(popularSearchFragment);
        }
    }


    @Override
    public boolean onBackPressed() {
        if (mainActivity != null) {
            mainActivity.showBottom();
        }
        return super.onBackPressed();
    }

    /**
     * Gives 16 to the tab at selectPosition and 14 to the rest; with no tabs yet the loop does
     * nothing.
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

    /**
     * Tab titles from the last non-empty reply, in the same order as its styles.
     */
    String[] titles;

    @Override
    public void handleStyleByParentList(List<StyleEntity> data) {
        // A null or empty reply changes nothing, so the previous tabs and pages stay.
        if (data != null && data.size() >= 1) {
            titles = new String[data.size()];
            for (int i = 0; i < data.size(); i++) {
                titles[i] = data.get(i).getName();
                // setLogName is applied to the reply's own entities before they reach the adapter,
                // so each page's style carries the screen title; with no title they are left
                // untouched.
                if (!TextUtils.isEmpty(title)) {
                    data.get(i).setLogName(title);
                }
            }
            // A new adapter is built for every reply and replaces the previous one on the pager.
            pageAdapter = new AppFragmentAutoPageAdapter(getChildFragmentManager(), data, PlayListItemFragment.class);
            viewpager.setAdapter(pageAdapter);
            slidLayout.setViewPager(viewpager, titles);
            setStatus(0);
        }
    }
}
