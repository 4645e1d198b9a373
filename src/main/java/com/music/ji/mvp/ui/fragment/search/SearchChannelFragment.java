/*
 * Shows radio-channel search results as a paged, pull-to-refresh list, and opens a channel's
 * detail page when a row is tapped. The parent search screen calls searchKeyWord, which stores the
 * key and asks the presenter for page 0. Refresh and load-more reuse that key, either resetting
 * pageIndex or incrementing it. The presenter answers through handleRadioList, which replaces or
 * appends rows depending on pageIndex and decides whether more pages may be loaded. hideLoading
 * then closes whichever indicator is spinning.
 */
package com.music.ji.mvp.ui.fragment.search;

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
import com.music.ji.di.component.DaggerChannelItemComponent;
import com.music.ji.di.module.ChannelItemModule;
import com.music.ji.mvp.contract.ChannelItemContract;
import com.music.ji.mvp.model.entity.CDMediaEntity;
import com.music.ji.mvp.presenter.SearchChannelPresenter;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.mvp.ui.adapter.SearchChannelAdapter;
import com.music.ji.mvp.ui.fragment.ChannelDetailFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lannovio.lib.di.component.AppComponent;

/**
 * @description 类描述：广播列表
 */
public class SearchChannelFragment extends BaseSearchFragment<SearchChannelPresenter> implements ChannelItemContract.View {
    /**
     * Zero-based page number of the latest request; handleRadioList reads it to choose between
     * replacing and appending rows.
     */
    private int pageIndex = 0;
    /**
     * Key of the current search; it stays null until searchKeyWord first runs, so a refresh or
     * load-more before that passes null to the presenter.
     */
    private String key;
    MainActivity activity;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    SearchChannelAdapter mAdapter;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // inject(this) sets the presenter field that searchKeyWord and both refresh callbacks
        // call, so it has to run before any search is made.
        DaggerChannelItemComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .channelItemModule(new ChannelItemModule(this))
                .build()
                .inject(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_channel;
    }

    @Override
    public void setData(@Nullable Object data) {

    }


    @Override
    void searchKeyWord(String key) {
        // Page and key are reset together, so a new key always starts from page 0 and its results
        // replace the old rows.
        pageIndex=0;
        this.key=key;
        mPresenter.radioList(key, pageIndex);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        activity = (MainActivity) getActivity();
        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new SearchChannelAdapter();
        rv_list.setAdapter(mAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advance to the next page and keep the stored key; handleRadioList then appends,
                // because pageIndex is no longer 0.
                pageIndex++;
                mPresenter.radioList(key, pageIndex);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 0;
                mPresenter.radioList(key, pageIndex);
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ChannelDetailFragment detailFragment = new ChannelDetailFragment();
                Bundle bundle = new Bundle();
                // The detail fragment receives the tapped channel's id under "targetId".
                bundle.putInt("targetId", mAdapter.getItem(position).getId());//id
                detailFragment.setArguments(bundle);
                replaceFragment(detailFragment);

            }
        });
    }

    @Override
    public void handleRadioList(CDMediaEntity entity) {
        if (pageIndex == 0) {
            mAdapter.setList(entity.getList());
        } else {
            mAdapter.addData(entity.getList());
        }
        // Load-more stays enabled only while the server total exceeds the rows held; for example,
        // a total of 25 with 20 rows keeps it on, and reaching 25 rows turns it off.
        if (entity.getTotalCount() <= mAdapter.getItemCount()) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void hideLoading() {
        // Both are finished because this one callback ends either a refresh or a load-more.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }
}
