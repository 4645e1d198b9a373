/*
 * Base screen for a single scrolling list with pull-to-refresh and load-more, with the inherited
 * title bar and divider hidden. initWidget finds the list and refresh views, asks subclasses for
 * the adapter, an optional item decoration and a layout manager, then registers itself as the
 * refresh listener. The refresh and load-more callbacks only reset or advance the page counter and
 * set the refresh flag, leaving the data fetching to subclasses.
 */
package com.lannovio.lib.base.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lannovio.demo.R;
import com.lannovio.lib.mvp.IPresenter;

/**
 * <pre>
 *     desc   :  RecyclerView列表基础Activity
 * </pre>
 */
public abstract class HBaseRecyclerViewActivity<P extends IPresenter> extends HBaseTitleActivity<P> implements OnRefreshLoadMoreListener {

    protected RecyclerView mRecyclerView;
    protected BaseQuickAdapter mAdapter;
    protected RefreshLayout mRefreshLayout;
    //当前页数
    protected int mPage = 1;
    //刷新
    protected boolean isRefresh = true;

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_base_recycler_view;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        //不需要标题栏
        mTitleBar.setVisibility(View.GONE);
        mViewDivider.setVisibility(View.GONE);
        mRecyclerView = findViewById(R.id.recyclerView);

        mRefreshLayout = findViewById(R.id.refreshLayout);
        // The subclass adapter is requested once here and kept in mAdapter for the screen's
        // lifetime.
        mAdapter = getRecyclerAdapter();
        RecyclerView.ItemDecoration itemDecoration = getDividerItemDecoration();
        // Returning null from getDividerItemDecoration leaves the list without a divider.
        if (itemDecoration != null) {
            mRecyclerView.addItemDecoration(itemDecoration);
        }
        mRecyclerView.setLayoutManager(getLayoutManager());
        mRecyclerView.setAdapter(mAdapter);

        // Without a view with id refreshLayout in the content layout, no refresh or load-more
        // listener is registered.
        if (mRefreshLayout != null) {
            // 不够一页是否禁止上拉加载
            mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
            mRefreshLayout.setOnRefreshLoadMoreListener(this);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    abstract protected BaseQuickAdapter getRecyclerAdapter();

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }

    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        return new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
    }

    @Override
    protected void onClickEmptyLayout() {
        // Tapping the empty layout goes through the refresh path, so the page goes back to 1.
        onRefresh(mRefreshLayout);
    }

    protected boolean isHasMoreInStickHead() {
        return false;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Delegates to onLoadmore, so overriding either method hooks into the same load-more path.
        onLoadmore(refreshLayout);
    }

    @Deprecated
    public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        // For example, after a refresh mPage is 1, and each load-more raises it to 2, 3 and so on
        // until the next refresh.
        mPage++;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        mPage = 1;
    }

}
