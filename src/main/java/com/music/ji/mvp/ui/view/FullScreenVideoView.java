/*
 * Shows a full-screen landscape overlay that takes over rendering from a player it is handed, with
 * play and pause, seeking, episode and quality pickers, sharing and casting. builder creates one
 * shared instance and adds it over the activity's content. bindPlayer must then supply the media,
 * the player and the original surface holder, and it wires the adapters, the player listeners and
 * a surface callback. Controls hide on a 3-second Handler timer and come back on taps, and a lock
 * state swallows touches. Back, play, next, episode and quality actions go to the host through
 * IVideoBackListener, and leaving restores portrait and the original holder.
 */
package com.music.ji.mvp.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.TrackInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.hpplay.sdk.source.easycast.IEasyCastListener;
import com.hpplay.sdk.source.easycast.bean.EasyCastBean;
import com.music.ji.R;
import com.music.ji.mvp.model.entity.MediaResourceEntity;
import com.music.ji.mvp.model.entity.MediasEntity;
import com.music.ji.mvp.model.entity.QualityEntity;
import com.music.ji.mvp.ui.adapter.EpisodeAdapter;
import com.music.ji.mvp.ui.adapter.VideoSourceAdapter;
import com.music.ji.mvp.ui.view.dialog.UserShareDialog;
import com.music.ji.util.AppUtils;
import com.music.ji.util.MediaUtil;
import com.lannovio.lib.utils.HToast;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;

import java.util.List;

/**
 * description 全屏播放网络视频
 */
public class FullScreenVideoView extends LinearLayout implements View.OnClickListener{
    /**
     * The context passed to builder. It is used for orientation changes, the share dialog and
     * casting init, so it is expected to be an Activity.
     */
    private Context mContext;
    private ImageView iv_full_play;
    private ImageView iv_small;
    // 开始结束时间
    private TextView tv_start_time,tv_end_time;
    private SeekBar sb_progress;
    private TextView tv_full_select_episode;
    private TextView tv_full_source;
    private RelativeLayout rl_episode_wrapper;
    private RelativeLayout rl_source_wrapper;
    private TextView tv_full_title;

    SurfaceView video_view_full;
    private MediasEntity mediasEntity;
    /**
     * The holder the player drew into before going full screen. It is handed back to the player on
     * exit so playback returns to that surface.
     */
    SurfaceHolder mInitHolder;

    AliPlayer aliyunVodPlayer;
    /**
     * True while the user drags the seek bar. The info listener skips position updates meanwhile
     * so they don't pull the thumb away from the finger.
     */
    boolean isChange=false;

    /**
     * The activity's content FrameLayout. It is static together with mainView, so every builder
     * call reuses the same overlay until exit clears mainView.
     */
    static FrameLayout rootView;
    private static FullScreenVideoView mainView;
    /**
     * The quality last picked in the source list, or null until a pick is made. onCast reads it
     * from the casting SDK's callback.
     */
    public volatile QualityEntity currentQ;
    EpisodeAdapter episodeAdapter;
    private RecyclerView rv_episode;
    private RecyclerView rv_source;
    private ImageView iv_lock;
    /**
     * When true, the touch listener on lock_click consumes touches, so taps don't reach the
     * controls.
     */
    public boolean isLock=false;
    /**
     * Whether the top and bottom bars are visible. hide_click flips it and the auto-hide handler
     * forces it to false.
     */
    boolean isShowAll=true;

    public FullScreenVideoView(Context context) {
        super(context,null);
        initView(context);
    }

  /**
   * Returns the shared overlay and creates it only when none exists. Creating it means inflating
   * it, attaching it centered over android.R.id.content and requesting landscape.
   */
  public static FullScreenVideoView builder(Context context){
      if (mainView == null) {
          mainView = new FullScreenVideoView(context);
          // The cast requires an AppCompatActivity context, otherwise it throws
          // ClassCastException.
          rootView = (FrameLayout) ((AppCompatActivity) context).findViewById(android.R.id.content);
          // Sizes are measured before rotation, so the width uses the screen height and the height
          // uses the screen width. For example, if the height is 2340, the status bar 80 and the
          // width 1080, the view is 2420 by 1080.
          int w = (int) AppUtils.getScreenHeight(context) + AppUtils.getStatusBarHeight(context);
          int h = (int) (AppUtils.getScreenWidth(context));
          FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(w, h);
          lp.gravity = Gravity.CENTER;
          rootView.addView(mainView, lp);

          if (context instanceof Activity) {
              ((Activity) context).setRequestedOrientation(
                      ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
          }
      }

      // On later calls the context argument is ignored and the existing view is returned as it is.
      return mainView;
  }


    private void initView(Context context) {
        mContext=context;
        // The layout is inflated without a parent and then added, so its root becomes the only
        // child of this LinearLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_video_full_screen, null);
        this.addView(view);

        video_view_full= (SurfaceView) view.findViewById(R.id.video_view_full);
        iv_small=(ImageView)view.findViewById(R.id.iv_small);
        tv_full_select_episode=(TextView)view.findViewById(R.id.tv_full_select_episode);
        tv_full_title=(TextView)view.findViewById(R.id.tv_full_title);

        iv_full_play = (ImageView) view.findViewById(R.id.iv_full_play);
        tv_start_time=(TextView)view.findViewById(R.id.tv_start_time);
        tv_end_time=(TextView)view.findViewById(R.id.tv_end_time);
        sb_progress=(SeekBar)view.findViewById(R.id.sb_progress);
        rv_episode=(RecyclerView)view.findViewById(R.id.rv_episode);
        tv_full_source=(TextView)view.findViewById(R.id.tv_full_source);
        rl_episode_wrapper=(RelativeLayout)view.findViewById(R.id.rl_episode_wrapper);
        rv_source=(RecyclerView)view.findViewById(R.id.rv_source);
        rl_source_wrapper=(RelativeLayout)view.findViewById(R.id.rl_source_wrapper);
        iv_lock=(ImageView)view.findViewById(R.id.iv_lock);

        iv_small.setOnClickListener(this);
        tv_full_select_episode.setOnClickListener(this);
        iv_full_play.setOnClickListener(this);
        view.findViewById(R.id.iv_full_back).setOnClickListener(this);
        view.findViewById(R.id.iv_full_tv).setOnClickListener(this);
        view.findViewById(R.id.iv_full_share).setOnClickListener(this);
        view.findViewById(R.id.iv_full_next).setOnClickListener(this);
        tv_full_source.setOnClickListener(this);
        rv_source.setOnClickListener(this);
        rl_source_wrapper.setOnClickListener(this);

        episodeAdapter=new EpisodeAdapter();
        episodeAdapter.setFull(true);
        // The episodes are shown as a grid of 5 columns.
        rv_episode.setLayoutManager(new GridLayoutManager(context,5));
        rv_episode.setAdapter(episodeAdapter);

        sourceAdapter=new VideoSourceAdapter(context);
        rv_source.setLayoutManager(new LinearLayoutManager(context));
        rv_source.setAdapter(sourceAdapter);


        rl_episode_wrapper.setOnClickListener(this);

        episodeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (mListener!=null){
                    // Adapter positions start at 0 and the host gets 1-based numbers, so the first
                    // tile reports episode(1).
                    mListener.episode( position+1);
                }
            }
        });





        view.findViewById(R.id.iv_lock).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                isLock=!isLock;
                iv_lock.setSelected(isLock);
                // After toggling the lock, this simulates a tap on hide_click, so the bars flip
                // visibility together with the lock change.
                view.findViewById(R.id.hide_click).performClick();
            }
        });

        view.findViewById(R.id.hide_click).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the bars are hidden, they are shown and the hide timer restarts.
                // removeMessages first drops any pending hide, so the 3 seconds count from this
                // tap.
                if (!isShowAll){
                  findViewById(R.id.rl_bar_wrapper).setVisibility(View.VISIBLE);
                  findViewById(R.id.rl_top).setVisibility(View.VISIBLE);
                  iv_lock.setVisibility(View.VISIBLE);

                  handle.removeMessages(0);

                  handle.sendEmptyMessageDelayed(0,3000);
                }else {
                    findViewById(R.id.rl_bar_wrapper).setVisibility(View.GONE);
                    findViewById(R.id.rl_top).setVisibility(View.GONE);
                    iv_lock.setVisibility(View.GONE);

                }
                    // The flag flips after either branch, so the next tap takes the other branch.
                    isShowAll=!isShowAll;
            }
        });
        // Schedules the first auto-hide 3 seconds after construction, before any tap.
        handle.sendEmptyMessageDelayed(0,3000);

        view.findViewById(R.id.lock_click).setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction()==MotionEvent.ACTION_DOWN){
                    iv_lock.setVisibility(View.VISIBLE);
                    handle.removeMessages(0);
                    handle.sendEmptyMessageDelayed(0,3000);
                }
                // While locked, returning true consumes the gesture so it goes no further. While
                // unlocked, false lets it continue to normal handling. Either way ACTION_DOWN
                // shows the lock icon and restarts the timer.
                return isLock;
            }
        });

        sourceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                currentQ=sourceAdapter.getItem(position);
                int height=currentQ.getHeight();
                // The adapter receives the bitrate derived from the picked height along with the
                // pick, and only after that is the host asked to switch sources.
                int bitrate= MediaUtil.getVideoBitrate(height);
                sourceAdapter.setInfo(bitrate,currentQ,true);
                if (mListener!=null){
                    mListener.sourceChange(currentQ);
                }
            }
        });

    }
    VideoSourceAdapter sourceAdapter;
    // Hides the controls after the delay
    private Handler handle=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Besides hiding the bars, this records them as hidden, so the next tap on hide_click
            // takes its show branch.
            isShowAll=false;
            iv_lock.setVisibility(View.GONE);
            findViewById(R.id.rl_top).setVisibility(View.GONE);
            findViewById(R.id.rl_bar_wrapper).setVisibility(View.GONE);

            return false;
        }
    });

    /**
     * Play state given by the host in bindPlayer and flipped by the play button. Its icon is
     * activity_play_star while playing and activity_play_stop while paused.
     */
    volatile boolean isPlay=true;

    /**
     * Attaches the host's media and player to the overlay. It sets the title and icon, fills the
     * quality and episode lists, and adds a surface callback. The player starts drawing into the
     * full-screen surface once that surface is created.
     */
    public FullScreenVideoView bindPlayer(MediasEntity mediasEntity,
                                          final AliPlayer aliyunVodPlayer, SurfaceHolder mInitHolder,boolean isPlayone){
        this.isPlay=isPlayone;
        this.mediasEntity=mediasEntity;
        this.mInitHolder=mInitHolder;
        this.aliyunVodPlayer=aliyunVodPlayer;
        if (isPlay){
            iv_full_play.setImageResource( R.drawable.activity_play_star);
        }else {
            iv_full_play.setImageResource( R.drawable.activity_play_stop);
        }
        tv_full_title.setText(this.mediasEntity.getName());
        video_view_full.setVisibility(VISIBLE);

        // getResource() is dereferenced here, so the media must carry a resource by this point.
        int height=mediasEntity.getResource().getHeight();
        int bitrate= MediaUtil.getVideoBitrate(height);
        // currentQ is still null on the first bind, so the adapter gets only the bitrate from the
        // resource's height.
        sourceAdapter.setInfo(bitrate,currentQ,true);
        initAliPlayer();

          video_view_full.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(@NonNull SurfaceHolder holder) {
                // Moves rendering to the full-screen surface, then reads the duration to set the
                // end label and the seek bar's range.
                aliyunVodPlayer.setDisplay(holder);
                tv_end_time.setText(MediaUtil.formatTime(aliyunVodPlayer.getDuration()));

                // The bar's max is the player duration cast to int. Progress values, the labels
                // and seekTo therefore all use the player's position units.
                sb_progress.setMax((int) aliyunVodPlayer.getDuration());
            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder holder) {

            }
        });
        if (mediasEntity.getResource() != null && mediasEntity.getResource().getQualities() != null) {
            if (mediasEntity.getResource()!=null&& mediasEntity.getResource().getQualities()!=null){
                List<QualityEntity> qualitys = mediasEntity.getResource().getQualities();
                sourceAdapter.setList(qualitys);
            }
        }
        if (this.mediasEntity.getResources() != null) {
            List<MediaResourceEntity> sources = this.mediasEntity.getResources();
            episodeAdapter.setList(sources);
        }

        // Returns this so calls can be chained as builder(context).bindPlayer(...).
        return this;
    }

    /**
     * Registers listeners on the player that was passed in. Only the info listener does work here,
     * along with the seek bar listener that is set up at the end.
     */
    private void initAliPlayer() {
        /**
         * 播放完成监听
         */
        aliyunVodPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {

            }
        });
        aliyunVodPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {

            }
        });

        /**
         * 视频大小变化
         */
        aliyunVodPlayer.setOnVideoSizeChangedListener(new IPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(int width, int height) {

            }
        });
        /**
         * 视频渲染的监听
         */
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

                // Position reports are dropped while the user drags, so the thumb stays where the
                // finger is.
                if (!isChange) {

                    if (infoBean.getCode() == InfoCode.CurrentPosition) {
                        long lp = infoBean.getExtraValue();
                        // CurrentPosition moves the main progress and refreshes both time labels,
                        // and the end label is re-read from the duration each time.
                        sb_progress.setProgress((int) lp,true);

                        tv_start_time.setText(MediaUtil.formatTime(lp));
                        tv_end_time.setText(MediaUtil.formatTime(aliyunVodPlayer.getDuration()));

                    } else if (infoBean.getCode() == InfoCode.BufferedPosition) {
                        long lp = infoBean.getExtraValue();
                        // The buffered position drives the secondary progress, which is the
                        // lighter track ahead of the thumb.
                        sb_progress.setSecondaryProgress((int) lp);
                    }

                }


            }
        });

        /**
         * 视频流状态的监听
         */
        aliyunVodPlayer.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {

            @Override
            public void onLoadingBegin() {
            }

            @Override
            public void onLoadingProgress(int i, float v) {
            }

            @Override
            public void onLoadingEnd() {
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
            public void onStateChanged(int newState) {
            }
        });
        aliyunVodPlayer.setOnSnapShotListener(new IPlayer.OnSnapShotListener() {
            @Override
            public void onSnapShot(Bitmap bitmap, int i, int i1) {
            }
        });

        sb_progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Blocks player position updates for the length of the drag.
                isChange=true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks once, when the finger lifts, to the bar's value. The start label is
                // updated at once instead of waiting for the next position report.
                aliyunVodPlayer.seekTo(seekBar.getProgress());
                tv_start_time.setText(MediaUtil.formatTime(seekBar.getProgress()));
                isChange=false;
            }
        });

    }

    @Override
    public void onClick(View view) {
        // Tapping a picker's backdrop hides that picker, and its trigger text shows it again.
        if (view.getId()==R.id.rl_episode_wrapper){
            rl_episode_wrapper.setVisibility(View.GONE);
        }else if (view.getId()==R.id.tv_full_select_episode){
            rl_episode_wrapper.setVisibility(View.VISIBLE);
        }
        else if (view.getId()==R.id.rl_source_wrapper){
            rl_source_wrapper.setVisibility(View.GONE);
        }else if (view.getId()==R.id.tv_full_source){
            rl_source_wrapper.setVisibility(View.VISIBLE);
        }
       else if (view.getId()==R.id.iv_small||view.getId()==R.id.iv_full_back){
            // Exit tears down the overlay, returns to portrait and hands the player back its
            // original holder. Then the host is told and the singleton is cleared.
            rootView.removeView(mainView);
            if (mContext instanceof Activity) {
                ((Activity) mContext).setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                // This runs only for an Activity context, together with the orientation change.
                aliyunVodPlayer.setDisplay(mInitHolder);
            }
            if (mListener!=null){
                mListener.videoBack();
            }
            // Clearing the singleton makes the next builder call build a fresh overlay and add it
            // again.
            mainView=null;

        }else if (view.getId()==R.id.iv_full_tv){
            openLelinkSdk();
        }else if (view.getId()==R.id.iv_full_share){
            // The share dialog is built for the current media. The listener shows it on start and
            // closes it with a toast on result, error or cancel.
            UserShareDialog bottomSheetDialog =new UserShareDialog(mContext,R.style.DialogTheme,mediasEntity);
            bottomSheetDialog.setShareListener(new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                    SocializeUtils.safeShowDialog(bottomSheetDialog);
                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    HToast.showShort("成功了");
                    SocializeUtils.safeCloseDialog(bottomSheetDialog);
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    SocializeUtils.safeCloseDialog(bottomSheetDialog);
                    HToast.showShort("失败"+throwable.getMessage());
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {
                    SocializeUtils.safeCloseDialog(bottomSheetDialog);

                    HToast.showShort("取消了");
                }
            });
            bottomSheetDialog.show();
        }else if (view.getId()==R.id.iv_full_play){
            // The host is told the new state before the player is started or paused and before the
            // icon changes.
            isPlay=!isPlay;
            if (mListener!=null){
                mListener.playStatus(isPlay);
            }
            if (isPlay){
                iv_full_play.setImageResource( R.drawable.activity_play_star);

                aliyunVodPlayer.start();
            }else {
                iv_full_play.setImageResource( R.drawable.activity_play_stop);
                aliyunVodPlayer.pause();
            }
        }else if (view.getId()==R.id.iv_full_next){
            if (mListener!=null){
                mListener.nextVideo();
            }
        }
    }



    /**
     * Starts the casting flow inside mBrowseContainer. onCast sends currentQ's file, or, while no
     * quality is chosen, that of the quality as high as the resource.
     */
    public void openLelinkSdk(){
        RelativeLayout mBrowseContainer = (RelativeLayout) findViewById(R.id.mBrowseContainer);

        // Init info is set on the casting SDK instance, and easyPush then shows the casting UI
        // inside mBrowseContainer.
        LelinkSourceSDK.getInstance().setSdkInitInfo(
                mContext, "YOUR_LELINK_APP_ID", "YOUR_LELINK_APP_SECRET").easyPush(mBrowseContainer);
        LelinkSourceSDK.getInstance().setEasyCastListener(mCastListener);

    }

    /**
     * Callbacks to the host for exit, play state, next video, quality change and the 1-based
     * episode number.
     */
    public interface IVideoBackListener{
        void videoBack();
        void playStatus(boolean isPlay);
        void nextVideo();
        void sourceChange(QualityEntity qualityEntity);
        void episode(int episode);
    }

    IVideoBackListener mListener;

    public void setIVideoBackListener(IVideoBackListener mListener){
        this.mListener=mListener;
    }



    /**
     * Supplies the URL to cast on onCast. The other callbacks only print an empty line or do
     * nothing.
     */
    private IEasyCastListener mCastListener = new IEasyCastListener() {
        @Override
        public EasyCastBean onCast(LelinkServiceInfo info) {
            EasyCastBean bean = new EasyCastBean();
            QualityEntity q = currentQ;
            if (q == null && mediasEntity != null && mediasEntity.getResource() != null
                    && mediasEntity.getResource().getQualities() != null) {
                // Takes the first quality whose height equals the resource's height. For example,
                // a 720 resource with qualities 480, 720 and 1080 gives 720.
                for (QualityEntity item : mediasEntity.getResource().getQualities()) {
                    if (item != null && item.getHeight() == mediasEntity.getResource().getHeight()) {
                        q = item;
                        break;
                    }
                }
            }
            // If no quality was picked and none matches the height, the bean is returned with a
            // null url.
            bean.url = q != null ? q.getFileUrl() : null;
            return bean;
        }

        @Override
        public void onCastStart(LelinkServiceInfo info, EasyCastBean mediaLoaderInfoBean) {
            System.out.println();
        }

        @Override
        public void onCastError(LelinkServiceInfo info, EasyCastBean mediaLoaderInfoBean, int what, int extre) {
            System.out.println();
        }

        @Override
        public void onCastLoading(LelinkServiceInfo info, EasyCastBean mediaLoaderInfoBean) {
            System.out.println();
        }

        @Override
        public void onCastPause(LelinkServiceInfo info, EasyCastBean mediaLoaderInfoBean) {

        }

        @Override
        public void onCastStop(LelinkServiceInfo info, EasyCastBean mediaLoaderInfoBean) {
            System.out.println();
        }

        @Override
        public void onCastCompletion(LelinkServiceInfo info, EasyCastBean mediaLoaderInfoBean) {
            System.out.println();
        }

        @Override
        public void onCastPositionUpdate(LelinkServiceInfo info, EasyCastBean mediaLoaderInfoBean, long duration, long position) {
            System.out.println();
        }

        @Override
        public void onDismiss() {
        }
    };

}
