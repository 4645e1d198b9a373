/*
 * Shows a paged list of new songs for an optional style argument, with a total count above it.
 * Setup requests page 0 only when a style was given, and starts with refresh and load-more turned
 * off. Each result goes to handleMediaList, which replaces the list for page 0, appends later
 * pages, and turns load-more on while the server total is larger than the number of items held.
 * The load-more listener moves pageIndex forward and asks for the next page, and refresh resets it
 * to 0.
 */
package com.music.ji.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.music.ji.R;
import com.music.ji.di.component.DaggerSquareNewSongComponent;
import com.music.ji.di.module.SquareNewSongModule;
import com.music.ji.mvp.contract.SquareNewSongContract;
import com.music.ji.mvp.model.entity.BannerEntity;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.MediasEntity;
import com.music.ji.mvp.model.entity.MediasListEntity;
import com.music.ji.mvp.model.entity.StyleEntity;
import com.music.ji.mvp.presenter.SquareNewSongPresenter;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.mvp.ui.adapter.SquareNewSongAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lannovio.lib.base.fragment.HBaseFragment;
import com.lannovio.lib.di.component.AppComponent;

import java.util.List;

/**
 * 新单
 */

public class SquareNewSongFragment extends HBaseFragment<SquareNewSongPresenter> implements SquareNewSongContract.View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.tv_total)
    TextView tv_total;
    SquareNewSongAdapter mAdapter;
    MainActivity activity;
    StyleEntity styleEntity;
    /**
     * Index of the last page requested, counting from 0.
     */
    private int pageIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_square_new_song;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerSquareNewSongComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .squareNewSongModule(new SquareNewSongModule(this))
            .build()
            .inject(this);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        activity = (MainActivity) getActivity();
        // Without arguments or a style, no request is made and the list stays empty.
        if(getArguments()!=null){
            styleEntity = getArguments().getParcelable("style");
        }
        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new SquareNewSongAdapter();
        rv_list.setAdapter(mAdapter);
        if(styleEntity!=null)
        mPresenter.getMedialList(styleEntity.getId(), pageIndex, 0);
        // Load-more stays off until handleMediaList finds more items on the server than in the
        // list.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Moves to the next page before asking, for example from 0 to 1 after the first
                // page.
                pageIndex++;
                if(styleEntity!=null)
                mPresenter.getMedialList(styleEntity.getId(), pageIndex, 0);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Starts paging over from the first page.
                pageIndex = 0;
                if (styleEntity != null)
                    mPresenter.getMedialList(styleEntity.getId(), pageIndex, 0);
            }
        });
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
    public void handleBannerList(List<BannerEntity> bannerEntity) {

    }

    @Override
    public void handleMediaList(MediasListEntity entity, int page) {
        // Page 0 starts the list over, so a refresh does not repeat songs, and any other page is
        // added to the end.
        if (page == 0) {
            mAdapter.setList(entity.getList());
        } else {
            mAdapter.addData(entity.getList());
        }
        // Ends the load-more spinner whether or not more pages remain.
        refreshLayout.finishLoadMore();
        // With a total of 25 and 10 songs held, load-more is turned on. Once 25 or more are held
        // it is turned off, which also covers an empty result with a total of 0.
        if (entity.getTotalCount() <= mAdapter.getItemCount()) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        // Shows the server total, not the number of songs loaded so far.
        tv_total.setText(getResources().getString(R.string.near_new_song,entity. getTotalCount()));
    }

    @Override
    public void handleCommentCreate(BaseResult entity) {

    }

    @Override
    public void handleOperateZan(MediasEntity entity) {

    }
}
