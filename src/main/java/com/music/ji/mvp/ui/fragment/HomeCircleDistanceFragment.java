/*
 * Shows a paged list of circle moments fetched through getListByDistance, with comment, zan, focus
 * and share actions on each row. initWidget builds a CircleMomentsListAdapter that reports row
 * actions back to this fragment, keeps load-more off until a result allows it and requests page 0.
 * Refresh resets pageIndex and load-more advances it, each requesting again. handleCircleList
 * fills the list, hideLoading stops the spinners, and the presenter's answers to row actions
 * redraw every row.
 */
package com.music.ji.mvp.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.music.ji.R;
import com.music.ji.app.Constant;
import com.music.ji.di.component.DaggerCircleDistanceComponent;
import com.music.ji.di.module.CircleDistanceModule;
import com.music.ji.mvp.contract.CircleDistanceContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CircleMomentsEntity;
import com.music.ji.mvp.model.entity.CircleMomentsListEntity;
import com.music.ji.mvp.model.entity.MediasUserEntity;
import com.music.ji.mvp.presenter.CircleDistancePresenter;
import com.music.ji.mvp.ui.adapter.CircleMomentsListAdapter;
import com.music.ji.mvp.ui.view.dialog.CommentDialog;
import com.music.ji.util.ClickTransUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lannovio.lib.base.fragment.HBaseFragment;
import com.lannovio.lib.di.component.AppComponent;

import java.util.List;

/**
 * 圈子-距离
 */
public class HomeCircleDistanceFragment extends HBaseFragment<CircleDistancePresenter> implements CircleDistanceContract.View, CircleMomentsListAdapter.IMomentsMoreListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    CircleMomentsListAdapter mAdapter;

    /**
     * Page last requested, 0 after a refresh; handleCircleList reads this field rather than a
     * value sent with the result, so replace-or-append follows whichever request was issued last.
     */
    private int pageIndex;
    CommentDialog commentDialog;

    @Override
    public void setData(Object data) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCircleDistanceComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .circleDistanceModule(new CircleDistanceModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_base_list;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rv_list.setLayoutManager(linearLayoutManager);
        // The adapter is built with TARGETTYPE_AUTO, the same constant used when creating
        // comments.
        mAdapter = new CircleMomentsListAdapter(getActivity(), Constant.TARGETTYPE_AUTO);
        rv_list.setAdapter(mAdapter);

        mAdapter.setIMomentsMoreListener(this);

        // Load-more starts off and is switched on only by handleCircleList, once the total exceeds
        // the rows shown.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
                mPresenter.getListByDistance(pageIndex);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 0;
                mPresenter.getListByDistance(pageIndex);
            }
        });

        mPresenter.getListByDistance(pageIndex);
    }

    @Override
    public void hideLoading() {
        // Runs the base behaviour first, then stops both spinners whichever gesture started the
        // request.
        super.hideLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void handleCircleList(CircleMomentsListEntity entity) {
        if (pageIndex == 0) {
            mAdapter.setList(entity.getList());
        } else {
            mAdapter.addData(entity.getList());
        }

        // For example, a total of 30 with 10 rows shown turns load-more on; 30 of 30 turns it off.
        if (entity.getTotalCount() > mAdapter.getItemCount()) {
            refreshLayout.setEnableLoadMore(true);
        } else {
            refreshLayout.setEnableLoadMore(false);
        }

    }

    @Override
    public void handleOperateZan(CircleMomentsEntity entity) {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void handleOperateFocus(CircleMomentsEntity entity) {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void handleCommentCreate(BaseResult result) {
        // Assumes doComment opened a dialog; commentDialog is null before that.
        commentDialog.dismiss();
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void doShare(CircleMomentsEntity entity) {
        ClickTransUtils.showShareDialog(getContext(), entity);
    }

    @Override
    public void doComment(CircleMomentsEntity entity) {
        // A new dialog is made each time and kept in the field so handleCommentCreate can close
        // it.
        commentDialog = new CommentDialog(getContext(),R.style.DialogTheme);

        commentDialog.setISubmitCommentListener(new CommentDialog.ISubmitCommentListener() {
            @Override
            public void submitComment(String comment, List<MediasUserEntity> userList) {
                // Comments go to TARGETTYPE_AUTO with the moment's id; the typed text is sent, and
                // the dialog's user list is not.
                mPresenter.commentCreate(entity.getId(), Constant.TARGETTYPE_AUTO,comment,entity);
            }
        });

        commentDialog.show();
    }

    @Override
    public void doZan(CircleMomentsEntity entity) {
        // A positive zan flag sends zanDelete and anything else sends zanCreate, both with
        // TARGETTYPE_CIRCLE; for example, flag 1 deletes and flag 0 creates.
        if (entity.getZanFlag()>0) {
            mPresenter.zanDelete(entity.getId(), Constant.TARGETTYPE_CIRCLE,entity);
        } else {
            mPresenter.zanCreate(entity.getId(), Constant.TARGETTYPE_CIRCLE,entity);
        }
    }

    @Override
    public void doFocus(CircleMomentsEntity entity) {
        // Only a focusing flag of exactly 1 sends deleteFocus; 0 or any other value sends
        // createFocus, both for the moment's userId. getUser() must not be null here.
        if (entity.getUser().getFocusingFlag() == 1) {
            mPresenter.deleteFocus(entity.getUserId(),entity);
        } else {
            mPresenter.createFocus(entity.getUserId(),entity);
        }
    }
}
