/*
 * Shows the moments of one hot topic, received as a HotTopicEntity under "topicEntity", and lets
 * the user like, comment on, share and post to it. When a topic was given, every onStart reloads
 * the list through getMomentList, so coming back from the post screen refreshes it. Presenter
 * results return through the handle methods: a loaded list replaces the adapter's data, while
 * likes and comments only redraw it. commentDialog is shared state, created by doComment and
 * dismissed by handleCommentCreate.
 */
package com.music.ji.mvp.ui.activity.jiquan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.music.ji.R;
import com.music.ji.app.Constant;
import com.music.ji.di.component.DaggerCircleInfoComponent;
import com.music.ji.di.module.CircleInfoModule;
import com.music.ji.mvp.contract.CircleInfoContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CircleEntity;
import com.music.ji.mvp.model.entity.CircleMomentsEntity;
import com.music.ji.mvp.model.entity.CircleMomentsListEntity;
import com.music.ji.mvp.model.entity.HotTopicEntity;
import com.music.ji.mvp.model.entity.MediasUserEntity;
import com.music.ji.mvp.presenter.CircleTopicPresenter;
import com.music.ji.mvp.ui.activity.base.BaseActivity;
import com.music.ji.mvp.ui.adapter.CircleMomentsListAdapter;
import com.music.ji.mvp.ui.view.dialog.CommentDialog;
import com.music.ji.util.ClickTransUtils;
import com.lannovio.lib.di.component.AppComponent;

import java.util.List;

/**
 * Serves as the presenter's view and also as the adapter's listener for the focus, share, comment
 * and like actions.
 */
public class CircleHotListActivity extends BaseActivity<CircleTopicPresenter> implements CircleInfoContract.View, CircleMomentsListAdapter.IMomentsMoreListener {

    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.tv_title)
    TextView tv_title;

    CircleMomentsListAdapter mAdapter;

    /**
     * Null when the intent carried no topic; then the title stays unset, no list is requested, and
     * the post screen opens without a topic.
     */
    HotTopicEntity topicEntity;
    /**
     * Holds the latest dialog only; each doComment replaces it, so handleCommentCreate dismisses
     * the most recent one.
     */
    CommentDialog commentDialog;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerCircleInfoComponent.builder()
                .appComponent(appComponent)
                .circleInfoModule(new CircleInfoModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        topicEntity = getIntent().getParcelableExtra("topicEntity");
        if (topicEntity != null) {
            tv_title.setText("#" + topicEntity.getName() + "#");
        }
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        // Rows are built for the circle target type, and action buttons are hidden before the
        // adapter is attached.
        mAdapter = new CircleMomentsListAdapter(this,Constant.TARGETTYPE_CIRCLE);
        mAdapter.hideAction(true);
        rv_list.setAdapter(mAdapter);
        // Sends the adapter's per-row actions to the do* methods below.
        mAdapter.setIMomentsMoreListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart also runs when returning from JiQuanSubmitActivity, so a new post appears
        // without a manual refresh.
        if (topicEntity != null) {
            mPresenter.getMomentList(0, topicEntity.getId());
        }
    }

    @OnClick({R.id.iv_submit})
    public void onBtnClick(View view) {
        if (view.getId() == R.id.iv_submit) {
            // Opens the post screen and passes the current topic along when there is one.
            Intent intent = new Intent(this, JiQuanSubmitActivity.class);
            if (topicEntity != null) {
                intent.putExtra("topicEntity", topicEntity);
            }
            startActivity(intent);
        }
    }


    @Override
    public void handleCircleInfo(CircleEntity info) {

    }

    @Override
    public void handleOperateFocus(CircleEntity info) {

    }

    @Override
    public void doFocus(CircleMomentsEntity momentsEntity) {

    }

    @Override
    public void doShare(CircleMomentsEntity momentsEntity) {
        ClickTransUtils.showShareDialog(this, momentsEntity);
    }

    @Override
    public void doComment(final CircleMomentsEntity momentsEntity) {
        // A new dialog is made each time, and the callback captures this moment so the comment
        // targets it.
        commentDialog = new CommentDialog(this, R.style.DialogTheme);
        commentDialog.setISubmitCommentListener(new CommentDialog.ISubmitCommentListener() {
            @Override
            public void submitComment(String content, List<MediasUserEntity> mentionedUsers) {
                // Comments are sent with TARGETTYPE_AUTO, while likes use TARGETTYPE_CIRCLE.
                mPresenter.commentCreate(momentsEntity.getId(), Constant.TARGETTYPE_AUTO, content,momentsEntity);
            }
        });
        commentDialog.show();
    }

    @Override
    public void doZan(CircleMomentsEntity momentsEntity) {
        // A zanFlag above zero means the moment is already liked, so the tap removes the like;
        // zero or less creates one. For example, a flag of 1 calls zanDelete.
        if (momentsEntity.getZanFlag() > 0) {
            mPresenter.zanDelete(momentsEntity.getId(), Constant.TARGETTYPE_CIRCLE,momentsEntity);
        } else {
            mPresenter.zanCreate(momentsEntity.getId(), Constant.TARGETTYPE_CIRCLE,momentsEntity);
        }
    }

    @Override
    public void handleOperateZan(CircleMomentsEntity momentsEntity) {
        // Redraws every row instead of one item; the changed moment went to the presenter along
        // with the request.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void handleOperateFocus(CircleMomentsEntity momentsEntity) {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void handleMomentList(CircleMomentsListEntity list) {
        // Replaces the whole list; no page is appended.
        mAdapter.setList(list.getList());
    }

    @Override
    public void handleCommentCreate(BaseResult result) {
        // Closes the dialog opened by the last doComment, then redraws the rows.
        commentDialog.dismiss();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_ji_quan_hot_detail;
    }
}
