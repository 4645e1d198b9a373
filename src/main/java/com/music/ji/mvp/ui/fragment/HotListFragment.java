/*
 * Lists the topics for one style with paged loading. initWidget reads the StyleEntity from the
 * "style" argument and requests page 0. Scrolling to the end increments pageIndex and asks for the
 * next page. handleTopicList replaces the list for page 0, appends for later pages, and then
 * decides whether more pages remain. A tap either returns the topic to the caller or opens its
 * detail screen, depending on the host's select_topic value.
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
import com.music.ji.di.component.DaggerHotListComponent;
import com.music.ji.di.module.HotListModule;
import com.music.ji.mvp.contract.HotListContract;
import com.music.ji.mvp.model.entity.HotTopicListEntity;
import com.music.ji.mvp.model.entity.StyleEntity;
import com.music.ji.mvp.presenter.HotListPresenter;
import com.music.ji.mvp.ui.activity.jiquan.CircleHotListActivity;
import com.music.ji.mvp.ui.activity.jiquan.JiQuanHotListActivity;
import com.music.ji.mvp.ui.adapter.JiQuanHotAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lannovio.lib.base.fragment.HBaseFragment;
import com.lannovio.lib.di.component.AppComponent;

/**
 * @Description:  话题列表
 **/
public class HotListFragment extends HBaseFragment<HotListPresenter> implements HotListContract.View {

    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    JiQuanHotAdapter mAdapter;
    /**
     * Host activity, read for select_topic; the cast requires a JiQuanHotListActivity host.
     */
    JiQuanHotListActivity activity;
    StyleEntity styleEntity;
    /**
     * Zero-based number of the last requested page; it starts at 0 as an int field.
     */
    int pageIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_base_list;
    }


    @Override
    protected void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new JiQuanHotAdapter();
        rv_list.setAdapter(mAdapter);
        activity = (JiQuanHotListActivity) getActivity();
        // Without arguments no style is known and no first page is requested.
        if(getArguments()!=null){
            styleEntity = getArguments().getParcelable("style");
            mPresenter.getTopicList(0, styleEntity.getId(), "");
        }
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // In selection mode the tapped topic is sent back as the result with code 104 and
                // the activity finishes; otherwise the topic's detail screen is opened.
                if (activity.select_topic > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("topicEntity", mAdapter.getItem(position));
                    getActivity().setResult(104, intent);
                    getActivity().finish();
                } else {
                    Intent intent = new Intent(getActivity(), CircleHotListActivity.class);
                    intent.putExtra("topicEntity", mAdapter.getItem(position));
                    startActivity(intent);
                }
            }
        });
        // Pull-to-refresh is off, so only load-more drives paging; onRefresh just resets the
        // counter.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter moves before the request so that handleTopicList sees a non-zero
                // page and appends.
                pageIndex++;
                mPresenter.getTopicList(pageIndex, styleEntity.getId(), "");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 0;
            }
        });
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerHotListComponent.builder()
                .appComponent(appComponent)
                .hotListModule(new HotListModule(this))
                .build()
                .inject(this);
    }


    @Override
    public void handleTopicList(HotTopicListEntity hotMusicListEntity) {

        if (pageIndex == 0) {
            mAdapter.setList(hotMusicListEntity.getList());
        } else {
            mAdapter.addData(hotMusicListEntity.getList());
        }
        // Load-more stays on until the adapter holds the total. For example, with a total of 25
        // and pages of 10, the counts go 10, 20, 25, and the third response turns load-more off.
        if (mAdapter.getItemCount() >= hotMusicListEntity.getTotalCount()) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        // Both indicators are closed so whichever gesture started the load stops.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }
}
