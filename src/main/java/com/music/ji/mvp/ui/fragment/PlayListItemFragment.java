/*
 * Shows the playlists of one style as a three-column grid, and tapping a cell opens
 * PlayListDetailFragment for that item. initWidget reads the style from the arguments and builds
 * the grid with refresh and load-more turned off. onResume loads data only while the adapter is
 * empty, and handlePlayList fills it. Banner results are ignored.
 */
package com.music.ji.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.music.ji.R;
import com.music.ji.di.component.DaggerSearchPlayListComponent;
import com.music.ji.di.module.SearchPlayListModule;
import com.music.ji.mvp.contract.SearchPlayListContract;
import com.music.ji.mvp.model.entity.BannerEntity;
import com.music.ji.mvp.model.entity.CDMediaEntity;
import com.music.ji.mvp.model.entity.CDMediaItemEntity;
import com.music.ji.mvp.model.entity.StyleEntity;
import com.music.ji.mvp.presenter.PlayListItemPresenter;
import com.music.ji.mvp.ui.adapter.PlayListItemAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannovio.lib.base.fragment.HBaseFragment;
import com.lannovio.lib.di.component.AppComponent;

import java.util.List;

public class PlayListItemFragment extends HBaseFragment<PlayListItemPresenter> implements SearchPlayListContract.View {

    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    PlayListItemAdapter mAdapter;
    StyleEntity style;
    int currentStyleId;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerSearchPlayListComponent
                .builder()
                .appComponent(appComponent)
                .searchPlayListModule(new SearchPlayListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The arguments must be set, or reading the style throws a NullPointerException. The style
        // must also be present for the item click and onResume to work.
        style = getArguments().getParcelable("style");
        currentStyleId = getArguments().getInt("currentStyleId");
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        mAdapter = new PlayListItemAdapter();
        rv_list.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rv_list.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                CDMediaItemEntity item = mAdapter.getItem(position);
                PlayListDetailFragment fragment = new PlayListDetailFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("itemEntity", item);
                // The style's log name becomes the detail title only when it is non-empty;
                // otherwise the detail screen uses its default title.
                if (!TextUtils.isEmpty(style.getLogName())) {
                    bundle.putString("title", style.getLogName());
                }
                fragment.setArguments(bundle);
                // The detail screen replaces this fragment. Returning to this fragment resumes it
                // with its adapter still filled.
                replaceFragment(fragment);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_base_list;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The empty check stops re-fetching on every resume, for example when coming back from the
        // detail screen.
        if (mAdapter.getItemCount() == 0) {
            // A parent style id of 8 loads through getCDList; every other value loads through
            // getPlayList.
            if (style.getParentStyleId() == 8) {
                mPresenter.getCDList(style.getId());
            } else {
                mPresenter.getPlayList(style.getId());
            }

        }
    }

    @Override
    public void handlePlayList(CDMediaEntity entity) {
        // Replaces the grid's contents with the returned list.
        mAdapter.setList(entity.getList());
    }

    @Override
    public void handleBannerList(List<BannerEntity> list) {

    }
}
