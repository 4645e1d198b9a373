/*
 * Shows one playlist's detail screen: cover, owner, description, comment count and song list, plus
 * an edit mode in which the owner removes songs. initWidget reads the playlist, optional target id
 * and title from the arguments, builds the views and requests the comment list. onStart asks the
 * presenter for fresh playlist info, and handlePlayListInfo repaints the screen through
 * updateInfo. The app bar's scroll offset drives the toolbar tint and icon colours through
 * changeAlpha. Clicks route through onBtnClick, and the comment dialog's callbacks for new
 * comments and likes return here to reach the presenter.
 */
package com.music.ji.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.music.ji.R;
import com.music.ji.app.Constant;
import com.music.ji.di.component.DaggerPlayListDetailComponent;
import com.music.ji.di.module.PlayListDetailModule;
import com.music.ji.event.PlaySongEvent;
import com.music.ji.mvp.contract.PlayListDetailContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CDMediaItemEntity;
import com.music.ji.mvp.model.entity.CommentEntity;
import com.music.ji.mvp.model.entity.CommentListEntity;
import com.music.ji.mvp.model.entity.MediasUserEntity;
import com.music.ji.mvp.presenter.PlayListDetailPresenter;
import com.music.ji.mvp.ui.activity.FragmentPlayerActivity;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.mvp.ui.activity.PlayListAddActivity;
import com.music.ji.mvp.ui.adapter.CommentListAdapter;
import com.music.ji.mvp.ui.adapter.SingerSongAdapter;
import com.music.ji.mvp.ui.view.dialog.CommentListDialog;
import com.music.ji.mvp.ui.view.dialog.PlayListReportDialog;
import com.music.ji.mvp.ui.view.dialog.UserShareDialog;
import com.music.ji.util.ImgUrlUtils;
import com.music.ji.util.SystemBarUtils;
import com.lannovio.lib.base.fragment.HBaseFragment;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.imageloader.loader.ImageLoader;
import com.lannovio.lib.utils.HToast;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Besides being the contract's view, it listens to CommentListDialog and CommentListAdapter, so
 * creating a comment or tapping a like in the dialog calls back into this fragment.
 */
public class PlayListDetailFragment extends HBaseFragment<PlayListDetailPresenter> implements PlayListDetailContract.View, CommentListDialog.ILoadMoreListener, CommentListAdapter.ICommentOperateListener {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    SingerSongAdapter mAdapter;
    TextView tv_total;
    View header;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.iv_song_bg)
    ImageView iv_song_bg;
    @BindView(R.id.tv_song_name)
    TextView tv_song_name;
    @BindView(R.id.main_collapsing)
    CollapsingToolbarLayout main_collapsing;
    @BindView(R.id.tv_description)
    TextView tv_description;
    /**
     * The playlist on screen. It starts from the "itemEntity" argument and is replaced by
     * handlePlayListInfo. It stays null when no argument was given, and several click branches
     * return early in that case.
     */
    CDMediaItemEntity itemEntity;
    @BindView(R.id.iv_collect)
    ImageView iv_collect;
    @BindView(R.id.tv_comment_num)
    TextView tv_comment_num;
    View ll_play;
    @BindView(R.id.iv_user_header)
    ImageView iv_user_header;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    CommentListDialog listDialog;
    private String title = "";
    @BindView(R.id.iv_select_all)
    ImageView iv_select_all;
    MainActivity mainActivity;
    /**
     * 1 when the logged-in user owns the playlist, otherwise 0; initWidget uses it to hide the
     * collect block.
     */
    int isMine = 0;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    /**
     * Id used for both the comment list and the info request. It comes from the "targetId"
     * argument, but the entity's id replaces it whenever an entity was passed.
     */
    private int targetId;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerPlayListDetailComponent
                .builder()
                .appComponent(appComponent)
                .playListDetailModule(new PlayListDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Lets the content draw behind the status bar so the header art reaches the top of the
        // screen.
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        SystemBarUtils.immersiveStatusBar(getActivity());
        if (getArguments() != null) {
            itemEntity = getArguments().getParcelable("itemEntity");
            targetId = getArguments().getInt("targetId", 0);
            // Ownership means the playlist's user id equals the logged-in user's id.
            if (itemEntity != null && itemEntity.getUserId() == Constant.getUserData().getId()) {
                isMine = 1;
            } else {
                isMine = 0;
            }
        }
        // A title argument is used only when it is non-empty; otherwise the generic playlist
        // string is shown.
        if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("title"))) {
            title = getArguments().getString("title");
            tv_title.setText(title);
        }else{
            tv_title.setText(R.string.play_list);
        }
        // Only the owner sees the edit controls (delete and add music).
        if (itemEntity != null && itemEntity.getUserId() == Constant.getUserData().getId()) {
            findViewById(R.id.ll_operate).setVisibility(View.VISIBLE);
        }
        // Kept so that back reveals MainActivity's bottom bar instead of finishing the host
        // activity.
        if (getActivity() instanceof MainActivity) {
            mainActivity = (MainActivity) getActivity();
        }
        (main_collapsing).setTitle("  ");
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset runs from 0 when fully expanded to minus the total scroll range when
                // collapsed, so the fraction goes from 0 to 1. For example, with a range of 400
                // and i = -200 the fraction is 0.5, which gives white at alpha 127.
                float alphaMaxHeight = Math.abs(i * 1.0f) / appBarLayout.getTotalScrollRange();
                toolbar.setBackgroundColor(changeAlpha(Color.WHITE, alphaMaxHeight));
            }
        });
        if (isMine == 1) {
            findViewById(R.id.ll_collect).setVisibility(View.GONE);
        }
        listDialog = new CommentListDialog(getActivity());
        listDialog.setILoadMoreListener(this);
        listDialog.setICommentOperateListener(this);
        mAdapter = new SingerSongAdapter();
        // The header holds the song total and the play-all button. Added as the adapter's header,
        // it scrolls above the songs.
        header = LayoutInflater.from(getContext()).inflate(R.layout.layout_recommend_header, null);
        tv_total = (TextView) header.findViewById(R.id.tv_recommend_name);
        ll_play = header.findViewById(R.id.ll_play);
        mAdapter.addHeaderView(header);
        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_list.setAdapter(mAdapter);
        // A passed-in entity is shown at once, so the screen is filled before onStart's fresh info
        // arrives.
        if (itemEntity != null) {
            targetId = itemEntity.getId();
            updateInfo(itemEntity);
            if (itemEntity.getMedias() != null) {
                mAdapter.setList(itemEntity.getMedias());
            }
        }
        ll_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts the adapter's whole song list with start index 0, so playback begins with
                // the first song.
                EventBus.getDefault().post(new PlaySongEvent(mAdapter.getData(), 0));
            }
        });
        // Comments load once per widget setup, while playlist info reloads on every onStart.
        mPresenter.getCommentList(targetId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_play_list_detail;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, including a return from another activity such as the add-music
        // screen, so the song list is re-fetched.
        mPresenter.infoPlayList(targetId);
    }

    /**
     * Paints the header fields from the entity. It is called from initWidget with the argument
     * entity and from handlePlayListInfo with fresh data.
     */
    public void updateInfo(final CDMediaItemEntity itemEntity) {
        if (itemEntity.getMedias() != null) {
            tv_total.setText(getResources().getString(R.string.play_list_song, itemEntity.getMedias().size()));
        }
        if (itemEntity.getUser() != null) {
            ImageLoader.with(getContext()).load(ImgUrlUtils.getImgFill300_300(itemEntity.getUser().getHeadPhotoPath())).asCircle().into(iv_user_header);
            tv_nickname.setText(itemEntity.getUser().getNickName());
        }
        // The small image gets a placeholder and then a fixed background drawable; the playlist's
        // own cover goes into iv_song_bg.
        iv_img.setImageResource(R.drawable.shape_default_img);
        String imgPath = ImgUrlUtils.getImgFill300_300(itemEntity.getImagePath());
        // When imagePath is empty, the first entry of imagePaths is used as the cover instead.
        if (TextUtils.isEmpty(itemEntity.getImagePath()) && itemEntity.getImagePaths() != null && itemEntity.getImagePaths().size() > 0) {
            imgPath = ImgUrlUtils.getImgFill300_300(itemEntity.getImagePaths().get(0));
        }
        int commentNum = itemEntity.getCommentCount();
        tv_comment_num.setText(getResources().getString(R.string.comment_total_num, commentNum));
        ImageLoader.with(getContext()).load(R.drawable.play_list_bg).into(iv_img);
        ImageLoader.with(getContext()).load(imgPath).into(iv_song_bg);
        // A favorFlag above 0 shows the collected icon.
        if (itemEntity.getFavorFlag() > 0) {
            iv_collect.setImageResource(R.drawable.collected);
        } else {
            iv_collect.setImageResource(R.drawable.uncollect);
        }
        // The owner never sees the collect icon. A null user data counts as "not the owner", so
        // the icon stays visible.
        if (Constant.getUserData() != null && itemEntity.getUserId() == Constant.getUserData().getId()) {
            iv_collect.setVisibility(View.GONE);
        } else {
            iv_collect.setVisibility(View.VISIBLE);
        }
        tv_song_name.setText(itemEntity.getName());
        tv_description.setText(itemEntity.getDescription());
    }

    /**
     * Scales the colour's alpha by the fraction and snaps anything above 240 to fully opaque. As a
     * side effect it switches the status bar and icon colours once the alpha passes 150. Example:
     * white at fraction 0.7 gives alpha 178, so the status bar turns light and the icons turn
     * black. At fraction 0.95 the alpha is 242, which becomes 255.
     */
    public int changeAlpha(int color, float fraction) {
        int alpha = (int) (Color.alpha(color) * fraction);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        if (alpha > 240) {
            alpha = 255;
        }
        if (alpha > 150) {
            // The light-status-bar flag makes the status bar icons dark so they stay readable on
            // the near-white toolbar.
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            iv_more.setImageResource(R.drawable.ic_more_black);
            iv_back.setImageResource(R.drawable.iv_back);
            tv_title.setTextColor(getResources().getColor(R.color.black_17));
        } else {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            iv_more.setImageResource(R.drawable.ic_more_white);
            iv_back.setImageResource(R.drawable.iv_white_back);
            tv_title.setTextColor(getResources().getColor(R.color.white));
        }
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * One handler for every bound button, chosen by the clicked view's id.
     */
    @OnClick({R.id.iv_back, R.id.iv_collect, R.id.ll_share, R.id.iv_more, R.id.ll_comment, R.id.iv_delete, R.id.iv_add_music, R.id.tv_complete, R.id.ll_all, R.id.tv_music_delete, R.id.ll_singer})
    public void onBtnClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        } else if (view.getId() == R.id.iv_collect) {
            if (itemEntity == null) {
                return;
            }
            // Toggles the favourite according to the entity's current flag. The icon changes only
            // when updateInfo runs again with new data.
            if (itemEntity.getFavorFlag() > 0) {
                mPresenter.favorDelete(itemEntity.getId());
            } else {
                mPresenter.favorCreate(itemEntity.getId());
            }
        } else if (view.getId() == R.id.ll_share) {
            if (itemEntity == null) {
                return;
            }
            final UserShareDialog dialog = new UserShareDialog(getContext(), R.style.DialogTheme, itemEntity);
            dialog.setShareListener(new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                    SocializeUtils.safeShowDialog(dialog);
                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    HToast.showShort("成功了");
                    SocializeUtils.safeCloseDialog(dialog);
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    SocializeUtils.safeCloseDialog(dialog);
                    HToast.showShort("失败" + throwable.getMessage());
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {
                    SocializeUtils.safeCloseDialog(dialog);
                    HToast.showShort("取消了");
                }
            });
            dialog.show();
        } else if (view.getId() == R.id.iv_more) {
            if (itemEntity == null) {
                return;
            }
            // 歌单举报
            new PlayListReportDialog(getActivity(), itemEntity).show();
        } else if (view.getId() == R.id.ll_comment) {
            listDialog.show();
        } else if (view.getId() == R.id.iv_delete) {
            // Enters delete mode: the adapter shows selection, and the play and operate rows give
            // way to the complete, select-all and delete controls.
            mAdapter.setDelete(true);
            findViewById(R.id.ll_operate).setVisibility(View.GONE);
            findViewById(R.id.tv_complete).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_all).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_play).setVisibility(View.GONE);
            findViewById(R.id.tv_music_delete).setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.iv_add_music) {
            Intent intent = new Intent(getActivity(), PlayListAddActivity.class);
            intent.putExtra("playList", itemEntity);
            startActivity(intent);
        } else if (view.getId() == R.id.tv_complete) {
            findViewById(R.id.ll_operate).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_complete).setVisibility(View.GONE);
            findViewById(R.id.ll_all).setVisibility(View.GONE);
            findViewById(R.id.ll_play).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_music_delete).setVisibility(View.GONE);
            mAdapter.setDelete(false);
            mAdapter.clearIds();
        } else if (view.getId() == R.id.ll_all) {
            // The select-all icon is handed to the adapter so it can update the checkbox image
            // itself.
            mAdapter.selectAll(iv_select_all);
        } else if (view.getId() == R.id.tv_music_delete) {
            findViewById(R.id.ll_operate).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_complete).setVisibility(View.GONE);
            findViewById(R.id.ll_all).setVisibility(View.GONE);
            findViewById(R.id.ll_play).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_music_delete).setVisibility(View.GONE);
            mAdapter.setDelete(false);
            // The ids are copied before clearIds so that the list sent to the presenter is not
            // emptied.
            List<Long> ids = new ArrayList<>();
            ids.addAll(mAdapter.ids);
            mAdapter.clearIds();
            mPresenter.removeMedia(itemEntity.getId(), ids);
        } else if (view.getId() == R.id.ll_singer) {
            if (itemEntity != null && itemEntity.getUser() != null) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("userEntity", itemEntity.getUser());
                bundle.putInt("type", 3);
                FragmentPlayerActivity.startActivity(getActivity(), bundle, MineInfoFragment.class);
            }
        }
    }

    /**
     * Inside MainActivity this reveals the bottom bar; in any other host it finishes the activity.
     * Either way the base class decides the return value.
     */
    @Override
    public boolean onBackPressed() {
        if (mainActivity != null) {
            mainActivity.showBottom();
        } else {
            getActivity().finish();
        }
        return super.onBackPressed();
    }

    @Override
    public void handleCommentCreate(BaseResult result) {
        // After a successful post the comment list is reloaded for the current playlist, which
        // also refreshes the count.
        if (result.isSuccState()) {
            mPresenter.getCommentList(itemEntity.getId());
        }
    }

    @Override
    public void loadMore() {

    }

    @Override
    public void handlePlayListInfo(CDMediaItemEntity itemEntity) {
        // The fresh entity replaces the cached one, so later clicks act on current data. A null
        // media list clears the old songs instead of leaving them visible.
        this.itemEntity = itemEntity;
        updateInfo(itemEntity);
        mAdapter.setDelete(false);
        if (itemEntity.getMedias() != null) {
            mAdapter.setList(itemEntity.getMedias());
        } else {
            mAdapter.setList(new ArrayList<>());
        }
    }

    @Override
    public void handleCommentList(CommentListEntity entity) {
        listDialog.setList(entity);
        // The comment list's total count overrides the commentCount that updateInfo painted.
        tv_comment_num.setText(getResources().getString(R.string.comment_total_num, entity.getTotalCount()));
    }

    @Override
    public void handleOperateZan(CommentEntity entity) {
        listDialog.notifyDataSetChanged();
    }

    @Override
    public void doZan(CommentEntity entity) {
        // A zanFlag above 0 means the user already liked the comment, so the tap removes the like;
        // otherwise it adds one.
        if (entity.getZanFlag() > 0) {
            mPresenter.zanDelete(entity.getTargetId(), entity.getTargetType(), entity);
        } else {
            mPresenter.zanCreate(entity.getTargetId(), entity.getTargetType(), entity);
        }
    }

    @Override
    public void createComment(String content, List<MediasUserEntity> ats) {
        // New comments are always posted against the playlist currently held in itemEntity.
        mPresenter.commentCreate(itemEntity, content);
    }
}
