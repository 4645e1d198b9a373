/*
 * Pages through the albums of one singer. initWidget requests page 0 for the singerId in the
 * arguments, and each load-more pulls the next page. handleCDList replaces or appends items,
 * depending on the page index handed back, and turns load-more on only while the server's total is
 * larger than what the adapter holds. Pull-to-refresh is switched off, and tapping an album opens
 * SongCDActivity with that item as the "cd" extra.
 */
package com.music.ji.mvp.ui.fragment;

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
import com.music.ji.app.Constant;
import com.music.ji.di.component.DaggerSingerCDComponent;
import com.music.ji.di.module.SingerCDModule;
import com.music.ji.mvp.contract.SingerCDContract;
import com.music.ji.mvp.model.entity.CDMediaEntity;
import com.music.ji.mvp.presenter.SingerCDPresenter;
import com.music.ji.mvp.ui.activity.SingerActivity;
import com.music.ji.mvp.ui.activity.SongCDActivity;
import com.music.ji.mvp.ui.adapter.SingerAlbumAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lannovio.lib.base.fragment.HBaseFragment;
import com.lannovio.lib.di.component.AppComponent;

/**
 * 歌手专辑
 */
public class SingerCDFragment extends HBaseFragment<SingerCDPresenter> implements SingerCDContract.View {
    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    SingerActivity activity;

    SingerAlbumAdapter mAdapter;
    int singerId;

    /**
     * The page number of the last request. It starts at 0, onLoadMore raises it, and onRefresh
     * resets it.
     */
    int index = 0;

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
    public void setData(@Nullable Object data) {

    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mAdapter = new SingerAlbumAdapter();
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_list.setAdapter(mAdapter);
        activity = (SingerActivity) getActivity();
        if (getArguments() != null) {
            singerId = getArguments().getInt("singerId", 0);
            // Without arguments no first page is requested, and singerId stays 0.
            mPresenter.getCDList(singerId, index, Constant.TARGETTYPE_MUSIC);
        }
        // Pulling down does not start a refresh while this is off, so only load-more pages are
        // fetched by gesture.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The index is raised before the request, so the first load-more asks for page 1.
                index++;
                mPresenter.getCDList(singerId, index, Constant.TARGETTYPE_MUSIC);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                index = 0;
                mPresenter.getCDList(singerId, index, Constant.TARGETTYPE_MUSIC);

            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(getContext(), SongCDActivity.class);
                intent.putExtra("cd", mAdapter.getItem(position));
                getActivity().startActivity(intent);
            }
        });
    }


    @Override
    public void handleCDList(CDMediaEntity cdMediaEntity, int index) {
        // This branch uses the index passed back with the result, not the field. Page 0 replaces
        // the list, and later pages append to it.
        if (index == 0) {
            mAdapter.setList(cdMediaEntity.getList());
        } else {
            mAdapter.addData(cdMediaEntity.getList());
        }
        // Example: with a total of 25 and pages of 10, 20 items held leaves load-more on, and 25
        // items held turns it off.
        if (cdMediaEntity.getTotalCount() <= mAdapter.getItemCount()) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        // Both indicators are stopped, so whichever of refresh or load-more started this request
        // stops spinning.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_singer_album;
    }

}
