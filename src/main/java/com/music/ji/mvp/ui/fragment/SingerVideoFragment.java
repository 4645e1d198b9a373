/*
 * Shows a singer's videos in a two-column grid and reuses the singer-song Dagger component and
 * presenter. initWidget asks for media of type TARGETTYPE_VIDEO for the singerId argument, and
 * handleMediaList puts the result into the adapter. After each response it turns load-more on or
 * off by comparing the server's total count with the number of items shown.
 */
package com.music.ji.mvp.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.music.ji.R;
import com.music.ji.app.Constant;
import com.music.ji.di.component.DaggerSingerSongComponent;
import com.music.ji.di.module.SingerSongModule;
import com.music.ji.mvp.contract.SingerSongContract;
import com.music.ji.mvp.model.entity.MediasListEntity;
import com.music.ji.mvp.presenter.SingerSongPresenter;
import com.music.ji.mvp.ui.adapter.SingerVideoAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannovio.lib.base.fragment.HBaseFragment;
import com.lannovio.lib.di.component.AppComponent;

public class SingerVideoFragment extends HBaseFragment<SingerSongPresenter> implements SingerSongContract.View {

    /**
     * Read from the "singerId" argument, with 0 as the default.
     */
    int singerId;
    /**
     * Page index sent with the request. handleMediaList replaces the list when it is 0 and appends
     * to it otherwise.
     */
    int index = 0;

    @BindView(R.id.rv_song_video)
    RecyclerView rv_song_video;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    SingerVideoAdapter videoAdapter;

    public SingerVideoFragment() {
        // Required empty public constructor
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerSingerSongComponent
                .builder()
                .appComponent(appComponent)
                .singerSongModule(new SingerSongModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void handleMediaList(MediasListEntity entity, int lastId) {
        if (index == 0) {
            videoAdapter.setList(entity.getList());
        } else {
            videoAdapter.addData(entity.getList());
        }
        // Example: totalCount 20 with 20 items shown turns load-more off. totalCount 20 with 10
        // items shown turns it on.
        if (entity.getTotalCount() <= videoAdapter.getItemCount()) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }

    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments no request is sent and the grid stays empty.
            singerId = getArguments().getInt("singerId", 0);
            mPresenter.getMedialList(singerId, index, Constant.TARGETTYPE_VIDEO);
        }
        // Pull-to-refresh stays off, so load-more is the only gesture this layout handles.
        refreshLayout.setEnableRefresh(false);
        videoAdapter = new SingerVideoAdapter();
        // Lays the videos out in two columns.
        rv_song_video.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rv_song_video.setAdapter(videoAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_singer_video;
    }
}
