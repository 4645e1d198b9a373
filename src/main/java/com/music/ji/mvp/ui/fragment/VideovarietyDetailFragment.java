/*
 * Shows the media of one playlist in a two-column grid below a title bar. initWidget draws the
 * layout under the status bar, reads the "itemEntity", "targetId" and "title" arguments, and
 * checks whether the playlist belongs to the logged-in user. When an item was passed, it asks the
 * presenter for that playlist's info by id, and handlePlayListInfo stores the returned entity and
 * lists its media. The comment and like callbacks of the contract do nothing here. Back either
 * re-shows MainActivity's bottom bar or finishes the host activity.
 */
package com.music.ji.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.music.ji.R;
import com.music.ji.app.Constant;
import com.music.ji.di.component.DaggerPlayListDetailComponent;
import com.music.ji.di.module.PlayListDetailModule;
import com.music.ji.mvp.contract.PlayListDetailContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CDMediaItemEntity;
import com.music.ji.mvp.model.entity.CommentEntity;
import com.music.ji.mvp.model.entity.CommentListEntity;
import com.music.ji.mvp.presenter.PlayListDetailPresenter;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.mvp.ui.adapter.SingerVideoAdapter;
import com.music.ji.util.SystemBarUtils;
import com.lannovio.lib.base.fragment.HBaseFragment;
import com.lannovio.lib.di.component.AppComponent;

public class VideovarietyDetailFragment extends HBaseFragment<PlayListDetailPresenter> implements PlayListDetailContract.View {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    private int targetId;
    /**
     * Starts empty, so the layout's own text stays in tv_title when no non-empty title argument is
     * given.
     */
    private String title = "";

    MainActivity mainActivity;


    CDMediaItemEntity itemEntity;
    /**
     * Becomes 1 only when the passed item's user id equals the logged-in user's id; it stays 0
     * when no item is passed.
     */
    int isMine = 0;
    SingerVideoAdapter mAdapter;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerPlayListDetailComponent.builder().appComponent(appComponent).
                playListDetailModule(new PlayListDetailModule(this)).build().
                inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_variety_detail;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // 获取decorView
        View decorView = getActivity().getWindow().getDecorView();
        // 设置 SYSTEM_UI_FLAG_LAYOUT_STABLE 和 SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN 属性
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        //沉浸式状态栏
        SystemBarUtils.immersiveStatusBar(getActivity());


        if (getArguments() != null) {
            itemEntity = (CDMediaItemEntity) getArguments().getParcelable("itemEntity");
            // Defaults to 0; it is overwritten by the item's id whenever an item is present, so
            // this argument only lasts when no item is passed.
            this.targetId = getArguments().getInt("targetId", 0);
            if (null != itemEntity) {
                if (itemEntity.getUserId() == Constant.getUserData().getId()) {
                    isMine = 1;
                } else {
                    isMine = 0;
                }
            }
        }
        if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("title"))) {
            this.title = getArguments().getString("title");
            tv_title.setText(title);
        }
        if (getActivity() instanceof MainActivity) {
            mainActivity = (MainActivity) getActivity();
        }
        mAdapter = new SingerVideoAdapter();
        rv_list.setLayoutManager(new GridLayoutManager(getContext(),2));
        rv_list.setAdapter(mAdapter);
        // Without an item, nothing is requested and the grid stays empty.
        if (itemEntity != null) {
            targetId = itemEntity.getId();
            mPresenter.infoPlayList(targetId);
        }
    }

    @OnClick({R.id.iv_back})
    public void onBtnClick(View btn) {
        if (btn.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }


    @Override
    public boolean onBackPressed() {
        if (mainActivity != null) {
            mainActivity.showBottom();
        } else {
            // Outside MainActivity the whole host activity is finished, and the base class's back
            // handling still runs afterwards.
            getActivity().finish();
        }
        return super.onBackPressed();
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public void handlePlayListInfo(CDMediaItemEntity itemEntity) {
        // Replaces the entity taken from the arguments with the one the presenter returned.
        this.itemEntity = itemEntity;
        mAdapter.setList(itemEntity.getMedias());
    }

    @Override
    public void handleOperateZan(CommentEntity data) {

    }

    @Override
    public void handleCommentList(CommentListEntity data) {

    }

    @Override
    public void handleCommentCreate(BaseResult data) {

    }


}
