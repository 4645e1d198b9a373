/*
 * Full-screen player that binds to the playback and download services, decides which media to show
 * from a deep link, intent extras or the last logged song, and keeps the title, blurred cover,
 * seek bar, favorite, download and play-mode controls in step with the player. Media details come
 * back from the presenter into handleMediaInfo, which stores them on the logged song and redraws
 * through updatePlayInfo; lyrics arrive in handleLrc and go to both pager fragments. EventBus
 * subscribers react to song changes, buffering and position reports, completion and clear
 * requests, while a Handler polls the player once a second to move the seek bar. mPlayStatusBinder
 * stays null until mPlayConnection connects, and the click, seek, completion and polling paths
 * call it.
 */
package com.music.ji.mvp.ui.activity.play;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.transition.Slide;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.bean.InfoCode;
import com.music.ji.R;
import com.music.ji.app.Constant;
import com.music.ji.di.component.DaggerVideoDetailComponent;
import com.music.ji.di.module.VideoDetailModule;
import com.music.ji.event.DownloadSucEvent;
import com.music.ji.event.PlayClearEvent;
import com.music.ji.event.PlaySongEvent;
import com.music.ji.event.PlayTrackEvent;
import com.music.ji.event.SongComplateEvent;
import com.music.ji.event.SongStatusEvent;
import com.music.ji.event.SongUpdateInfoEntity;
import com.music.ji.event.UpdateModeEvent;
import com.music.ji.mvp.contract.VideoDetailContract;
import com.music.ji.mvp.model.entity.AliVodEntity;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CDMediaEntity;
import com.music.ji.mvp.model.entity.CDMediaItemEntity;
import com.music.ji.mvp.model.entity.CommentEntity;
import com.music.ji.mvp.model.entity.CommentListEntity;
import com.music.ji.mvp.model.entity.MediasEntity;
import com.music.ji.mvp.model.entity.MediasListEntity;
import com.music.ji.mvp.model.entity.QualityEntity;
import com.music.ji.mvp.model.entity.SongEntity;
import com.music.ji.mvp.presenter.VideoDetailPresenter;
import com.music.ji.mvp.ui.activity.CommentListActivity;
import com.music.ji.mvp.ui.activity.base.BaseActivity;
import com.music.ji.mvp.ui.adapter.PlayPageAdapter;
import com.music.ji.mvp.ui.fragment.BaseLrcFragment;
import com.music.ji.mvp.ui.fragment.PlayFragment;
import com.music.ji.mvp.ui.fragment.PlayLrcFragment;
import com.music.ji.mvp.ui.view.dialog.AddPlayListDialog;
import com.music.ji.mvp.ui.view.dialog.CreateAlbumDialog;
import com.music.ji.service.DownloadService;
import com.music.ji.service.PlayerService;
import com.music.ji.util.AppUtils;
import com.music.ji.util.ClickTransUtils;
import com.music.ji.util.DbHelper;
import com.music.ji.util.ImgUrlUtils;
import com.music.ji.util.MediaUtil;
import com.music.ji.util.PlayLogUtil;
import com.music.ji.util.SystemBarUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.imageloader.loader.ImageLoader;
import com.lannovio.lib.utils.HToast;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Player screen that acts as the presenter's view and as the create-album listener of the
 * add-to-list dialog, so createAlbum receives the name typed there.
 */
public class PlayActivity extends BaseActivity<VideoDetailPresenter> implements VideoDetailContract.View, CreateAlbumDialog.ICreateAlbumListener {

    private static final String TAG = "PlayActivity";

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;

    @BindView(R.id.seek)
    SeekBar mSeekBar;

    @BindView(R.id.btn_player)
    ImageView mPlayBtn;

    @BindView(R.id.tv_song)
    TextView mSongTv;

    @BindView(R.id.tv_singer)
    TextView mSingerTv;

    @BindView(R.id.iv_play_mode)
    ImageView iv_play_mode;

    @BindView(R.id.iv_love)
    ImageView iv_love;

    @BindView(R.id.iv_down)
    ImageView iv_down;

    @BindView(R.id.iv_share)
    ImageView iv_share;

    @BindView(R.id.tv_current_time)
    TextView mCurrentTimeTv;
    @BindView(R.id.tv_duration_time)
    TextView mDurationTimeTv;

    @BindView(R.id.next)
    ImageView mNextBtn;

    PlayPageAdapter pageAdapter;

    /**
     * Page of the user's play lists requested for the add-to-list dialog; load-more increments it,
     * and creating a list or adding a media resets it to 0.
     */
    int pageIndex = 0;
    /**
     * Index into the current resource's quality list that a non-VIP download checks; reset to 0 on
     * a track event and when a different song is played.
     */
    int qualityIndex = 0;

    /**
     * Set when the play button paused playback, so the next press resumes instead of restarting
     * the logged play list.
     */
    private boolean flag;
    /**
     * A seek made while not playing is kept in time with isSeek set, and applied when the play
     * button resumes.
     */
    private boolean isSeek;
    private int time;
    /**
     * Last logged song from PlayLogUtil; re-read when details load and when the song status event
     * reports 3.
     */
    private SongEntity mSong;


    private MediasEntity mediasEntity;

    /**
     * mPlayStatus comes from the "PlayerStatus" extra, default 2; a value of 0 shows the button as
     * playing and starts polling.
     */
    private int mPlayMode, mPlayStatus;
    public PlayerService.PlayStatusBinder mPlayStatusBinder;
    private DownloadService.DownloadBinder mDownloadBinder;

    public AliPlayer mMediaPlayer;

    /**
     * True while the user drags the seek bar; the polling handler neither updates nor reschedules
     * while it is set.
     */
    private boolean isChange;
    /**
     * Media this screen was opened for; updatePlayInfo restores the saved position only when it
     * equals the logged song's id.
     */
    int mediaId;
    /**
     * Marks media reached from a banner or deep link, which handleMediaInfo plays once after its
     * details load.
     */
    boolean isFromBanner = false;

    AddPlayListDialog playListDialog;

    /**
     * Builds the Dagger component with this activity as the module's view, which injects
     * mPresenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerVideoDetailComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .videoDetailModule(new VideoDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_play;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Translucent navigation, immersive status bar and slide transitions must be set before
        // the window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        SystemBarUtils.immersiveStatusBar(this);
        getWindow().setEnterTransition(new Slide());
        getWindow().setExitTransition(new Slide());
        Intent bindIntent = new Intent(this, PlayerService.class);
        Intent downIntent = new Intent(this, DownloadService.class);
        // Both binders arrive asynchronously in their ServiceConnection callbacks, not during this
        // method.
        bindService(bindIntent, mPlayConnection, BIND_AUTO_CREATE);
        bindService(downIntent, mDownloadConnection, BIND_AUTO_CREATE);
        iv_share.setVisibility(View.VISIBLE);
        // playFragment is kept in a field because the controls call start, pause and resume on it;
        // both fragments go into fragments so handleLrc can feed them lyrics.
        playFragment = new PlayFragment();
        fragments.add(playFragment);
        fragments.add( new PlayLrcFragment());
        pageAdapter = new PlayPageAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pageAdapter);
        mPlayStatus = getIntent().getIntExtra("PlayerStatus", 2);
        Intent intent = getIntent();
        // A VIEW intent carries the id as the "mediaId" query parameter; a non-empty value counts
        // as a banner open, and a non-numeric one makes parseInt throw NumberFormatException.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            //获取Uri(使用data,scheme等方法)
            Uri data = intent.getData();
            if (data != null) {
                String queryMediaId = data.getQueryParameter("mediaId");
                if (!TextUtils.isEmpty(queryMediaId))
                {
                    mediaId = Integer.parseInt(queryMediaId);
                    isFromBanner = true;
                }
            }
        } else {
            // Plain launches read the id from extras, defaulting to 0, and keep isFromBanner false
            // unless the extra says otherwise.
            mediaId = getIntent().getIntExtra("mediaId", 0);
            isFromBanner = getIntent().getBooleanExtra("isFromBanner", isFromBanner);
        }

        mSong = PlayLogUtil.getSong();
        // Fetch details as a new selection when an explicit id is from a banner or differs from
        // the logged song, or when the logged song has no cached media. Example: id 42, logged
        // song 42 with media cached, not a banner, so the else branch shows the cache and
        // refreshes with false.
        if ((mediaId > 0 && (isFromBanner || mediaId != mSong.getSongId())) || mSong.getMedias() == null)
        {
            mPresenter.mediaInfo(mediaId, true);
        }
        else {
            mediaId = mSong.getSongId();
            mPresenter.mediaInfo(mediaId, false);
            mSongTv.setText(mSong.getSongName());
            mSingerTv.setText(mSong.getSinger());
            mediasEntity = mSong.getMedias();
            // The cached media is drawn through updatePlayInfo after a 100 ms delay posted on the
            // singer view.
            mSingerTv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    updatePlayInfo();

                }
            }, 100);
        }

        // With status 0 the button starts selected and polling starts before the play binder is
        // connected; the first tick runs one second later.
        if (mPlayStatus == 0) {
            mPlayBtn.setSelected(true);
            startUpdateSeekBarProgress();
        }


        // The dialog is given no media of its own: the add-to-list callback adds the mediasEntity
        // field at click time, the song on screen.
        playListDialog = new AddPlayListDialog(this, null);
        playListDialog.setICreateAlbumListener(this);
        // Each load-more asks the presenter for the next page; handlePlayList passes the result
        // and page back to the dialog.
        playListDialog.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex += 1;
                mPresenter.playList(pageIndex);
            }
        });
        playListDialog.setIOnAddPlayListListener(new AddPlayListDialog.IOnAddPlayListListener() {
            @Override
            public void addPlayList(CDMediaItemEntity cDMediaItemEntity) {
                mPresenter.addMedia(mediasEntity.getId(), cDMediaItemEntity.getId());
            }
        });

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isChange = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // While playing, the seek applies at once and polling restarts, since it stopped
                // during the drag; otherwise the position waits in time for the next resume.
                if (mPlayStatusBinder.isPlaying()) {
                    mMediaPlayer = mPlayStatusBinder.getMediaPlayer();
                    int progress = seekBar.getProgress();
                    mMediaPlayer.seekTo(progress);
                    startUpdateSeekBarProgress();
                } else {
                    time = seekBar.getProgress();
                    isSeek = true;
                }
                isChange = false;

                // Label shows the dragged position immediately, in the same units as the seek bar
                // progress.
                mCurrentTimeTv.setText(MediaUtil.formatTime(seekBar.getProgress()));
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }
        });
    }

    /**
     * Redraw after a download finishes so the download icon reflects the new database record.
     */
    @Subscriber
    public void downLoadSucEvent(DownloadSucEvent event)
    {
        updatePlayInfo();
    }

    /**
     * Redraws everything for mediasEntity. When this screen's media is the logged song, the seek
     * bar gets that song's duration and saved position, and a connected player that is not playing
     * is moved to it. The download icon depends on whether the media database has a record with
     * this id; lyrics are requested only when a resource exists, answering in handleLrc.
     */
    private void updatePlayInfo() {
        if (mediaId == mSong.getSongId()) {
            mCurrentTimeTv.setText(MediaUtil.formatTime(mSong.getCurrentTime()));
            mSeekBar.setMax((int) mSong.getDuration());
            mSeekBar.setProgress((int) (mSong.getCurrentTime()));
            if (mMediaPlayer != null && !mPlayStatusBinder.isPlaying())
            mMediaPlayer.seekTo((int) (mSong.getCurrentTime()));
        }


        MediasEntity mediasEntity1 = DbHelper.builder().getMediaDao().load(mediasEntity.getId());
        if (mediasEntity1 == null) {
            iv_down.setImageResource(R.drawable.music_download);
        } else {
            iv_down.setImageResource(R.drawable.downloaded);
        }

        if (mediasEntity.getResource() != null) {
            mPresenter.loadLrcTxt(mediasEntity.getResource().getLrcPath());
        }

        iv_play_mode.setImageResource(PlayLogUtil.getPlayModeRes());

        String url = mediasEntity.getImagePath();
        if (!TextUtils.isEmpty(url)) {
            // The cover is replaced by its blurred 300x800 variant before loading into the
            // background view.
            url = ImgUrlUtils.getImgBlur300_800(url);
            ImageLoader.with(this).load(url).into(iv_bg);
        }

        // Any favor flag above 0 shows the heart selected; 0 or below clears it.
        if (mediasEntity.getFavorFlag() > 0) {
            iv_love.setSelected(true);
        } else {
            iv_love.setSelected(false);
        }

        if (playFragment != null)
        playFragment.setMediasEntity(mediasEntity);

        mSongTv.setText(mediasEntity.getName());
        // With no singer the singer text is cleared rather than left from the previous song.
        if (mediasEntity.getSinger() != null)
        {
            mSingerTv.setText(mediasEntity.getSinger().getName());
        }
        else {
            mSingerTv.setText("");
        }
    }

    @Subscriber
    public void clearPlay(PlayClearEvent event)
    {
        // Closing goes through onBackPressed, so it also returns to the launcher via
        // ClickTransUtils.backLauncher.
        onBackPressed();

    }

    @Subscriber
    public void updateTrackEvent(PlayTrackEvent event)
    {
        // A track change invalidates the chosen quality, so downloads fall back to the first
        // quality.
        qualityIndex = 0;
    }

    @Subscriber
    public void SongCompleteEvent(SongComplateEvent event)
    {
        // For a non-VIP user, a completion at or before the quality's playable seconds, while
        // isResume is set, means a preview ended. Example: playable 30, player at 30000 ms gives
        // 30 <= 30, so the VIP dialog shows and playback UI pauses; at 31000 ms it does not.
        if (Constant.getUserData().getVipFlag() <= 0 && event.currentQulity != null &&  (int) (mPlayStatusBinder.getCurrentTime() / 1000) <= event.currentQulity.getPlayableSeconds() && isResume)
        {
            ClickTransUtils.showOpenVipDialog(this);
            mPlayBtn.setSelected(false);
            playFragment.pause();
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void updateSongInfo(SongUpdateInfoEntity event) {
        mMediaPlayer.getMediaInfo().getTrackInfos();

        // Buffered position feeds the secondary progress; current position resets the duration
        // label and seek bar max from the player, while progress comes from the binder's current
        // time rather than the event value.
        if (event.getSongStatus().getCode() == InfoCode.BufferedPosition) {
            long bufferPosition = event.getSongStatus().getExtraValue();
            System.out.println("bufferPosition"+ bufferPosition);
            mSeekBar.setSecondaryProgress((int) bufferPosition);
        } else if (event.getSongStatus().getCode() == InfoCode.CurrentPosition) {
            long curr = event.getSongStatus().getExtraValue();
            mDurationTimeTv.setText(MediaUtil.formatTime(mMediaPlayer.getDuration()));

            mSeekBar.setMax((int) mMediaPlayer.getDuration());

            mSeekBar.setProgress((int) mPlayStatusBinder.getCurrentTime());
            System.out.println(event.getSongStatus().getExtraValue() + "     dura:" + mMediaPlayer.getDuration());
        }

    }

    @OnClick({R.id.ll_love, R.id.ll_down, R.id.iv_share, R.id.ll_more, R.id.ll_add_sheet, R.id.btn_player, R.id.ll_comment, R.id.next, R.id.iv_last
            , R.id.iv_back, R.id.iv_play_list,R.id.iv_play_mode})
    public void onBtnClick(View view) {
        // Every handled click first goes through AppUtils.unDoubleClick.
        AppUtils.unDoubleClick(view);
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        } else if (view.getId() == R.id.ll_more) {
            ClickTransUtils.mediaMoreClick(this, PlayLogUtil.getLogPlayList(), PlayLogUtil.getPlayIndex());
        } else if (view.getId() == R.id.ll_add_sheet) {
            playListDialog.show();
        } else if (view.getId() == R.id.ll_down) {
            // Download path: an existing database record just shows a toast; no resource does
            // nothing; a VIP requests playback auth directly; others need the download flag of the
            // quality at qualityIndex. The auth answer arrives in handleVodPlayAuth, which starts
            // the download.
            MediasEntity media = DbHelper.builder().getMediaDao().load(mediasEntity.getId());
            if (media != null) {
                HToast.showShort(R.string.has_download);
                return;
            }

            if (mediasEntity.getResource() == null)
                return;

            if (Constant.getUserData().getVipFlag() > 0) {
                mPresenter.getVodPlayAuth(mediasEntity.getResource().getAliyunMediaId());
                return;
            }

            List<QualityEntity> qualities = mediasEntity.getResource().getQualities();
            // An empty or missing quality list, or qualityIndex past its end, ends the click
            // silently.
            if (qualities == null || qualities.size() <= 0 || qualities.size() <= qualityIndex)
                return;

            if (qualities.get(qualityIndex).getDownloadFlag() > 0) {
                mPresenter.getVodPlayAuth(mediasEntity.getResource().getAliyunMediaId());
            } else
            {
                ClickTransUtils.showOpenVipDialog(this, R.string.dialog_create_vip_down_tips);
            }


        } else if (view.getId() == R.id.iv_share) {
            ClickTransUtils.showShareDialog(this, mediasEntity);
        } else if (view.getId() == R.id.btn_player) {
            // Three cases: playing pauses and sets flag; paused by this button resumes and applies
            // any pending seek; otherwise the logged play list is replayed from its logged index
            // and the player is moved to the song's saved time.
            mMediaPlayer = mPlayStatusBinder.getMediaPlayer();
            if (mPlayStatusBinder.isPlaying()) {
                mPlayStatusBinder.pause();
                stopUpdateSeekBarProgress();
                flag = true;
                mPlayBtn.setSelected(false);
                playFragment.pause();
            } else if (flag) {
                mPlayStatusBinder.resume();
                flag = false;
                if (isSeek) {
                    // time holds the seek bar progress, already in player units
                    mMediaPlayer.seekTo(time);
                    isSeek = false;
                }
                mPlayBtn.setSelected(true);
                playFragment.resume();
                startUpdateSeekBarProgress();
            } else if (!PlayLogUtil.getLogPlayList().isEmpty()) {
                EventBus.getDefault().post(new PlaySongEvent(PlayLogUtil.getLogPlayList(), PlayLogUtil.getPlayIndex()));
                mMediaPlayer.seekTo((int) mSong.getCurrentTime());
                mPlayBtn.setSelected(true);
                playFragment.start();
                startUpdateSeekBarProgress();

            }
        } else if (view.getId() == R.id.ll_comment) {
            // The comment list needs the current media, passed as a Parcelable extra.
            if (mediasEntity != null) {
                Intent intent = new Intent(this, CommentListActivity.class);
                intent.putExtra("mediasEntity", (Parcelable) mediasEntity);
                startActivity(intent);
            }
        } else if (view.getId() == R.id.next) {
            // Next and previous only tell PlayLogUtil; this screen updates from the events it
            // receives, not here.
            PlayLogUtil.playNext(true);
        } else if (view.getId() == R.id.iv_last) {
            PlayLogUtil.playLast();
        } else if (view.getId() == R.id.iv_play_list) {
            ClickTransUtils.showCurrentPlayList(this);
        } else if (view.getId() == R.id.iv_play_mode) {
            // The mode is changed from the current one and the icon re-read afterwards, so it
            // shows whatever mode PlayLogUtil ends up with.
            PlayLogUtil.changePlayMode(PlayLogUtil.getPlayMode());
            iv_play_mode.setImageResource(PlayLogUtil.getPlayModeRes());
        } else if (view.getId() == R.id.ll_love) {
            // The heart toggles by the current favor flag; this handler leaves the local flag
            // unchanged.
            if (mediasEntity != null) {
                if (mediasEntity.getFavorFlag() > 0) {
                    mPresenter.favorDelete(mediasEntity.getId(), mediasEntity.getType());
                } else {
                    mPresenter.favorCreate(mediasEntity.getId(), mediasEntity.getType());
                }
            }
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to UMShareAPI so the share dialog opened from iv_share gets its
        // callback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void finish() {
        super.finish();
        // The slide-out-right animation is applied after super.finish so it replaces the default
        // exit animation.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Subscriber
    public void playAudio(PlaySongEvent event) {
        // The event's selected item becomes the current media and is drawn at once; details are
        // fetched only when it differs from mediaId, and the chosen quality is reset.
        mediasEntity = event.list.get(event.index);
        updatePlayInfo();
        if (mediasEntity.getId() != mediaId) {
            mPresenter.mediaInfo(mediasEntity.getId(), true);
            qualityIndex = 0;
        }

    }

    @Subscriber
    public void updateMode(UpdateModeEvent event) {
        iv_play_mode.setImageResource(PlayLogUtil.getPlayModeRes());
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onSongChanageEvent(SongStatusEvent event) {
        // Status 3 re-reads the logged song, sets duration and seek bar max from it, marks the
        // button playing, starts the play fragment and restarts polling.
        if (event.getSongStatus() == 3) {
            mSong = PlayLogUtil.getSong();
            mDurationTimeTv.setText(MediaUtil.formatTime(mSong.getDuration()));
            mPlayBtn.setSelected(true);

            playFragment.start();

            mSeekBar.setMax((int) (mSong.getDuration()));

            startUpdateSeekBarProgress();

        }
    }

    private void startUpdateSeekBarProgress() {
        // Removing pending messages first keeps at most one tick queued, so repeated starts never
        // speed up the polling.
        stopUpdateSeekBarProgress();
        mMusicHandler.sendEmptyMessageDelayed(0, 1000);
    }

    private void stopUpdateSeekBarProgress() {
        mMusicHandler.removeMessages(0);
    }

    /**
     * Each tick copies the binder's current time into the seek bar and label and schedules the
     * next tick one second later; while isChange is set nothing is rescheduled, so polling stops
     * until startUpdateSeekBarProgress runs again.
     */
    private Handler mMusicHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (!isChange) {
                System.out.println("curr:"+(int)mPlayStatusBinder.getCurrentTime());
                mSeekBar.setProgress((int) mPlayStatusBinder.getCurrentTime());
                mCurrentTimeTv.setText(MediaUtil.formatTime(mPlayStatusBinder.getCurrentTime()));
                startUpdateSeekBarProgress();
            }
        }
    };

    private ServiceConnection mPlayConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // On connect the logged play mode is pushed to the service and the player reference
            // taken; status 0 only restores the UI, otherwise a non-empty play log is replayed
            // through PlaySongEvent from its logged index.
            mPlayStatusBinder = (PlayerService.PlayStatusBinder) iBinder;
            mPlayMode = PlayLogUtil.getPlayMode();
            mPlayStatusBinder.setPlayMode(mPlayMode);
            mMediaPlayer = mPlayStatusBinder.getMediaPlayer();
            if (mPlayStatus == 0) {
                mPlayBtn.setSelected(true);
                startUpdateSeekBarProgress();
            } else if (!PlayLogUtil.getLogPlayList().isEmpty()) {
                EventBus.getDefault().post(new PlaySongEvent(PlayLogUtil.getLogPlayList(), PlayLogUtil.getPlayIndex()));
            }
            mDurationTimeTv.setText(MediaUtil.formatTime(mSong.getDuration()));
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };

    private ServiceConnection mDownloadConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // The download binder is stored for handleVodPlayAuth, which starts downloads once
            // playback auth arrives.
            mDownloadBinder = (DownloadService.DownloadBinder) iBinder;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both services are unbound and all handler messages removed so no polling tick runs after
        // destruction.
        unbindService(mPlayConnection);
        unbindService(mDownloadConnection);
        stopUpdateSeekBarProgress();
        mMusicHandler.removeCallbacksAndMessages(null);
    }


    /**
     * Both pager fragments in page order; handleLrc sends lyrics to each of them.
     */
    private List<BaseLrcFragment> fragments =  new ArrayList<>();
    PlayFragment playFragment;
    @Override
    public void handleMediaInfo(MediasEntity entty, boolean isFromServer) {
        mediasEntity = entty;
        mSong = PlayLogUtil.getSong();
        mSong.setMedias(entty);
        PlayLogUtil.saveSong(mSong);
        updatePlayInfo();
        // A banner's media is played once, when it has loaded; details fetched later for other
        // songs do not play them again.
        if (isFromBanner)
        {
            isFromBanner = false;
            List<MediasEntity> list = new ArrayList<>();
            list.add(entty);
            EventBus.getDefault().post(new PlaySongEvent(list, 0));
        }
    }

    @Override
    public void handleLrc(final String lrc) {
        // After 100 ms each fragment is started and given the lyrics together with the media
        // current at that moment.
        viewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
              for (int index = 0; index < fragments.size(); index++) {
                  BaseLrcFragment baseLrcFragment = fragments.get(index);
                  baseLrcFragment.startPlayer();
                  baseLrcFragment.setLrc(lrc, mediasEntity);
              }
            }
        }, 100);
    }

    /**
     * Required by the view contract; this screen has no use for media lists, comments or likes, so
     * these stay empty.
     */
    @Override
    public void handleMediaList(MediasListEntity entity) {

    }

    @Override
    public void handleCommentList(CommentListEntity entity) {

    }

    @Override
    public void handleCommentCreate(BaseResult result) {

    }

    @Override
    public void handlePlayList(CDMediaEntity entity) {
        // The dialog gets the page with the index that was requested, which resets to 0 after
        // creating or adding.
        playListDialog.updateCdList(entity, pageIndex);
    }

    @Override
    public void handleVodPlayAuth(AliVodEntity aliVodEntity) {
        // Downloads the current media with the auth from the request made in the download click.
        mDownloadBinder.startDownload(aliVodEntity, mediasEntity);
    }

    @Override
    public void handleOperateZan(CommentEntity entity) {

    }

    @Override
    public void handleCreatePlayList(BaseResult commentCreateEntity) {
        // After a new list is created, the dialog reloads from page 0.
        pageIndex = 0;
        mPresenter.playList(pageIndex);
    }

    @Override
    public void handleOperateZan(MediasEntity entity) {

    }

    @Override
    public void handleAddMedia(BaseResult entity) {
        // After a media is added to a list, the dialog reloads from page 0.
        pageIndex = 0;
        mPresenter.playList(pageIndex);
    }

    @Override
    public void createAlbum(String name) {
        // Name from the create-album dialog goes straight to the presenter; handleCreatePlayList
        // reloads the lists.
        mPresenter.createPlayList(name);
    }

    @Override
    public void onBackPressed() {
        // Back finishes with the slide animation and then calls ClickTransUtils.backLauncher.
        finish();
        ClickTransUtils.backLauncher();
    }
}
