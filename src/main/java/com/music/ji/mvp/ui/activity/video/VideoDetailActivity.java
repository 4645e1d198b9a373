/*
 * Shows a video with its details and comments, picks which episode and quality to play, and gates
 * playback by the user's VIP flag and each quality's playable seconds. The path runs from
 * initWidget, which reads the intent and asks the presenter for the media, to handleMediaInfo,
 * which chooses currentResource and currentQulity and requests a play auth. handleVodPlayAuth then
 * loads that auth into the shared player, which starts itself once prepared. The episode picker,
 * the track dialog, the cast listener and the full-screen view all read and write the same index,
 * currentResource, currentQulity and isPlay fields. getPlayer must create the player before any
 * listener or click touches aliyunVodPlayer, and initAliPlayer is run again when full screen
 * returns.
 */
package com.music.ji.mvp.ui.activity.video;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.VidPlayerConfigGen;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.VidAuth;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.hpplay.sdk.source.easycast.IEasyCastListener;
import com.hpplay.sdk.source.easycast.bean.EasyCastBean;
import com.music.ji.R;
import com.music.ji.app.App;
import com.music.ji.app.Constant;
import com.music.ji.di.component.DaggerVideoDetailComponent;
import com.music.ji.di.module.VideoDetailModule;
import com.music.ji.mvp.contract.VideoDetailContract;
import com.music.ji.mvp.model.entity.AliVodEntity;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CDMediaEntity;
import com.music.ji.mvp.model.entity.CommentEntity;
import com.music.ji.mvp.model.entity.CommentListEntity;
import com.music.ji.mvp.model.entity.MediaResourceEntity;
import com.music.ji.mvp.model.entity.MediasEntity;
import com.music.ji.mvp.model.entity.MediasListEntity;
import com.music.ji.mvp.model.entity.MediasUserEntity;
import com.music.ji.mvp.model.entity.QualityEntity;
import com.music.ji.mvp.presenter.VideoDetailPresenter;
import com.music.ji.mvp.ui.activity.base.BaseActivity;
import com.music.ji.mvp.ui.adapter.CommentListAdapter;
import com.music.ji.mvp.ui.view.FullScreenVideoView;
import com.music.ji.mvp.ui.view.dialog.CommentListDialog;
import com.music.ji.mvp.ui.view.dialog.UserShareDialog;
import com.music.ji.mvp.ui.view.dialog.VideoEpisodeDialog;
import com.music.ji.mvp.ui.view.dialog.VideoTrackDialog;
import com.music.ji.util.ClickTransUtils;
import com.music.ji.util.ImgUrlUtils;
import com.music.ji.util.MediaUtil;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.imageloader.loader.ImageLoader;
import com.lannovio.lib.utils.HToast;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;

import java.util.List;

/**
 * Serves as the MVP view for VideoDetailPresenter. It also takes load-more requests from the
 * comment dialog and like and create requests from the comment list adapter.
 */
public class VideoDetailActivity extends BaseActivity<VideoDetailPresenter> implements VideoDetailContract.View, CommentListDialog.ILoadMoreListener, CommentListAdapter.ICommentOperateListener {

    /**
     * This is the player's render target. Its holder is also handed to the full-screen view so
     * that both draw from the same player.
     */
    @BindView(R.id.video_view)
    SurfaceView surfaceView;
    @BindView(R.id.sb_progress)
    SeekBar mSeekBar;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_select_episode)
    TextView tv_select_episode;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.video_pb)
    ProgressBar video_pb;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.iv_header)
    ImageView iv_header;
    @BindView(R.id.tv_action)
    TextView tv_action;
    @BindView(R.id.tv_source)
    TextView tv_source;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_collect_num)
    TextView tv_collect_num;
    @BindView(R.id.iv_collect)
    ImageView iv_collect;
    @BindView(R.id.tv_comment_num)
    TextView tv_comment_num;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Created lazily by getPlayer and released in onDestroy. Most code uses the field directly
     * rather than getPlayer, so it relies on initWidget having created it.
     */
    AliPlayer aliyunVodPlayer;

    /**
     * True while the user drags the seek bar. onInfo then skips position updates so the thumb is
     * not moved under the finger.
     */
    boolean isChange = false;
    /**
     * The play or pause state as the UI sees it. A tap on the surface flips it, onPause clears it,
     * and the full-screen view reports it through playStatus and receives it in bindPlayer.
     */
    boolean isPlay = true;

    /**
     * Built in initWidget, before the first comment page is requested, because handleCommentList
     * writes into it.
     */
    CommentListDialog listDialog;

    /**
     * The last comment page requested. loadMore increments it and a successful new comment resets
     * it to 0.
     */
    private int pageIndex;
    private long mediaId;
    /**
     * Defaults to the video type. An intent extra can overwrite it, and a media entity passed in
     * the intent overwrites it again with its own type.
     */
    private int targetType = Constant.TARGETTYPE_VIDEO;
    SurfaceHolder currentSurfaceHolder;
    /**
     * Taken from the intent, then replaced by the presenter's result in handleMediaInfo. The click
     * handlers dereference it without a null check.
     */
    MediasEntity mediasEntity;
    /**
     * The 1-based episode number. 0 and 1 both play the main resource, and a negative value opens
     * the episode picker on load.
     */
    int index = 0;
    boolean isFull = false;
    /**
     * The episode whose aliyunMediaId is sent for a play auth. watchedQuality looks up qualities
     * in this resource.
     */
    private MediaResourceEntity currentResource;
    /**
     * The chosen quality. Its name picks the player track and the VidAuth quality. Its playable
     * seconds decide between full play (-1), a VIP prompt (0) and a trial (a positive value).
     */
    private QualityEntity currentQulity;

    /**
     * The last play position in milliseconds, taken from onInfo. onCompletion compares it, in
     * whole seconds, with the trial length.
     */
    long currentPosition = 0;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the dependency component with a module that holds this view and injects the
        // presenter into mPresenter.
        DaggerVideoDetailComponent.builder().appComponent(appComponent)
                .videoDetailModule(new VideoDetailModule(this))
                .build().inject(this);
    }

    /**
     * Toggles following of the singer's user. A focusing flag of 1 means already followed, so the
     * follow is deleted; otherwise one is created. Nothing happens when there is no singer.
     */
    public void updateAction() {
        if (mediasEntity.getSinger() != null) {
            if (mediasEntity.getSinger().getUser().getFocusingFlag() == 1) {
                mPresenter.deleteFocus(mediasEntity.getUserId(), mediasEntity);
            } else {
                mPresenter.createFocus(mediasEntity.getUserId(), mediasEntity);
            }
        }
    }

    /**
     * A positive zan flag removes the like and anything else creates one. The updated entity comes
     * back through handleOperateZan(MediasEntity).
     */
    public void updateCollection() {
        if (mediasEntity.getZanFlag() > 0) {
            mPresenter.zanDelete(mediasEntity.getId(), Constant.TARGETTYPE_VIDEO, mediasEntity);
        } else {
            mPresenter.zanCreate(mediasEntity.getId(), Constant.TARGETTYPE_VIDEO, mediasEntity);
        }
    }

    /**
     * One handler for every clickable view, which branches on the view id.
     */
    @OnClick({R.id.ll_comments, R.id.iv_collect, R.id.tv_action, R.id.iv_fullscreen, R.id.iv_tv, R.id.tv_select_episode, R.id.tv_source, R.id.iv_share, R.id.video_view, R.id.iv_back})
    public void onBtnClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        } else if (view.getId() == R.id.ll_comments) {
            listDialog.show();
        } else if (view.getId() == R.id.iv_collect) {
            updateCollection();
        } else if (view.getId() == R.id.tv_action) {
            updateAction();
        } else if (view.getId() == R.id.iv_fullscreen) {
            // Entering full screen hands the same player and surface holder to the full-screen
            // view, so playback carries on. The isPlay state and the episode's quality go along
            // with them.
            isFull = true;
            FullScreenVideoView.builder(this).currentQ = watchedQuality();
            FullScreenVideoView.builder(this).bindPlayer(mediasEntity, aliyunVodPlayer, currentSurfaceHolder, isPlay).setIVideoBackListener(new FullScreenVideoView.IVideoBackListener() {
                @Override
                public void videoBack() {
                    isFull = false;
                    // On return from full screen, this activity's player and seek-bar listeners
                    // are registered again 200 ms later by initAliPlayer.
                    iv_header.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            initAliPlayer();
                        }
                    }, 200);
                }

                @Override
                public void nextVideo() {
                    // index is 1-based, so moving from n to n + 1 loads get(n); 0 plays the main
                    // resource, episode 1. With 3 resources and index 2, index becomes 3 and
                    // get(2), the last one, is loaded. At index 3 nothing happens.
                    if (index < mediasEntity.getResources().size()) {
                        index = Math.max(index, 1) + 1;
                        currentResource = mediasEntity.getResources().get(index - 1);
                        // The chained assignment points both currentQulity and the full-screen
                        // view at the new episode's quality of the same name. handleVodPlayAuth
                        // then reads the preview length for that episode.
                        FullScreenVideoView.builder(VideoDetailActivity.this).currentQ = currentQulity = watchedQuality();
                        mPresenter.getVodPlayAuth(currentResource.getAliyunMediaId());
                    }
                }

                @Override
                public void episode(int index) {
                    // The parameter shadows the field, hence the qualified names. get(index - 1)
                    // needs the value to lie between 1 and the resource count.
                    VideoDetailActivity.this.index = index;
                    VideoDetailActivity.this.currentResource = mediasEntity.getResources().get(VideoDetailActivity.this.index - 1);
                    // Remaps the quality to the chosen episode's entry before the access check
                    // reads its playable seconds.
                    FullScreenVideoView.builder(VideoDetailActivity.this).currentQ = currentQulity = watchedQuality();

                    // Same access rule as in handleMediaInfo, on the episode's own quality. VIP
                    // goes straight to the chosen episode. Otherwise -1 plays the episode, 0
                    // prompts for VIP, and a positive value plays the episode as a trial.
                    if (Constant.getUserData().getVipFlag() > 0 && mediasEntity.getResource() != null) {
                        mPresenter.getVodPlayAuth(currentResource.getAliyunMediaId());
                    } else {
                        if (mediasEntity.getResource() != null) {
                            List<QualityEntity> qualityEntities = mediasEntity.getResource().getQualities();
                            if (qualityEntities != null && qualityEntities.size() > 0) {
                                if (currentQulity.getPlayableSeconds() == -1) {
                                    mPresenter.getVodPlayAuth(currentResource.getAliyunMediaId());
                                } else if (currentQulity.getPlayableSeconds() == 0) {
                                    ClickTransUtils.showOpenVipDialog(VideoDetailActivity.this, R.string.dialog_create_vip_video_tips);
                                    return;
                                } else if (currentQulity.getPlayableSeconds() > 0) {
                                    mPresenter.getVodPlayAuth(currentResource.getAliyunMediaId());
                                }
                            }
                        }
                    }
                }

                @Override
                public void sourceChange(QualityEntity qualityEntity) {
                    currentQulity = qualityEntity;
                    FullScreenVideoView.builder(VideoDetailActivity.this).currentQ = currentQulity = watchedQuality();
                    System.out.println("1111" + currentQulity);
                    // Looks for the track whose vodDefinition equals the quality name and selects
                    // it under the VIP and playable-seconds rule. If the value is 0, the method
                    // returns before the label changes.
                    List<TrackInfo> list = getPlayer().getMediaInfo().getTrackInfos();
                    for (int i = 0; i < list.size(); i++) {
                        TrackInfo trackInfo = list.get(i);
                        if (currentQulity != null) {
                            if (trackInfo.vodDefinition.equals(currentQulity.getName())) {
                                if (Constant.getUserData().getVipFlag() > 0 && mediasEntity.getResource() != null) {
                                    getPlayer().selectTrack(i);
                                } else {
                                    if (mediasEntity.getResource() != null) {
                                        List<QualityEntity> qualityEntities = mediasEntity.getResource().getQualities();
                                        if (qualityEntities != null && qualityEntities.size() > 0) {
                                            if (currentQulity.getPlayableSeconds() == -1) {
                                                getPlayer().selectTrack(i);
                                            } else if (currentQulity.getPlayableSeconds() == 0) {
                                                ClickTransUtils.showOpenVipDialog(VideoDetailActivity.this, R.string.dialog_create_vip_video_tips);
                                                return;
                                            } else if (currentQulity.getPlayableSeconds() > 0) {
                                                getPlayer().selectTrack(i);
                                            }
                                        }
                                    }
                                }
                                // getVideoBitrate turns the quality's height into an index into
                                // the current_resource string array, and that entry becomes the
                                // source label.
                                int currentVideoSource = MediaUtil.getVideoBitrate(currentQulity.getHeight());
                                String[] resources = getResources().getStringArray(R.array.current_resource);
                                tv_source.setText(resources[currentVideoSource]);
                            }
                        }

                    }
                }

                @Override
                public void playStatus(boolean play) {
                    // Keeps isPlay in step with play and pause done in full screen, so the next
                    // tap on the surface flips it the right way.
                    isPlay = play;
                }
            });
        } else if (view.getId() == R.id.iv_tv) {
            openLelinkSdk();
        } else if (view.getId() == R.id.tv_select_episode) {
            // The picker receives the whole media entity and hands back the chosen resource
            // itself.
            VideoEpisodeDialog videoEpisodeDialog = new VideoEpisodeDialog(this, R.style.DialogTheme);
            videoEpisodeDialog.setMediasEntity(mediasEntity);
            videoEpisodeDialog.setISelectEpisodeListener(new VideoEpisodeDialog.ISelectEpisodeListener() {
                @Override
                public void episode(MediaResourceEntity resourceEntity) {
                    // The picker hands over the resource itself; index follows it.
                    index = mediasEntity.getResources().indexOf(resourceEntity) + 1;
                    VideoDetailActivity.this.currentResource = resourceEntity;
                    // Takes the quality of the same name from the newly chosen episode before the
                    // access rule reads its playable seconds.
                    currentQulity = watchedQuality();
                    // VIP users with a main resource go straight to the auth request. Everyone
                    // else goes through the playable-seconds rule: -1 or a positive value requests
                    // the auth, and 0 prompts for VIP.
                    if (Constant.getUserData().getVipFlag() > 0 && mediasEntity.getResource() != null) {
                        mPresenter.getVodPlayAuth(resourceEntity.getAliyunMediaId());
                    } else {
                        if (mediasEntity.getResource() != null) {
                            List<QualityEntity> qualityEntities = mediasEntity.getResource().getQualities();
                            if (qualityEntities != null && qualityEntities.size() > 0) {
                                if (currentQulity.getPlayableSeconds() == -1) {
                                    mPresenter.getVodPlayAuth(resourceEntity.getAliyunMediaId());
                                } else if (currentQulity.getPlayableSeconds() == 0) {
                                    ClickTransUtils.showOpenVipDialog(VideoDetailActivity.this, R.string.dialog_create_vip_video_tips);
                                    return;
                                } else if (currentQulity.getPlayableSeconds() > 0) {
                                    mPresenter.getVodPlayAuth(resourceEntity.getAliyunMediaId());
                                }
                            }
                        }
                    }
                }
            });
            videoEpisodeDialog.show();
        } else if (view.getId() == R.id.tv_source) {
            // With no quality known there is nothing to offer in the track dialog.
            if (currentQulity == null) {
                return;
            }
            VideoTrackDialog dialog = new VideoTrackDialog(this, R.style.DialogTheme);
            // After the dialog closes, dialog.currentQ holds the user's choice, or null if none
            // was made.
            dialog.setMediasEntity(mediasEntity, currentQulity);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    // A null choice keeps the previous quality.
                    if (dialog.currentQ != null) {
                        currentQulity = dialog.currentQ;
                    }
                    // The fallback picks a quality whose bitrate index matches the main resource's
                    // height. The loop keeps the last match, so if two qualities map to the same
                    // index, the later one in the list wins.
                    if (currentQulity == null) {
                        if (mediasEntity != null) {
                            int currentVideoSource = MediaUtil.getVideoBitrate(mediasEntity.getResource().getHeight());
                            for (int i = 0; i < mediasEntity.getResource().getQualities().size(); i++) {
                                QualityEntity entity = mediasEntity.getResource().getQualities().get(i);
                                if (currentVideoSource == MediaUtil.getVideoBitrate(entity.getHeight())) {
                                    currentQulity = entity;
                                }
                            }
                        }
                    }
                    if (currentQulity == null) {
                        return;
                    }

                    // Media info exists only after the player has loaded a source. Before that
                    // there are no tracks to select.
                    if (getPlayer().getMediaInfo() == null) {
                        return;
                    }
                    // Uses the same track match and access rule as sourceChange, but on
                    // currentQulity as chosen here, without remapping it through watchedQuality.
                    List<TrackInfo> list = getPlayer().getMediaInfo().getTrackInfos();
                    for (int i = 0; i < list.size(); i++) {
                        TrackInfo trackInfo = list.get(i);
                        if (currentQulity != null) {
                            if (trackInfo.vodDefinition.equals(currentQulity.getName())) {
                                if (Constant.getUserData().getVipFlag() > 0 && mediasEntity.getResource() != null) {
                                    getPlayer().selectTrack(i);
                                } else {
                                    if (mediasEntity.getResource() != null) {
                                        List<QualityEntity> qualityEntities = mediasEntity.getResource().getQualities();
                                        if (qualityEntities != null && qualityEntities.size() > 0) {
                                            if (currentQulity.getPlayableSeconds() == -1) {
                                                getPlayer().selectTrack(i);
                                            } else if (currentQulity.getPlayableSeconds() == 0) {
                                                ClickTransUtils.showOpenVipDialog(VideoDetailActivity.this, R.string.dialog_create_vip_video_tips);
                                                return;
                                            } else if (currentQulity.getPlayableSeconds() > 0) {
                                                getPlayer().selectTrack(i);
                                            }
                                        }
                                    }
                                }
                                int currentVideoSource = MediaUtil.getVideoBitrate(currentQulity.getHeight());
                                String[] resources = getResources().getStringArray(R.array.current_resource);
                                tv_source.setText(resources[currentVideoSource]);
                            }
                        }

                    }
                }
            });
            dialog.show();
        } else if (view.getId() == R.id.iv_share) {
            // The share listener shows the share dialog's progress when sharing starts. It closes
            // it on success, error or cancel and shows a short toast each time.
            UserShareDialog dialog = new UserShareDialog(this, R.style.DialogTheme, mediasEntity);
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
        } else if (view.getId() == R.id.video_view) {
            // Tapping the video flips isPlay and starts or pauses the player to match.
            isPlay = !isPlay;
            if (isPlay) {
                aliyunVodPlayer.start();
            } else {
                aliyunVodPlayer.pause();
            }
        }
    }

    /**
     * Initialises the cast SDK with the app credentials and opens its device browser inside
     * mBrowseContainer. The cast listener is set after easyPush.
     */
    public void openLelinkSdk() {
        RelativeLayout container = (RelativeLayout) findViewById(R.id.mBrowseContainer);
        LelinkSourceSDK.getInstance().setSdkInitInfo(this, "YOUR_LELINK_APP_ID", "YOUR_LELINK_APP_SECRET").easyPush(container);
        LelinkSourceSDK.getInstance().setEasyCastListener(mCastListener);
    }

    /**
     * Only onCast does work here: it supplies the URL to cast. The other callbacks print a blank
     * line or do nothing.
     */
    private IEasyCastListener mCastListener = new IEasyCastListener() {
        @Override
        public EasyCastBean onCast(LelinkServiceInfo lelinkServiceInfo) {
            EasyCastBean easyCastBean = new EasyCastBean();
            if (currentQulity != null) {
                // Casts the file URL of the watched episode's quality. When no quality is known,
                // the bean goes back without a URL.
                easyCastBean.url = watchedQuality().getFileUrl();
            }
            return easyCastBean;
        }

        @Override
        public void onCastError(LelinkServiceInfo lelinkServiceInfo, EasyCastBean easyCastBean, int i, int i1) {
            System.out.println();
        }

        @Override
        public void onCastLoading(LelinkServiceInfo lelinkServiceInfo, EasyCastBean easyCastBean) {
            System.out.println();
        }

        @Override
        public void onCastStart(LelinkServiceInfo lelinkServiceInfo, EasyCastBean easyCastBean) {
            System.out.println();
        }

        @Override
        public void onCastPause(LelinkServiceInfo lelinkServiceInfo, EasyCastBean easyCastBean) {

        }

        @Override
        public void onCastPositionUpdate(LelinkServiceInfo lelinkServiceInfo, EasyCastBean easyCastBean, long l, long l1) {
            System.out.println();
        }

        @Override
        public void onCastCompletion(LelinkServiceInfo lelinkServiceInfo, EasyCastBean easyCastBean) {
            System.out.println();
        }

        @Override
        public void onCastStop(LelinkServiceInfo lelinkServiceInfo, EasyCastBean easyCastBean) {
            System.out.println();
        }

        @Override
        public void onDismiss() {

        }
    };


    @Override
    protected int getContentView() {
        return R.layout.activity_video_detail;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player's native resources; the field must not be used after this.
        aliyunVodPlayer.release();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Keeps the screen on from onStart until onStop clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (aliyunVodPlayer != null) {
            // Clearing isPlay along with the pause keeps the next tap on the surface a start.
            isPlay = false;
            aliyunVodPlayer.pause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Lets the layout extend behind the system bars while keeping the insets stable.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (getIntent() != null) {
            // Each extra falls back to the field's current value. A missing mediaId, targetType or
            // index therefore stays 0, the video type and 0.
            mediasEntity = getIntent().getParcelableExtra("media");
            mediaId = getIntent().getLongExtra("mediaId", mediaId);
            targetType = getIntent().getIntExtra("targetType", targetType);
            index = getIntent().getIntExtra("index", index);
            // A passed entity supplies the id and type itself. The true argument reaches
            // handleMediaInfo as its isPlay flag.
            if (mediasEntity != null) {
                targetType = mediasEntity.getType();
                mediaId = mediasEntity.getId();
                mPresenter.mediaInfo(mediasEntity.getId(), true);
            } else {
                mPresenter.mediaInfo(mediaId, true);
            }
        }

        listDialog = new CommentListDialog(this);
        listDialog.setILoadMoreListener(this);
        listDialog.setICommentOperateListener(this);
        // The first comment page, 0, is requested at once. pageIndex is 0 by default, so loadMore
        // asks next for page 1.
        mPresenter.getCommentList(mediaId, targetType, 0);

        currentSurfaceHolder = surfaceView.getHolder();
        // Attaches the player's display when the surface exists, redraws on size changes and
        // detaches it when the surface is destroyed. getPlayer is used so the player exists even
        // if the callback comes first.
        currentSurfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                getPlayer().setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                getPlayer().redraw();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                getPlayer().setDisplay(null);
            }
        });
        //创建播放器对象
        getPlayer();
    }

    /**
     * Creates the player once, with the application context, and registers this activity's
     * listeners at that moment.
     */
    private AliPlayer getPlayer() {
        if (aliyunVodPlayer == null) {
            aliyunVodPlayer = AliPlayerFactory.createAliPlayer(getApplicationContext());
            initAliPlayer();
        }
        return aliyunVodPlayer;
    }

    /**
     * Registers every player listener and the seek bar listener. It runs at creation and again
     * when full screen returns.
     */
    private void initAliPlayer() {
        //设置播放变化监听
        aliyunVodPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                // Applies to users without VIP, or with VIP but no main resource, when a quality
                // is known. Reaching the end at or before the trial length means the preview
                // stopped, so a VIP prompt appears. For example, with a 30 s trial and a last
                // position of 29,800 ms, 29 ≤ 30 shows the dialog. A -1 quality never does,
                // because 29 ≤ -1 is false.
                if (!(Constant.getUserData().getVipFlag() > 0 && mediasEntity.getResource() != null)) {
                    if (mediasEntity.getResource() != null) {
                        if (currentQulity != null) {
                            if ((int) (currentPosition / 1000) <= currentQulity.getPlayableSeconds()) {
                                ClickTransUtils.showOpenVipDialog(VideoDetailActivity.this, R.string.dialog_create_vip_video_tips);
                            }
                        }
                    }
                }
                System.out.println("onCompletion");
            }
        });
        aliyunVodPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                System.out.println("onError");
            }
        });
        aliyunVodPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                // Duration is in milliseconds. Setting it as the seek bar maximum keeps the
                // progress, the buffered mark and seekTo in the same unit.
                tv_end_time.setText(MediaUtil.formatTime(aliyunVodPlayer.getDuration()));
                mSeekBar.setMax((int) aliyunVodPlayer.getDuration());
                video_pb.setVisibility(View.GONE);
                surfaceView.setVisibility(View.VISIBLE);
            }
        });
        aliyunVodPlayer.setOnVideoSizeChangedListener(new IPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(int width, int height) {
                System.out.println(width);
            }
        });
        aliyunVodPlayer.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {

            }
        });
        aliyunVodPlayer.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {
                InfoCode code = infoBean.getCode();
                String extraMsg = infoBean.getExtraMsg();
                long extraValue = infoBean.getExtraValue();
                // Position and buffer updates are ignored while the user holds the seek bar.
                if (!isChange) {
                    if (infoBean.getCode() == InfoCode.CurrentPosition) {
                        // The position is stored for onCompletion and drives the animated progress
                        // and the elapsed-time label.
                        currentPosition = infoBean.getExtraValue();
                        mSeekBar.setProgress((int) currentPosition, true);
                        tv_start_time.setText(MediaUtil.formatTime(currentPosition));
                    } else if (infoBean.getCode() == InfoCode.BufferedPosition) {
                        long bufferedValue = infoBean.getExtraValue();
                        // The buffered position, in milliseconds, shows as the seek bar's
                        // secondary progress.
                        mSeekBar.setSecondaryProgress((int) bufferedValue);
                    }
                }

            }
        });
        aliyunVodPlayer.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                // The spinner shows while the player buffers and hides again in onLoadingEnd.
                // onPrepared also hides it.
                video_pb.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingProgress(int i, float v) {

            }

            @Override
            public void onLoadingEnd() {
                video_pb.setVisibility(View.GONE);
            }
        });
        aliyunVodPlayer.setOnSeekCompleteListener(new IPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete() {

            }
        });
        aliyunVodPlayer.setOnTrackChangedListener(new IPlayer.OnTrackChangedListener() {
            @Override
            public void onChangedSuccess(TrackInfo trackInfo) {

            }

            @Override
            public void onChangedFail(TrackInfo trackInfo, ErrorInfo errorInfo) {

            }
        });
        aliyunVodPlayer.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int i) {
                System.out.println("onStateChanged");
            }
        });
        aliyunVodPlayer.setOnSnapShotListener(new IPlayer.OnSnapShotListener() {
            @Override
            public void onSnapShot(Bitmap bitmap, int i, int i1) {

            }
        });
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops onInfo from moving the thumb while the user drags it.
                isChange = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks to the chosen millisecond, shows it as the elapsed time, and only then
                // lets position updates resume.
                aliyunVodPlayer.seekTo(seekBar.getProgress());
                tv_start_time.setText(MediaUtil.formatTime(seekBar.getProgress()));
                isChange = false;
            }
        });
    }

    /**
     * The quality of currentQulity's name in the episode being watched, which holds its own file
     * and trial length; currentQulity itself when there is none.
     */
    private QualityEntity watchedQuality() {
        // currentResource must be set whenever currentQulity is, because it is dereferenced here.
        // For example, if "HD" is chosen on the main resource and episode 3 has its own "HD" entry
        // with a different file and trial length, that entry is returned.
        if (currentQulity != null) {
            for (QualityEntity quality : currentResource.getQualities()) {
                if (quality.getName().equals(currentQulity.getName())) {
                    return quality;
                }
            }
        }
        return currentQulity;
    }

    @Override
    public void handleMediaList(MediasListEntity entity) {

    }

    @Override
    public void handleMediaInfo(MediasEntity entity, boolean isPlay) {
        if (entity != null) {
            this.mediasEntity = entity;
            // index comes from the intent and is 1-based into getResources(). A negative value
            // plays the main resource and opens the episode picker through performClick. Values
            // from 2 to size pick get(index - 1). Anything else, including 0 and 1, falls back to
            // getResource(). For example, with 4 resources, index 4 plays get(3).
            if (index < 0) {
                currentResource = entity.getResource();
                // performClick runs the episode branch of onBtnClick straight away. mediasEntity
                // is assigned first, so the picker gets the new entity.
                tv_select_episode.performClick();
            } else if (index > 1 && index <= entity.getResources().size()) {
                currentResource = mediasEntity.getResources().get(index - 1);
            } else {
                currentResource = entity.getResource();
            }

            // The episode button shows only when there is more than one resource to choose from.
            if (currentResource != null && entity.getResources().size() > 1) {
                tv_select_episode.setVisibility(View.VISIBLE);
            } else {
                tv_select_episode.setVisibility(View.GONE);
            }
            // The default label index comes from the main resource's height, or 0 without one.
            int currentVideoSource = entity.getResource() != null ? MediaUtil.getVideoBitrate(entity.getResource().getHeight()) : 0;
            String[] resources = getResources().getStringArray(R.array.current_resource);
            // With two or more qualities, a quality named "FD" becomes currentQulity and sets the
            // label, and the last such match wins. If none has that name, currentQulity keeps its
            // earlier value and the label uses the main resource's height.
            if (entity.getResource() != null && entity.getResource().getQualities() != null && entity.getResource().getQualities().size() > 1) {
                for (QualityEntity qualityEntity : entity.getResource().getQualities()) {
                    if (qualityEntity.getName().equals("FD")) {
                        currentVideoSource = MediaUtil.getVideoBitrate(qualityEntity.getHeight());
                        currentQulity = qualityEntity;
                    }
                }
                tv_source.setText(resources[currentVideoSource]);
                tv_source.setVisibility(View.VISIBLE);
            } else {
                tv_source.setVisibility(View.GONE);
            }

            // The VIP branch needs user data, a main resource and a true isPlay argument. Any
            // other case falls through to the playable-seconds rule, which only acts once
            // currentQulity is set.
            if (Constant.getUserData() != null && Constant.getUserData().getVipFlag() > 0 && entity.getResource() != null && isPlay) {
                mPresenter.getVodPlayAuth(currentResource.getAliyunMediaId());
            } else {
                if (mediasEntity.getResource() != null) {
                    List<QualityEntity> qualityEntities = mediasEntity.getResource().getQualities();
                    if (qualityEntities != null && qualityEntities.size() > 0) {
                        if (currentQulity != null) {
                            if (currentQulity.getPlayableSeconds() == -1) {
                                mPresenter.getVodPlayAuth(currentResource.getAliyunMediaId());
                            } else if (currentQulity.getPlayableSeconds() == 0) {
                                ClickTransUtils.showOpenVipDialog(VideoDetailActivity.this, R.string.dialog_create_vip_video_tips);
                                // The return also skips the quality fallback and every singer,
                                // like and title field below.
                                return;
                            } else if (currentQulity.getPlayableSeconds() > 0) {
                                mPresenter.getVodPlayAuth(currentResource.getAliyunMediaId());
                            }
                        }
                    }
                }
            }

            // Falls back to the first quality of the main resource. It runs after the access
            // check, so it serves later track changes, casting and onCompletion, not the auth
            // decision above.
            if (currentQulity == null) {
                if (entity.getResource() != null && entity.getResource().getQualities() != null && entity.getResource().getQualities().size() > 0) {
                    currentQulity = entity.getResource().getQualities().get(0);
                    System.out.println("333333" + currentQulity);
                }
            }
            tv_user_name.setText(entity.getSinger().getName());
            ImageLoader.with(App.getApp()).load(ImgUrlUtils.getImgFill300_300(entity.getSinger().getHeadPhotoPath())).into(iv_header);
            if (entity.getSinger().getUser() != null) {
                tv_action.setVisibility(View.VISIBLE);
                // A focusing flag of 1 shows the followed text, background and colour; any other
                // value shows the follow button.
                if (entity.getSinger().getUser().getFocusingFlag() == 1) {
                    tv_action.setText(R.string.guanzhu_has);
                    tv_action.setBackgroundResource(R.drawable.shape_guanzhu_has);
                    tv_action.setTextColor(ContextCompat.getColor(this, R.color.black_17));
                } else {
                    tv_action.setText(R.string.add_action);
                    tv_action.setBackgroundResource(R.drawable.shape_guanzhu_normal);
                    tv_action.setTextColor(ContextCompat.getColor(this, R.color.white));
                }
            } else {
                tv_action.setVisibility(View.GONE);
            }

            tv_content.setText(entity.getDescription());
            // Concatenating with an empty string turns the count into text.
            tv_collect_num.setText("" + entity.getZanCount());

            if (entity.getZanFlag() == 1) {
                iv_collect.setImageResource(R.drawable.collected);
            } else {
                iv_collect.setImageResource(R.drawable.uncollect);
            }

            tv_comment_num.setText("" + entity.getCommentCount());
            tv_title.setText(entity.getName());
        }
    }

    @Override
    public void handleCreatePlayList(BaseResult entity) {

    }

    @Override
    public void handleAddMedia(BaseResult entity) {

    }

    @Override
    public void handlePlayList(CDMediaEntity entity) {

    }

    @Override
    public void handleVodPlayAuth(AliVodEntity entity) {
        // Builds a VidAuth from the presenter's play auth, video id and region.
        VidAuth vidAuth = new VidAuth();
        vidAuth.setPlayAuth(entity.getPlayAuth());
        vidAuth.setVid(entity.getVid());
        vidAuth.setRegion(entity.getRegion());
        if (currentQulity != null){
            // Only a positive trial length sets a preview time, so -1 plays in full.
            if (currentQulity.getPlayableSeconds() > 0) {
                VidPlayerConfigGen genConfig = new VidPlayerConfigGen();
                genConfig.setPreviewTime(currentQulity.getPlayableSeconds());
                vidAuth.setPlayConfig(genConfig);
            }
            // Requests the stream by the quality's name and updates the source label from its
            // height.
            vidAuth.setQuality(currentQulity.getName(), true);
            int currentVideoSource = MediaUtil.getVideoBitrate(currentQulity.getHeight());
            String[] resources = getResources().getStringArray(R.array.current_resource);
            tv_source.setText(resources[currentVideoSource]);
        }


        // Auto play starts the video once prepare finishes, and onPrepared then fills in the
        // duration and shows the surface.
        aliyunVodPlayer.setAutoPlay(true);
        aliyunVodPlayer.setDataSource(vidAuth);
        aliyunVodPlayer.prepare();
    }

    @Override
    public void handleLrc(String entity) {

    }

    @Override
    public void handleCommentList(CommentListEntity entity) {
        // Hands the page to the dialog and refreshes the comment count from the server's total.
        listDialog.setList(entity);
        tv_comment_num.setText("" + entity.getTotalCount());
    }

    @Override
    public void handleCommentCreate(BaseResult baseResult) {
        // A new comment reloads from the first page, so the list shows it from the top.
        if (baseResult.isSuccState()) {
            pageIndex = 0;
            mPresenter.getCommentList(mediaId, targetType, pageIndex);
        }
    }

    @Override
    public void handleOperateZan(CommentEntity entity) {
        // The comment list redraws to show the changed like state.
        listDialog.notifyDataSetChanged();
    }

    @Override
    public void handleOperateZan(MediasEntity entity) {
        // Refreshes the media's like count and icon from the returned entity; a zan flag of 1
        // shows it as collected.
        tv_content.setText(entity.getName());
        tv_collect_num.setText("" + entity.getZanCount());

        if (entity.getZanFlag() == 1) {
            iv_collect.setImageResource(R.drawable.collected);
        } else {
            iv_collect.setImageResource(R.drawable.uncollect);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hands every key event to the superclass unchanged.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void loadMore() {
        // Moves to the next comment page; the reply goes to handleCommentList.
        pageIndex++;
        mPresenter.getCommentList(mediaId, targetType, pageIndex);
    }

    @Override
    public void createComment(String content, List<MediasUserEntity> users) {
        // Posts the text against the current media; the result arrives in handleCommentCreate.
        mPresenter.commentCreate(mediasEntity, content);
    }

    @Override
    public void doZan(CommentEntity entity) {
        // Likes on a comment use the comment's own target id and type. A positive flag removes the
        // like and anything else creates one.
        if (entity.getZanFlag() > 0) {
            mPresenter.zanDelete(entity.getTargetId(), entity.getTargetType(), entity);
        } else {
            mPresenter.zanCreate(entity.getTargetId(), entity.getTargetType(), entity);
        }
    }
}
