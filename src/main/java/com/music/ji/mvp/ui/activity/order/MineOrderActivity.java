/*
 * Shows the user's orders as seven swipeable pages, one per order status, each page being an
 * OrderFragment. The page list is built from StyleEntity objects whose ids are the tab indexes,
 * and AppFragmentAutoPageAdapter turns each entry into a fragment. The SlidingTabLayout is bound
 * to the ViewPager with the status titles, and a tab select listener restyles the titles.
 * handleStyleList is part of the contract but does nothing here.
 */
package com.music.ji.mvp.ui.activity.order;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.music.ji.R;
import com.music.ji.di.component.DaggerStyleListComponent;
import com.music.ji.di.module.StyleListModule;
import com.music.ji.mvp.contract.StyleListContract;
import com.music.ji.mvp.model.entity.StyleEntity;
import com.music.ji.mvp.presenter.StyleListPresenter;
import com.music.ji.mvp.ui.activity.base.BaseTitleActivity;
import com.music.ji.mvp.ui.adapter.AppFragmentAutoPageAdapter;
import com.music.ji.mvp.ui.fragment.OrderFragment;
import com.lannovio.lib.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

public class MineOrderActivity extends BaseTitleActivity<StyleListPresenter> implements StyleListContract.View {

    @BindView(R.id.slidLayout)
    SlidingTabLayout slidLayout;

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    AppFragmentAutoPageAdapter pageAdapter;
    /**
     * Statuses in tab order: awaiting payment, awaiting shipment, awaiting receipt, signed for,
     * awaiting refund, refunded, closed. The array length sets how many pages exist.
     */
    String[] titles = new String[]{"待付款", "待发货", "待收货", "已签收", "待退款", "已退款", "已关闭"};

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerStyleListComponent
                .builder()
                .appComponent(appComponent)
                .styleListModule(new StyleListModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mViewDivider.setVisibility(View.GONE);
        mTitleBar.setTitle("我的订单");

        List<StyleEntity> list = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            StyleEntity entity = new StyleEntity();
            // The id is the tab index, so for example the "已签收" page gets an entity with id 3.
            entity.setId(i);
            list.add(entity);
        }

        pageAdapter = new AppFragmentAutoPageAdapter(getSupportFragmentManager(), list, OrderFragment.class);
        viewpager.setAdapter(pageAdapter);
        slidLayout.setViewPager(viewpager, titles);

        slidLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                setStatus(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // The first tab is styled directly here, because the listener above only runs when a tab
        // is selected.
        setStatus(0);

    }

    /**
     * Loops over every tab: the one at position gets 16sp text in #6DB7FF and every other gets
     * 14sp.
     */
    private void setStatus(int position) {
        for (int i = 0; i < slidLayout.getTabCount(); i++) {
            TextView titleView = slidLayout.getTitleView(i);
            if (i == position) {
                titleView.setTextSize(16);
                titleView.setTextColor(Color.parseColor("#6DB7FF"));
            } else {
                titleView.setTextSize(14);
            }
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_mine_order;
    }

    @Override
    public void handleStyleList(List<StyleEntity> list) {

    }
}
