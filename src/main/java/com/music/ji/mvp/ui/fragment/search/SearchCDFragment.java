/*
 * Lists CD search results page by page. searchKeyWord stores the key and requests page 0.
 * Pull-to-refresh asks for page 0 again, and load-more asks for the next page with the same key.
 * handleCDList replaces or appends the adapter's data depending on the page number. It turns
 * load-more on or off by comparing the total count with the number of items shown. hideLoading
 * ends both animations, and tapping a row opens SongCDActivity with that CD.
 */
package com.music.ji.mvp.ui.fragment.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.music.ji.R;
import com.music.ji.di.component.DaggerSingerCDComponent;
import com.music.ji.di.module.SingerCDModule;
import com.music.ji.mvp.contract.SingerCDContract;
import com.music.ji.mvp.model.entity.CDMediaEntity;
import com.music.ji.mvp.presenter.SearchCDPresenter;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.mvp.ui.activity.SongCDActivity;
import com.music.ji.mvp.ui.adapter.SearchCDAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lannovio.lib.di.component.AppComponent;

public class SearchCDFragment extends BaseSearchFragment<SearchCDPresenter> implements SingerCDContract.View {
    MainActivity activity;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    /**
     * The last searched key, reused by refresh and load-more. It is null until searchKeyWord first
     * runs.
     */
    private String key;
    SearchCDAdapter mAdapter;
    private int  pageIndex = 0;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerSingerCDComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .singerCDModule(new SingerCDModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_cd;
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    void searchKeyWord(String key) {
        pageIndex = 0;
        this.key = key;
        mPresenter.getCDList(this.key,pageIndex);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        activity = (MainActivity) getActivity();

        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new SearchCDAdapter();
        rv_list.setAdapter(mAdapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageIndex goes up before the request, so it counts pages requested, not pages
                // received.
                pageIndex++;
                mPresenter.getCDList(SearchCDFragment.this.key,pageIndex);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets to the first page, so the answer replaces the list instead of adding to
                // it.
                pageIndex = 0;
                mPresenter.getCDList(SearchCDFragment.this.key,pageIndex);
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(getContext(), SongCDActivity.class);
                // The adapter item travels as an intent extra, so its type must be one that
                // putExtra accepts, such as Serializable or Parcelable.
                intent.putExtra("cd",mAdapter.getItem(position));
                getActivity().startActivity(intent);
            }
        });
    }

    @Override
    public void handleCDList(CDMediaEntity cdMediaEntity, int pageIndex) {
        // Uses the page number the presenter passes back, not the field: page 0 replaces the list
        // and later pages append to it.
        if(pageIndex == 0){
            mAdapter.setList(cdMediaEntity.getList());
        }else{
            mAdapter.addData(cdMediaEntity.getList());
        }
        // Example: with 20 items shown and a totalCount of 25, 25 <= 20 is false, so load-more
        // stays on. After the next page adds 5 items, 25 <= 25 holds and load-more turns off.
        if(cdMediaEntity.getTotalCount()<=mAdapter.getItemCount()){
            refreshLayout.setEnableLoadMore(false);
        }else{
            refreshLayout.setEnableLoadMore(true);
        }
    }

    /**
     * One method serves both kinds of load, so it ends both the refresh and the load-more
     * animation.
     */
    @Override
    public void hideLoading() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
