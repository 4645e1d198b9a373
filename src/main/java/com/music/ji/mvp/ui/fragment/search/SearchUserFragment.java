/*
 * Shows paged user search results in a pull-to-refresh list, with a follow action on each row.
 * searchKeyWord, refresh and load-more all call the presenter's getUserList with the user target
 * type and pageIndex. The reply arrives in handleUserList, which uses that same pageIndex to
 * replace or extend the list and then turns load-more on or off. Tapping a row's action button
 * asks the presenter to follow or unfollow, and handleActionUpdate redraws the list afterwards.
 */
package com.music.ji.mvp.ui.fragment.search;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.music.ji.R;
import com.music.ji.app.Constant;
import com.music.ji.di.component.DaggerUserListComponent;
import com.music.ji.di.module.UserListModule;
import com.music.ji.mvp.contract.UserListContract;
import com.music.ji.mvp.model.entity.MediasUserEntity;
import com.music.ji.mvp.model.entity.UserListEntity;
import com.music.ji.mvp.presenter.SearchUserListPresenter;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.mvp.ui.adapter.SquareSingerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lannovio.lib.di.component.AppComponent;

public class SearchUserFragment extends BaseSearchFragment<SearchUserListPresenter> implements UserListContract.View, SquareSingerAdapter.IActionListener {


    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    SquareSingerAdapter mAdapter;
    MainActivity activity;
    private int pageIndex = 0;//当前页数
    private String key;//搜索关键词

    @Override
    protected int getLayoutId() {
        // The song search layout is reused here, so it must also contain the tv_total view bound
        // above.
        return R.layout.fragment_search_song;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerUserListComponent.builder().appComponent(appComponent).userListModule(new UserListModule(this))
                .build().inject(this);
    }


    @Override
    void searchKeyWord(String keyword) {
        pageIndex = 0;
        key = keyword;
        mPresenter.getUserList(key,Constant.TARGETTYPE_USER,pageIndex);
    }

    @Override
    protected void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        activity=(MainActivity)getActivity();
        // The label shows a fixed string resource, not a count of results.
        tv_total.setText(R.string.circle_friend);

        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new SquareSingerAdapter();
        mAdapter.setIActionListener(this);
        rv_list.setAdapter(mAdapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
                mPresenter.getUserList(key,Constant.TARGETTYPE_USER,pageIndex);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 0;
                mPresenter.getUserList(key,Constant.TARGETTYPE_USER,pageIndex);
            }
        });

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void handleUserList(UserListEntity entity) {
        // The branch reads the field rather than a value from the reply, so pageIndex must still
        // match the page this reply belongs to.
        if (pageIndex == 0) {
            //第一页刷新，或搜索首页加载
            mAdapter.setList(entity.getList());
        } else {
            //加载更多
            mAdapter.addData(entity.getList());
        }

        // Load-more turns off once every user the server counted is shown, for example a total of
        // 12 with 12 rows.
        if (entity.getTotalCount() <= mAdapter.getItemCount()) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }

    }


    @Override
    public void hideLoading() {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }


    @Override
    public void handleActionUpdate(MediasUserEntity item) {
        // No position is passed in, so every row is rebound to pick up the changed item.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActionClick(MediasUserEntity item) {
        // A flag of 1 sends the unfollow request and any other value sends the follow request; the
        // item goes along with its id.
        if (item.getFocusingFlag() == 1) {
            mPresenter.deleteFocus(item.getId(), item);
        } else {
            mPresenter.createFocus(item.getId(), item);
        }
    }

}
