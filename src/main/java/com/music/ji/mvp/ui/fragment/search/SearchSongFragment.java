/*
 * Shows paged song search results in a pull-to-refresh list and passes playback requests on
 * through the event bus. A new keyword from searchKeyWord, a pull-to-refresh and a load-more each
 * call the presenter's getMedialList with the music target type and the current page. The
 * presenter answers through handleMediaList, which replaces or extends the adapter's list and
 * turns load-more on or off, and hideLoading then stops both indicators. pageIndex and key are
 * shared by all these paths, so searchKeyWord must run before paging has a key to send.
 */
package com.music.ji.mvp.ui.fragment.search;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.music.ji.R;
import com.music.ji.app.Constant;
import com.music.ji.di.component.DaggerSingerSongComponent;
import com.music.ji.di.module.SingerSongModule;
import com.music.ji.event.PlaySongEvent;
import com.music.ji.mvp.contract.SingerSongContract;
import com.music.ji.mvp.model.entity.MediasListEntity;
import com.music.ji.mvp.presenter.SearchMediaPresenter;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.mvp.ui.adapter.SquareNewSongAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lannovio.lib.di.component.AppComponent;

import org.simple.eventbus.EventBus;

public class SearchSongFragment extends BaseSearchFragment<SearchMediaPresenter> implements SingerSongContract.View {


    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    SquareNewSongAdapter mAdapter;
    /**
     * Zero-based page of the latest request; it is reset to 0 for a new keyword or a refresh and
     * goes up by one for each load-more.
     */
    private int pageIndex = 0;
    private String key;
    MainActivity activity;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_song;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerSingerSongComponent.builder()
                .appComponent(appComponent)
                .singerSongModule(new SingerSongModule(this))
                .build()
                .inject(this);
    }

    @Override
    void searchKeyWord(String keyword) {
        pageIndex = 0;
        key = keyword;
        // The two trailing zeros fill the slots that the video search fills with video type and
        // style id.
        mPresenter.getMedialList(key, Constant.TARGETTYPE_MUSIC,pageIndex,0,0);
    }

    @Override
    protected void initWidget(Bundle bundle) {
        super.initWidget(bundle);

        activity=(MainActivity)getActivity();
        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter=new SquareNewSongAdapter();
        rv_list.setAdapter(mAdapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
                mPresenter.getMedialList(key, Constant.TARGETTYPE_MUSIC,pageIndex,0,0);

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 0;
                mPresenter.getMedialList(key, Constant.TARGETTYPE_MUSIC,pageIndex,0,0);

            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The full current list is sent with the tapped position, so a subscriber gets
                // every result plus which entry was chosen.
                EventBus.getDefault().post(new PlaySongEvent(mAdapter.getData(),position));
            }
        });



    }

    @Override
    public void setData(Object data) {

    }



    @Override
    public void handleMediaList(MediasListEntity entity, int pos) {
        // A pos of 0 (a first page) replaces the shown list; any other value appends the new rows
        // to it.
        if (pos==0){
            mAdapter.setList(entity.getList());
        }else{
            mAdapter.addData(entity.getList());
        }

        // Load-more stays on only while the server total is larger than what is shown: with a
        // total of 25 and 20 rows it stays on, and once 25 rows are shown it turns off.
        if (entity.getTotalCount()<=mAdapter.getItemCount()){
            refreshLayout.setEnableLoadMore(false);
        }else{
            refreshLayout.setEnableLoadMore(true);
        }

    }


    @Override
    public void hideLoading() {
        // Both are finished because this callback does not know whether a refresh or a load-more
        // was running.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }
}
