/*
 * Shows one circle's detail page: a collapsing header with the circle's background, name, follower
 * count and follow/admin buttons above a paged list of the circle's moments. initWidget reads the
 * circle from the arguments and wires the app bar fade, the sort tabs, load-more and the
 * long-press menu. onStart asks the presenter for fresh circle info, which arrives in
 * handleCircleInfo and goes through bindAction; that method rebinds the header and requests page 0
 * of moments. Moment pages come back through handleMomentList, which replaces the adapter data on
 * page 0 and appends on later pages. The circle, sortType and pageIndex fields are shared by the
 * click handlers and the presenter callbacks.
 */
package com.music.ji.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.music.ji.R;
import com.music.ji.app.Constant;
import com.music.ji.di.component.DaggerCircleInfoComponent;
import com.music.ji.di.module.CircleInfoModule;
import com.music.ji.mvp.contract.CircleInfoContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CircleEntity;
import com.music.ji.mvp.model.entity.CircleMomentsEntity;
import com.music.ji.mvp.model.entity.CircleMomentsListEntity;
import com.music.ji.mvp.model.entity.MediasUserEntity;
import com.music.ji.mvp.presenter.CircleInfoPresenter;
import com.music.ji.mvp.ui.activity.ApplyManagerActivity;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.mvp.ui.activity.jiquan.CircleEditActivity;
import com.music.ji.mvp.ui.activity.jiquan.MemberManageActivity;
import com.music.ji.mvp.ui.adapter.CircleMomentsListAdapter;
import com.music.ji.mvp.ui.view.dialog.AlertMsgDialog;
import com.music.ji.mvp.ui.view.dialog.CircleManagerDialog;
import com.music.ji.mvp.ui.view.dialog.CircleReportDialog;
import com.music.ji.mvp.ui.view.dialog.CommentDialog;
import com.music.ji.util.ClickTransUtils;
import com.music.ji.util.ImgUrlUtils;
import com.music.ji.util.SystemBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lannovio.lib.base.fragment.HBaseFragment;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.imageloader.loader.ImageLoader;

import java.util.List;

/**
 * Also serves as the moments adapter's listener, so the adapter's share, comment, like and follow
 * actions land in doShare, doComment, doZan and doFocus below.
 */
public class CircleInfoFragment extends HBaseFragment<CircleInfoPresenter>
        implements CircleInfoContract.View,
        CircleMomentsListAdapter.IMomentsMoreListener {

    @BindView(R.id.iv_bg_img)
    ImageView iv_bg_img;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_fen_num)
    TextView tv_fen_num;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.appBar)
    AppBarLayout appBar;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.iv_share)
    ImageView iv_share;

    @BindView(R.id.tv_action)
    TextView tv_action;

    @BindView(R.id.tv_apply_manager)
    TextView tv_apply_manager;


    /**
     * Circle on screen, first taken from the "circle" argument and then replaced by presenter
     * results. initWidget's first updateSort call reads its id, so that argument has to be
     * present.
     */
    CircleEntity circle;
    CircleMomentsListAdapter mAdapter;
    TextView tv_hot;
    TextView tv_newest;
    /**
     * Created anew by each doComment call; handleCommentCreate dismisses it, so a comment result
     * is only expected after doComment has run.
     */
    CommentDialog commentDialog;

    /**
     * 0 selects the newest tab and 1 the hot tab; the value is passed unchanged to getMomentList.
     */
    int sortType = 0;
    /**
     * Zero-based moment page. bindAction and updateSort reset it to 0, load-more increments it,
     * and handleMomentList reads it to choose between replacing and appending.
     */
    private int pageIndex = 0;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.main_collapsing)
    CollapsingToolbarLayout main_collapsing;

    MainActivity mainActivity;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component with a module bound to this view and injects the presenter, which
        // the later steps call through mPresenter.
        DaggerCircleInfoComponent.builder()
                .appComponent(appComponent)
                .circleInfoModule(new CircleInfoModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // A translucent navigation bar lets the layout extend behind the system navigation bar.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        SystemBarUtils.immersiveStatusBar(getActivity());

        // Without arguments, circle stays null, and onStart then skips the info request.
        if (getArguments() != null) {
            circle = getArguments().getParcelable("circle");
        }

        // mainActivity is only set when this fragment is hosted by MainActivity; the back button
        // and onBackPressed branch on it.
        if (getActivity() instanceof MainActivity) {
            mainActivity = (MainActivity) getActivity();
        }

        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.main_collapsing);
        // A blank title keeps the collapsing layout from drawing text of its own; tv_title carries
        // the circle name.
        collapsingToolbarLayout.setTitle("  ");

        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The ratio runs from 0 when expanded to 1 when fully collapsed. For example, with
                // a scroll range of 400 and an offset of -200, alpha is 0.5, so the white toolbar
                // gets alpha 127.
                float alpha = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();
                toolbar.setBackgroundColor(changeAlpha(Color.WHITE, alpha));
            }
        });

        // The adapter is built with the circle target type, and this fragment receives its
        // per-moment actions.
        mAdapter = new CircleMomentsListAdapter(getActivity(), Constant.TARGETTYPE_CIRCLE);
        mAdapter.setIMomentsMoreListener(this);

        // The header is inflated without a parent and added as an adapter header, so the sort tabs
        // scroll with the moments.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.circle_infi_header, null);
        tv_hot = headerView.findViewById(R.id.tv_hot);
        tv_newest = headerView.findViewById(R.id.tv_newest);
        tv_hot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortType = 1;
                updateSort(sortType);
            }
        });

        tv_newest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortType = 0;
                updateSort(sortType);
            }
        });
        // Highlights the default newest tab and issues the first page-0 request; bindAction later
        // issues another page-0 request once the circle info arrives.
        updateSort(sortType);
        mAdapter.addHeaderView(headerView);
        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_list.setAdapter(mAdapter);
        // Pull-to-refresh is switched off, which leaves onRefresh empty; only load-more pages are
        // requested from here.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances the page before requesting it, so handleMomentList sees a nonzero index
                // and appends.
                pageIndex++;
                mPresenter.getMomentList(sortType, pageIndex, circle.getId());
            }
        });
        mAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The long-pressed moment feeds a report dialog whose share option opens the share
                // sheet and whose sortTop option asks the presenter to pin the moment.
                CircleReportDialog dialog = new CircleReportDialog(getActivity(), mAdapter.getItem(position));
                dialog.setICircleOperateListener(new CircleReportDialog.ICircleOperateListener() {
                    @Override
                    public void share() {
                        ClickTransUtils.showShareDialog(getActivity(), mAdapter.getItem(position));
                    }

                    @Override
                    public void sortTop() {
                        // Pinning needs both the moment id and the id of this circle.
                        mPresenter.setTopMoment(mAdapter.getItem(position).getId(), circle.getId());
                    }
                });
                dialog.show();
                return true;
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the header and moments reload when the user returns from the
        // edit, member or apply screens.
        if (circle != null) {
            mPresenter.getCircleInfo(circle.getId());
        }
    }

    /**
     * A null circle is ignored. Otherwise the circle replaces the field, a moment-list request is
     * made with the current sortType from page 0, and the header views are rebound.
     */
    private void bindAction(CircleEntity circle) {
        if (circle != null) {
            this.circle = circle;
            pageIndex = 0;
            mPresenter.getMomentList(sortType, pageIndex, circle.getId());
            ImageLoader.with(getContext())
                    .load(ImgUrlUtils.getImgFill380(circle.getBackgroundPath()))
                    .into(iv_bg_img);
            // A focusFlag of 1 shows the followed text and style; any other value shows the follow
            // prompt.
            if (circle.getFocusFlag() == 1) {
                tv_action.setText(R.string.guanzhu_has);
                tv_action.setBackgroundResource(R.drawable.shape_circle_action_has);
            } else {
                tv_action.setText(R.string.add_action);
                tv_action.setBackgroundResource(R.drawable.shape_guanzhu_normal);
            }
            tv_name.setText(circle.getName());
            tv_title.setText(circle.getName());
            // Fills the action_num format string with the follower count.
            tv_fen_num.setText(getContext().getString(R.string.action_num, circle.getFocusedCount()));
            // The admin label leads onBtnClick to open the manager dialog; any other user sees the
            // apply label, which opens ApplyManagerActivity.
            if (circle.getOpAdminFlag() == 1) {//是管理员
                tv_apply_manager.setText(R.string.circle_manager);
            } else {
                tv_apply_manager.setText(R.string.apply_circle_manager);
            }
        }
    }

    /**
     * Bolds and darkens the chosen tab and dims the other, where 0 means newest and any other
     * value means hot. It then restarts paging and requests that sort's moments.
     */
    private void updateSort(int sortType) {
        if (sortType == 0) {
            tv_newest.setTypeface(Typeface.DEFAULT_BOLD);
            tv_newest.setTextColor(getResources().getColor(R.color.black_17));
            tv_hot.setTypeface(Typeface.DEFAULT);
            tv_hot.setTextColor(getResources().getColor(R.color.a1));

        } else {
            tv_hot.setTypeface(Typeface.DEFAULT_BOLD);
            tv_hot.setTextColor(getResources().getColor(R.color.black_17));
            tv_newest.setTypeface(Typeface.DEFAULT);
            tv_newest.setTextColor(getResources().getColor(R.color.a1));
        }
        // Resetting to 0 makes handleMomentList replace the list rather than append the new sort's
        // results.
        pageIndex = 0;
        mPresenter.getMomentList(sortType, pageIndex, circle.getId());
    }

    /**
     * 根据透明比例和颜色获得一个新的颜色，并按透明度切换状态栏和标题栏图标的深浅
     */
    public int changeAlpha(int bgColor, float alpha) {
        int red = Color.red(bgColor);
        int green = Color.green(bgColor);
        int blue = Color.blue(bgColor);
        // The source alpha is scaled by the ratio; for Color.WHITE (alpha 255) and a ratio of 0.5
        // the result is 127.
        int newAlpha = (int) (Color.alpha(bgColor) * alpha);
        // Near-opaque values snap to full opacity; for example, a ratio of 0.95 gives 242, which
        // becomes 255.
        if (newAlpha > 240) {
            newAlpha = 255;
        }
        // Above 150, about 59% of the way to collapse for an opaque color, the bar switches to a
        // light status bar with dark icons and title. Below that, white icons stay over the image.
        // This runs on every offset change.
        if (newAlpha > 150) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            iv_share.setImageResource(R.drawable.ic_more_black);
            tv_title.setTextColor(getResources().getColor(R.color.black_17));
            iv_back.setImageResource(R.drawable.iv_back);
        } else {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            iv_share.setImageResource(R.drawable.ic_more_white);
            iv_back.setImageResource(R.drawable.iv_white_back);
            tv_title.setTextColor(getResources().getColor(R.color.white));
        }
        return Color.argb(newAlpha, red, green, blue);
    }

    @OnClick({R.id.iv_back, R.id.tv_action, R.id.iv_share, R.id.tv_apply_manager})
    public void onBtnClick(View view) {
        // Inside MainActivity, back goes through onBackPressed so the bottom bar is restored;
        // otherwise the host activity is finished.
        if (view.getId() == R.id.iv_back) {
            if (mainActivity != null) {
                onBackPressed();
            } else {
                getActivity().finish();
            }
        } else if (view.getId() == R.id.tv_apply_manager) {
            // Admins get a dialog offering edit, member management and exit. Other users go to
            // ApplyManagerActivity with the circle id and name as extras.
            if (circle.getOpAdminFlag() == 1) {//已经是管理员
                CircleManagerDialog managerDialog = new CircleManagerDialog(getActivity(), circle);
                managerDialog.setICircleManagerListener(new CircleManagerDialog.ICircleManagerListener() {
                    @Override
                    public void circleEdit() {
                        Intent intent = new Intent(getActivity(), CircleEditActivity.class);
                        // The cast selects the Parcelable overload of putExtra for the circle.
                        intent.putExtra("circle", (Parcelable) circle);
                        startActivity(intent);
                    }

                    @Override
                    public void memberManager() {
                        Intent intent = new Intent(getActivity(), MemberManageActivity.class);
                        intent.putExtra("circle", (Parcelable) circle);
                        startActivity(intent);
                    }

                    @Override
                    public void circleExit() {
                        AlertMsgDialog exitDialog = new AlertMsgDialog(getActivity());
                        exitDialog.setMsg(R.string.tips_exit_circle);
                        exitDialog.setCallBack(new AlertMsgDialog.IAlertMsgBtnListener() {
                            @Override
                            public void onSure() {
                                // Only confirming sends deleteAdmin for this circle; cancelling
                                // does nothing.
                                mPresenter.deleteAdmin(circle.getId());
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        exitDialog.show();
                    }
                });
                managerDialog.show();
            } else {
                Intent intent = new Intent(getActivity(), ApplyManagerActivity.class);
                intent.putExtra("id", circle.getId());
                intent.putExtra("name", circle.getName());
                startActivity(intent);
            }

        } else if (view.getId() == R.id.tv_action) {
            updateAction();
        } else if (view.getId() == R.id.iv_share) {
            // For the circle itself, the report dialog only acts on share, which also dismisses
            // the dialog; sortTop is left empty.
            CircleReportDialog dialog = new CircleReportDialog(mContext, circle);
            dialog.setICircleOperateListener(new CircleReportDialog.ICircleOperateListener() {
                @Override
                public void share() {
                    ClickTransUtils.showShareDialog(getActivity(), circle);
                    dialog.dismiss();
                }

                @Override
                public void sortTop() {

                }
            });
            dialog.show();
        }
    }


    /**
     * Toggles following the circle based on focusFlag; the CircleEntity overload of
     * handleOperateFocus is the view callback that rebinds the header with an entity.
     */
    public void updateAction() {
        if (circle.getFocusFlag() == 1) {
            mPresenter.deleteFocus(circle.getId(), circle);
        } else {
            mPresenter.createFocus(circle.getId(), circle);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circle_info;
    }

    /**
     * Restores MainActivity's bottom bar before the default back handling decides the result.
     */
    @Override
    public boolean onBackPressed() {
        if (mainActivity != null) {
            mainActivity.showBottom();
        }
        return super.onBackPressed();
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void handleCircleInfo(CircleEntity data) {
        // A null result clears the field, and bindAction then leaves the header as it was; later
        // onStart calls skip the request.
        this.circle = data;
        bindAction(data);
    }

    /**
     * After a like change, the whole circle is fetched again, and through bindAction that also
     * reloads page 0 of the moments.
     */
    @Override
    public void handleOperateZan(CircleMomentsEntity circleMomentsEntity) {
        if (circle != null) {
            mPresenter.getCircleInfo(circle.getId());
        }
    }

    @Override
    public void handleOperateFocus(CircleMomentsEntity circleMoments) {
        // Following a moment's author also refetches the circle, which resets the moment list to
        // page 0.
        if (circle != null) {
            mPresenter.getCircleInfo(circle.getId());
        }
    }

    @Override
    public void handleOperateFocus(CircleEntity entity) {
        bindAction(entity);
    }

    @Override
    public void handleMomentList(CircleMomentsListEntity entity) {
        // Page 0 replaces the list and later pages append. For example, with a total of 25,
        // holding 20 keeps load-more on, and reaching 25 switches it off.
        if (pageIndex == 0) {
            mAdapter.setList(entity.getList());
        } else {
            mAdapter.addData(entity.getList());
        }
        // Load-more stays enabled only while the server reports more items than the adapter
        // currently holds as data.
        if (entity.getTotalCount() > mAdapter.getData().size()) {
            refreshLayout.setEnableLoadMore(true);
        } else {
            refreshLayout.setEnableLoadMore(false);
        }
        // Ends the load-more spinner whether or not more pages remain.
        refreshLayout.finishLoadMore();
    }

    @Override
    public void handleCommentCreate(BaseResult data) {
        // Dismisses the dialog opened by doComment and redraws every row.
        commentDialog.dismiss();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void doShare(CircleMomentsEntity data) {
        ClickTransUtils.showShareDialog(getContext(), data);
    }

    @Override
    public void doComment(CircleMomentsEntity circleMomentsEntity) {
        // A new dialog replaces the field each time. The submitted text goes to commentCreate with
        // TARGETTYPE_AUTO and the moment, and the selected users list is not passed on.
        commentDialog = new CommentDialog(getContext(), R.style.DialogTheme);
        commentDialog.setISubmitCommentListener(new CommentDialog.ISubmitCommentListener() {
            @Override
            public void submitComment(String comment, List<MediasUserEntity> selUsers) {
                mPresenter.commentCreate(circleMomentsEntity.getId(),
                        Constant.TARGETTYPE_AUTO,
                        comment, circleMomentsEntity);
            }
        });
        commentDialog.show();
    }

    @Override
    public void doZan(CircleMomentsEntity data) {
        // A zanFlag above 0 counts as already liked, so the like is removed; otherwise a like is
        // created.
        if (data.getZanFlag() > 0) {
            mPresenter.zanDelete(data.getId(), Constant.TARGETTYPE_CIRCLE, data);
        } else {
            mPresenter.zanCreate(data.getId(), Constant.TARGETTYPE_CIRCLE, data);
        }
    }

    @Override
    public void doFocus(CircleMomentsEntity circleMomentsEntity) {
        // Follows or unfollows the moment's author, keyed by user id, based on the author's
        // focusingFlag.
        if (circleMomentsEntity.getUser().getFocusingFlag() == 1) {
            mPresenter.deleteFocus(circleMomentsEntity.getUserId(), circleMomentsEntity);
        } else {
            mPresenter.createFocus(circleMomentsEntity.getUserId(), circleMomentsEntity);
        }
    }
}
