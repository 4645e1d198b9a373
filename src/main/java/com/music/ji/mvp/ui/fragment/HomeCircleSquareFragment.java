/*
 * Builds a page of sections: a banner, a horizontal circle strip, a two-column topic grid and two
 * single-moment lists. initWidget sets up the fixed views and asks the presenter for everything at
 * once through circle(). handleCircle then fills each section from the returned
 * CircleSquareEntity, and it creates the two moment adapters only when their data is non-empty.
 * Replies to like, follow and comment actions come back through the handle* methods, which redraw
 * whichever moment adapters exist, and the header links in onBtnClick open full-list activities.
 */
package com.music.ji.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.music.ji.R;
import com.music.ji.app.Constant;
import com.music.ji.di.component.DaggerHomeCircleSquareComponent;
import com.music.ji.di.module.HomeCircleSquareModule;
import com.music.ji.mvp.contract.HomeCircleSquareContract;
import com.music.ji.mvp.model.entity.BannerEntity;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CircleEntity;
import com.music.ji.mvp.model.entity.CircleMomentsEntity;
import com.music.ji.mvp.model.entity.CircleMomentsListEntity;
import com.music.ji.mvp.model.entity.CircleSquareEntity;
import com.music.ji.mvp.model.entity.MediasUserEntity;
import com.music.ji.mvp.presenter.HomeCircleSquarePresenter;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.mvp.ui.activity.jiquan.JiQuanAllCircleActivity;
import com.music.ji.mvp.ui.activity.jiquan.JiQuanHotListActivity;
import com.music.ji.mvp.ui.activity.square.SquareStarActivity;
import com.music.ji.mvp.ui.adapter.CircleMomentsListAdapter;
import com.music.ji.mvp.ui.adapter.HomeJiQuanHotAdapter;
import com.music.ji.mvp.ui.adapter.HomeJiQuanJXQAdapter;
import com.music.ji.mvp.ui.adapter.ImageAdapter;
import com.music.ji.mvp.ui.view.dialog.CommentDialog;
import com.music.ji.util.ClickTransUtils;
import com.lannovio.lib.base.fragment.HBaseFragment;
import com.lannovio.lib.di.component.AppComponent;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.transformer.AlphaPageTransformer;

import java.util.List;

public class HomeCircleSquareFragment extends HBaseFragment<HomeCircleSquarePresenter> implements HomeCircleSquareContract.View {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rv_jxq_hot)
    RecyclerView rv_jxq_hot;
    @BindView(R.id.rv_star_moment)
    RecyclerView rv_star_moment;
    @BindView(R.id.rv_jxq)
    RecyclerView rv_jxq;
    @BindView(R.id.rv_circle_moment)
    RecyclerView rv_circle_moment;

    /**
     * Shared by both moment lists; holds the most recently opened comment dialog.
     */
    CommentDialog commentDialog;

    HomeJiQuanHotAdapter hotAdapter;
    HomeJiQuanJXQAdapter jxqAdapter;
    /**
     * mAdapter and startAdapter stay null until handleCircle finds circle moments or user moments,
     * which is why every redraw below checks them.
     */
    CircleMomentsListAdapter mAdapter;
    CircleMomentsListAdapter startAdapter;

    /**
     * Cast from the host activity in initWidget, so the fragment must be hosted by MainActivity.
     */
    MainActivity mainActivity;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerHomeCircleSquareComponent.builder()
                .appComponent(appComponent)
                .homeCircleSquareModule(new HomeCircleSquareModule(this))
                .build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_circle_square;
    }


    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        mainActivity = (MainActivity) getActivity();

        LinearLayoutManager jxqLayoutManager = new LinearLayoutManager(getContext());
        jxqLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rv_jxq.setLayoutManager(jxqLayoutManager);

        // Topics are laid out two per row.
        rv_jxq_hot.setLayoutManager(new GridLayoutManager(getContext(), 2));


        jxqAdapter = new HomeJiQuanJXQAdapter();
        // Opens the tapped circle in CircleInfoFragment under the key "circle" and hides
        // MainActivity's bottom bar.
        jxqAdapter.setOnItemClickListener((adapter, view, position) -> {
            CircleInfoFragment fragment = new CircleInfoFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("circle",jxqAdapter.getItem(position));
            fragment.setArguments(bundle);
            replaceFragment(fragment);
            mainActivity.hideBottom();

        });
        rv_jxq.setAdapter(jxqAdapter);

        hotAdapter = new HomeJiQuanHotAdapter();
        rv_jxq_hot.setAdapter(hotAdapter);

        //item两侧预览大图效果
        banner.setBannerGalleryEffect(20, 20, 10, 1f);

        // Pages change opacity as they slide.
        banner.addPageTransformer(new AlphaPageTransformer());

        // The single request for all sections; its answer arrives in handleCircle.
        mPresenter.circle();
    }

    @Override
    public void onResume() {
        super.onResume();
        // mAdapter is null until the circle-moment section has data, and only that list is redrawn
        // on return.
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.ll_jxdt_more,
            R.id.ll_quanzi_more,
            R.id.ll_quanzi_hot_more,
            R.id.ll_circle_moments_more})
    public void onBtnClick(View view) {
        // ll_jxdt_more and ll_circle_moments_more both open SquareStarActivity; the latter differs
        // only by the extra "hot" set to 1.
        if (view.getId() == R.id.ll_jxdt_more) {
            startActivity(new Intent(getContext(), SquareStarActivity.class));
        } else if (view.getId() == R.id.ll_quanzi_more) {
            startActivity(new Intent(getActivity(), JiQuanAllCircleActivity.class));
        } else if (view.getId() == R.id.ll_quanzi_hot_more) {
            startActivity(new Intent(getActivity(), JiQuanHotListActivity.class));
        } else if (view.getId() == R.id.ll_circle_moments_more) {
            Intent it = new Intent(getContext(), SquareStarActivity.class);
            it.putExtra("hot",1);
            startActivity(it);
        }
    }

    @Override
    public void handleCircle(CircleSquareEntity entity) {
        //banner
        if (entity.getBanners() != null) {
            // With a non-null banner list, a new ImageAdapter is set on each reply, the banner
            // follows this fragment's lifecycle, and a tap hands the clicked BannerEntity to
            // skipBanner.
            ImageAdapter imageAdapter = new ImageAdapter(entity.getBanners(),getContext());
            banner.setAdapter(imageAdapter).addBannerLifecycleObserver(this)
                    .setIndicator(new CircleIndicator(getActivity()))
                    .setOnBannerListener((data, position) -> {
                        ClickTransUtils.skipBanner(mainActivity,((BannerEntity)data),this);
                    });
        } else {
            // Null banners hide the whole banner view.
            banner.setVisibility(View.GONE);
        }
        //圈子
        if (entity.getCircles() != null) {
            // Null circles or topics leave those adapters as they were.
            jxqAdapter.setList(entity.getCircles());
        }
        //热门话题
        if (entity.getTopics() != null) {
            hotAdapter.setList(entity.getTopics());
        }
        //圈子热点
        if (entity.getCircleMoments() != null && entity.getCircleMoments().size() > 0) {
            // The size check keeps subList(0,1) from throwing on an empty list, and only the first
            // moment is passed on, so five moments yield one row.
            initCircleMoments(entity.getCircleMoments().subList(0,1));
        }
        //用户动态
        if (entity.getUserMoments() != null && entity.getUserMoments().size() > 0) {
            // The whole list is passed, but initStarMoments also keeps only its first item.
            initStarMoments(entity.getUserMoments());
        }

    }

    @Override
    public void handleOperateZan(CircleMomentsEntity entity) {
        // Both moment lists can issue likes, so both are redrawn, and the null checks cover
        // sections that were never created.
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
        if (startAdapter != null)
            startAdapter.notifyDataSetChanged();
    }

    @Override
    public void handleOperateFocus(CircleMomentsEntity entity) {
        // A follow change redraws both lists the same way.
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
        if (startAdapter != null)
            startAdapter.notifyDataSetChanged();
    }

    @Override
    public void handleOperateFocus(CircleEntity entity) {
        // The same redraw for the CircleEntity overload; the entity itself is not read.
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
        if (startAdapter != null)
            startAdapter.notifyDataSetChanged();
    }

    @Override
    public void handleMomentList(CircleMomentsListEntity entity) {
        // Only redraws; the list in the reply is not read here.
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
        if (startAdapter != null)
            startAdapter.notifyDataSetChanged();
    }

    @Override
    public void handleCommentCreate(BaseResult entity) {
        // Redraws both lists after a comment is created.
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
        if (startAdapter != null)
            startAdapter.notifyDataSetChanged();
    }


    /**
     * Makes a fresh adapter and listener set on each call, replacing any earlier one on
     * rv_circle_moment; share, comment, like and follow taps become presenter calls or the share
     * dialog.
     */
    private void initCircleMoments(List<CircleMomentsEntity> datas) {
        mAdapter = new CircleMomentsListAdapter(getActivity(), Constant.TARGETTYPE_AUTO);
        rv_circle_moment.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_circle_moment.setAdapter(mAdapter);

        mAdapter.setIMomentsMoreListener(new CircleMomentsListAdapter.IMomentsMoreListener() {
            @Override
            public void doShare(CircleMomentsEntity entity) {
                ClickTransUtils.showShareDialog(getActivity(),entity);
            }

            @Override
            public void doComment(CircleMomentsEntity entity) {
                commentDialog = new CommentDialog(getActivity(),R.style.DialogTheme);
                commentDialog.setISubmitCommentListener(new CommentDialog.ISubmitCommentListener() {
                    @Override
                    public void submitComment(String content, List<MediasUserEntity> ats) {
                        // entity is the tapped moment; the mention list ats is not passed on.
                        mPresenter.commentCreate(entity.getId(), Constant.TARGETTYPE_AUTO,content,entity);
                    }
                });
                commentDialog.show();
            }

            @Override
            public void doZan(CircleMomentsEntity entity) {
                // A positive zanFlag goes to zanDelete, otherwise to zanCreate, both with
                // TARGETTYPE_CIRCLE.
                if (entity.getZanFlag() > 0) {
                    mPresenter.zanDelete(entity.getId(), Constant.TARGETTYPE_CIRCLE, entity);
                } else {
                    mPresenter.zanCreate(entity.getId(), Constant.TARGETTYPE_CIRCLE, entity);
                }
            }

            @Override
            public void doFocus(CircleMomentsEntity entity) {
                // Follow state is read from the moment's user, so getUser() must be non-null:
                // exactly 1 unfollows by userId, and any other value follows.
                if (entity.getUser().getFocusingFlag() == 1) {
                    mPresenter.deleteFocus(entity.getUserId(),entity);
                } else {
                    mPresenter.createFocus(entity.getUserId(),entity);
                }
            }
        });

        // Shows only the first moment, whatever the size of datas.
        mAdapter.setList(datas.subList(0,1));
    }

    /**
     * Same setup as initCircleMoments but bound to rv_star_moment and startAdapter, so replies
     * redraw it through the startAdapter checks.
     */
    private void initStarMoments(List<CircleMomentsEntity> datas) {
        startAdapter = new CircleMomentsListAdapter(getActivity(), Constant.TARGETTYPE_AUTO);
        rv_star_moment.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_star_moment.setAdapter(startAdapter);

        startAdapter.setIMomentsMoreListener(new CircleMomentsListAdapter.IMomentsMoreListener() {
            @Override
            public void doShare(CircleMomentsEntity entity) {
                ClickTransUtils.showShareDialog(getActivity(),entity);
            }

            @Override
            public void doComment(CircleMomentsEntity entity) {
                commentDialog = new CommentDialog(getActivity(),R.style.DialogTheme);
                commentDialog.setISubmitCommentListener(new CommentDialog.ISubmitCommentListener() {
                    @Override
                    public void submitComment(String content, List<MediasUserEntity> ats) {
                        mPresenter.commentCreate(entity.getId(), Constant.TARGETTYPE_AUTO,content,entity);
                    }
                });
                commentDialog.show();
            }

            @Override
            public void doZan(CircleMomentsEntity entity) {
                if (entity.getZanFlag() > 0) {
                    mPresenter.zanDelete(entity.getId(), Constant.TARGETTYPE_CIRCLE, entity);
                } else {
                    mPresenter.zanCreate(entity.getId(), Constant.TARGETTYPE_CIRCLE, entity);
                }
            }

            @Override
            public void doFocus(CircleMomentsEntity entity) {
                if (entity.getUser().getFocusingFlag() == 1) {
                    mPresenter.deleteFocus(entity.getUserId(),entity);
                } else {
                    mPresenter.createFocus(entity.getUserId(),entity);
                }
            }
        });
        // Shows only the first user moment; the size check in handleCircle keeps this from
        // throwing.
        startAdapter.setList(datas.subList(0,1));
    }
}
