/*
 * Shows a CD detail page: a collapsing header with cover, blurred background, owner and comment
 * count, a song list with a play-all header row, and a comment dialog. initWidget reads the
 * entity, targetId and title from the arguments and shows any passed entity at once. It then asks
 * the presenter for fresh details and comments, which handleCDDetailInfo and handleCommentList
 * apply when they arrive. Scrolling the app bar fades the toolbar to white and switches the system
 * bar and title styling. Collect, share and comment clicks go through the presenter or dialogs.
 */
package com.music.ji.mvp.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.music.ji.app.Constant;
import com.music.ji.di.component.DaggerCDDetailComponent;
import com.music.ji.di.module.CDDetailModule;
import com.music.ji.event.PlaySongEvent;
import com.music.ji.mvp.contract.CDDetailContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CDMediaItemEntity;
import com.music.ji.mvp.model.entity.CommentEntity;
import com.music.ji.mvp.model.entity.CommentListEntity;
import com.music.ji.mvp.model.entity.MediasUserEntity;
import com.music.ji.mvp.presenter.CDDetailPresenter;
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

public class CDDetailFragment extends HBaseFragment<CDDetailPresenter> implements CDDetailContract.View, CommentListDialog.ILoadMoreListener, CommentListAdapter.ICommentOperateListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.main_collapsing)
    CollapsingToolbarLayout main_collapsing;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_collect)
    ImageView iv_collect;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.tv_song_name)
    TextView tv_song_name;
    @BindView(R.id.tv_description)
    TextView tv_description;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_comment_num)
    TextView tv_comment_num;
    @BindView(R.id.iv_user_header)
    ImageView iv_user_header;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.iv_song_bg)
    ImageView iv_song_bg;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    SingerSongAdapter mAdapter;
    View header;
    TextView tv_total;
    View ll_play;
    CDMediaItemEntity itemEntity;
    /**
     * 1 when the logged-in user's id equals the CD's userId, else 0.
     */
    int isMine = 0;
    MainActivity mainActivity;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component with this fragment as the view and injects mPresenter, which
        // initWidget uses for its first requests.
        DaggerCDDetailComponent
                .builder()
                .appComponent(appComponent)
                .cDDetailModule(new CDDetailModule(this))
                .build()
                .inject(this);
    }

    /**
     * 评论列表
     */
    CommentListDialog listDialog;

    /**
     * Id used for presenter requests: read from the arguments (default 0), then replaced by
     * itemEntity's id when an entity was passed.
     */
    private int targetId;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_play_list_detail;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Translucent navigation plus an immersive status bar let the header image draw behind the
        // system bars.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        SystemBarUtils.immersiveStatusBar(getActivity());
        if (getArguments() != null) {
            itemEntity = getArguments().getParcelable("itemEntity");
            targetId = getArguments().getInt("targetId", 0);
            if (itemEntity != null) {
                // Without a logged-in user the comparison is skipped and isMine stays 0.
                if (Constant.getUserData() != null && itemEntity.getUserId() == Constant.getUserData().getId()) {
                    isMine = 1;
                } else {
                    isMine = 0;
                }
            }
        }
        // A missing or empty title argument falls back to the cd string.
        if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("title"))) {
            String title = getArguments().getString("title");
            tv_title.setText(title);
        } else {
            tv_title.setText(R.string.cd);
        }
        if (getActivity() instanceof MainActivity) {
            mainActivity = (MainActivity) getActivity();

        }
        CollapsingToolbarLayout main_collapsing = (CollapsingToolbarLayout) findViewById(R.id.main_collapsing);
        // A blank title keeps the collapsing layout from drawing its own text, while tv_title
        // carries the visible title.
        main_collapsing.setTitle("  ");

        // 折叠时随滚动比例调整标题栏背景透明度
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Collapse fraction: an offset of -150 with a total range of 300 gives 0.5, so the
                // toolbar becomes white at alpha 127.
                float alpha = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();
                toolbar.setBackgroundColor(changeAlpha(Color.WHITE, alpha));
            }
        });

        // Collect and more start hidden; updateInfo later shows collect unless the user owns the
        // CD.
        iv_collect.setVisibility(View.GONE);
        findViewById(R.id.iv_more).setVisibility(View.GONE);

        mAdapter = new SingerSongAdapter();

        // The header is inflated without a parent and holds the song total and the play-all row;
        // it is added before the adapter is attached.
        header = LayoutInflater.from(getContext()).inflate(R.layout.layout_recommend_header, null);
        tv_total = header.findViewById(R.id.tv_recommend_name);
        ll_play = header.findViewById(R.id.ll_play);
        mAdapter.addHeaderView(header);
        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_list.setAdapter(mAdapter);

        // Passed data is shown at once so the page is filled while the detail request runs.
        if (itemEntity != null) {
            targetId = itemEntity.getId();
            updateInfo(itemEntity);
            if (itemEntity.getMedias() != null) {
                mAdapter.setList(itemEntity.getMedias());
            }
        }

        // Both requests run even without an entity, using the argument targetId, which may be 0.
        mPresenter.infoCDDetail(targetId);
        mPresenter.getCommentList(targetId);
        // Play-all posts the adapter's current song list with start index 0 on the EventBus, and
        // any subscriber can begin playback from it.
        ll_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 通知播放列表中的歌曲
                EventBus.getDefault().post(new PlaySongEvent(mAdapter.getData(), 0));
            }
        });
        // One comment dialog is reused; this fragment handles its paging, likes and new comments
        // through the two listeners.
        listDialog = new CommentListDialog(getActivity());
        listDialog.setILoadMoreListener(this);
        listDialog.setICommentOperateListener(this);
    }

    /**
     * Fills the header from an entity, both from the arguments and again from presenter results.
     * The song total changes only when medias is non-null, so an earlier count otherwise stays.
     */
    public void updateInfo(CDMediaItemEntity itemEntity) {
        if (itemEntity.getMedias() != null) {
            tv_total.setText(getResources().getString(R.string.play_list_song, itemEntity.getMedias().size()));
        }
        if (itemEntity.getUser() != null) {
            ImageLoader.with(getContext())
                    .load(ImgUrlUtils.getImgFill300_300(itemEntity.getUser().getHeadPhotoPath()))
                    .asCircle()
                    .into(iv_user_header);
            tv_nickname.setText(itemEntity.getUser().getNickName());
        }
        // 评论数量
        tv_comment_num.setText(getResources().getString(R.string.comment_total_num, itemEntity.getCommentCount()));

        // Placeholder drawable shown until the cover load finishes.
        iv_img.setImageResource(R.drawable.shape_default_img);
        String url = ImgUrlUtils.getImgBlur200_240(itemEntity.getImagePath());
        String urlBg = ImgUrlUtils.getImgFill300_300(itemEntity.getImagePath());
        // With an empty imagePath the first of imagePaths feeds both the blurred cover and the
        // background; if that list is also empty, the URLs are still built from the empty path.
        if (TextUtils.isEmpty(itemEntity.getImagePath())) {
            if (itemEntity.getImagePaths() != null && itemEntity.getImagePaths().size() > 0) {
                url = ImgUrlUtils.getImgBlur200_240(itemEntity.getImagePaths().get(0));
                urlBg = ImgUrlUtils.getImgFill300_300(itemEntity.getImagePaths().get(0));
            }
        }
        ImageLoader.with(getContext())
                .load(url)
                .into(iv_img);


        ImageLoader.with(getContext())
                .load(urlBg)
                .into(iv_song_bg);

        //收藏
        iv_collect.setImageResource(itemEntity.getFavorFlag() > 0 ? R.drawable.collected : R.drawable.uncollect);
        // Collect is hidden only for a logged-in owner; logged-out users always see it.
        if (Constant.getUserData() != null) {
            if (itemEntity.getUserId() == Constant.getUserData().getId()) {
                //当前用户和播放列表都属于同一用户的，收藏隐藏
                iv_collect.setVisibility(View.GONE);
            } else {
                iv_collect.setVisibility(View.VISIBLE);
            }
        } else {
            iv_collect.setVisibility(View.VISIBLE);
        }
        tv_song_name.setText(itemEntity.getName());
        tv_description.setText(itemEntity.getDescription());
    }

    /**
     * 按比例调整颜色透明度，并据此切换状态栏和标题栏的深浅样式
     */
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        // Scales the color's alpha: white (255) at fraction 0.5 gives 127, and anything above 240
        // snaps to fully opaque.
        int alpha = (int) (Color.alpha(color) * fraction);
        if (alpha > 240) {
            alpha = 255;
        }
        // Runs on every offset change. Above 150 the bar is light, so it gets dark status icons, a
        // dark back arrow and a dark title; below that the white versions show over the image.
        if (alpha > 150) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            iv_back.setImageResource(R.drawable.iv_back);
            tv_title.setTextColor(getResources().getColor(R.color.black_17));
        } else {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            iv_back.setImageResource(R.drawable.iv_white_back);
            tv_title.setTextColor(getResources().getColor(R.color.white));
        }
        return Color.argb(alpha, red, green, blue);
    }

    @Override
    public void setData(Object data) {

    }


    /**
     * One handler for four clicks; collect and share do nothing until an entity is known.
     */
    @OnClick({R.id.iv_back, R.id.iv_collect, R.id.ll_share, R.id.ll_comment})
    public void onBtnClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        } else if (view.getId() == R.id.iv_collect) {
            if (itemEntity == null) {
                return;
            }
            // favorFlag above 0 means already collected, so the click toggles between delete and
            // create.
            if (itemEntity.getFavorFlag() > 0) {
                mPresenter.favorDelete(itemEntity.getId());
            } else {
                mPresenter.favorCreate(itemEntity.getId());
            }
        } else if (view.getId() == R.id.ll_share) {
            if (itemEntity == null) {
                return;
            }
            UserShareDialog dialog = new UserShareDialog(getContext(), R.style.DialogTheme, itemEntity);
            // 添加分享的回调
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
        } else if (view.getId() == R.id.ll_comment) {
            listDialog.show();
        }
    }

    @Override
    public boolean onBackPressed() {

        // Inside MainActivity back restores its bottom bar; in any other host the activity
        // finishes. The base result is returned either way.
        if (mainActivity != null) {
            mainActivity.showBottom();
        } else {
            getActivity().finish();
        }

        return super.onBackPressed();
    }

    @Override
    public void handleCDDetailInfo(CDMediaItemEntity entity) {
        // Replaces the entity so later collect, share and comment actions use server data; a null
        // medias list clears the songs instead of keeping old ones.
        itemEntity = entity;
        updateInfo(entity);
        if (itemEntity.getMedias() != null) {
            mAdapter.setList(entity.getMedias());
        } else {
            mAdapter.setList(new ArrayList<>());
        }
    }

    @Override
    public void handleCommentCreate(BaseResult data) {
        // On success the comment list is fetched again by itemEntity's id so the new comment
        // appears.
        if (data.isSuccState()) {
            mPresenter.getCommentList(itemEntity.getId());
        }
    }

    @Override
    public void handleCommentList(CommentListEntity data) {
        listDialog.setList(data);
        // The header count follows the list's totalCount, replacing the entity's commentCount.
        tv_comment_num.setText(getResources().getString(R.string.comment_total_num, data.getTotalCount()));
    }

    @Override
    public void handleOperateZan(CommentEntity data) {
        listDialog.notifyDataSetChanged();
    }

    @Override
    public void doZan(CommentEntity commentEntity) {
        // zanFlag above 0 means already liked, so the call toggles; the comment entity is passed
        // along with its target id and type.
        if (commentEntity.getZanFlag() > 0) {
            mPresenter.zanDelete(commentEntity.getTargetId(), commentEntity.getTargetType(), commentEntity);
        } else {
            mPresenter.zanCreate(commentEntity.getTargetId(), commentEntity.getTargetType(), commentEntity);
        }
    }

    @Override
    public void loadMore() {

    }

    @Override
    public void createComment(String content, List<MediasUserEntity> atFriends) {
        mPresenter.commentCreate(itemEntity, content);
    }
}
