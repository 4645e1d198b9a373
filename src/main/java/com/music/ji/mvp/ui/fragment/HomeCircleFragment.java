/*
 * Shows a paged list of moments with a horizontal strip of circles as its header row. initWidget
 * builds both adapters, asks the presenter for the circles once and wires load-more, and onResume
 * requests page 0. The presenter answers through handleFocusCircle and handleCircleList, and the
 * shared pageIndex tells handleCircleList whether to replace or extend the list. Taps on moments
 * come back through the do* methods, which open a share dialog or turn into presenter calls for
 * liking and commenting.
 */
package com.music.ji.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.music.ji.R;
import com.music.ji.app.Constant;
import com.music.ji.di.component.DaggerHomeCircleComponent;
import com.music.ji.di.module.HomeCircleModule;
import com.music.ji.mvp.contract.HomeCircleContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CircleEntity;
import com.music.ji.mvp.model.entity.CircleMomentsEntity;
import com.music.ji.mvp.model.entity.CircleMomentsListEntity;
import com.music.ji.mvp.model.entity.MediasUserEntity;
import com.music.ji.mvp.presenter.HomeCirclePresenter;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.mvp.ui.adapter.CircleMomentsListAdapter;
import com.music.ji.mvp.ui.adapter.HomeJiQuanJXQAdapter;
import com.music.ji.mvp.ui.view.dialog.CommentDialog;
import com.music.ji.util.ClickTransUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lannovio.lib.base.fragment.HBaseFragment;
import com.lannovio.lib.di.component.AppComponent;

import java.util.List;

/**
 * The fragment is its own moment-button listener, so taps in the list arrive at the do* methods
 * below.
 */
public class HomeCircleFragment extends HBaseFragment<HomeCirclePresenter> implements HomeCircleContract.View, CircleMomentsListAdapter.IMomentsMoreListener {

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    CircleMomentsListAdapter mAdapter;
    /**
     * Not bound by ButterKnife: it lives in the header view, so initWidget finds it after
     * inflating that view.
     */
    RecyclerView rv_jxq;

    /**
     * Holds only the most recently opened comment dialog, and handleCommentCreate dismisses this
     * one.
     */
    CommentDialog commentDialog;

    HomeJiQuanJXQAdapter jxqAdapter;

    /**
     * Cast from the host activity in initWidget, so this fragment must be hosted by MainActivity
     * or the cast throws ClassCastException.
     */
    MainActivity mainActivity;

    /**
     * Page last requested: 0 after onResume, and one more on each load-more; handleCircleList
     * reads it to choose between replacing and appending.
     */
    int pageIndex=0;


    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // inject stores the presenter in mPresenter, which every presenter call in this class
        // uses.
        DaggerHomeCircleComponent
                .builder()
                .appComponent(appComponent)
                .homeCircleModule(new HomeCircleModule(this))
                .build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_base_list;
    }

    @Override
    public void setData(Object data) {

    }


    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        mAdapter = new CircleMomentsListAdapter(getActivity(), Constant.TARGETTYPE_AUTO);
        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_list.setAdapter(mAdapter);
        mAdapter.hideAction(true);

        mAdapter.setIMomentsMoreListener(this);

        // Inflated with no parent and added as the adapter's header, so the circle strip scrolls
        // with the moments as their first row.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_home_circle_header, null);
        mAdapter.addHeaderView(headerView);

        rv_jxq = headerView.findViewById(R.id.rv_jxq);
        LinearLayoutManager jxqLayoutManager = new LinearLayoutManager(getContext());
        jxqLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rv_jxq.setLayoutManager(jxqLayoutManager);

        mainActivity = (MainActivity) getActivity();

        jxqAdapter = new HomeJiQuanJXQAdapter();
        rv_jxq.setAdapter(jxqAdapter);

        // Requested only here, not on resume; the reply arrives in handleFocusCircle.
        mPresenter.getFocusCircle(0);

        // Pull-to-refresh is off, so pulling never reaches onRefresh and fresh data comes from
        // onResume instead.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The index is raised before the request, so handleCircleList sees a non-zero page
                // and appends.
                pageIndex++;
                mPresenter.getListByFocusCircle(pageIndex);
            }
        });

        // Opens the tapped circle: its CircleEntity goes to CircleInfoFragment under the key
        // "circle", then MainActivity's bottom bar is hidden.
        jxqAdapter.setOnItemClickListener((adapter, view, position) -> {
            CircleInfoFragment fragment = new CircleInfoFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("circle",jxqAdapter.getItem(position));
            fragment.setArguments(bundle);
            replaceFragment(fragment);
            mainActivity.hideBottom();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts again from page 0, so the response replaces the list.
        pageIndex = 0;
        mPresenter.getListByFocusCircle(pageIndex);
    }

    @Override
    public void handleFocusCircle(List<CircleEntity> entities) {
        // A null or empty reply keeps whatever circles the strip already shows.
        if (entities != null && entities.size() > 0) {
            jxqAdapter.setList(entities);
        }
    }

    @Override
    public void handleCircleList(CircleMomentsListEntity entities) {
        if (pageIndex == 0)
            mAdapter.setList(entities.getList());
        else
            mAdapter.addData(entities.getList());

        // Only loaded moments are counted, not the header row.
        if (entities.getTotalCount() > mAdapter.getData().size()) {
            // Example: totalCount 25 with 10 moments loaded keeps load-more on; once appends bring
            // the count to 25, the else branch turns it off.
            refreshLayout.setEnableLoadMore(true);
        } else {
            refreshLayout.setEnableLoadMore(false);
        }
        // Ends the load-more spinner whichever branch ran above.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();

    }

    @Override
    public void handleOperateZan(CircleMomentsEntity entity) {
        // Redraws every row rather than only the changed moment.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void handleCommentCreate(BaseResult entity) {
        // Closes the dialog opened by the latest doComment, then redraws the list.
        commentDialog.dismiss();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void doShare(CircleMomentsEntity entity) {
        ClickTransUtils.showShareDialog(getContext(),entity);
    }

    @Override
    public void doComment(CircleMomentsEntity entity) {
        commentDialog = new CommentDialog(getContext(),R.style.DialogTheme);
        commentDialog.setISubmitCommentListener(new CommentDialog.ISubmitCommentListener() {
            @Override
            public void submitComment(String content, List<MediasUserEntity> ats) {
                // The captured entity ties the comment to the moment whose button opened this
                // dialog; the mention list ats is not passed on.
                mPresenter.commentCreate(entity.getId(), Constant.TARGETTYPE_AUTO,content,entity);
            }
        });
        commentDialog.show();
    }

    @Override
    public void doZan(CircleMomentsEntity entity) {
        // A positive zanFlag takes zanDelete and zero or below takes zanCreate, both with
        // TARGETTYPE_CIRCLE.
        if (entity.getZanFlag() > 0) {
            mPresenter.zanDelete(entity.getId(), Constant.TARGETTYPE_CIRCLE, entity);
        } else {
            mPresenter.zanCreate(entity.getId(), Constant.TARGETTYPE_CIRCLE, entity);
        }
    }

    @Override
    public void doFocus(CircleMomentsEntity entity) {

    }

}
