/*
 * Shows playlist search results as a paged, pull-to-refresh list. searchKeyWord, called by the
 * parent search screen, stores the key and requests page 0 from the presenter. Refresh resets
 * pageIndex to 0 and load-more increments it, both reusing the stored key. handlePlayList replaces
 * the rows for page 0 and appends them otherwise, then enables load-more only while the reported
 * total exceeds the rows held. hideLoading stops both indicators once a request ends.
 */
package com.music.ji.mvp.ui.fragment.search;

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
import com.music.ji.di.component.DaggerSearchPlayListComponent;
import com.music.ji.di.module.SearchPlayListModule;
import com.music.ji.mvp.contract.SearchPlayListContract;
import com.music.ji.mvp.model.entity.BannerEntity;
import com.music.ji.mvp.model.entity.CDMediaEntity;
import com.music.ji.mvp.model.entity.StyleEntity;
import com.music.ji.mvp.presenter.SearchPlayListPresenter;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.mvp.ui.adapter.MineAlbumAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lannovio.lib.di.component.AppComponent;

import java.util.List;

/**
 * @description 类描述：歌单
 */
public class SearchPlayListFragment extends BaseSearchFragment<SearchPlayListPresenter> implements SearchPlayListContract.View {

    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Zero-based page of the latest request; handlePlayList uses it to decide between replacing
     * and appending.
     */
    private int pageIndex = 0;
    /**
     * Starts empty rather than null, so a refresh before the first search sends an empty key.
     */
    private String key = "";
    MineAlbumAdapter mAdapter;
    MainActivity activity;
    StyleEntity styleEntity;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injection sets the presenter used by searchKeyWord and both refresh callbacks, so it has
        // to happen before any search.
        DaggerSearchPlayListComponent//如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .searchPlayListModule(new SearchPlayListModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_playlist;
    }

    @Override
    public void setData(@Nullable Object data) {


    }

    @Override
    void searchKeyWord(String key) {
        // Key and page are reset together, so a new search always starts from page 0 and replaces
        // the previous rows.
        this.key = key;
        pageIndex = 0;
        mPresenter.getPlayList(key, pageIndex);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        activity = (MainActivity) getActivity();
        if (getArguments() != null) {
            // Reads an optional StyleEntity under "style"; without arguments the field stays null.
            styleEntity = getArguments().getParcelable("style");
        }
        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new MineAlbumAdapter();
        rv_list.setAdapter(mAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The stored key is reused and the page number advanced, so the response is
                // appended to the rows already shown.
                pageIndex++;
                mPresenter.getPlayList(key, pageIndex);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 0;
                mPresenter.getPlayList(key, pageIndex);
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            }
        });

    }

    @Override
    public void handleBannerList(List<BannerEntity> entity) {

    }

    @Override
    public void handlePlayList(CDMediaEntity entity) {
        if (pageIndex == 0) {
            mAdapter.setList(entity.getList());
        } else {
            mAdapter.addData(entity.getList());
        }
        // For example, a total of 30 with 20 rows loaded leaves load-more on, and at 30 rows it is
        // turned off; a total of 0 turns it off even on an empty first page.
        if (entity.getTotalCount() <= mAdapter.getItemCount()) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void hideLoading() {
        // Finishing both indicators covers whichever of refresh or load-more started the request.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }
}
