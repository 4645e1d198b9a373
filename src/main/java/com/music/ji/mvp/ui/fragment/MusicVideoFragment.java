/*
 * Shows the media of one style in a three-column grid with paged loading and opens a video list
 * when an item is tapped. initWidget reads the style from the arguments, requests page 0 through
 * the presenter and attaches a load-more listener that requests the following pages, and every
 * reply arrives in handleMediaList. Like and comment actions from VideoAdapter.IOperateListener go
 * to the presenter, whose handleOperateZan and handleCommentCreate answers redraw the grid.
 * doComment creates commentDialog and handleCommentCreate dismisses it, so those calls must come
 * in that order.
 */
package com.music.ji.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.music.ji.R;
import com.music.ji.di.component.DaggerSquareNewSongComponent;
import com.music.ji.di.module.SquareNewSongModule;
import com.music.ji.mvp.contract.SquareNewSongContract;
import com.music.ji.mvp.model.entity.BannerEntity;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.MediasEntity;
import com.music.ji.mvp.model.entity.MediasListEntity;
import com.music.ji.mvp.model.entity.MediasUserEntity;
import com.music.ji.mvp.model.entity.StyleEntity;
import com.music.ji.mvp.presenter.SquareNewSongPresenter;
import com.music.ji.mvp.ui.activity.video.VideoListActivity;
import com.music.ji.mvp.ui.adapter.MusicVideoAdapter;
import com.music.ji.mvp.ui.adapter.VideoAdapter;
import com.music.ji.mvp.ui.view.dialog.CommentDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lannovio.lib.base.fragment.HBaseFragment;
import com.lannovio.lib.di.component.AppComponent;

import java.util.List;

public class MusicVideoFragment extends HBaseFragment<SquareNewSongPresenter> implements SquareNewSongContract.View, VideoAdapter.IOperateListener {

    MusicVideoAdapter mAdapter;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    CommentDialog commentDialog;

    /**
     * Read once from the arguments, and its id keys every media request as well as the video list
     * opened on tap.
     */
    StyleEntity styleEntity;
    /**
     * Page number of the latest request, starting at 0 and raised by one for each load-more.
     */
    int pageIndex = 0;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerSquareNewSongComponent
                .builder()
                .appComponent(appComponent)
                .squareNewSongModule(new SquareNewSongModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        rv_list.setLayoutManager(new GridLayoutManager(getContext(),3));
        // The arguments must carry a "style" parcelable, because the getId calls below expect it
        // to be present.
        styleEntity = getArguments().getParcelable("style");
        mAdapter = new MusicVideoAdapter();
        rv_list.setAdapter(mAdapter);
        refreshLayout.setEnableRefresh(false);
        mPresenter.getMedialList(styleEntity.getId(),pageIndex,1);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request, so successive load-mores ask for pages 1,
                // 2, 3 and so on.
                pageIndex++;
                mPresenter.getMedialList(styleEntity.getId(),pageIndex,1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Only the grid position and the style id are passed, not the tapped item itself.
                Intent intent = new Intent(getActivity(), VideoListActivity.class);
                intent.putExtra("index",position);
                intent.putExtra("currentStyleId",styleEntity.getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_base_list;
    }

    @Override
    public void handleBannerList(List<BannerEntity> bannerEntities) {

    }

    @Override
    public void handleMediaList(MediasListEntity mediasListEntity, int type) {
        // The type argument, not pageIndex, decides here: 0 replaces the grid and any other value
        // appends to it.
        if(type == 0) {
            mAdapter.setList(mediasListEntity.getList());
        } else {
            mAdapter.addData(mediasListEntity.getList());
        }
        // Load-more stays enabled while the total is greater than the items held; for example a
        // total of 40 with 30 items keeps it on and 40 items turns it off. finishLoadMore ends the
        // loading indicator in both cases.
        if(mediasListEntity.getTotalCount() > mAdapter.getItemCount()) {
            refreshLayout.setEnableLoadMore(true);
        } else {
            refreshLayout.setEnableLoadMore(false);
        }
        refreshLayout.finishLoadMore();
    }

    @Override
    public void handleOperateZan(MediasEntity mediasEntity) {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void handleCommentCreate(BaseResult baseResult) {
        commentDialog.dismiss();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void doComment(MediasEntity entity) {
        commentDialog = new CommentDialog(getContext(),R.style.DialogTheme);
        commentDialog.setISubmitCommentListener(new CommentDialog.ISubmitCommentListener() {
            @Override
            public void submitComment(String content, List<MediasUserEntity> userEntities) {
                // The comment targets the media's own id and type, and the entity is passed along
                // as well.
                mPresenter.commentCreate(entity.getId(),entity.getType(),content,entity);
            }
        });
        commentDialog.show();
    }

    @Override
    public void doZan(MediasEntity entity) {
        // A positive zan flag deletes the existing like and any other value creates one, using the
        // media's own type as the target type.
        if(entity.getZanFlag() > 0) {
            mPresenter.zanDelete(entity.getId(),entity.getType(),entity);
        } else {
            mPresenter.zanCreate(entity.getId(),entity.getType(),entity);
        }
    }
}
