/*
 * Shows one of two user lists for the user whose id arrives in the fragment arguments: type 0
 * loads through the presenter's getUserListByFocusing and type 1 through getUserListByFocused.
 * initWidget reads the arguments, sets up the list and calls updateType, which restyles the two
 * header labels and starts the request. The presenter answers through handleUserListByFocusing or
 * handleUserListByFocused, which fill the adapter and turn load-more on or off. hideLoading stops
 * the refresh indicators. Back either shows MainActivity's bottom bar again or finishes the host
 * activity.
 */
package com.music.ji.mvp.ui.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.music.ji.R;
import com.music.ji.di.component.DaggerMineCircleFriendComponent;
import com.music.ji.di.module.MineCircleFriendModule;
import com.music.ji.mvp.contract.MineCircleFriendContract;
import com.music.ji.mvp.model.entity.MediasUserEntity;
import com.music.ji.mvp.model.entity.UserListEntity;
import com.music.ji.mvp.presenter.MineCircleFriendPresenter;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.mvp.ui.activity.SingerActivity;
import com.music.ji.mvp.ui.adapter.MineCircleFriendAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannovio.lib.base.fragment.HBaseFragment;
import com.lannovio.lib.di.component.AppComponent;

public class MineCircleFriendFragment extends HBaseFragment<MineCircleFriendPresenter> implements MineCircleFriendContract.View {

    @BindView(R.id.tv_focus)
    TextView tv_focus;
    @BindView(R.id.tv_fensi)
    TextView tv_fensi;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    MineCircleFriendAdapter mAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    MainActivity mainActivity;
    /**
     * While this is 0, each result replaces the adapter's rows; any other value makes the handlers
     * append instead.
     */
    int pageIndex = 0;

    int userId;

    /**
     * 0 selects the tv_focus list and 1 the tv_fensi list; updateType ignores any other value, so
     * nothing loads.
     */
    int type = 0;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // This sets mPresenter through the members injector, so it has to run before updateType
        // calls the presenter.
        DaggerMineCircleFriendComponent.builder().appComponent(appComponent).mineCircleFriendModule(new MineCircleFriendModule(this)).build().inject(this);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // With no arguments, userId and type both stay 0, so the tv_focus list for user id 0 is
        // requested.
        if (getArguments() != null) {
            userId = getArguments().getInt("userId");
            type = getArguments().getInt("type");
        }
        // mainActivity stays null when another activity hosts this screen, for example
        // FragmentPlayerActivity when it is opened from MineInfoFragment; onBackPressed then
        // finishes that activity.
        if (getActivity() instanceof MainActivity){
            mainActivity = (MainActivity) getActivity();
        }
        mAdapter = new MineCircleFriendAdapter(getActivity());
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_list.setAdapter(mAdapter);
        mAdapter.setOnlyHead(true);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                MediasUserEntity mediasUserEntity = mAdapter.getItem(position);
                // Rows without a singer do nothing when tapped.
                if (mediasUserEntity.getSinger() != null){
                    SingerActivity.startActivity(getActivity(),mediasUserEntity.getSinger());
                }
            }
        });
        updateType(type);

    }



    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * The chosen label gets 19sp bold black_17 text and the other 16sp regular grey text, then the
     * matching list is requested. Rows already shown stay until the callback replaces them.
     */
    private void updateType(int type) {
        if (type == 0) {
            tv_focus.setTextSize(19);
            tv_focus.setTextColor(getResources().getColor(R.color.black_17));
            tv_focus.setTypeface(Typeface.DEFAULT_BOLD);
            tv_fensi.setTextSize(16);
            tv_fensi.setTextColor(Color.parseColor("#A1A1A1"));
            tv_fensi.setTypeface(Typeface.DEFAULT);
            mPresenter.getUserListByFocusing(userId);
        } else if (type == 1) {
            tv_fensi.setTextSize(19);
            tv_fensi.setTextColor(getResources().getColor(R.color.black_17));
            tv_fensi.setTypeface(Typeface.DEFAULT_BOLD);
            tv_focus.setTextSize(16);
            tv_focus.setTextColor(Color.parseColor("#A1A1A1"));
            tv_focus.setTypeface(Typeface.DEFAULT);
            mPresenter.getUserListByFocused(userId);
        }
    }


    @Override
    public void showNoData(String text) {


    }

    /**
     * Tapping a header label switches lists by calling updateType again, which restyles the labels
     * and sends a new request.
     */
    @OnClick({R.id.iv_back, R.id.tv_focus, R.id.tv_fensi})
    public void onBtnClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        } else if (view.getId() == R.id.tv_focus) {
            updateType(0);
        } else if (view.getId() == R.id.tv_fensi) {
            updateType(1);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Inside MainActivity only the bottom bar is restored; in any other host the whole
        // activity is closed.
        if (mainActivity != null){
            mainActivity.showBottom();
        }else {
            getActivity().finish();
        }
        return super.onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_circle;
    }

    /**
     * Both indicators are closed, so one call covers either a pull-to-refresh or a load-more
     * request.
     */
    @Override
    public void hideLoading() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void handleUserListByFocused(UserListEntity entity) {

        if (pageIndex == 0){
            mAdapter.setList(entity.getList());
        }else {
            mAdapter.addData(entity.getList());
        }
        // Load-more stays enabled only while fewer rows are shown than the server total. For
        // example, 20 rows against a total of 25 enables it, and 25 against 25 disables it.
        if (mAdapter.getItemCount() < entity.getTotalCount()){
            refreshLayout.setEnableLoadMore(true);
        }else {
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void handleUserListByFocusing(UserListEntity entity) {
        if (pageIndex == 0){
            mAdapter.setList(entity.getList());
        }else {
            mAdapter.addData(entity.getList());
        }
        if (mAdapter.getItemCount() < entity.getTotalCount()){
            refreshLayout.setEnableLoadMore(true);
        }else {
            refreshLayout.setEnableLoadMore(false);
        }
    }
}
