/*
 * Shows a paged feed of circle moments and lets the user like, comment on, share and follow from
 * each row. The "hot" intent extra picks, once at start, between the hot list and the list
 * requested with Constant.getUserData(). initWidget requests page 0, then onLoadMore bumps
 * pageIndex and requests the next page. handleMomentList reads that same pageIndex to decide
 * whether the reply replaces or extends the adapter. Row actions arrive through
 * IMomentsMoreListener, go to the presenter and come back as handle* callbacks that redraw the
 * list, while the search icon opens SquareStarSearchActivity in the same mode.
 */
package com.music.ji.mvp.ui.activity.square;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.music.ji.mvp.ui.activity.base.BaseActivity;
import com.music.ji.mvp.ui.adapter.CircleMomentsListAdapter;
import com.music.ji.mvp.ui.view.dialog.CommentDialog;
import com.music.ji.util.ClickTransUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lannovio.lib.di.component.AppComponent;

import java.util.List;

public class SquareStarActivity extends BaseActivity<MineMomentsPresenter> implements SingerTrendsContract.View, CircleMomentsListAdapter.IMomentsMoreListener {
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    CircleMomentsListAdapter mAdapter;
    /**
     * Zero-based page counter shared by the load calls and handleMomentList; it starts at 0 and
     * only grows, since nothing here resets it.
     */
    private int pageIndex;
    /**
     * Holds the dialog from the latest doComment so handleCommentCreate can dismiss it; each
     * doComment replaces it.
     */
    CommentDialog commentDialog;
    /**
     * Bound to the iv_share view but shown with a search icon; tapping it opens the search screen
     * through onBtnClick.
     */
    @BindView(R.id.iv_share)
    ImageView ivSearch;
    @BindView(R.id.tv_title)
    TextView tv_title;
    // > 0 loads the hot moment list
    private int hotMoment = 0;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with this activity as the contract view and injects mPresenter,
        // which initWidget calls straight away, so injection has to come first.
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
        // The key read here is "hot", while the search screen reads "hotMoment"; onBtnClick
        // bridges the two.
        hotMoment = getIntent().getIntExtra("hot", 0);
        ivSearch.setVisibility(View.GONE);
        ivSearch.setVisibility(View.VISIBLE);
        ivSearch.setImageResource(R.drawable.search_black);
        if (hotMoment > 0) {
            tv_title.setText(R.string.circle_moments);
        } else {
            tv_title.setText(R.string.jxdt);
        }
        // Pull-to-refresh is switched off, so only load-more fires and onRefresh is left empty.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incrementing before the request lets handleMomentList see a non-zero pageIndex
                // and append, e.g. the first scroll asks for page 1.
                pageIndex++;
                if (hotMoment > 0) {
                    mPresenter.getMomentListHot(pageIndex, 1, false);
                } else {
                    mPresenter.getMomentList(pageIndex, 1, Constant.getUserData());
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }
        });
        mAdapter = new CircleMomentsListAdapter(this, Constant.TARGETTYPE_AUTO);
        mAdapter.setIMomentsMoreListener(this);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(mAdapter);
        // First load runs with pageIndex still 0, so handleMomentList replaces the list.
        if (hotMoment > 0) {
            mPresenter.getMomentListHot(pageIndex, 1, false);
        } else {
            mPresenter.getMomentList(pageIndex, 1, Constant.getUserData());
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_share})
    public void onBtnClick(View view) {
        if (view.getId() == R.id.iv_share) {
            Intent intent = new Intent(this, SquareStarSearchActivity.class);
            // Forwards the mode under the "hotMoment" key that the search screen reads.
            intent.putExtra("hotMoment", hotMoment);
            startActivity(intent);
        } else if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void handleOperateFocus(final CircleMomentsEntity circleMomentsEntity) {
        // Redraws every row rather than locating the changed one; handleOperateZan and
        // handleCommentCreate do the same.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void handleMomentList(CircleMomentsListEntity listResult) {
        if (pageIndex == 0) {
            mAdapter.setList(listResult.getList());
        } else {
            mAdapter.addData(listResult.getList());
        }
        // Load-more stays on while the server total exceeds what the adapter holds: with a total
        // of 25 and 20 rows shown it is enabled, and once 25 rows are shown it turns off.
        if (listResult.getTotalCount() > mAdapter.getItemCount()) {
            refreshLayout.setEnableLoadMore(true);
        } else {
            refreshLayout.setEnableLoadMore(false);
        }
        // Ends the load-more animation that onLoadMore started.
        refreshLayout.finishLoadMore();
    }

    @Override
    public void handleOperateZan(final CircleMomentsEntity circleMomentsEntity) {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void handleCommentCreate(BaseResult baseResult) {
        // Relies on doComment having created commentDialog before the presenter reports the
        // comment.
        commentDialog.dismiss();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void doShare(CircleMomentsEntity entity) {
        ClickTransUtils.showShareDialog(this, entity);
    }

    @Override
    public void doComment(final CircleMomentsEntity entity) {
        // A fresh dialog per tap, tied to this row's entity through the final parameter captured
        // by the listener.
        commentDialog = new CommentDialog(SquareStarActivity.this, R.style.DialogTheme);
        commentDialog.setISubmitCommentListener(new CommentDialog.ISubmitCommentListener() {
            @Override
            public void submitComment(String comment, List<MediasUserEntity> users) {
                mPresenter.commentCreate(entity.getId(), Constant.TARGETTYPE_AUTO, comment, entity);
            }
        });
        commentDialog.show();
    }

    @Override
    public void doZan(CircleMomentsEntity entity) {
        // A zanFlag above 0 means the row is already liked, so the tap removes the like; zero or
        // below adds one. Likes use TARGETTYPE_CIRCLE, while comments use TARGETTYPE_AUTO.
        if (entity.getZanFlag() > 0) {
            mPresenter.zanDelete(entity.getId(), Constant.TARGETTYPE_CIRCLE, entity);
        } else {
            mPresenter.zanCreate(entity.getId(), Constant.TARGETTYPE_CIRCLE, entity);
        }
    }

    @Override
    public void doFocus(CircleMomentsEntity entity) {
        // Only a focusingFlag of exactly 1 unfollows; any other value follows the author by
        // userId.
        if (entity.getUser().getFocusingFlag() == 1) {
            mPresenter.deleteFocus(entity.getUserId(), entity);
        } else {
            mPresenter.createFocus(entity.getUserId(), entity);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_square_start;
    }
}
