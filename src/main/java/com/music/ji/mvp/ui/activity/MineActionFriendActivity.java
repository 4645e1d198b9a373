/*
 * Shows the users that the signed-in user follows and lets them pick one. The pick is posted as an
 * ActionFriendEvent on the default EventBus, and then the screen closes. Dagger injects the
 * presenter in setupActivityComponent. initWidget sets up the list and asks the presenter for the
 * followed users. The presenter answers through handleUserListByFocusing, which fills the adapter
 * and turns load-more on or off.
 */
package com.music.ji.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.music.ji.R;
import com.music.ji.app.Constant;
import com.music.ji.di.component.DaggerMineCircleFriendComponent;
import com.music.ji.di.module.MineCircleFriendModule;
import com.music.ji.event.ActionFriendEvent;
import com.music.ji.mvp.contract.MineCircleFriendContract;
import com.music.ji.mvp.model.entity.MediasUserEntity;
import com.music.ji.mvp.model.entity.UserListEntity;
import com.music.ji.mvp.presenter.MineCircleFriendPresenter;
import com.music.ji.mvp.ui.activity.base.BaseActivity;
import com.music.ji.mvp.ui.adapter.MineCircleFriendAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannovio.lib.di.component.AppComponent;

import org.simple.eventbus.EventBus;

public class MineActionFriendActivity extends BaseActivity<MineCircleFriendPresenter> implements MineCircleFriendContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    MineCircleFriendAdapter mAdapter;

    /**
     * Chooses between replacing and appending results. At 0, a response replaces the whole list.
     */
    int pageIndex = 0;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

        // The module receives this activity as the contract view, and inject fills mPresenter
        // before initWidget uses it.
        DaggerMineCircleFriendComponent//如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .mineCircleFriendModule(new MineCircleFriendModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_mine_circle;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        tvTitle.setText(R.string.action_friend);


        mAdapter = new MineCircleFriendAdapter(this);
        mAdapter.setOnlyHead(true);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The tapped user goes to whatever subscribes to ActionFriendEvent, then the
                // activity finishes. No result intent is used.
                MediasUserEntity userEntity = mAdapter.getItem(position);
                EventBus.getDefault().post(new ActionFriendEvent(userEntity));
                finish();
            }
        });

        // Needs a signed-in user, because the followed list is fetched for the id from
        // Constant.getUserData().
        mPresenter.getUserListByFocusing(Constant.getUserData().getId());
    }


    @OnClick({R.id.iv_back})
    public void onBtnClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    public void showNoData(String text) {

    }

    @Override
    public void hideLoading() {
        // Both calls are made so that whichever of refresh or load-more is running is ended by
        // this one hook.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void handleUserListByFocused(UserListEntity userListEntity) {

    }

    @Override
    public void handleUserListByFocusing(UserListEntity userListEntity) {
        // With pageIndex at 0 the adapter's list is replaced; any other value appends the page to
        // what is shown.
        if (pageIndex == 0) {
            mAdapter.setList(userListEntity.getList());

        } else {
            mAdapter.addData(userListEntity.getList());

        }
        // Example: a totalCount of 45 with 20 items shown keeps load-more on; once 45 are shown it
        // turns off. A totalCount of 0 also turns it off.
        if (mAdapter.getItemCount() < userListEntity.getTotalCount()) {
            refreshLayout.setEnableLoadMore(true);
        } else {
            refreshLayout.setEnableLoadMore(false);
        }
    }
}
