/*
 * Shows a tabbed pager of singer lists, with one tab for each style the presenter returns.
 * initWidget sets the title from the optional "title" argument, reads "type" and asks the
 * presenter for styles of that type. When the reply arrives, handleStyleList builds the tab titles
 * and an adapter that uses SquareSingerItemFragment as its page type. Selecting a tab restyles the
 * tab titles, the search icon opens a SearchFragment, and back shows the host activity's bottom
 * bar before the base class handles it.
 */
package com.music.ji.mvp.ui.fragment;

import android.graphics.Color;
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
import com.music.ji.di.component.DaggerStyleListComponent;
import com.music.ji.di.module.StyleListModule;
import com.music.ji.mvp.contract.StyleListContract;
import com.music.ji.mvp.model.entity.StyleEntity;
import com.music.ji.mvp.presenter.StyleListPresenter;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.mvp.ui.adapter.AppFragmentAutoPageAdapter;
import com.music.ji.mvp.ui.fragment.search.SearchFragment;
import com.lannovio.lib.base.fragment.HBaseFragment;
import com.lannovio.lib.di.component.AppComponent;

import java.util.List;

public class SquareSingerFragment extends HBaseFragment<StyleListPresenter> implements StyleListContract.View {
    @BindView(R.id.tv_title)
    TextView tv_title;


    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Created only in handleStyleList, so it stays null until the presenter has delivered styles.
     */
    AppFragmentAutoPageAdapter pageAdapter;
    @BindView(R.id.slidLayout)
    SlidingTabLayout slidLayout;
    @BindView(R.id.iv_share)
    ImageView iv_share;

    MainActivity mainActivity;

    String[] tabTitles;
    /**
     * Style type sent to the presenter; it stays 0 when there are no arguments, and getInt also
     * returns 0 when the "type" key is missing.
     */
    int type;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerStyleListComponent
                .builder()
                .appComponent(appComponent)
                .styleListModule(new StyleListModule(this))
                .build().inject(this);
    }

    @Override
    public void setData(Object data) {

    }
    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Default title, replaced only by a non-empty "title" argument; an empty or missing value
        // keeps this one.
        tv_title.setText(R.string.singer);
        if(getArguments()!=null){
            String s = getArguments().getString("title","");
            type = getArguments().getInt("type");
            if(!TextUtils.isEmpty(s)){
                tv_title.setText(s);
            }
        }


        // The share slot is reused as a search button: it is made visible, given the search icon,
        // and its click opens SearchFragment.
        iv_share.setVisibility(View.VISIBLE);
        iv_share.setImageResource(R.drawable.search_black);

        // The cast assumes the host is MainActivity; onBackPressed depends on this reference to
        // show the bottom bar.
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


        // The reply is asynchronous, so no tabs or pages exist until the presenter calls
        // handleStyleList.
        mPresenter.getStyleList(type);
    }

    /**
     * Walks every tab: the one at position gets text size 16 and the highlight colour, and all
     * others get size 14.
     */
    private void setStatus(int position) {
        for (int i = 0; i < slidLayout.getTabCount(); i++) {

            TextView view = slidLayout.getTitleView(i);
            if(i==position){
                view.setTextSize(16);
                view.setTextColor(Color.parseColor("#6DB7FF"));
            }else{
                view.setTextSize(14);
            }

        }

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_square_singer;
    }

    @OnClick({R.id.iv_back,R.id.iv_share})
    public void onBtnClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }else if(view.getId()==R.id.iv_share){


            SearchFragment fragment = new SearchFragment();
            Bundle bundle = new Bundle();
            // Passes isShowBottom as 0 to the search screen.
            bundle.putInt("isShowBottom",0);
            fragment.setArguments(bundle);
            replaceFragment(fragment);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Shows the activity's bottom bar again before the base class handles the back navigation.
        mainActivity.showBottom();
        return super.onBackPressed();
    }

    @Override
    public void handleStyleList(List<StyleEntity> list) {
        // Builds one title per style in list order, so tab i lines up with page i; an empty list
        // gives no tabs.
        tabTitles = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            tabTitles[i] = list.get(i).getName();
        }

        // The adapter receives the full style list together with SquareSingerItemFragment as the
        // page class.
        pageAdapter = new AppFragmentAutoPageAdapter(getChildFragmentManager(),list, SquareSingerItemFragment.class);
        viewPager.setAdapter(pageAdapter);
        // Titles are bound after the adapter is set, so tabs and pages are built from the same
        // list.
        slidLayout.setViewPager(viewPager,tabTitles);
    }
}
