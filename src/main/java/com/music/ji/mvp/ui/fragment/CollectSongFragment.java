/*
 * Shows a paged list of collected songs for one user: initWidget reads the userId argument, wires
 * a SquareSelectedAdapter into the RecyclerView and asks the presenter for page 0. Pull-to-refresh
 * resets pageIndex to 0 and load-more increments it, each sending the same request with the music
 * target type. The presenter answers through handleMediaList, which replaces or appends rows,
 * turns load-more on or off against the server total, ends both spinners and shows the total
 * count.
 */
package com.music.ji.mvp.ui.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.music.ji.R;
import com.music.ji.app.Constant;
import com.music.ji.di.component.DaggerCollectMediasComponent;
import com.music.ji.di.module.CollectMediasModule;
import com.music.ji.mvp.contract.CollectMediasContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.MediasEntity;
import com.music.ji.mvp.model.entity.MediasListEntity;
import com.music.ji.mvp.presenter.CollectMediasPresenter;
import com.music.ji.mvp.ui.adapter.SquareSelectedAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lannovio.lib.base.fragment.HBaseFragment;
import com.lannovio.lib.di.component.AppComponent;

/**
 * 个人音乐收藏列表
 */
public class CollectSongFragment extends HBaseFragment<CollectMediasPresenter> implements CollectMediasContract.View{

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rv_song_list)
    RecyclerView rv_song_list;

    @BindView(R.id.tv_collect_num)
    TextView tv_collect_num;

    SquareSelectedAdapter songAdapter;
    /**
     * Page to request; 0 is the first page, reset by refresh and advanced by load-more before each
     * request.
     */
    int pageIndex = 0;
    int userId;//他人用户ID

    @Override
    public void setData(Object data) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this fragment as the view and injects mPresenter; initWidget
        // calls mPresenter, so this must have run before it.
        DaggerCollectMediasComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .collectMediasModule(new CollectMediasModule(this))
            .build()
            .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collect_song;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        if (getArguments() != null) {
            userId = getArguments().getInt("userId");
        }

        songAdapter = new SquareSelectedAdapter();
        rv_song_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_song_list.setAdapter(songAdapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request, so the page asked for is the one after the last
                // requested.
                pageIndex++;
                mPresenter.getMedialList(userId, pageIndex, Constant.TARGETTYPE_MUSIC);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 0;
                mPresenter.getMedialList(userId, pageIndex, Constant.TARGETTYPE_MUSIC);
            }
        });

        mPresenter.getMedialList(userId, pageIndex, Constant.TARGETTYPE_MUSIC);

    }

    /**
     * Uses the page index reported with the result, not the field: page 0 replaces the list, any
     * other page appends to it.
     */
    @Override
    public void handleMediaList(MediasListEntity entity, int pageIndex) {
        if (pageIndex == 0) {
            songAdapter.setList(entity.getList());
        } else {
            songAdapter.addData(entity.getList());
        }
        // For example, with 20 rows shown and a total of 25, load-more stays on; once the rows
        // reach 25 it is turned off.
        if (songAdapter.getItemCount() >= entity.getTotalCount()) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        // Both spinners are stopped whichever gesture started the request.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        tv_collect_num.setText(getContext().getString(R.string.collect_song_num, entity.getTotalCount()));
    }

    @Override
    public void handleCommentCreate(BaseResult result) {

    }

    @Override
    public void handleOperateZan(MediasEntity media) {

    }


}
