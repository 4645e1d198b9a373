/*
 * Shows a three-column grid of circles for one style, paged by pull-to-refresh and load-more.
 * initWidget reads the style, requests page 0 and sets up the listeners. handleCircleList receives
 * each page, replacing the data on page 0 and appending otherwise, and then decides whether more
 * can load. Tapping a circle either posts it as a SelectCircleEvent and finishes the hosting
 * JiQuanAllCircleActivity, or opens FragmentPlayerActivity with the circle and type 2.
 */
package com.music.ji.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.music.ji.R;
import com.music.ji.di.component.DaggerCircleListComponent;
import com.music.ji.di.module.CircleListModule;
import com.music.ji.event.SelectCircleEvent;
import com.music.ji.mvp.contract.CircleListContract;
import com.music.ji.mvp.model.entity.CircleListEntity;
import com.music.ji.mvp.model.entity.StyleEntity;
import com.music.ji.mvp.presenter.CircleListPresenter;
import com.music.ji.mvp.ui.activity.FragmentPlayerActivity;
import com.music.ji.mvp.ui.activity.jiquan.JiQuanAllCircleActivity;
import com.music.ji.mvp.ui.adapter.JiQuanListAllCircleAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lannovio.lib.base.fragment.HBaseFragment;
import com.lannovio.lib.di.component.AppComponent;

import org.simple.eventbus.EventBus;

public class CircleListFragment extends HBaseFragment<CircleListPresenter> implements CircleListContract.View {

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Zero-based page index; refresh resets it, load-more increments it, and handleCircleList
     * reads it to choose between replacing and appending.
     */
    int pageIndex = 0;

    StyleEntity styleEntity;

    JiQuanListAllCircleAdapter mAdapter;

    JiQuanAllCircleActivity circleActivity;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerCircleListComponent.builder()
                .appComponent(appComponent)
                .circleListModule(new CircleListModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Arguments are read without a null check. A missing "style" leaves the grid empty,
        // because every request below is skipped.
        styleEntity = getArguments().getParcelable("style");
        if (styleEntity != null) {
            // This request is sent before the adapter exists, so handleCircleList relies on the
            // response arriving after initWidget returns.
            mPresenter.getCircleList(pageIndex, styleEntity.getId());
        }
        if (getActivity() instanceof JiQuanAllCircleActivity) {
            circleActivity = (JiQuanAllCircleActivity) getActivity();
        }
        rv_list.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mAdapter = new JiQuanListAllCircleAdapter();
        rv_list.setAdapter(mAdapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 0;
                if (styleEntity != null) {
                    mPresenter.getCircleList(pageIndex, styleEntity.getId());
                }
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
                if (styleEntity != null) {
                    mPresenter.getCircleList(pageIndex, styleEntity.getId());
                }
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Selection mode applies only when the host is JiQuanAllCircleActivity with
                // isSelectCircle set.
                if (circleActivity != null && circleActivity.isSelectCircle) {
                    EventBus.getDefault()
                            .post(new SelectCircleEvent(mAdapter.getItem(position)));
                    circleActivity.finish();
                } else {
                    Intent intent = new Intent(getActivity(), FragmentPlayerActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("circle", mAdapter.getItem(position));
                    bundle.putInt("type", 2);
                    intent.putExtras(bundle);
                    getActivity().startActivity(intent);
                }

            }
        });


    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_base_list;
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void handleCircleList(CircleListEntity entity) {
        if (pageIndex == 0) {
            mAdapter.setList(entity.getList());
        } else {
            mAdapter.addData(entity.getList());
        }
        // The total is compared against getItemCount. For example, a total of 30 with 12 items
        // keeps load-more on, while 30 of 30 switches it off.
        if (entity.getTotalCount() <= mAdapter.getItemCount()) {//已经加载全部了
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        // Both indicators are finished because this one handler serves both refresh and load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
