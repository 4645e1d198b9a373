/*
 * Shows one style's channels as a three-column grid and opens the detail screen for the tapped
 * channel. The "style" argument is read in initWidget and sent to the presenter with the page
 * index, and handleRadioList puts the returned list into the adapter. Refresh and load-more are
 * both switched off and pageIndex is never changed, so only the first page request is made.
 */
package com.music.ji.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.music.ji.R;
import com.music.ji.di.component.DaggerChannelItemComponent;
import com.music.ji.di.module.ChannelItemModule;
import com.music.ji.mvp.contract.ChannelItemContract;
import com.music.ji.mvp.model.entity.CDMediaEntity;
import com.music.ji.mvp.model.entity.StyleEntity;
import com.music.ji.mvp.presenter.ChannelItemPresenter;
import com.music.ji.mvp.ui.adapter.SquareChannelItemAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannovio.lib.base.fragment.HBaseFragment;
import com.lannovio.lib.di.component.AppComponent;

public class ChannelItemFragment extends HBaseFragment<ChannelItemPresenter> implements ChannelItemContract.View {
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    SquareChannelItemAdapter mAdapter;
    /**
     * Stays at 0, so radioList always asks for the same page.
     */
    private int pageIndex;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    StyleEntity styleEntity;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerChannelItemComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .channelItemModule(new ChannelItemModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // With no arguments no request is made and the grid stays empty.
        if (getArguments() != null) {
            styleEntity = getArguments().getParcelable("style");
            // The request is sent before the adapter is created below; the list is applied later,
            // when handleRadioList runs.
            mPresenter.radioList(styleEntity, pageIndex);
        }
        // Both gestures are off, so the list is loaded only once here and never reloaded.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);

        rv_list.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mAdapter = new SquareChannelItemAdapter();
        rv_list.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ChannelDetailFragment fragment = new ChannelDetailFragment();
                Bundle bundle = new Bundle();
                // Uses the "itemEntity" key that the detail fragment reads, so the detail screen
                // can draw its header and songs from this item before its own request returns.
                bundle.putParcelable("itemEntity", mAdapter.getItem(position));
                fragment.setArguments(bundle);
                // Hands the new detail fragment to the base class's replaceFragment.
                replaceFragment(fragment);
            }
        });

    }

    @Override
    public void handleRadioList(CDMediaEntity entity) {
        // Replaces the whole grid with the returned list rather than appending to it.
        mAdapter.setList(entity.getList());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_base_list;
    }
}
