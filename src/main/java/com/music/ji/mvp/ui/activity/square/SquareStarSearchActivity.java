/*
 * Searches circle moments by a typed keyword, in hot or regular mode as chosen by the "hotMoment"
 * intent extra. Nothing loads on open. Pressing the keyboard's search action stores the key,
 * resets pageIndex to 0 and requests the first page, and load-more later asks for further pages
 * with that stored key. handleMomentList uses pageIndex to replace the list on a new search and to
 * append on later pages, and it toggles load-more from the reported total. Row actions (like,
 * comment, share, follow) go to the presenter and return as handle* callbacks that redraw the
 * list.
 */
package com.music.ji.mvp.ui.activity.square;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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

public class SquareStarSearchActivity extends BaseActivity<MineMomentsPresenter> implements SingerTrendsContract.View, CircleMomentsListAdapter.IMomentsMoreListener {
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    CircleMomentsListAdapter mAdapter;
    /**
     * Zero-based page shared by the search and load-more requests and by handleMomentList; set
     * back to 0 on each new search.
     */
    private int pageIndex;
    CommentDialog commentDialog;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.et_search)
    EditText et_search;
    /**
     * Key of the last submitted search; later pages reuse it even if the text field has been
     * edited since.
     */
    private String searchKey;
    private int hotMoment = 0;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injects mPresenter with this activity as the contract view; the listeners set up in
        // initWidget call it.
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
        // Reads the key SquareStarActivity forwards; any value above 0 selects the hot search.
        hotMoment = getIntent().getIntExtra("hotMoment", 0);
        if (hotMoment > 0) {
            tv_name.setText(R.string.circle_moments);
        } else {
            tv_name.setText(R.string.jxdt);
        }
        // Refresh is off, leaving onRefresh empty; only load-more and the search action fetch
        // data.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances before requesting so the reply appends, e.g. after the first page the
                // next scroll asks for page 1 with the same searchKey.
                pageIndex++;
                if (hotMoment > 0) {
                    mPresenter.getMomentListHotSearch(pageIndex, 0, searchKey);
                } else {
                    mPresenter.getMomentListSearch(pageIndex, 1, searchKey);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }
        });
        mAdapter = new CircleMomentsListAdapter(this, Constant.TARGETTYPE_AUTO);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.setIMomentsMoreListener(this);
        rv_list.setAdapter(mAdapter);

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a query; other editor actions fall
                // through.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty field still runs a search, with an empty key.
                    searchKey = et_search.getText().toString();
                    et_search.clearFocus();
                    // a new search starts again from the first page
                    pageIndex = 0;
                    if (hotMoment > 0) {
                        mPresenter.getMomentListHotSearch(pageIndex, 0, searchKey);
                    } else {
                        mPresenter.getMomentListSearch(pageIndex, 1, searchKey);
                    }
                }
                // Returning false leaves the editor's own handling of the action in place.
                return false;
            }
        });
    }

    @OnClick({R.id.tv_cancel})
    public void onBtnClick(View view) {
        if (view.getId() == R.id.tv_cancel) {
            finish();
        }
    }

    @Override
    public void handleOperateFocus(final CircleMomentsEntity circleMomentsEntity) {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void handleMomentList(CircleMomentsListEntity listResult) {
        // pageIndex 0 means a fresh search, so the old results are replaced rather than extended.
        if (pageIndex == 0) {
            mAdapter.setList(listResult.getList());
        } else {
            mAdapter.addData(listResult.getList());
        }
        // Load-more stays available while the total exceeds the rows held: with a total of 12 and
        // 10 rows shown it is on, and at 12 rows it switches off.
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
        // Relies on doComment having created commentDialog first.
        commentDialog.dismiss();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void doShare(CircleMomentsEntity entity) {
        ClickTransUtils.showShareDialog(this, entity);
    }

    @Override
    public void doComment(final CircleMomentsEntity entity) {
        // Builds a new dialog per tap and replaces the field, so handleCommentCreate dismisses
        // this one.
        commentDialog = new CommentDialog(SquareStarSearchActivity.this, R.style.DialogTheme);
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
        // A zanFlag above 0 means the row is already liked, so the tap removes the like; otherwise
        // it adds one. Likes use TARGETTYPE_CIRCLE rather than the TARGETTYPE_AUTO used for
        // comments.
        if (entity.getZanFlag() > 0) {
            mPresenter.zanDelete(entity.getId(), Constant.TARGETTYPE_CIRCLE, entity);
        } else {
            mPresenter.zanCreate(entity.getId(), Constant.TARGETTYPE_CIRCLE, entity);
        }
    }

    @Override
    public void doFocus(CircleMomentsEntity entity) {
        // Exactly 1 means the author is already followed, so the tap unfollows; any other value
        // follows the author by userId.
        if (entity.getUser().getFocusingFlag() == 1) {
            mPresenter.deleteFocus(entity.getUserId(), entity);
        } else {
            mPresenter.createFocus(entity.getUserId(), entity);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_square_star_search;
    }
}
