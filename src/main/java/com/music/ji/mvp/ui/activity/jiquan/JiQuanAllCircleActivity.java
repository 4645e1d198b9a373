/*
 * Shows all circles grouped by style. On start it asks the presenter for the style list of the
 * circle target type, and handleStyleList builds one tab and one CircleListFragment page per
 * style, titled by the style's name. setStatus enlarges the selected tab's title; it runs for tab
 * 0 after setup and again on each tab selection. The share icon is reused as a search button that
 * opens SearchJiQuanCircleActivity.
 */
package com.music.ji.mvp.ui.activity.jiquan;

import android.content.Intent;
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
import com.music.ji.di.component.DaggerStyleListComponent;
import com.music.ji.di.module.StyleListModule;
import com.music.ji.mvp.contract.StyleListContract;
import com.music.ji.mvp.model.entity.StyleEntity;
import com.music.ji.mvp.presenter.StyleListPresenter;
import com.music.ji.mvp.ui.activity.base.BaseActivity;
import com.music.ji.mvp.ui.adapter.AppFragmentAutoPageAdapter;
import com.music.ji.mvp.ui.fragment.CircleListFragment;
import com.lannovio.lib.di.component.AppComponent;

import java.util.List;

public class JiQuanAllCircleActivity extends BaseActivity<StyleListPresenter> implements StyleListContract.View {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.slidLayout)
    SlidingTabLayout slidLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Bound to the iv_share view but used as the search button.
     */
    @BindView(R.id.iv_share)
    ImageView ivSearch;

    AppFragmentAutoPageAdapter pageAdapter;
    /**
     * Not read inside this class; it stays false when the intent lacks the extra.
     */
    public boolean isSelectCircle = false;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerStyleListComponent.builder()
                .appComponent(appComponent)
                .styleListModule(new StyleListModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        tv_title.setText(R.string.all_circle);
        isSelectCircle = getIntent().getBooleanExtra("isSelectCircle",isSelectCircle);
        // The request goes out before the tab listener is set; the tabs are only built later, in
        // handleStyleList.
        mPresenter.getStyleList(Constant.TARGETTYPE_CIRCLE);
        ivSearch.setVisibility(View.VISIBLE);
        ivSearch.setImageResource(R.drawable.search_black);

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

    private void setStatus(int pos) {
        // Sizes are in sp, setTextSize's default unit: 16 for the selected tab and 14 for the
        // rest. For example, with 3 tabs and pos 1, tabs 0 and 2 get 14 and tab 1 gets 16.
        for (int i = 0; i < slidLayout.getTabCount(); i++) {
            TextView tv = slidLayout.getTitleView(i);
            if (i == pos) {
                tv.setTextSize(16);
            } else {
                tv.setTextSize(14);
            }
        }
    }

    @OnClick({R.id.iv_share,R.id.iv_back})
    public void onBtnClick(View view) {
        if (view.getId() == R.id.iv_share) {
            startActivity(new Intent(this,SearchJiQuanCircleActivity.class));
        } else if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void handleStyleList(List<StyleEntity> list) {
        // Titles follow list order, so tab i matches page i of the adapter.
        String[] titles = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            titles[i] = list.get(i).getName();
        }
        // A new adapter replaces any earlier one each time a style list arrives.
        pageAdapter = new AppFragmentAutoPageAdapter(getSupportFragmentManager(), list, CircleListFragment.class);
        viewpager.setAdapter(pageAdapter);
        slidLayout.setViewPager(viewpager, titles);
        // Sets the first tab's size by hand so the starting state matches a selection of tab 0.
        setStatus(0);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_jiquan_all_circle;
    }
}
