/*
 * Shows the comments on a song or on a playlist passed in through the intent, and lets the user
 * page through them, post a comment with mentions, like or unlike a comment, and delete one from a
 * long-press dialog. Every request goes through the injected presenter, which answers through the
 * CommentListContract.View callbacks handleCommentList, handleCommentCreate and handleOperateZan.
 * The shared pageIndex field ties requests to responses: it is set before each getCommentList call
 * and read again in handleCommentList to decide between replacing and appending rows. Only a
 * mediasEntity extra leads to comments being loaded or posted; a cdEntity extra only fills the
 * header views.
 */
package com.music.ji.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.google.gson.Gson;
import com.music.ji.R;
import com.music.ji.di.component.DaggerCommentListComponent;
import com.music.ji.di.module.CommentListModule;
import com.music.ji.mvp.contract.CommentListContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CDMediaItemEntity;
import com.music.ji.mvp.model.entity.CommentCallEntity;
import com.music.ji.mvp.model.entity.CommentEntity;
import com.music.ji.mvp.model.entity.CommentListEntity;
import com.music.ji.mvp.model.entity.MediasEntity;
import com.music.ji.mvp.model.entity.MediasUserEntity;
import com.music.ji.mvp.presenter.CommentListPresenter;
import com.music.ji.mvp.ui.activity.base.BaseActivity;
import com.music.ji.mvp.ui.adapter.CommentListAdapter;
import com.music.ji.mvp.ui.view.dialog.CommentDialog;
import com.music.ji.mvp.ui.view.dialog.CommentReportDialog;
import com.music.ji.util.ImgUrlUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.imageloader.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CommentListActivity extends BaseActivity<CommentListPresenter> implements CommentListContract.View, CommentListAdapter.ICommentOperateListener {

    @BindView(R.id.iv_header)
    ImageView iv_header;

    @BindView(R.id.tv_singer)
    TextView  tv_singer;

    @BindView(R.id.tv_song_name)
    TextView tv_song_name;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    CommentListAdapter mAdapter;

    MediasEntity mediasEntity;

    CDMediaItemEntity cdEntity;

    /**
     * Zero-based page of the last comment request: reset to 0 on refresh and after posting, and
     * raised by one on each load-more.
     */
    private int pageIndex = 0;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerCommentListComponent
                .builder()
                .appComponent(appComponent)
                .commentListModule(new CommentListModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_comment_list;
    }


    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        // The two extras are alternatives; when both are present, the media entry wins in the
        // branch below.
        if (getIntent() != null) {
            mediasEntity = getIntent().getParcelableExtra("mediasEntity");
            cdEntity = getIntent().getParcelableExtra("itemEntity");
        }

        if (mediasEntity != null) {
            mPresenter.getCommentList(mediasEntity.getId(), mediasEntity.getType(), pageIndex);
            ImageLoader.with(this).load(ImgUrlUtils.getImgFill300_300(mediasEntity.getImagePath())).into(iv_header);
            tv_singer.setText(getResources().getString(R.string.dialog_singer, mediasEntity.getSinger().getName()));
            tv_song_name.setText(mediasEntity.getName());
        } else if (cdEntity != null) {
            ImageLoader.with(this).load(ImgUrlUtils.getImgFill300_300(cdEntity.getUser().getHeadPhotoPath())).into(iv_header);
            tv_singer.setText(getResources().getString(R.string.dialog_singer, cdEntity.getName()));
            tv_song_name.setText(cdEntity.getUser().getNickName());
        }

        // Placeholder count until the first page arrives and handleCommentList writes the real
        // total.
        tv_title.setText(getResources().getString(R.string.comments_title) + "(0)");


        mAdapter = new CommentListAdapter(this);
        mAdapter.setICommentOperateListener(this);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(mAdapter);


        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refresh) {
                // The page advances before the request, so handleCommentList sees a non-zero page
                // and appends instead of replacing.
                pageIndex++;
                if(mediasEntity != null){
                    mPresenter.getCommentList(mediasEntity.getId(), mediasEntity.getType(), pageIndex);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refresh) {
                pageIndex = 0;
                if(mediasEntity != null){
                    mPresenter.getCommentList(mediasEntity.getId(), mediasEntity.getType(), pageIndex);
                }

            }
        });

        mAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // The pressed comment goes to the report dialog, whose delete callback asks the
                // presenter to delete it by the comment's own id.
                CommentEntity commentEntity = mAdapter.getItem(position);
                CommentReportDialog dialog = new CommentReportDialog(CommentListActivity.this, commentEntity);
                dialog.setIDeleteListener(new CommentReportDialog.IDeleteListener() {
                    @Override
                    public void delete(CommentEntity commentEntity) {
                        mPresenter.deleteComment(commentEntity.getId());
                    }
                });
                dialog.show();
                return false;
            }
        });
    }

    @OnClick({R.id.rl_bottom, R.id.rl_user})
    public void onBtnClick(View view) {
        if (view.getId() == R.id.rl_bottom) {
            showComment();
        } else if (view.getId() == R.id.rl_user) {
            // Opening the artist page needs a song entry with a singer; for a playlist entry this
            // tap does nothing.
            if(mediasEntity != null && mediasEntity.getSinger() != null){
                SingerActivity.startActivity(CommentListActivity.this, mediasEntity.getSinger());
            }

        }
    }

    CommentDialog commentDialog;

    private void showComment() {
        // A new dialog is built on every tap, replacing the reference held in commentDialog.
        commentDialog = new CommentDialog(this, R.style.DialogTheme);
        commentDialog.setISubmitCommentListener(new CommentDialog.ISubmitCommentListener() {
            @Override
            public void submitComment(String comment, List<MediasUserEntity> users) {
                String userId = "";
                // Each mentioned user becomes a span of nickname length plus one, laid end to end
                // from position 0: nicknames "Ann" then "Bo" give spans 0 to 4 and 4 to 7. The
                // spans depend only on nickname lengths and order, and the list is sent as a JSON
                // string; with no mentions, userId stays empty.
                if (users != null && users.size() > 0) {
                    List<CommentCallEntity> list = new ArrayList<>();
                    int pos = 0;
                    for (MediasUserEntity entity : users) {
                        CommentCallEntity item = new CommentCallEntity();
                        item.setUserId(entity.getId());
                        item.setStartPos(pos);
                        item.setEndPos(pos + entity.getNickName().length() + 1);
                        pos = pos + entity.getNickName().length() + 1;
                        list.add(item);
                    }
                    Gson gson = new Gson();
                    userId = gson.toJson(list);
                }
                // Only a song entry can receive the comment; otherwise the submitted text is not
                // sent.
                if (mediasEntity != null) {
                    mPresenter.commentCreate(mediasEntity.getId(), mediasEntity.getType(), comment, userId);
                }
            }
        });
        commentDialog.show();
    }


    @Override
    public void handleCommentList(CommentListEntity entity) {
        // The title always shows the server's total, for example "(25)", not the number of rows
        // loaded so far.
        tv_title.setText(getResources().getString(R.string.comments_title) + "(" + entity.getTotalCount() + ")");

        // Page 0 replaces all rows, which covers both the first load and a pull-to-refresh; any
        // later page is appended.
        if (pageIndex == 0) {
            mAdapter.setList(entity.getList());
        } else {
            mAdapter.addData(entity.getList());
        }

        // Example: with a total of 25 and pages of 20 and 5, the item count reaches 25 after the
        // second page, so load-more is turned off; a refresh that returns fewer rows than the
        // total turns it back on.
        if (mAdapter.getItemCount() >= entity.getTotalCount()) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        // Both animations are stopped, whichever of refresh or load-more started this request.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void handleCommentCreate(BaseResult result) {
        // After posting, the list reloads from the first page so the new comment and the new total
        // replace what is shown.
        pageIndex = 0;
        mPresenter.getCommentList(mediasEntity.getId(), mediasEntity.getType(), pageIndex);
    }

    @Override
    public void handleOperateZan(CommentEntity entity) {
        // Redraws every row, because the callback carries the comment but no adapter position.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void doZan(CommentEntity entity) {
        // A positive zanFlag sends zanDelete and any other value sends zanCreate, so the same tap
        // toggles the like; both calls pass the comment's target id and type along with the
        // entity.
        if (entity.getZanFlag() > 0) {
            mPresenter.zanDelete(entity.getTargetId(), entity.getTargetType(), entity);
        } else {
            mPresenter.zanCreate(entity.getTargetId(), entity.getTargetType(), entity);
        }
    }
}
