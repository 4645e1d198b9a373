/*
 * Lists the user's playlists in edit mode so several can be selected and deleted in one request.
 * Pages are requested by the shared pageIndex field, which handlePlayList reads to choose between
 * replacing and appending rows; hideLoading, not handlePlayList, stops the refresh and load-more
 * animations. The adapter reports how many rows are selected through updateEdit, which restyles
 * the delete button, and after a delete handleDeletePlayList reloads from the first page.
 */
package com.music.ji.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.music.ji.R;
import com.music.ji.di.component.DaggerEditPlayListComponent;
import com.music.ji.di.module.EditPlayListModule;
import com.music.ji.event.UpdatePlayListEvent;
import com.music.ji.mvp.contract.EditPlayListContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CDMediaEntity;
import com.music.ji.mvp.model.entity.CDMediaItemEntity;
import com.music.ji.mvp.presenter.EditPlayListPresenter;
import com.music.ji.mvp.ui.activity.base.BaseActivity;
import com.music.ji.mvp.ui.adapter.MineAlbumAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lannovio.lib.di.component.AppComponent;

import java.util.List;

import org.simple.eventbus.EventBus;

public class EditPlayListActivity extends BaseActivity<EditPlayListPresenter> implements EditPlayListContract.View, MineAlbumAdapter.IUpdateEditListener{

    @BindView(R.id.btn_delete)
    Button btn_delete;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    MineAlbumAdapter mAdapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerEditPlayListComponent
                .builder()
                .appComponent(appComponent)
                .editPlayListModule(new EditPlayListModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_edit_play_list;
    }


    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mAdapter = new MineAlbumAdapter();
        // Edit mode and the selection listener are set before the adapter is attached to the list.
        mAdapter.setEdit(true);
        mAdapter.setIUpdateEditListener(this);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(mAdapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refresh) {
                // The page advances before the request, so handlePlayList appends this page
                // instead of replacing the rows.
                pageIndex++;
                mPresenter.playList(pageIndex);
            }

            @Override
            public void onRefresh(RefreshLayout refresh) {
                pageIndex = 0;
                mPresenter.playList(pageIndex);
            }
        });

        // pageIndex still holds Java's default of 0 here, so the first load asks for the first
        // page and replaces the rows.
        mPresenter.playList(pageIndex);
    }

    /**
     * Zero-based page of the last playlist request; reset to 0 on refresh and after a delete.
     */
    int pageIndex;

    @OnClick({R.id.tv_select_all, R.id.tv_complete, R.id.btn_delete})
    public void onBtnClick(View view) {
        if (view.getId() == R.id.tv_select_all) {
            mAdapter.setSelectAll(true);
        }else if(view.getId() == R.id.tv_complete){
            finish();
        }else if(view.getId() == R.id.btn_delete){
            // Whatever list getLog returns is handed to the presenter as a single delete request.
            List<CDMediaItemEntity> list = mAdapter.getLog();
            mPresenter.deletePlayList(list);
        }
    }

    @Override
    public void handlePlayList(CDMediaEntity entity) {

        if(pageIndex == 0){
            mAdapter.setList(entity.getList());
        }else {
            mAdapter.addData(entity.getList());
        }

        // Example: with a total of 12 and a first page of 12 rows, load-more is turned off at
        // once; fewer rows than the total keep it on.
        if(mAdapter.getItemCount() >= entity.getTotalCount() ){
            refreshLayout.setEnableLoadMore(false);
        }else {
            refreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void hideLoading() {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void handleDeletePlayList(BaseResult result) {
        // Clears the selection, reloads from the first page after deleting, and posts
        // UpdatePlayListEvent so subscribers elsewhere can reload their playlists.
        pageIndex = 0;
        mAdapter.setSelectAll(false);
        mPresenter.playList(pageIndex);
        EventBus.getDefault().post(new UpdatePlayListEvent());
    }

    @Override
    public void updateEdit(int num) {
        // Any count above zero gives the delete button its active background; zero restores the
        // plain one.
        if(num > 0){
            btn_delete.setBackgroundResource(R.drawable.shape_delete_play_list_select_bg);
        }else{
            btn_delete.setBackgroundResource(R.drawable.shape_delete_play_lsit_bg);
        }
    }
}
