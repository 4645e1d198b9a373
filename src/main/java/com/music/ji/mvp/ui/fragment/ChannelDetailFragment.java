/*
 * Shows one channel: a collapsing header with cover, owner and description, a song list with a
 * play-all row, and a comment dialog. initWidget first fills the screen from the "itemEntity"
 * argument if one was passed, then asks the presenter for fresh channel info and the comment list
 * using targetId. The presenter answers through the handle methods, which replace itemEntity and
 * redraw the header and list. Favourite, share and comment clicks read the shared itemEntity, and
 * the comment dialog calls back into this fragment to like comments or post new ones.
 */
package com.music.ji.mvp.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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
import com.music.ji.di.component.DaggerChannelDetailComponent;
import com.music.ji.di.module.ChannelDetailModule;
import com.music.ji.event.PlaySongEvent;
import com.music.ji.mvp.contract.ChannelDetailContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CDMediaItemEntity;
import com.music.ji.mvp.model.entity.CommentEntity;
import com.music.ji.mvp.model.entity.CommentListEntity;
import com.music.ji.mvp.model.entity.MediasUserEntity;
import com.music.ji.mvp.presenter.ChannelDetailPresenter;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.mvp.ui.adapter.CommentListAdapter;
import com.music.ji.mvp.ui.adapter.SingerSongAdapter;
import com.music.ji.mvp.ui.view.dialog.CommentListDialog;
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

public class ChannelDetailFragment extends HBaseFragment<ChannelDetailPresenter> implements ChannelDetailContract.View, CommentListDialog.ILoadMoreListener, CommentListAdapter.ICommentOperateListener {

    @BindView(R.id.appBar)
    AppBarLayout appBar;


    @BindView(R.id.iv_img)
    ImageView iv_img;//专辑封面

    @BindView(R.id.iv_collect)
    ImageView iv_collect;

    @BindView(R.id.iv_share)
    ImageView iv_share;

    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.iv_user_header)
    ImageView iv_user_header;

    @BindView(R.id.iv_song_bg)
    ImageView iv_song_bg;

    @BindView(R.id.tv_song_name)
    TextView tv_song_name;

    @BindView(R.id.tv_description)
    TextView tv_description;

    @BindView(R.id.tv_comment_num)
    TextView tv_comment_num;


    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Found inside the inflated list header rather than bound with BindView, because it lives in
     * that header layout and not in the fragment layout.
     */
    TextView tv_total;

    View ll_play;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    SingerSongAdapter mAdapter;
    MainActivity mainActivity;
    /**
     * Channel id sent to the presenter; replaced by the entity's id whenever an entity argument is
     * present.
     */
    int targetId;
    View header;
    /**
     * Null until an argument or a radioInfo response supplies it; the collect and share clicks do
     * nothing while it is null.
     */
    CDMediaItemEntity itemEntity;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.main_collapsing)//标题栏
    CollapsingToolbarLayout main_collapsing;

    /**
     * Built once in initWidget and reused; comment list responses and like changes are pushed into
     * it, and it reports back through this fragment's listener methods.
     */
    CommentListDialog listDialog;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerChannelDetailComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .channelDetailModule(new ChannelDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Translucent navigation and an immersive status bar let the collapsing header draw behind
        // the system bars.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        SystemBarUtils.immersiveStatusBar(getActivity());
        if (getArguments() != null) {
            itemEntity = getArguments().getParcelable("itemEntity");
            // The default is the field's current value, 0 on a new fragment.
            targetId = getArguments().getInt("targetId", targetId);
        }
        mainActivity = (MainActivity) getActivity();
        ((CollapsingToolbarLayout) findViewById(R.id.main_collapsing)).setTitle("  ");
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                // Turns scroll offset into a 0-1 fraction: offset -150 with a scroll range of 300
                // gives 0.5, so the toolbar becomes half-opaque white.
                float alphaPercent = Math.abs(offset * 1F / appBarLayout.getTotalScrollRange());
                toolbar.setBackgroundColor(changeAlpha(Color.WHITE, alphaPercent));
            }
        });
        mAdapter = new SingerSongAdapter();
        // Inflated without a parent and added as the adapter's header, so it scrolls with the song
        // rows.
        header = LayoutInflater.from(getContext()).inflate(R.layout.layout_recommend_header, null);
        tv_total = header.findViewById(R.id.tv_recommend_name);
        ll_play = header.findViewById(R.id.ll_play);
        mAdapter.addHeaderView(header);
        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_list.setAdapter(mAdapter);

        if (itemEntity != null) {
            updateInfo(itemEntity);
            // The passed entity's id overrides any "targetId" argument.
            targetId = itemEntity.getId();
            if (itemEntity.getMedias() != null) {
                // Shows the songs already carried in the argument while the fresh request is
                // pending.
                mAdapter.setList(itemEntity.getMedias());
            }
        }
        // Asks for up-to-date info even when an entity was passed; the answer arrives in
        // handleRadioInfo.
        mPresenter.radioInfo(targetId);

        ll_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the adapter's whole current list with start index 0, so playback begins at
                // the first song.
                EventBus.getDefault().post(new PlaySongEvent(mAdapter.getData(), 0));
            }
        });

        listDialog = new CommentListDialog(getActivity());
        listDialog.setILoadMoreListener(this);
        listDialog.setICommentOperateListener(this);
        mPresenter.getCommentList(targetId);
    }

    /**
     * Fills the header from one entity; called both with the argument and with each radioInfo
     * response.
     */
    public void updateInfo(CDMediaItemEntity entity) {
        // A null media list counts as 0 songs.
        int songNum = entity.getMedias() != null ? entity.getMedias().size() : 0;
        tv_total.setText(getResources().getString(R.string.play_list_song, songNum));
        if (entity.getUser() != null) {
            ImageLoader.with(getContext())
                    .load(ImgUrlUtils.getImgFill300_300(entity.getUser().getHeadPhotoPath()))
                    .asCircle()
                    .into(iv_user_header);
            tv_nickname.setText(entity.getUser().getNickName());
        }
        // Uses the entity's own count; a later handleCommentList overwrites it with the comment
        // list's total.
        tv_comment_num.setText(getResources().getString(R.string.comment_total_num, entity.getCommentCount()));
        iv_img.setImageResource(R.drawable.play_list_bg);
        // Only the first image path is used as the background; with no paths the background is
        // left unchanged.
        if (entity.getImagePaths() != null) {
            if (entity.getImagePaths().size() > 0) {
                ImageLoader.with(getContext()).load(ImgUrlUtils.getImgFill300_300(entity.getImagePaths().get(0)))
                        .into(iv_song_bg);
            }
        }
        // Any favour flag above 0 shows the collected icon.
        if (entity.getFavorFlag() > 0) {
            iv_collect.setImageResource(R.drawable.collected);
        } else {
            iv_collect.setImageResource(R.drawable.uncollect);
        }
        tv_song_name.setText(entity.getName());
        tv_description.setText(entity.getDescription());
    }

    /**
     * @param fraction 透明比例，0-1
     */
    public int changeAlpha(int color, float fraction) {
        // Builds the toolbar colour from the given colour with scaled alpha, and also switches the
        // status bar style, icons and title colour to match.
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        // White (alpha 255) at fraction 0.5 gives 127; at fraction 0.95 it gives 242.
        int alpha = (int) (Color.alpha(color) * fraction);
        // Values above 240 snap to fully opaque, so 242 becomes 255.
        if (alpha > 240) {
            alpha = 255;
        }
        // Once the bar is mostly white (alpha above 150), dark status bar icons, a black back and
        // share icon, and a dark title keep them visible; below that the white versions are used
        // over the cover.
        if (alpha > 150) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            iv_share.setImageResource(R.drawable.icon_share_black);
            iv_back.setImageResource(R.drawable.iv_back);
            tv_title.setTextColor(getResources().getColor(R.color.black_17));
        } else {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            iv_share.setImageResource(R.drawable.music_play_share);
            iv_back.setImageResource(R.drawable.iv_white_back);
            tv_title.setTextColor(getResources().getColor(R.color.white));
        }
        return Color.argb(alpha, red, green, blue);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_play_list_detail;
    }

    @OnClick({R.id.iv_back, R.id.iv_collect, R.id.iv_share, R.id.ll_comment})
    public void onBtnClick(View v) {
        if (v.getId() == R.id.iv_back) {
            onBackPressed();
        } else if (v.getId() == R.id.iv_collect) {
            // Collect needs an entity to read the id and current flag.
            if (itemEntity == null) {
                return;
            }
            // Toggles by the current flag; neither the flag nor the icon changes here, because in
            // this class the icon is only set by updateInfo.
            if (itemEntity.getFavorFlag() > 0) {
                mPresenter.favorDelete(itemEntity.getId());
            } else {
                mPresenter.favorCreate(itemEntity.getId());
            }
        } else if (v.getId() == R.id.iv_share) {
            if (itemEntity == null) {
                return;
            }
            UserShareDialog dialog = new UserShareDialog(getContext(), R.style.DialogTheme, itemEntity);
            dialog.setShareListener(new UMShareListener() {
                //分享开始的回调
                @Override
                public void onStart(SHARE_MEDIA platform) {
                    // The share dialog is shown when sharing starts and closed by whichever of
                    // result, error or cancel arrives.
                    SocializeUtils.safeShowDialog(dialog);
                }

                @Override
                public void onResult(SHARE_MEDIA platform) {
                    HToast.showShort("成功了");
                    SocializeUtils.safeCloseDialog(dialog);
                }

                @Override
                public void onError(SHARE_MEDIA platform, Throwable t) {
                    SocializeUtils.safeCloseDialog(dialog);
                    HToast.showShort("失败" + t.getMessage());
                }

                //分享取消的回调
                @Override
                public void onCancel(SHARE_MEDIA platform) {
                    SocializeUtils.safeCloseDialog(dialog);
                    HToast.showShort("取消了");
                }
            });
            dialog.show();
        } else if (v.getId() == R.id.ll_comment) {
            // The dialog already holds whatever comment list has arrived; it is not reloaded here.
            listDialog.show();
        }
    }

    @Override
    public boolean onBackPressed() {
        // With exactly one back-stack entry left, the main activity's bottom bar is shown again
        // before the base class handles the back press.
        if (getActivity().getSupportFragmentManager().getBackStackEntryCount() == 1) {
            mainActivity.showBottom();
        }
        return super.onBackPressed();
    }

    @Override
    public void handleCommentList(CommentListEntity entity) {
        listDialog.setList(entity);
        // Replaces the header's comment count with the list's total.
        tv_comment_num.setText(getResources().getString(R.string.comment_total_num, entity.getTotalCount()));

    }

    @Override
    public void handleRadioInfo(CDMediaItemEntity entity) {
        itemEntity = entity;
        updateInfo(entity);
        if (entity.getMedias() != null) {
            mAdapter.setList(entity.getMedias());
        } else {
            // An empty list clears any songs left over from the argument entity.
            mAdapter.setList(new ArrayList<>());
        }

    }

    @Override
    public void handleOperateZan(CommentEntity entity) {
        // Only redraws the dialog's list; the entity parameter is not used here.
        listDialog.notifyDataSetChanged();
    }

    @Override
    public void handleCommentCreate(BaseResult result) {
        if (result.isSuccState()) {
            // After a successful post the comment list is fetched again, which also refreshes the
            // header count.
            mPresenter.getCommentList(itemEntity.getId());
        }
    }

    @Override
    public void doZan(CommentEntity entity) {
        // A like flag above 0 means already liked, so the click removes the like; otherwise it
        // adds one.
        if (entity.getZanFlag() > 0) {
            mPresenter.zanDelete(entity.getTargetId(), entity.getTargetType(), entity);
        } else {
            mPresenter.zanCreate(entity.getTargetId(), entity.getTargetType(), entity);
        }
    }

    @Override
    public void createComment(String content, List<MediasUserEntity> list) {
        // Only the text goes to the presenter; the user list parameter is not passed on.
        mPresenter.commentCreate(itemEntity, content);
    }

    @Override
    public void loadMore() {

    }
}
