/*
 * Plays a vertically paged list of videos for one style, with a single AliPlayer shared by every
 * row. Scrolling settles on one page through the PagerSnapHelper, and that row becomes
 * currentHolder. Its media is then requested through mediaInfo; handleMediaInfo picks a quality
 * and asks for a play auth, and handleVodPlayAuth loads that source and autoplays it. The adapter
 * attaches the player's display to the surface of the row at currentIndex, and the info callbacks
 * draw progress into currentHolder unless the user is dragging. Like, follow, comment, share,
 * quality and full-screen controls on every row act on currentEntity and the shared player.
 */
package com.music.ji.mvp.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.VidAuth;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.music.ji.R;
import com.music.ji.app.Constant;
import com.music.ji.di.component.DaggerVideoDetailComponent;
import com.music.ji.di.module.VideoDetailModule;
import com.music.ji.mvp.contract.VideoDetailContract;
import com.music.ji.mvp.model.entity.AliVodEntity;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CDMediaEntity;
import com.music.ji.mvp.model.entity.CommentEntity;
import com.music.ji.mvp.model.entity.CommentListEntity;
import com.music.ji.mvp.model.entity.MediasEntity;
import com.music.ji.mvp.model.entity.MediasListEntity;
import com.music.ji.mvp.model.entity.MediasUserEntity;
import com.music.ji.mvp.model.entity.QualityEntity;
import com.music.ji.mvp.model.entity.StyleEntity;
import com.music.ji.mvp.presenter.VideoDetailPresenter;
import com.music.ji.mvp.ui.adapter.CommentListAdapter;
import com.music.ji.mvp.ui.view.FullScreenVideoView;
import com.music.ji.mvp.ui.view.dialog.CommentListDialog;
import com.music.ji.mvp.ui.view.dialog.UserShareDialog;
import com.music.ji.mvp.ui.view.dialog.VideoTrackDialog;
import com.music.ji.util.ClickTransUtils;
import com.music.ji.util.ImgUrlUtils;
import com.music.ji.util.MediaUtil;
import com.lannovio.lib.base.fragment.HBaseFragment;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.imageloader.loader.ImageLoader;
import com.lannovio.lib.utils.HToast;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;

import java.util.List;

/**
 * 视频列表播放
 */
public class VideoListDetailFragment extends HBaseFragment<VideoDetailPresenter> implements VideoDetailContract.View, CommentListDialog.ILoadMoreListener, CommentListAdapter.ICommentOperateListener {
    /**
     * Pages vertically, one video per page; the snap helper attached in initWidget makes each
     * fling settle on a single row.
     */
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    /**
     * Row the player reports to. convert sets it for the row at currentIndex, and the scroll
     * listener replaces it when a different page settles; it stays null until the first such bind.
     */
    BaseViewHolder currentHolder;
    /**
     * Media that the row buttons act on. convert, the scroll listener and handleMediaInfo each
     * replace it, the last one with the fuller entry from media/info.
     */
    MediasEntity currentEntity;
    /**
     * Surface of the current row once it exists; full screen receives it so it can hand the
     * display back.
     */
    SurfaceHolder currentSurfaceHolder;
    /**
     * Read from the "style" argument; its id keys the media list request and is compared with
     * currentStyleId.
     */
    StyleEntity style;
    VideoAdapter mAdapter;
    CommentListDialog listDialog;
    LinearLayoutManager mLayoutManager;
    PagerSnapHelper pagerSnapHelper;
    /**
     * One player for all rows; switching pages swaps its data source rather than creating a new
     * player.
     */
    AliPlayer aliyunVodPlayer;
    /**
     * True while the seek bar thumb is held, so onInfo stops moving the thumb under the user's
     * finger.
     */
    boolean isChange = false;
    /**
     * Reset to 0 before every comment request; loadMore does nothing, so only page 0 is ever
     * fetched.
     */
    private int pageIndex;
    private int targetType = Constant.TARGETTYPE_VIDEO;
    /**
     * Row the list was opened at, from the "index" argument. A value of 0 loads the list in
     * initWidget; any other value defers loading to onResume.
     */
    int clickIndex=0;
    int currentStyleId=0;
    /**
     * Whether a surface tap should pause (true) or start (false). Each bind sets it to true,
     * onPause clears it, and full screen reports it back through playStatus.
     */
    boolean isPlay=true;
    /**
     * Ensures the media list is requested only once, in either initWidget or onResume.
     */
    private boolean isLoad=false;
    /**
     * Null unless the resource offers several qualities; changeSource returns early while it is
     * null.
     */
    private QualityEntity currentQulity;//当前选择分辨率
    /**
     * Layout position that convert treats as the playing row; the scroll listener updates it when
     * a page settles.
     */
    private int currentIndex=0;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerVideoDetailComponent
                .builder()
                .appComponent(appComponent)
                .videoDetailModule(new VideoDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_list_detail;
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The media list for this style is requested once, unless initWidget already loaded it.
        if (!isLoad) {
            isLoad = true;
            mPresenter.getMediaList(style.getId(), Constant.TARGETTYPE_VIDEO);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isPlay=false;
        aliyunVodPlayer.pause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player created in initWidget when the fragment is destroyed.
        aliyunVodPlayer.release();
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The arguments must carry a Parcelable "style"; later list requests and handleMediaList
        // read its id.
        style = getArguments().getParcelable("style");
        clickIndex=getArguments().getInt("index");
        currentStyleId=getArguments().getInt("currentStyleId");
        mAdapter = new VideoAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
        pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(mRecyclerView);
        // Uses the application context so the player is not tied to the activity; initAliPlayer
        // must follow to install the callbacks.
        aliyunVodPlayer = AliPlayerFactory.createAliPlayer(mContext.getApplicationContext());
        initAliPlayer();
        listDialog = new CommentListDialog(getActivity());
        listDialog.setILoadMoreListener(this);
        listDialog.setICommentOperateListener(this);
        // For example, clickIndex 0 makes isLoad true and loads here; clickIndex 3 leaves isLoad
        // false so onResume loads instead.
        isLoad = clickIndex==0;
        if (isLoad){
            mPresenter.getMediaList(style.getId(), Constant.TARGETTYPE_VIDEO);
        }
    }


    /**
     * Installs the player callbacks and the RecyclerView scroll listener. Only the prepared and
     * info callbacks drive the UI of currentHolder; the others only carry notes. videoBack calls
     * this again after full screen, and each call also adds a scroll listener.
     */
    private void initAliPlayer() {
        aliyunVodPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                // 播放完成
            }
        });
        aliyunVodPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                // 出错
            }
        });
        aliyunVodPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                // 资源准备完成,可以做一些画面放大拉伸等操作
                if (currentHolder != null) {
                    currentHolder.setText(R.id.tv_end_time, MediaUtil.formatTime(aliyunVodPlayer.getDuration()));
                    // The surface was made invisible by bindViewWithMedia and is shown only once
                    // the new source is ready.
                    currentHolder.getView(R.id.video_view).setVisibility(View.VISIBLE);
                    SeekBar seekBar = currentHolder.getView(R.id.sb_progress);
                    // The duration is cast to int; the position, buffer and seekTo values use the
                    // same units, so progress and seeking stay aligned.
                    seekBar.setMax((int) aliyunVodPlayer.getDuration());
                }

            }
        });
        aliyunVodPlayer.setOnVideoSizeChangedListener(new IPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(int width, int height) {
                // 视频分辨率变化
            }
        });
        aliyunVodPlayer.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                // 视频开始渲染
            }
        });
        aliyunVodPlayer.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {
                InfoCode code = infoBean.getCode();
                long extraValue = infoBean.getExtraValue();
                String msg = infoBean.getExtraMsg();
                // Position updates are dropped while the thumb is dragged or before any row is
                // current.
                if (!isChange && currentHolder != null) {
                    if (infoBean.getCode() == InfoCode.CurrentPosition) {
                        long currentPos = infoBean.getExtraValue();
                        currentHolder.setText(R.id.tv_start_time, MediaUtil.formatTime(currentPos));
                        // The loading indicator shown by bindViewWithMedia stays until the first
                        // position report arrives.
                        currentHolder.findView(R.id.video_pb).setVisibility(View.GONE);
                        SeekBar seekBar = currentHolder.getView(R.id.sb_progress);
                        // The maximum is refreshed on every tick as well as in onPrepared, so it
                        // is set even if prepare finished before a holder existed.
                        seekBar.setMax((int) aliyunVodPlayer.getDuration());
                        seekBar.setProgress((int) currentPos, true);
                    } else if (infoBean.getCode() == InfoCode.BufferedPosition) {
                        long bufferPos = infoBean.getExtraValue();
                        SeekBar seekBar = currentHolder.getView(R.id.sb_progress);
                        // Buffered position is shown as the secondary progress on the same scale.
                        seekBar.setSecondaryProgress((int) bufferPos);
                    }
                }
            }
        });
        aliyunVodPlayer.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                // 缓冲开始
            }

            @Override
            public void onLoadingProgress(int percent, float kbps) {
                // 缓冲进度
            }

            @Override
            public void onLoadingEnd() {
                // 缓冲结束
            }
        });
        aliyunVodPlayer.setOnSeekCompleteListener(new IPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete() {
                // 拖动结束
            }
        });
        aliyunVodPlayer.setOnTrackChangedListener(new IPlayer.OnTrackChangedListener() {
            @Override
            public void onChangedSuccess(TrackInfo trackInfo) {
                // 切换轨道成功
            }

            @Override
            public void onChangedFail(TrackInfo trackInfo, ErrorInfo errorInfo) {
                // 切换轨道失败
            }
        });
        aliyunVodPlayer.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int i) {
                //播放器状态发生变化的回调。
            }
        });
        aliyunVodPlayer.setOnSnapShotListener(new IPlayer.OnSnapShotListener() {

            /**
             * 截图完成的回调。
             * 入参width和height分别对应所获得图片的宽和高。
             * @param bm 收到的bitmap图片。
             * @param width 图片宽度。
             * @param height 图片高度
             */
            @Override
            public void onSnapShot(Bitmap bm, int width, int height) {
            }
        });
        // When scrolling stops, the snapped page is compared with currentHolder. For example, a
        // swipe from row 0 to row 1 makes row 1 current, sets currentIndex to 1, binds item 1 and
        // requests its media info. That request leads on to the play auth and a new source.
        // Nothing happens while currentHolder is still null.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    final View snapView = pagerSnapHelper.findSnapView(mLayoutManager);
                    if ((currentHolder != null) && currentHolder != recyclerView.getChildViewHolder(snapView)) {
                        currentHolder = (BaseViewHolder) recyclerView.getChildViewHolder(snapView);
                        // currentIndex must follow the page because convert uses it to pick the
                        // row whose surface gets the player.
                        currentIndex=currentHolder.getLayoutPosition();
                        if (currentHolder != null && currentHolder instanceof BaseViewHolder) {
                            int position = currentHolder.getLayoutPosition();
                            currentEntity = mAdapter.getItem(position);
                            bindViewWithMedia(currentHolder, currentEntity);
                            if (currentEntity != null) {
                                // Passing true lets handleMediaInfo request the play auth for this
                                // entry.
                                mPresenter.mediaInfo(currentEntity.getId(), true);
                            }
                            // Rebinding every row lets convert register the surface callback on
                            // the new current row and reset the others.
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void handleAddMedia(BaseResult entity) {

    }

    @Override
    public void handleCreatePlayList(BaseResult entity) {

    }

    @Override
    public void handleMediaInfo(MediasEntity entity, boolean isOnline) {
        if (entity != null) {
            // The full entry, with its uploader, is the one the follow and like buttons act on.
            currentEntity = entity;
            // A default is picked only when the resource offers more than one quality. For
            // example, [LD, FD, SD] selects FD, while a single-quality list leaves currentQulity
            // null. If several entries are named FD, the last one
            // wins.
            currentQulity = null;
            if (entity.getResource() != null && entity.getResource().getQualities() != null && entity.getResource().getQualities().size() > 1) {
                for (QualityEntity q : entity.getResource().getQualities()) {
                    if (q.getName().equals("FD")) {//默认流畅
                        currentQulity = q;
                    }
                }
            }
            // A new source is requested only for online replies with a resource; otherwise the
            // player keeps what it had.
            if (entity.getResource() != null && isOnline)
                mPresenter.getVodPlayAuth(entity.getResource().getAliyunMediaId());
            // Rebinds the current row with the full entry, which also resets the surface to
            // invisible until onPrepared.
            if (currentHolder != null)
                bindViewWithMedia(currentHolder, entity);
        }
    }

    @Override
    public void handleVodPlayAuth(AliVodEntity authEntity) {
        VidAuth vidAuth = new VidAuth();
        vidAuth.setPlayAuth(authEntity.getPlayAuth());
        vidAuth.setVid(authEntity.getVid());
        vidAuth.setRegion(authEntity.getRegion());
        if (currentQulity != null) {
            vidAuth.setQuality(currentQulity.getName(), true);
            int curresource = MediaUtil.getVideoBitrate(currentQulity.getHeight());
            String[] resourcenames = getResources().getStringArray(R.array.current_resource);
            if (currentHolder != null) {
                ((TextView) currentHolder.getView(R.id.tv_source)).setText(resourcenames[curresource]);
            }
        }
        // With autoplay on, playback begins once prepare completes, without a start call;
        // setDataSource replaces whatever the shared player had loaded.
        aliyunVodPlayer.setAutoPlay(true);
        aliyunVodPlayer.setDataSource(vidAuth);//设置播放源，用VidAuth设置PlayAuth播放源
        aliyunVodPlayer.prepare();
    }

    @Override
    public void handleCommentList(CommentListEntity entity) {
        listDialog.setList(entity);
        currentHolder.setText(R.id.tv_comment_num, entity.getTotalCount()+"");
    }

    @Override
    public void handleCommentCreate(BaseResult entity) {
        if (entity.isSuccState()) {
            pageIndex=0;
            mPresenter.getCommentList(currentEntity.getId(), targetType,pageIndex);
        }
    }


    @Override
    public void handleOperateZan(CommentEntity entity) {
        listDialog.notifyDataSetChanged();
    }

    @Override
    public void handleOperateZan(MediasEntity entity) {
        listDialog.notifyDataSetChanged();
        if (currentHolder != null) {
            TextView tv_collect_num = currentHolder.findView(R.id.tv_collect_num);
            ImageView iv_collect = currentHolder.findView(R.id.iv_collect);
            tv_collect_num.setText(entity.getZanCount() + "");
            if (entity.getZanFlag() == 1) {
                iv_collect.setImageResource(R.drawable.collected);
            } else {
                iv_collect.setImageResource(R.drawable.uncollect);
            }
        }
    }

    @Override
    public void handleLrc(String lrc) {

    }

    @Override
    public void handlePlayList(CDMediaEntity entity) {

    }

    @Override
    public void handleMediaList(MediasListEntity entity) {
        if (entity.getList() == null || entity.getList().size() == 0) return;
        // The clicked index applies only when this fragment shows the style that was clicked; for
        // example, currentStyleId 5, style id 5 and clickIndex 3 make row 3 the current row.
        if (currentStyleId==style.getId()){
            currentIndex=clickIndex;
        }
        // The list's first entry goes through media/info, whose reply asks for its play auth.
        mPresenter.mediaInfo(entity.getList().get(0).getId(), true);
        // Binding the rows lets convert pick currentHolder and attach the surface for the row at
        // currentIndex.
        mAdapter.setList(entity.getList());
    }

    @Override
    public void doZan(CommentEntity entity) {
        if (entity.getZanFlag() > 0) {
            mPresenter.zanDelete(entity.getTargetId(), entity.getTargetType(), entity);
        } else {
            mPresenter.zanCreate(entity.getTargetId(), entity.getTargetType(), entity);
        }
    }

    @Override
    public void loadMore() {

    }

    @Override
    public void createComment(String content, List<MediasUserEntity> list) {
        mPresenter.commentCreate(currentEntity, content);
    }

    /**
     * Returns the shared player, creating it and reinstalling its callbacks only if the field is
     * null.
     */
    private AliPlayer getPlayer() {
        if (aliyunVodPlayer == null) {
            aliyunVodPlayer = AliPlayerFactory.createAliPlayer(getActivity().getApplicationContext());
            initAliPlayer();
        }
        return aliyunVodPlayer;
    }

    /**
     * Fills one row from the entity and wires its controls. The controls act on currentEntity and
     * the shared player rather than on the bound entity, so buttons in any row affect the current
     * media.
     */
    private void bindViewWithMedia(BaseViewHolder holder, MediasEntity entity) {
        isPlay=true;
        // An entity whose id is null or below 1 (for example 0) returns here, leaving the row's
        // previous content and listeners in place.
        if (entity.getId() == null || entity.getId() < 1) return;
        SurfaceView surfaceView = holder.findView(R.id.video_view);
        SeekBar sb_progress = holder.findView(R.id.sb_progress);
        TextView tv_start_time = holder.findView(R.id.tv_start_time);
        TextView tv_end_time = holder.findView(R.id.tv_end_time);
        ImageView iv_header = holder.findView(R.id.iv_header);
        TextView tv_user_name = holder.findView(R.id.tv_user_name);
        TextView tv_action = holder.findView(R.id.tv_action);
        TextView tv_content = holder.findView(R.id.tv_content);
        TextView tv_collect_num = holder.findView(R.id.tv_collect_num);
        ImageView iv_collect = holder.findView(R.id.iv_collect);
        TextView tv_comment_num = holder.findView(R.id.tv_comment_num);
        ImageView iv_fullscreen = holder.findView(R.id.iv_fullscreen);
        View video_pb = holder.findView(R.id.video_pb);
        TextView tv_source = holder.findView(R.id.tv_source);
        ImageView iv_share = holder.findView(R.id.iv_share);
        View tv_select_episode = holder.findView(R.id.tv_select_episode);
        // Episode selection is hidden in the list view.
        tv_select_episode.setVisibility(View.GONE);
        // Holding the thumb sets isChange so onInfo leaves it alone; releasing it seeks the player
        // to the thumb position, updates the start label and clears isChange.
        sb_progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isChange = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                aliyunVodPlayer.seekTo(seekBar.getProgress());
                tv_start_time.setText(MediaUtil.formatTime(seekBar.getProgress()));
                isChange = false;
            }
        });
        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareVideo();
            }
        });
        tv_source.setOnClickListener(new View.OnClickListener() {//选择清晰度
            @Override
            public void onClick(View v) {
                changeSource();
            }
        });
        tv_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateAction();
            }
        });
        iv_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateCollection();
            }
        });
        // Resets to the first page, requests comments for currentEntity and opens the dialog;
        // handleCommentList fills it when the reply arrives.
        holder.findView(R.id.ll_comments).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//评论
                pageIndex=0;
                mPresenter.getCommentList(currentEntity.getId(), targetType,pageIndex);
                listDialog.show();
            }
        });
        // Hidden until onPrepared so the previous video's last frame does not show in this row.
        surfaceView.setVisibility(View.INVISIBLE);
        // Assumes every entity has a singer; only the singer's user is checked for null.
        tv_user_name.setText(entity.getSinger().getName());
        ImageLoader.with(mContext).load(ImgUrlUtils.getImgFill300_300(entity.getSinger().getHeadPhotoPath())).into(iv_header);
        // The follow button is shown only when the singer has a user; a focusingFlag of 1 shows
        // the followed style and any other value shows the follow style.
        if (entity.getSinger().getUser() != null) {
            tv_action.setVisibility(View.VISIBLE);
            if (entity.getSinger().getUser().getFocusingFlag() == 1) {
                tv_action.setText(R.string.guanzhu_has);
                tv_action.setBackgroundResource(R.drawable.shape_guanzhu_has);
                tv_action.setTextColor(ContextCompat.getColor(mContext, R.color.black_17));
            } else {
                tv_action.setText(R.string.add_action);
                tv_action.setBackgroundResource(R.drawable.shape_guanzhu_normal);
                tv_action.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            }
        } else {
            tv_action.setVisibility(View.GONE);
        }
        // Stays visible until the first position update from onInfo.
        video_pb.setVisibility(View.VISIBLE);

        // Each tap flips isPlay and starts or pauses the shared player to match.
        surfaceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPlay=!isPlay;
                if (isPlay){
                    aliyunVodPlayer.start();
                }else {
                    aliyunVodPlayer.pause();
                }
            }
        });
        tv_content.setText(entity.getName());
        tv_collect_num.setText(entity.getZanCount() + "");
        // Same icon rule as handleOperateZan: only a zanFlag of 1 counts as collected.
        if (entity.getZanFlag() == 1) {
            iv_collect.setImageResource(R.drawable.collected);
        } else {
            iv_collect.setImageResource(R.drawable.uncollect);
        }
        tv_comment_num.setText(entity.getCommentCount() + "");
        // Hands the shared player, the current surface holder and the play state to the
        // full-screen view, and takes back quality changes and the play state through the
        // listener.
        iv_fullscreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current quality reaches the full-screen view through the builder's currentQ
                // field before the player is bound.
                FullScreenVideoView.builder(getActivity()).currentQ = currentQulity;
                FullScreenVideoView.builder(getActivity())
                        .bindPlayer(currentEntity, aliyunVodPlayer, currentSurfaceHolder,isPlay)
                        .setIVideoBackListener(new FullScreenVideoView.IVideoBackListener() {
                            @Override
                            public void videoBack() {
                                // Reinstalls this fragment's player callbacks after returning from
                                // full screen.
                                initAliPlayer();
                            }

                            @Override
                            public void sourceChange(QualityEntity q) {
                                // Applies a quality picked in full screen by finding the player
                                // track whose vodDefinition equals the quality name. VIP users
                                // switch directly when the media has a resource.
                                currentQulity = q;
                                System.out.println("1111" + currentQulity);
                                List<TrackInfo> trackInfoList = getPlayer().getMediaInfo().getTrackInfos();

                                for (int index = 0; index < trackInfoList.size(); index++) {
                                    TrackInfo track = trackInfoList.get(index);
                                    if (currentQulity != null && track.vodDefinition.equals(currentQulity.getName())) {
                                        //判断用户是否为VIP，VIP直接切换，非VIP判定当前资源的试看时间
                                        if (Constant.getUserData().getVipFlag() > 0 && currentEntity.getResource() != null) {
                                            getPlayer().selectTrack(index);
                                        } else if (currentEntity.getResource() != null) {
                                            List<QualityEntity> lis = currentEntity.getResource().getQualities();
                                            if (lis != null && lis.size() > 0) {
                                                // For other users, a playableSeconds of -1 or any
                                                // positive value switches the track, while 0 opens
                                                // the VIP dialog and returns without relabelling.
                                                if (currentQulity.getPlayableSeconds() == -1) {
                                                    getPlayer().selectTrack(index);
                                                } else if (currentQulity.getPlayableSeconds() == 0) {//完全不能播放
                                                    ClickTransUtils.showOpenVipDialog(getActivity(), R.string.dialog_create_vip_video_tips);
                                                    return;
                                                } else if (currentQulity.getPlayableSeconds() > 0) {//试看
                                                    getPlayer().selectTrack(index);
                                                }
                                            }
                                        }
                                        // Relabels tv_source for each matching track unless the 0
                                        // case returned first.
                                        int curresource = MediaUtil.getVideoBitrate(currentQulity.getHeight());
                                        String[] resourcenames = getResources().getStringArray(R.array.current_resource);
                                        if (currentHolder != null) {
                                            ((TextView) currentHolder.getView(R.id.tv_source)).setText(resourcenames[curresource]);
                                        }
                                    }
                                }

                            }

                            @Override
                            public void episode(int current) {

                            }

                            @Override
                            public void nextVideo() {

                            }

                            @Override
                            public void playStatus(boolean isPlayStatus) {
                                // Keeps isPlay in step with playback changed in full screen, so
                                // the next surface tap toggles correctly.
                                isPlay=isPlayStatus;
                            }
                        });
            }
        });

    }

    public void updateAction() {
        // Toggles following of the current media's user: a focusingFlag of 1 removes the follow
        // and any other value adds it, using currentEntity's userId. With a singer present, the
        // singer's user must be non-null; bindViewWithMedia hides the button otherwise.
        if (currentEntity.getSinger() != null) {
            if (currentEntity.getSinger().getUser().getFocusingFlag() == 1) {
                mPresenter.deleteFocus(currentEntity.getUserId(), currentEntity);
            } else {
                mPresenter.createFocus(currentEntity.getUserId(), currentEntity);
            }
        }
    }

    public void updateCollection() {
        // Toggles the like on currentEntity as a video target; the reply updates the row in
        // handleOperateZan(MediasEntity).
        if (currentEntity.getZanFlag() > 0) {
            mPresenter.zanDelete(currentEntity.getId(), Constant.TARGETTYPE_VIDEO, currentEntity);
        } else {
            mPresenter.zanCreate(currentEntity.getId(), Constant.TARGETTYPE_VIDEO, currentEntity);
        }
    }

    public void stopVideoPlay() {
    }

    private void changeSource() {
        // Opens the quality dialog only when a default quality was chosen in handleMediaInfo. On
        // dismiss, the dialog's pick replaces currentQulity if it made one. If no quality is set,
        // the quality whose bitrate bucket matches the resource height is used instead, and the
        // last match wins.
        if (currentQulity == null) return;
        VideoTrackDialog dialog = new VideoTrackDialog(getActivity(), R.style.DialogTheme);
        dialog.setMediasEntity(currentEntity, currentQulity);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (dialog.currentQ != null) {
                    currentQulity = dialog.currentQ;
                }
                if (currentQulity == null && currentEntity != null) {
                    int curresource = MediaUtil.getVideoBitrate(currentEntity.getResource().getHeight());
                    for (int index = 0; index < currentEntity.getResource().getQualities().size(); index++) {
                        QualityEntity e = currentEntity.getResource().getQualities().get(index);
                        if (MediaUtil.getVideoBitrate(e.getHeight()) == curresource) {
                            currentQulity = e;
                        }
                    }
                }
                if (currentQulity == null) return;
                // Before the player has media info, no tracks exist to switch to, so the choice is
                // kept but not applied.
                if (getPlayer().getMediaInfo() == null) return;
                List<TrackInfo> trackInfoList = getPlayer().getMediaInfo().getTrackInfos();

                for (int index = 0; index < trackInfoList.size(); index++) {
                    TrackInfo track = trackInfoList.get(index);
                    // A track matches when its vodDefinition equals the chosen quality name; the
                    // VIP and playableSeconds rules then match those in the full-screen
                    // sourceChange.
                    if (currentQulity != null && track.vodDefinition.equals(currentQulity.getName())) {
                        //判断用户是否为VIP，VIP直接切换，非VIP判定当前资源的试看时间
                        if (Constant.getUserData().getVipFlag() > 0 && currentEntity.getResource() != null) {
                            getPlayer().selectTrack(index);
                        } else if (currentEntity.getResource() != null) {
                            List<QualityEntity> lis = currentEntity.getResource().getQualities();
                            if (lis != null && lis.size() > 0) {
                                if (currentQulity.getPlayableSeconds() == -1) {
                                    getPlayer().selectTrack(index);
                                } else if (currentQulity.getPlayableSeconds() == 0) {//完全不能播放
                                    ClickTransUtils.showOpenVipDialog(getActivity(), R.string.dialog_create_vip_video_tips);
                                    return;
                                } else if (currentQulity.getPlayableSeconds() > 0) {//试看
                                    getPlayer().selectTrack(index);
                                }
                            }
                        }
                        int curresource = MediaUtil.getVideoBitrate(currentQulity.getHeight());
                        String[] resourcenames = getResources().getStringArray(R.array.current_resource);
                        if (currentHolder != null) {
                            ((TextView) currentHolder.getView(R.id.tv_source)).setText(resourcenames[curresource]);
                        }
                    }
                }
            }
        });
        dialog.show();
    }

    private void shareVideo() {
        // Opens the share dialog for currentEntity; the listener keeps the dialog shown while
        // sharing and closes it with a toast on success, error or cancel.
        final UserShareDialog dialog = new UserShareDialog(getActivity(), R.style.DialogTheme,currentEntity);
        dialog.setShareListener(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                //分享开始的回调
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

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                SocializeUtils.safeCloseDialog(dialog);
                HToast.showShort("取消了");
            }
        });
        dialog.show();
    }

    public void loadData() {
    }

    /**
     * Every row inflates activity_video_detail and is filled by bindViewWithMedia with the back
     * button hidden. Only the row at currentIndex becomes currentHolder and currentEntity and gets
     * the surface callback.
     */
    public class VideoAdapter extends BaseQuickAdapter<MediasEntity, BaseViewHolder> {

        LayoutInflater mInflater;

        public VideoAdapter(Context context) {
            super(R.layout.activity_video_detail);
            mInflater = LayoutInflater.from(context);
        }

        @Override
        protected void convert(BaseViewHolder holder, MediasEntity entity) {
            bindViewWithMedia(holder, entity);
            holder.getView(R.id.iv_back).setVisibility(View.GONE);
            if (holder.getLayoutPosition()==currentIndex){
                currentHolder = holder;
                currentEntity = entity;
                SurfaceHolder surfaceHolder = ((SurfaceView) holder.findView(R.id.video_view)).getHolder();
                // The player draws into this row's surface while it exists: the display is set
                // when the surface is created, redrawn when its size changes and cleared when it
                // is destroyed.
                surfaceHolder.addCallback(new SurfaceHolder.Callback() {
                    @Override
                    public void surfaceCreated(SurfaceHolder holder) {
                        currentSurfaceHolder = holder;
                        // Without this, the prepared video would play with nothing to draw on.
                        aliyunVodPlayer.setDisplay(currentSurfaceHolder);
                    }

                    @Override
                    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                        aliyunVodPlayer.redraw();
                    }

                    @Override
                    public void surfaceDestroyed(SurfaceHolder holder) {
                        // Clears the display so the player stops drawing into a surface that is
                        // going away.
                        aliyunVodPlayer.setDisplay(null);
                    }
                });
            }
        }
    }
}
