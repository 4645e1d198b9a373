/*
 * Shows a titled screen of channel styles as swipeable pages under a sliding tab strip, with back
 * and search buttons. On setup it asks the presenter for the channel style list. When
 * handleStyleList receives that list, each style becomes a tab title and a ChannelItemFragment
 * page, and the first tab is highlighted. Selecting a tab restyles the titles through setStatus.
 * Going back shows the MainActivity bottom bar again.
 */
package com.music.ji.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.music.ji.R;
import com.music.ji.app.Constant;
import com.music.ji.di.component.DaggerSquareChannelComponent;
import com.music.ji.di.module.SquareChannelModule;
import com.music.ji.mvp.contract.SquareChannelContract;
import com.music.ji.mvp.model.entity.StyleEntity;
import com.music.ji.mvp.presenter.SquareChannelPresenter;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.mvp.ui.adapter.AppFragmentAutoPageAdapter;
import com.music.ji.mvp.ui.fragment.search.SearchFragment;
import com.lannovio.lib.base.fragment.HBaseFragment;
import com.lannovio.lib.di.component.AppComponent;

import java.util.List;

public class SquareChannelFragment extends HBaseFragment<SquareChannelPresenter> implements SquareChannelContract.View {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.slidLayout)
    SlidingTabLayout slidLayout;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    /**
     * Built anew each time a style list arrives, over the child fragment manager, so the pages
     * belong to this fragment.
     */
    AppFragmentAutoPageAdapter pageAdapter;

    /**
     * Host activity, kept so its bottom bar can be shown on back. initWidget sets it by casting,
     * which throws a ClassCastException if the host is any other activity.
     */
    MainActivity mainActivity;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_square_channel;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

        DaggerSquareChannelComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .squareChannelModule(new SquareChannelModule(this))
            .build()
            .inject(this);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        tv_title.setText(R.string.radio_station);
        mainActivity=(MainActivity)getActivity();
        // The top-right button reuses the share view but shows a search icon, and onBtnClick opens
        // search from it.
        iv_share.setImageResource(R.drawable.search_black);
        iv_share.setVisibility(View.VISIBLE);

        // The tab strip stays empty until this list comes back through handleStyleList.
        mPresenter.getStyleList(Constant.TARGETTYPE_CHANNEL);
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
     * Highlights the tab at position, which gets 16sp light blue text, and gives every other tab
     * 14sp text. With no tabs built yet, the loop does nothing.
     */
    private void setStatus(int position) {
        for (int i = 0; i < slidLayout.getTabCount(); i++) {
            TextView titleView = slidLayout.getTitleView(i);
            if (i == position) {
                titleView.setTextSize(16f);
                titleView.setTextColor(Color.parseColor("#6DB7FF"));
            } else {
                titleView.setTextSize(14f);
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_share})
    public void onBtnClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        } else if (view.getId() == R.id.iv_share) {
            SearchFragment fragment = new SearchFragment();
            Bundle bundle = new Bundle();
            // Hands the search screen 0 for isShowBottom and 4 for search_index, while the elite
            // screen passes only the first key.
            bundle.putInt("isShowBottom", 0);
            bundle.putInt("search_index", 4);
            fragment.setArguments(bundle);
            replaceFragment(fragment);
        }
    }
    @Override
    public boolean onBackPressed() {
        // The bottom bar is shown again before the base class handles the back step.
        mainActivity.showBottom();
        return super.onBackPressed();
    }
    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showNoData(String message) {

    }

    @Override
    public void handleStyleList(List<StyleEntity> lists, int page) {
        // menu is sized to the list, with one name per style in the same order as the list the
        // adapter receives. For three styles it holds three names.
        String[] menu = new String[lists.size()];
        for (int i = 0; i < lists.size(); i++) {
            menu[i] = lists.get(i).getName();
        }
        pageAdapter = new AppFragmentAutoPageAdapter(getChildFragmentManager(), lists, ChannelItemFragment.class);
        viewpager.setAdapter(pageAdapter);
        slidLayout.setViewPager(viewpager, menu);
        // Runs only after setViewPager, because setStatus reads title views from the tabs that
        // call just built. It marks the first tab as selected.
        setStatus(0);

    }

}
