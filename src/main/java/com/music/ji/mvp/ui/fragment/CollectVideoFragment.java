/*
 * Shows a paged list of videos and lets the user comment on or zan each one. initWidget sets up a
 * VideoAdapter that reports row actions back to this fragment, turns off both pull gestures and
 * requests page 0 with the video target type. handleMediaList fills the list, may re-enable
 * load-more and shows the total, while hideLoading ends the spinners. Row actions go to the
 * presenter, whose answers arrive in handleOperateZan and handleCommentCreate, both of which
 * redraw every row.
 */
package com.music.ji.mvp.ui.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.music.ji.R;
import com.music.ji.app.Constant;
import com.music.ji.di.component.DaggerCollectMediasComponent;
import com.music.ji.di.module.CollectMediasModule;
import com.music.ji.mvp.contract.CollectMediasContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.MediasEntity;
import com.music.ji.mvp.model.entity.MediasListEntity;
import com.music.ji.mvp.model.entity.MediasUserEntity;
import com.music.ji.mvp.presenter.CollectMediasPresenter;
import com.music.ji.mvp.ui.adapter.VideoAdapter;
import com.music.ji.mvp.ui.view.dialog.CommentDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lannovio.lib.base.fragment.HBaseFragment;
import com.lannovio.lib.di.component.AppComponent;

import java.util.List;

/**
 * 个人视频收藏列表
 */
public class CollectVideoFragment extends HBaseFragment<CollectMediasPresenter> implements CollectMediasContract.View
    , VideoAdapter.IOperateListener{

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rv_song_list)
    RecyclerView rv_song_list;

    @BindView(R.id.tv_collect_num)
    TextView tv_collect_num;

    VideoAdapter videoAdapter;
    int pageIndex = 0;
    int userId;//他人用户ID
    /**
     * Holds the dialog opened by the latest doComment so handleCommentCreate can dismiss it; null
     * until the first doComment.
     */
    CommentDialog commentDialog;

    @Override
    public void setData(Object data) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCollectMediasComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .collectMediasModule(new CollectMediasModule(this))
            .build()
            .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collect_video;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        if (getArguments() != null) {
            userId = getArguments().getInt("userId");
        }

        videoAdapter = new VideoAdapter();
        // The adapter calls doComment and doZan on this fragment for row actions.
        videoAdapter.setIOperateListener(this);
        rv_song_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_song_list.setAdapter(videoAdapter);

        // Both gestures start off; handleMediaList may turn load-more back on, but nothing here
        // turns refresh back on.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
                mPresenter.getZanMedialList(pageIndex, Constant.TARGETTYPE_VIDEO);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 0;
                mPresenter.getZanMedialList(pageIndex, Constant.TARGETTYPE_VIDEO);
            }
        });

        mPresenter.getZanMedialList(pageIndex, Constant.TARGETTYPE_VIDEO);

    }

    @Override
    public void handleMediaList(MediasListEntity entity, int pageIndex) {
        // The pageIndex parameter reported with the result picks replace for page 0 and append for
        // any later page.
        if (pageIndex == 0) {
            videoAdapter.setList(entity.getList());
        } else {
            videoAdapter.addData(entity.getList());
        }
        // Load-more stays on only while fewer rows are shown than the total; for example, 10 rows
        // of 12 keeps it on, and 12 of 12 turns it off.
        if (videoAdapter.getItemCount() >= entity.getTotalCount()) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        tv_collect_num.setText(getContext().getString(R.string.zan_video_num, entity.getTotalCount()));
    }

    /**
     * Stops both spinners here rather than in handleMediaList, so they end whenever the presenter
     * calls hideLoading.
     */
    @Override
    public void hideLoading() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void handleOperateZan(MediasEntity media) {
        videoAdapter.notifyDataSetChanged();
    }

    @Override
    public void handleCommentCreate(BaseResult result) {

        // Assumes doComment ran first; commentDialog is null otherwise.
        commentDialog.dismiss();
        videoAdapter.notifyDataSetChanged();
    }

    @Override
    public void doComment(MediasEntity media) {
        commentDialog = new CommentDialog(getContext(),R.style.DialogTheme);

        commentDialog.setISubmitCommentListener(new CommentDialog.ISubmitCommentListener() {
            @Override
            public void submitComment(String comment, List<MediasUserEntity> userList) {
                // Sends the row's own id and type plus the entity itself; the typed text is sent,
                // and the dialog's user list is not.
                mPresenter.commentCreate(media.getId(),media.getType(),comment,media);
            }
        });

        commentDialog.show();
    }

    @Override
    public void doZan(MediasEntity media) {
        // A positive zan flag sends zanDelete, and zero or negative sends zanCreate; for example,
        // flag 1 deletes and flag 0 creates.
        if (media.getZanFlag()>0) {
            mPresenter.zanDelete(media.getId(),media.getType(),media);
        } else {
            mPresenter.zanCreate(media.getId(),media.getType(),media);
        }
    }
}
