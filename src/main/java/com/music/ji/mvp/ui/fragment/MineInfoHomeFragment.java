/*
 * Shows a user's albums as a vertical list and opens a detail screen when one is tapped. Dagger
 * fills mPresenter in setupFragmentComponent, and initWidget then uses that presenter to ask for
 * the first page for the user passed in the arguments. The presenter answers through
 * handlePlayList, which fills mAdapter and turns load-more on or off on the refresh layout. A
 * tapped item either swaps in a PlayListDetailFragment inside MainActivity or launches
 * FragmentPlayerActivity when the fragment is hosted elsewhere.
 */
package com.music.ji.mvp.ui.fragment;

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
import com.music.ji.di.component.DaggerMineInfoComponent;
import com.music.ji.di.module.MineInfoModule;
import com.music.ji.mvp.contract.MineInfoContract;
import com.music.ji.mvp.model.entity.CDMediaEntity;
import com.music.ji.mvp.model.entity.CDMediaItemEntity;
import com.music.ji.mvp.model.entity.MediasUserEntity;
import com.music.ji.mvp.model.entity.NimEntity;
import com.music.ji.mvp.presenter.MineInfoPresenter;
import com.music.ji.mvp.ui.activity.FragmentPlayerActivity;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.mvp.ui.adapter.MineAlbumAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannovio.lib.base.fragment.HBaseFragment;
import com.lannovio.lib.di.component.AppComponent;

public class MineInfoHomeFragment extends HBaseFragment<MineInfoPresenter> implements MineInfoContract.View {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Holds CDMediaItemEntity rows, and the click handler casts positions from it back to that
     * type.
     */
    MineAlbumAdapter mAdapter;
    /**
     * Page number sent to the presenter; it starts at 0, and handlePlayList treats 0 as a fresh
     * list rather than an appended page.
     */
    int pageIndex;
    MediasUserEntity userEntity;
    /**
     * Set only when the host is MainActivity, and a null value selects the separate-activity path
     * on item click.
     */
    MainActivity activity;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerMineInfoComponent
                .builder()
                .appComponent(appComponent)
                .mineInfoModule(new MineInfoModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        if (getActivity() instanceof MainActivity) {
            activity = (MainActivity) getActivity();
        }
        if (getArguments() != null) {
            userEntity = getArguments().getParcelable("userEntity");
        }
        // Without a user in the arguments no request is made and the list stays empty.
        if (userEntity != null) {
            mPresenter.playList(pageIndex, userEntity);
        }
        mAdapter = new MineAlbumAdapter();
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(mAdapter);
        // Pull-to-refresh is disabled, so only load-more is toggled, and handlePlayList does that.
        refreshLayout.setEnableRefresh(false);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                CDMediaItemEntity itemEntity = (CDMediaItemEntity) mAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putParcelable("itemEntity", itemEntity);
                // Inside MainActivity the detail fragment replaces this one and the bottom bar is
                // hidden; anywhere else the same bundle goes to FragmentPlayerActivity along with
                // the PlayListDetailFragment class.
                if (activity != null) {
                    PlayListDetailFragment playListDetailFragment = new PlayListDetailFragment();
                    playListDetailFragment.setArguments(bundle);
                    replaceFragment(playListDetailFragment);
                    activity.hideBottom();
                } else {
                    FragmentPlayerActivity.startActivity(getActivity(), bundle, PlayListDetailFragment.class);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_info_home;
    }

    @Override
    public void setData(@Nullable Object data) {

    }


    @Override
    public void showNoData(String msg) {

    }

    @Override
    public void handleNimInfo(NimEntity nimEntity) {

    }

    @Override
    public void handleMyInfo(MediasUserEntity userEntity) {

    }

    @Override
    public void handlePlayList(CDMediaEntity cdMediaEntity) {
        // Page 0 replaces the rows and later pages append to them.
        if (pageIndex == 0) {
            mAdapter.setList(cdMediaEntity.getList());
        } else {
            mAdapter.addData(cdMediaEntity.getList());
        }
        // Load-more stays on only while fewer rows are held than the total; for example with a
        // total of 25, holding 10 rows keeps it on and holding 25 turns it off.
        if (mAdapter.getItemCount() >= cdMediaEntity.getTotalCount()) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
    }
}
