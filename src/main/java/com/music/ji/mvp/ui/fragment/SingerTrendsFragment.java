/*
 * Shows a user's moment posts in a vertical list and lets the viewer like, comment on and share
 * them. setupFragmentComponent wires the presenter through Dagger. initWidget then builds the
 * adapter, registers this fragment as its action listener and asks for the moments of the userId
 * argument. The presenter answers through handleMomentList to fill the list, and through
 * handleOperateZan, handleOperateFocus and handleCommentCreate to redraw it. commentDialog is
 * created only in doComment and dismissed in handleCommentCreate, so a comment result expects
 * doComment to have run first.
 */
package com.music.ji.mvp.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.music.ji.R;
import com.music.ji.app.Constant;
import com.music.ji.di.component.DaggerSingerTrendsComponent;
import com.music.ji.di.module.SingerTrendsModule;
import com.music.ji.mvp.contract.SingerTrendsContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CircleMomentsEntity;
import com.music.ji.mvp.model.entity.CircleMomentsListEntity;
import com.music.ji.mvp.model.entity.MediasUserEntity;
import com.music.ji.mvp.presenter.SingerTrendsPresenter;
import com.music.ji.mvp.ui.adapter.CircleMomentsListAdapter;
import com.music.ji.mvp.ui.view.dialog.CommentDialog;
import com.music.ji.util.ClickTransUtils;
import com.lannovio.lib.base.fragment.HBaseFragment;
import com.lannovio.lib.di.component.AppComponent;

import java.util.List;

public class SingerTrendsFragment extends HBaseFragment<SingerTrendsPresenter> implements SingerTrendsContract.View, CircleMomentsListAdapter.IMomentsMoreListener {


    @BindView(R.id.rv_song_album)
    RecyclerView rv_song_album;

    CircleMomentsListAdapter mAdapter;
    CommentDialog commentDialog;
    /**
     * Read from the "userId" argument. It stays 0 when the fragment has no arguments.
     */
    int userId;

    public SingerTrendsFragment() {
        // Required empty public constructor
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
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
        mAdapter = new CircleMomentsListAdapter(getActivity(), Constant.TARGETTYPE_AUTO);
        mAdapter.hideAction(true);
        mAdapter.setIMomentsMoreListener(this);
        rv_song_album.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_song_album.setAdapter(mAdapter);

        // Without arguments no request is sent and the list stays empty.
        if (getArguments() != null) {
            userId = getArguments().getInt("userId");
            mPresenter.getMomentList(userId, 0);
        }
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void handleOperateFocus(CircleMomentsEntity result) {
        // The returned entity is not read here; every row is redrawn from the adapter's current
        // items.
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void handleMomentList(CircleMomentsListEntity result) {
        // setList replaces the whole list instead of appending, so each response shows only that
        // response's moments.
        mAdapter.setList(result.getList());

    }

    @Override
    public void handleOperateZan(CircleMomentsEntity entity) {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void handleCommentCreate(BaseResult result) {
        // commentDialog is assigned only in doComment, so this relies on a dialog opened there.
        commentDialog.dismiss();
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void doComment(CircleMomentsEntity item) {
        // Each call builds a new dialog and replaces the previous reference.
        commentDialog = new CommentDialog(getContext(), R.style.DialogTheme);
        commentDialog.setISubmitCommentListener(new CommentDialog.ISubmitCommentListener() {
            @Override
            public void submitComment(String atContent, List<MediasUserEntity> atUserList) {
                // Sends the comment for the item captured from doComment, with TARGETTYPE_AUTO as
                // the target type. The atUserList argument is not forwarded.
                mPresenter.commentCreate(item.getId(), Constant.TARGETTYPE_AUTO, atContent);

            }
        });
        commentDialog.show();
    }

    @Override
    public void doZan(CircleMomentsEntity item) {
        // Toggles the like: a zanFlag above 0 (for example 1) sends zanDelete, while 0 or below
        // sends zanCreate.
        if (item.getZanFlag() > 0) {
            mPresenter.zanDelete(item.getId(), Constant.TARGETTYPE_AUTO, item);
        } else {
            mPresenter.zanCreate(item.getId(), Constant.TARGETTYPE_AUTO, item);
        }

    }

    @Override
    public void doFocus(CircleMomentsEntity item) {

    }

    @Override
    public void doShare(CircleMomentsEntity item) {
        ClickTransUtils.showShareDialog(getContext(), item);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_singer_trends;
    }
}
