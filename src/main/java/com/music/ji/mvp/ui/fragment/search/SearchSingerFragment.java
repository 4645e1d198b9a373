/*
 * Lists singers matching a search key and lets the user follow or unfollow each one. The parent
 * screen calls searchKeyWord, which resets to page 0 and asks the presenter for singers.
 * handleSingerList fills or extends the adapter, and turns on load-more only while more singers
 * remain. A row's action reaches onActionClick through the adapter listener, which asks the
 * presenter to create or delete a follow; handleActionUpdate redraws the list afterwards.
 */
package com.music.ji.mvp.ui.fragment.search;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.music.ji.R;
import com.music.ji.di.component.DaggerSingerListComponent;
import com.music.ji.di.module.SingerListModule;
import com.music.ji.mvp.contract.SingerListContract;
import com.music.ji.mvp.model.entity.MediasUserEntity;
import com.music.ji.mvp.model.entity.SingerListEntity;
import com.music.ji.mvp.presenter.SingerListPresenter;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.mvp.ui.adapter.SingerListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lannovio.lib.di.component.AppComponent;

/**
 * @description 类描述：歌手列表
 */
public class SearchSingerFragment extends BaseSearchFragment<SingerListPresenter> implements SingerListContract.View, SingerListAdapter.IActionListener {
    private int pageIndex = 0;
    /**
     * Stays null until searchKeyWord runs; the refresh callbacks reuse it for later pages.
     */
    private String key;
    MainActivity activity;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    SingerListAdapter mAdapter;
    @BindView(R.id.tv_total)
    TextView tv_total;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injection sets the presenter that every search, page load and follow action calls, so it
        // must run before any of them.
        DaggerSingerListComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .singerListModule(new SingerListModule(this))
                .build()
                .inject(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_song;
    }

    @Override
    public void setData(@Nullable Object data) {

    }


    @Override
    void searchKeyWord(String key) {
        pageIndex = 0;
        this.key = key;
        mPresenter.getSingerList(key, pageIndex);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        activity = (MainActivity) getActivity();
        // The total label in the layout is set to the singer string.
        tv_total.setText(R.string.singer);
        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new SingerListAdapter(getActivity());
        // Registers this fragment for row action clicks, which arrive in onActionClick.
        mAdapter.setIActionListener(this);
        rv_list.setAdapter(mAdapter);
        // Both gestures start disabled; handleSingerList enables load-more once a response shows
        // more singers, while refresh is not re-enabled here.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
                mPresenter.getSingerList(key, pageIndex);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 0;
                mPresenter.getSingerList(key, pageIndex);
            }
        });
    }


    @Override
    public void hideLoading() {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void handleSingerList(SingerListEntity entity) {
        if (pageIndex == 0) {
            mAdapter.setList(entity.getList());
        } else {
            mAdapter.addData(entity.getList());
        }
        // For example, a total of 12 with 10 rows held enables load-more, and 10 of 10 disables
        // it.
        if (entity.getTotalCount() > mAdapter.getItemCount()) {
            refreshLayout.setEnableLoadMore(true);
        } else {
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void handleActionUpdate(MediasUserEntity entity) {
        // Redraws all rows rather than one position, so the entity's changed follow state shows
        // wherever its row sits.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActionClick(MediasUserEntity entity) {
        // A focusingFlag of 1 means the singer is already followed, so the action removes the
        // follow; any other value creates one. The entity itself is passed along with its id.
        if (entity.getFocusingFlag() == 1) {
            //已关注
            mPresenter.deleteFocus(entity.getId(), entity);
        } else {
            mPresenter.createFocus(entity.getId(), entity);
        }
    }
}
