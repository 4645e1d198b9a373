/*
 * Shows paged video search results for one video type and style in a pull-to-refresh list, used as
 * a page of SearchVideoAllFragment's pager. Its arguments supply videoType and styleId, which go
 * along on every getMedialList call together with key and the page index. New keywords and
 * refreshes reset index to 0 and load-more increments it. handleMediaList reads index to replace
 * or extend the list, then turns load-more on or off.
 */
package com.music.ji.mvp.ui.fragment.search;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.music.ji.R;
import com.music.ji.app.Constant;
import com.music.ji.di.component.DaggerSingerSongComponent;
import com.music.ji.di.module.SingerSongModule;
import com.music.ji.mvp.contract.SingerSongContract;
import com.music.ji.mvp.model.entity.MediasListEntity;
import com.music.ji.mvp.presenter.SearchMediaPresenter;
import com.music.ji.mvp.ui.adapter.SearchVideoAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lannovio.lib.di.component.AppComponent;

public class SearchVideoFragment extends BaseSearchFragment<SearchMediaPresenter> implements SingerSongContract.View {


    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    SearchVideoAdapter videoAdapter;

    /**
     * Zero-based page of the latest request, shared by the three request paths and
     * handleMediaList.
     */
    int index = 0;
    /**
     * Empty until searchKeyWord runs, so a pull before any search sends an empty key.
     */
    String key = "";
    int videoType = 0;
    int styleId;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_video;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerSingerSongComponent.builder().appComponent(appComponent)
                .singerSongModule(new SingerSongModule(this))
                .build().inject(this);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    void searchKeyWord(String keyword) {
        index = 0;
        key = keyword;
        mPresenter.getMedialList(key,Constant.TARGETTYPE_VIDEO,index,videoType,styleId);
    }

    @Override
    protected void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        // Arguments must be present here; SearchVideoAllFragment supplies both values for each
        // page.
        videoType = getArguments().getInt("videoType");
        styleId  = getArguments().getInt("styleId",0);
        videoAdapter = new SearchVideoAdapter(getActivity());
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_list.setAdapter(videoAdapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                index++;
                mPresenter.getMedialList(key,Constant.TARGETTYPE_VIDEO,index,videoType,styleId);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                index = 0;
                mPresenter.getMedialList(key,Constant.TARGETTYPE_VIDEO,index,videoType,styleId);
            }
        });




    }



    @Override
    public void handleMediaList(MediasListEntity entity, int pos) {

        // The branch uses the field, not pos, so index must still match the page this reply
        // answers.
        if (index==0){
            videoAdapter.setList(entity.getList());
        }else{
            videoAdapter.addData(entity.getList());
        }

        // With a total of 30 and 30 rows shown, load-more turns off; with 29 rows it stays on.
        if (entity.getTotalCount()<=videoAdapter.getItemCount()){
            refreshLayout.setEnableLoadMore(false);
        }else{
            refreshLayout.setEnableLoadMore(true);
        }

    }


    @Override
    public void hideLoading() {
        // Stops whichever indicator the finished request had started.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }
}
