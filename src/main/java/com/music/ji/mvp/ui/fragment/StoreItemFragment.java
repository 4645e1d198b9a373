/*
 * Shows a paged list of store goods for one style id, fetched through the injected presenter.
 * onResume restarts at page 0, and the load-more listener raises pageIndex and asks for the next
 * page. handleGoodsList receives each page: page 0 replaces the adapter's list (creating the
 * adapter and its layout manager on the first data), and later pages append. Load-more is turned
 * off once the adapter holds at least the reported total, or when a page comes back empty. The two
 * sort labels only swap which one is highlighted.
 */
package com.music.ji.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.music.ji.R;
import com.music.ji.di.component.DaggerStoreItemComponent;
import com.music.ji.di.module.StoreItemModule;
import com.music.ji.mvp.contract.StoreItemContract;
import com.music.ji.mvp.model.entity.StoreCommoditiesEntity;
import com.music.ji.mvp.model.entity.StoreItemEntity;
import com.music.ji.mvp.presenter.StoreItemPresenter;
import com.music.ji.mvp.ui.adapter.StoreItemAdapter;
import com.music.ji.mvp.ui.adapter.StoreTickerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.lannovio.lib.base.fragment.HBaseFragment;
import com.lannovio.lib.di.component.AppComponent;

public class StoreItemFragment  extends HBaseFragment<StoreItemPresenter> implements StoreItemContract.View {

    @BindView(R.id.tv_with_all) TextView tvWithAll;
    @BindView(R.id.tv_with_price) TextView tvWithPrice;
    @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list) RecyclerView rv_list;
    BaseQuickAdapter mAdapter;

    /**
     * Style id sent with every goods request: 13 unless the arguments carry "styleId".
     */
    int styleId = 13;
    /**
     * Zero-based page last requested; the load-more listener and handleGoodsList share it to
     * choose between replacing and appending.
     */
    int pageIndex = 0;
    int sortType = 0;
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component with a module that wraps this view and injects the presenter; this
        // has to happen before mPresenter is used.
        DaggerStoreItemComponent.builder().appComponent(appComponent).storeItemModule(new StoreItemModule(this)).build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store_item;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        if(getArguments() != null){
            // getInt falls back to the current value, so a bundle without "styleId" keeps 13.
            styleId = getArguments().getInt("styleId",styleId);
        }
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // Raised before the request so handleGoodsList sees the new page; after page 0 the
                // first load-more asks for page 1, which is appended.
                pageIndex++;
                mPresenter.getGoodsList(pageIndex, styleId);
            }
        });

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset so every return to the fragment reloads from the start and the response replaces
        // the list instead of appending to it.
        pageIndex = 0;
        mPresenter.getGoodsList(0,styleId );
    }

    @OnClick({R.id.tv_with_all, R.id.tv_with_price})
    public void onBtnClick(View view){
        // Exactly one label is blue at a time; the other is set to the a1 colour.
        if(view.getId() == R.id.tv_with_all){
            tvWithAll.setTextColor(getResources().getColor(R.color.app_blue));
            tvWithPrice.setTextColor(getResources().getColor(R.color.a1));
        }else if(view.getId() == R.id.tv_with_price){
            tvWithAll.setTextColor(getResources().getColor(R.color.a1));
            tvWithPrice.setTextColor(getResources().getColor(R.color.app_blue));
        }
    }

    @Override
    public void handleGoodsList(StoreItemEntity result) {
        // Runs first so the load-more footer stops even when an empty page returns early below.
        refreshLayout.finishLoadMore();
        if(result.getList() == null || result.getList().size() == 0){
            refreshLayout.setEnableLoadMore(false);
            return;
        }
        if(pageIndex == 0){
            // The adapter kind is fixed by the first non-empty page 0; later reloads reuse it
            // whatever type their first item has.
            if(mAdapter == null) {
                // the first item's type decides between the ticker list and the 3-column grid
                if(((StoreCommoditiesEntity) result.getList().get(0)).getType() == 1) {
                    mAdapter = new StoreTickerAdapter();
                    rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
                }else{
                    mAdapter = new StoreItemAdapter();
                    rv_list.setLayoutManager(new GridLayoutManager(getContext(),3));
                }
                rv_list.setAdapter(mAdapter);
            }
            mAdapter.setList(result.getList());
        }else{
            mAdapter.addData(result.getList());
        }
        // Total 30 with 30 items loaded turns load-more off; total 30 with 24 loaded keeps it on.
        if(result.getTitalCount() <= mAdapter.getItemCount()){
            refreshLayout.setEnableLoadMore(false);
        }else{
            refreshLayout.setEnableLoadMore(true);
        }
    }
}
