/*
 * Lists a user's moments with paged loading and lets the viewer like, comment on or share each
 * one. initWidget wires the adapter and a load-more listener, then asks the presenter for page 0
 * for the user passed in the arguments, and each reply lands in handleMomentList. The adapter
 * calls back doZan, doComment and doShare, which forward to the presenter or a share dialog, and
 * the presenter's answers redraw the list. commentDialog is shared state: doComment creates it and
 * handleCommentCreate dismisses it, so the calls must come in that order.
 */
package com.music.ji.mvp.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.music.ji.R;
import com.music.ji.app.Constant;
import com.music.ji.di.component.DaggerSingerTrendsComponent;
import com.music.ji.di.module.SingerTrendsModule;
import com.music.ji.mvp.contract.SingerTrendsContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CircleMomentsEntity;
import com.music.ji.mvp.model.entity.CircleMomentsListEntity;
import com.music.ji.mvp.model.entity.MediasUserEntity;
import com.music.ji.mvp.presenter.MineMomentsPresenter;
import com.music.ji.mvp.ui.adapter.CircleMomentsListAdapter;
import com.music.ji.mvp.ui.view.dialog.CommentDialog;
import com.music.ji.util.ClickTransUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lannovio.lib.base.fragment.HBaseFragment;
import com.lannovio.lib.di.component.AppComponent;

import java.util.List;

public class MineMomentsListFragment extends HBaseFragment<MineMomentsPresenter> implements
        SingerTrendsContract.View, CircleMomentsListAdapter.IMomentsMoreListener {

    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Last page requested; it is raised before each load-more request and compared with 0 to
     * choose between replacing and appending.
     */
    private int pageIndex;
    CircleMomentsListAdapter mAdapter;
    MediasUserEntity userEntity;
    CommentDialog commentDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_base_list;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerSingerTrendsComponent
                .builder()
                .appComponent(appComponent)
                .singerTrendsModule(new SingerTrendsModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Built with Constant.TARGETTYPE_AUTO and with this fragment as its more-listener, so row
        // actions come back to the do methods below.
        mAdapter = new CircleMomentsListAdapter(getActivity(), Constant.TARGETTYPE_AUTO);
        mAdapter.setIMomentsMoreListener(this);
        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_list.setAdapter(mAdapter);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request, so after page 0 the first load-more asks
                // for page 1. The listener reads userEntity when it fires, after the arguments
                // below have been read.
                pageIndex++;
                mPresenter.getMomentList(pageIndex,userEntity);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }
        });
        // Without a user in the arguments no first request is sent.
        if (getArguments()!=null) {
            userEntity = getArguments().getParcelable("userEntity");
        }
        if(userEntity != null) {
            mPresenter.getMomentList(pageIndex,userEntity);
        }
    }

    @Override
    public void handleOperateFocus(CircleMomentsEntity circleMomentsEntity) {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void handleMomentList(CircleMomentsListEntity listEntity) {
        // Page 0 replaces the rows and later pages append to them.
        if(pageIndex == 0) {
            mAdapter.setList(listEntity.getList());
        } else {
            mAdapter.addData(listEntity.getList());
        }
        // Load-more stays on while the server total is greater than the rows held; for example a
        // total of 30 with 20 rows keeps it on. finishLoadMore then ends the spinner in both
        // cases.
        if(listEntity.getTotalCount() > mAdapter.getItemCount()) {
            refreshLayout.setEnableLoadMore(true);
        } else {
            refreshLayout.setEnableLoadMore(false);
        }
        refreshLayout.finishLoadMore();
    }

    @Override
    public void handleOperateZan(CircleMomentsEntity circleEntity) {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void handleCommentCreate(BaseResult baseResult) {
        // Relies on doComment having created commentDialog before the comment request was made.
        commentDialog.dismiss();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void doShare(CircleMomentsEntity circleEntity) {
        ClickTransUtils.showShareDialog(getContext(), circleEntity);
    }

    @Override
    public void doComment(CircleMomentsEntity circleEntity) {
        // A new dialog is created for each comment and replaces the field, so handleCommentCreate
        // dismisses the most recent one.
        commentDialog = new CommentDialog(getContext(),R.style.DialogTheme);
        commentDialog.setISubmitCommentListener(new CommentDialog.ISubmitCommentListener() {
            @Override
            public void submitComment(String content, List<MediasUserEntity> userEntities) {
                // Mentioned users passed by the dialog are not forwarded; the request uses the
                // moment's id with TARGETTYPE_AUTO and passes the moment itself along.
                mPresenter.commentCreate(circleEntity.getId(), Constant.TARGETTYPE_AUTO, content, circleEntity);
            }
        });
        commentDialog.show();
    }

    @Override
    public void doZan(CircleMomentsEntity circleEntity) {

        // A positive zan flag removes the existing like, and zero or a negative value adds one;
        // both requests use TARGETTYPE_CIRCLE.
        if(circleEntity.getZanFlag() > 0) {
            mPresenter.zanDelete(circleEntity.getId(), Constant.TARGETTYPE_CIRCLE, circleEntity);
        } else {
            mPresenter.zanCreate(circleEntity.getId(), Constant.TARGETTYPE_CIRCLE, circleEntity);
        }
    }

    @Override
    public void doFocus(CircleMomentsEntity userEntity) {

    }
}
