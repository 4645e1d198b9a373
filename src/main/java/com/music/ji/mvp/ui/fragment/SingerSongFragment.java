/*
 * Pages through a singer's hot songs. initWidget requests page 0 for the singerId in the
 * arguments, and load-more raises index and fetches the next page. handleMediaList replaces or
 * appends items, keeps load-more on only while the server total is larger than the items held, and
 * shows that total. The play-all row posts a PlaySongEvent on EventBus with the songs loaded so
 * far, starting from position 0.
 */
package com.music.ji.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.music.ji.R;
import com.music.ji.app.Constant;
import com.music.ji.di.component.DaggerSingerSongComponent;
import com.music.ji.di.module.SingerSongModule;
import com.music.ji.event.PlaySongEvent;
import com.music.ji.mvp.contract.SingerSongContract;
import com.music.ji.mvp.model.entity.MediasListEntity;
import com.music.ji.mvp.presenter.SingerSongPresenter;
import com.music.ji.mvp.ui.activity.SingerActivity;
import com.music.ji.mvp.ui.adapter.SingerSongAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lannovio.lib.base.fragment.HBaseFragment;
import com.lannovio.lib.di.component.AppComponent;

import org.simple.eventbus.EventBus;

/**
 * 歌手热歌
 */
public class SingerSongFragment extends HBaseFragment<SingerSongPresenter> implements SingerSongContract.View {
    @BindView(R.id.rv_list)
    RecyclerView rv_song_list;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    @BindView(R.id.tv_total)
    TextView tv_total;

    SingerActivity activity;

    SingerSongAdapter mAdapter;
    int singerId;

    /**
     * The page number of the last request. onLoadMore raises it, onRefresh resets it, and
     * handleMediaList reads it to decide between replacing and appending.
     */
    int index = 0;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerSingerSongComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .singerSongModule(new SingerSongModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        activity = (SingerActivity) getActivity();
        if (getArguments() != null) {
            singerId = getArguments().getInt("singerId", 0);
            mPresenter.getMedialList(singerId, index, Constant.TARGETTYPE_MUSIC);
        }
        mAdapter = new SingerSongAdapter();
        // Pulling down does not start a refresh while this is off, so only load-more pages are
        // fetched by gesture.
        refreshLayout.setEnableRefresh(false);
        rv_song_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_song_list.setAdapter(mAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The index is raised before the request, so the first load-more asks for page 1.
                index++;
                mPresenter.getMedialList(singerId, index, Constant.TARGETTYPE_MUSIC);

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                index = 0;
                mPresenter.getMedialList(singerId, index, Constant.TARGETTYPE_MUSIC);

            }
        });
    }

    @OnClick({R.id.ll_play_all})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_play_all:
                // Only the pages loaded so far are posted, so songs still on the server are not
                // part of the play queue.
                EventBus.getDefault().post(new PlaySongEvent(mAdapter.getData(), 0));
                break;
            default:
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_singer_song;
    }


    @Override
    public void handleMediaList(MediasListEntity mediaList, int index) {
        // This branch reads the field this.index, not the index parameter. The field was already
        // raised by onLoadMore when the request was sent.
        if (this.index == 0) {
            mAdapter.setList(mediaList.getList());
            refreshLayout.finishRefresh();
        } else {
            mAdapter.addData(mediaList.getList());
        }
        // Example: with a total of 40 and pages of 20, 20 items held leaves load-more on, and 40
        // items held turns it off.
        if (mediaList.getTotalCount() <= mAdapter.getItemCount()) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        // The text shows the server's total count, not how many songs are loaded. For example,
        // with 40 on the server and 20 loaded it shows 40.
        tv_total.setText(getResources().getString(R.string.singer_hot_song, mediaList.getTotalCount()));
        refreshLayout.finishRefresh();
        // Both indicators are stopped, so whichever one started this request stops spinning.
        refreshLayout.finishLoadMore();
    }
}
