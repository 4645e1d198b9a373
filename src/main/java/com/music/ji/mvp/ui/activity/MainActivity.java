/*
 * Runs the app's home screen: a bottom tab bar that switches between five home fragments, a left
 * slide menu, and a mini player bar that mirrors the song saved by PlayLogUtil. initWidget builds
 * the fragments, starts and binds PlayerService and DownloadService, restores the last saved song
 * and asks the presenter for user, Nim, language and update data, which come back through the
 * handle* callbacks. Playback is driven by EventBus events: a PlaySongEvent loads media details,
 * checks the chosen quality against the user's VIP flag, then requests a play auth whose reply
 * starts the player or, after a MediaDownEvent, the download service. mediasEntity, qualityIndex,
 * logTime, flag and the two binders are state shared across these steps, and the binders work only
 * after their service connections have fired.
 */
package com.music.ji.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.AliPlayer;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.music.ji.R;
import com.music.ji.app.App;
import com.music.ji.app.Constant;
import com.music.ji.di.component.DaggerMainComponent;
import com.music.ji.di.module.MainModule;
import com.music.ji.event.MediaDownEvent;
import com.music.ji.event.PlayClearEvent;
import com.music.ji.event.PlayPauseEvent;
import com.music.ji.event.PlaySongEvent;
import com.music.ji.event.PlayTrackEvent;
import com.music.ji.event.SongComplateEvent;
import com.music.ji.event.SongStatusEvent;
import com.music.ji.event.UpdateLanguageEvent;
import com.music.ji.mvp.contract.MainContract;
import com.music.ji.mvp.model.api.MediaService;
import com.music.ji.mvp.model.entity.AliVodEntity;
import com.music.ji.mvp.model.entity.AppVersionEntity;
import com.music.ji.mvp.model.entity.BannerEntity;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.LanguageSettingEntity;
import com.music.ji.mvp.model.entity.MediasEntity;
import com.music.ji.mvp.model.entity.MediasUserEntity;
import com.music.ji.mvp.model.entity.NimEntity;
import com.music.ji.mvp.model.entity.QualityEntity;
import com.music.ji.mvp.model.entity.SongEntity;
import com.music.ji.mvp.presenter.MainPresenter;
import com.music.ji.mvp.ui.activity.base.BaseActivity;
import com.music.ji.mvp.ui.activity.play.PlayActivity;
import com.music.ji.mvp.ui.fragment.ChannelDetailFragment;
import com.music.ji.mvp.ui.fragment.HomeJiQuanFragment;
import com.music.ji.mvp.ui.fragment.HomeLeftMenuFragment;
import com.music.ji.mvp.ui.fragment.HomeMineFragment;
import com.music.ji.mvp.ui.fragment.HomeMusicSquareFragment;
import com.music.ji.mvp.ui.fragment.HomeStoreFragment;
import com.music.ji.mvp.ui.fragment.HomeVideoFragment;
import com.music.ji.mvp.ui.fragment.PlayListDetailFragment;
import com.music.ji.mvp.ui.view.slidemenu.SlideMenuLayout;
import com.music.ji.service.DownloadService;
import com.music.ji.service.PlayerService;
import com.music.ji.util.AppUtils;
import com.music.ji.util.ClickTransUtils;
import com.music.ji.util.CommonSubmitUtils;
import com.music.ji.util.DbHelper;
import com.music.ji.util.ImgUrlUtils;
import com.music.ji.util.PlayLogUtil;
import com.music.ji.util.SystemBarUtils;
import com.music.ji.util.UpdateAppManager;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.imageloader.loader.ImageLoader;
import com.lannovio.lib.utils.FileUtils;
import com.umeng.message.PushAgent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Implements MainContract.View, so MainPresenter delivers its network results to the handle*
 * methods below on this activity.
 */
public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    /**
     * Set only in connection's onServiceConnected. The play paths call it directly, except
     * clearPlay and SeekBarThread, which check for null first. They therefore depend on
     * PlayerService having bound before any play event or tap arrives.
     */
    private PlayerService.PlayStatusBinder mPlayStatusBinder;

    /**
     * Points at the most recent instance and is assigned in initWidget.
     */
    public static MainActivity mainActivity;

    /**
     * Set in mDownloadConnection once DownloadService binds. handleVodPlayAuth uses it for replies
     * that were requested with isDownload true.
     */
    private DownloadService.DownloadBinder mDownloadBinder;

    /**
     * Refreshed from the player binder just before a seek, so it always refers to the player that
     * PlayerService currently holds.
     */
    private AliPlayer aliPlayer;

    /**
     * Index into the current media's quality list, taken from the last PlaySongEvent.
     * handleVodPlayAuth uses it only when the list is long enough. For example, index 2 against a
     * list of two qualities leaves the quality null.
     */
    private int qualityIndex = 0;

    @BindView(R.id.sb_progress)
    SeekBar mSeekBar;

    @BindView(R.id.iv_player)
    ImageView mPlayerBtn;

    @BindView(R.id.tv_singer)
    TextView mSingerTv;

    @BindView(R.id.circle_img)
    ImageView mCoverIv;

    @BindView(R.id.linear_player)
    RelativeLayout mLinear;

    @BindView(R.id.iv_music_list)
    ImageView iv_music_list;

    @BindView(R.id.tv_song_name)
    TextView mSongNameTv;

    @BindView(R.id.mainSlideMenu)
    SlideMenuLayout mainSlideMenu;

    /**
     * The most recently started progress-polling thread. onDestroy interrupts it if it is still
     * alive.
     */
    private Thread mSeekBarThread;
    private boolean isSeek;
    /**
     * SeekBarThread keeps polling only while this flag is false.
     */
    private boolean isChange;
    private boolean isExistService;

    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    @BindView(R.id.ll_bottom_menu)
    LinearLayout ll_bottom_menu;

    /**
     * Assigned in initFragment, so initFragment must run before the first showFragment call.
     */
    private FragmentManager manager;

    HomeMusicSquareFragment squareFragment;
    @BindView(R.id.ll_music_square)
    LinearLayout ll_music_square;

    @BindView(R.id.iv_square)
    ImageView iv_square;
    @BindView(R.id.tv_music_square)
    TextView tv_music_square;

    HomeVideoFragment videoFragment;
    @BindView(R.id.ll_videos)
    LinearLayout ll_videos;

    @BindView(R.id.iv_video)
    ImageView iv_video;
    @BindView(R.id.tv_video)
    TextView tv_video;

    HomeMineFragment mineFragment;
    @BindView(R.id.ll_mine)
    LinearLayout ll_mine;

    @BindView(R.id.iv_mine)
    ImageView iv_mine;
    @BindView(R.id.tv_mine)
    TextView tv_mine;

    HomeJiQuanFragment jiQuanFragment;
    @BindView(R.id.ll_ji_quan)
    LinearLayout ll_ji_quan;

    @BindView(R.id.iv_jiquan)
    ImageView iv_jiquan;
    @BindView(R.id.tv_jiquan)
    TextView tv_jiquan;


    HomeStoreFragment storeFragment;
    @BindView(R.id.ll_store)
    LinearLayout ll_store;

    @BindView(R.id.tv_store)
    TextView tv_store;

    HomeLeftMenuFragment leftFragment;

    /**
     * Begins as a blank Fragment that is never added, so the first showFragment has something to
     * hide. pushSkip also hands it to ClickTransUtils.skipBanner.
     */
    Fragment currentFragment = new Fragment();

    /**
     * Requested as one batch from onStart whenever any one of them is still missing.
     */
    String[] permissions = {Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing MainActivity in the task,
     * so the caller returns to the home screen instead of stacking another copy on top.
     */
    public static void startMainActivity(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    /**
     * Builds the Dagger component with MainModule bound to this view, which injects mPresenter
     * before the base class uses it.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .mainModule(new MainModule(this))
                .build()
                .inject(this);
    }

    /**
     * Keeps the DownloadService binder once the bind completes. Nothing happens on disconnect.
     */
    private ServiceConnection mDownloadConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            mDownloadBinder = (DownloadService.DownloadBinder) iBinder;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };


    /**
     * Runs on every start. For each permission in the array that is not granted, it requests the
     * whole array again with request code 266.
     */
    @Override
    protected void onStart() {
        super.onStart();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permissions, 266);
            }
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
        }
    }

    /**
     * Only forwards the result. Location itself is started once, in initWidget, when coarse
     * location was already granted at that point.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * checkAction reads the new intent directly. setIntent has to come before pushSkip, because
     * pushSkip reads getIntent(); without it, pushSkip would still see the extras of the previous
     * intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        checkAction(intent);
        setIntent(intent);
        pushSkip();
    }


    /**
     * Finishes this instance and starts a new one with NEW_TASK and CLEAR_TOP, so the views are
     * inflated again after the language setting changes.
     */
    @Subscriber
    public void updateLanguage(UpdateLanguageEvent event) {
        finish();

        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Acts only when the extra isFromPush equals 1. The target type and id, each defaulting to 0
     * when absent, are wrapped in a BannerEntity so the push reuses the banner navigation in
     * ClickTransUtils.
     */
    private void pushSkip() {
        if (getIntent() != null && getIntent().getIntExtra("isFromPush", 0) == 1) {
            int type = getIntent().getIntExtra("targetType", 0);
            int id = getIntent().getIntExtra("targetId", 0);
            BannerEntity bannerEntity = new BannerEntity();
            bannerEntity.setTargetType(type);
            bannerEntity.setTargetId(id);
            ClickTransUtils.skipBanner(this, bannerEntity, currentFragment);
        }
    }

    /**
     * Order matters: initFragment must run before showFragment, and the square tab that is shown
     * first is matched by updateTitleIcon(0). The saved song is loaded from PlayLogUtil before
     * updatePlayUI runs, so the mini player shows the last song even before the service has bound.
     */
    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mainActivity = this;
        App.isLauncher = true;
        // Lays the content out behind the status bar and requests dark status bar icons for a
        // light background.
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(uiOptions);
        SystemBarUtils.immersiveStatusBar(this);


        // Creates all five tab fragments without adding them, then shows the square tab first.
        initFragment();
        showFragment(squareFragment);

        initService();
        FileUtils.createDirectory(Constant.fileParent);
        FileUtils.createDirectory(Constant.fileParentLrc);
        DbHelper.builder();

        initLeftFragment();
        pushSkip();
        mSong = PlayLogUtil.getSong();
        updatePlayUI(mSong);
        mPresenter.getProvinceList();
        mPresenter.getNimInfo();
        mPresenter.setupInfo();
        mPresenter.getUserVerificationList();

        // Location is started only when coarse location is already granted at this moment. A grant
        // made later in this session does not reach this call.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            App.getApp().location();
        }
        updateTitleIcon(0);
        checkAction(getIntent());
        PushAgent.getInstance(this).onAppStart();
        mPresenter.checkUpdate();

        // The video tab is shown only when App.launcher exists and its app version status equals
        // 1. In every other case the tab is removed from the layout.
        if (App.launcher != null && App.launcher.getApp_version_status() == 1) {
            ll_videos.setVisibility(View.VISIBLE);
        } else {
            ll_videos.setVisibility(View.GONE);
        }

    }

    /**
     * Only ACTION_VIEW intents that carry a data URI are handled. Both branches open a detail
     * fragment through the inherited replaceFragment, pass the target id as an int argument, and
     * collapse the bottom menu. For example, a playlist URI with the query targetId=42 opens
     * PlayListDetailFragment with targetId 42.
     */
    private void checkAction(Intent intent) {
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            if (uri != null) {
                // Matched with contains, so the scheme and path may appear anywhere in the URI. A
                // missing or empty targetId, or one that is not a decimal int, leaves the screen
                // unchanged.
                if (uri.toString().contains("yinji://music/playlist")) {
                    String targetId = uri.getQueryParameter("targetId");
                    if (!TextUtils.isEmpty(targetId)) {
                        int id;
                        try {
                            id = Integer.parseInt(targetId);
                        } catch (NumberFormatException e) {
                            return;
                        }
                        PlayListDetailFragment fragment = new PlayListDetailFragment();
                        Bundle b = new Bundle();
                        b.putInt("targetId", id);
                        fragment.setArguments(b);
                        replaceFragment(fragment);
                        hideBottom();
                    }
                } else if (uri.toString().contains("yinji://music/radio")) {
                    String targetId = uri.getQueryParameter("targetId");
                    if (!TextUtils.isEmpty(targetId)) {
                        int id;
                        try {
                            id = Integer.parseInt(targetId);
                        } catch (NumberFormatException e) {
                            return;
                        }
                        ChannelDetailFragment fragment = new ChannelDetailFragment();
                        Bundle b = new Bundle();
                        b.putInt("targetId", id);
                        fragment.setArguments(b);
                        replaceFragment(fragment);
                        hideBottom();
                    }
                }
            }
        }
    }

    /**
     * Refreshes the user info on every resume. The reply arrives in handleMyInfo, which updates
     * Constant and the left menu.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.myInfo();
        }
    }

    /**
     * Media of the song that the mini player and the play screen act on. It is null after
     * clearPlay, and while it is null the play button and the player bar do nothing.
     */
    MediasEntity mediasEntity;
    private SongEntity mSong;

    /**
     * A song counts as playable only when its id is positive. Otherwise the bar shows the "not
     * playing" text and the default cover. The cover image comes from mediasEntity, which is
     * filled from the song only when it is still null.
     */
    private void updatePlayUI(SongEntity song) {
        if (song != null && song.getSongId() > 0) {
            if (mediasEntity == null) {
                mediasEntity = song.getMedias();
            }
            mSongNameTv.setText(song.getSongName());
            mSingerTv.setText(song.getSinger());
            mSongNameTv.setTextColor(getResources().getColor(R.color.black_17));
            ImageLoader.with(this).load(ImgUrlUtils.getImgFill300_300(mediasEntity.getImagePath())).into(mCoverIv);
        } else {
            mSongNameTv.setText(R.string.un_play);
            mSongNameTv.setTextColor(getResources().getColor(R.color.a1));
            mSingerTv.setText("");
            ImageLoader.with(this).load(R.drawable.shape_default_img).into(mCoverIv);
        }
    }

    /** The song of the last MediaDownEvent, which the play auth's reply downloads. */
    MediasEntity downMedias;

    /**
     * Stores the media first and then requests an auth with isDownload true. downMedias holds only
     * the latest event's media, so the reply is paired with whichever event came last.
     */
    @Subscriber
    public void DownLoadEvent(MediaDownEvent event) {
        downMedias = event.medias;
        mPresenter.getVodPlayAuth(event.aliyunMediaId, true);
    }

    /**
     * Users with a positive VIP flag always move on to the next song. For other users, the elapsed
     * time is turned into whole seconds by dividing by 1000 and compared with the quality's
     * playable seconds. For example, with a limit of 30, a stop at 30500 gives 30, which is within
     * the limit, so the VIP dialog is shown (only while isResume is true) and nothing advances. A
     * stop at 200000 gives 200, so the next song plays. A limit of -1 always fails this test and
     * advances.
     */
    @Subscriber
    public void SongCompleteEvent(SongComplateEvent event) {
        if (Constant.getUserData().getVipFlag() > 0) {
            PlayLogUtil.playNext(false);
        } else {
            if (event.currentQulity != null) {
                int currentTime = (int) (mPlayStatusBinder.getCurrentTime() / 1000);
                if (currentTime <= event.currentQulity.getPlayableSeconds()) {
                    if(isResume){
                        ClickTransUtils.showOpenVipDialog(this);
                    }
                } else {
                    PlayLogUtil.playNext(false);
                }
            } else {
                PlayLogUtil.playNext(false);
            }
        }
    }

    /**
     * For downloads, the auth and downMedias are passed to DownloadService. For playback, the
     * quality at qualityIndex is used when the list reaches that far, and null otherwise. A
     * positive logTime, stored by updateTrack, is applied once as a seek and then reset to 0, so
     * later plays start from the beginning.
     */
    @Override
    public void handleVodPlayAuth(AliVodEntity entity, boolean isDownload) {
        if (isDownload) {
            mDownloadBinder.startDownload(entity, downMedias);
        } else {
            aliPlayer = mPlayStatusBinder.getMediaPlayer();
            QualityEntity q = null;
            if (mediasEntity != null && mediasEntity.getResource() != null && mediasEntity.getResource().getQualities() != null &&
                    mediasEntity.getResource().getQualities().size() > qualityIndex) {
                q = mediasEntity.getResource().getQualities().get(qualityIndex);
            }
            mPlayStatusBinder.play(entity, mediasEntity, q);
            if (logTime > 0) {
                aliPlayer.seekTo(logTime);
                logTime = 0;
            }
        }
    }

    /**
     * Stores the user globally first, so VIP checks such as SongCompleteEvent see the new flag,
     * and then refreshes the left menu if it has been created.
     */
    @Override
    public void handleMyInfo(MediasUserEntity data) {
        Constant.setUserData(data);
        if (leftFragment != null) {
            leftFragment.updateUserInfo(data);
        }
    }

    @Override
    public void handleNimInfo(NimEntity data) {
        // Passes the Nim data to the application object for initialisation.
        App.getApp().initNim(data);
    }

    @Override
    public void handleUpInfo(LanguageSettingEntity data) {
        // Stores the language settings globally in Constant.
        Constant.setLanguage(data);
    }

    @Override
    public void handleCheckUpdate(AppVersionEntity data) {
        // Passes the version info to UpdateAppManager, which decides what to show.
        new UpdateAppManager(MainActivity.this).update(data);
    }

    /**
     * The play button toggles between pause and resume. flag marks a pause made here, so the next
     * tap calls resume instead of reloading. Without such a pause, an online saved song requests a
     * new play auth and the player then seeks to the position saved with the song. Each tab shows
     * its fragment and highlights the matching index in updateTitleIcon, from 0 to 4.
     */
    @OnClick({R.id.linear_player, R.id.iv_player, R.id.iv_music_list, R.id.ll_music_square, R.id.ll_videos, R.id.ll_mine, R.id.ll_store, R.id.ll_ji_quan})
    public void onBtnClick(View view) {
        // Applied before the switch, so each branch is guarded the same way against rapid repeat
        // taps.
        AppUtils.unDoubleClick(view);
        switch (view.getId()) {
            case R.id.iv_player:
                if (mediasEntity == null) {
                    return;
                }
                if (mPlayStatusBinder.isPlaying()) {
                    time = (int) mPlayStatusBinder.getCurrentTime();
                    mPlayStatusBinder.pause();
                    flag = true;
                } else {
                    if (flag) {
                        mPlayStatusBinder.resume();
                        flag = false;
                    } else {
                        if (mSong != null) {
                            if (mSong.isOnline()) {
                                mPresenter.getVodPlayAuth(PlayLogUtil.getSong().getMediaId(), false);
                            }
                            aliPlayer = mPlayStatusBinder.getMediaPlayer();
                            aliPlayer.seekTo((int) mSong.getCurrentTime());
                        }
                    }
                }
                break;
            case R.id.iv_music_list:
                ClickTransUtils.showCurrentPlayList(MainActivity.this);
                break;
            case R.id.linear_player:
                if (mediasEntity != null) {
                    openPlayDetail(mediasEntity);
                }
                break;
            case R.id.ll_music_square:
                showFragment(squareFragment);
                updateTitleIcon(0);
                break;
            case R.id.ll_videos:
                showFragment(videoFragment);
                updateTitleIcon(1);
                break;
            case R.id.ll_mine:
                showFragment(mineFragment);
                updateTitleIcon(2);
                break;
            case R.id.ll_ji_quan:
                showFragment(jiQuanFragment);
                updateTitleIcon(3);
                break;
            case R.id.ll_store:
                showFragment(storeFragment);
                updateTitleIcon(4);
                break;
        }
    }

    /**
     * Mirrors the pause branch of the play button. Setting flag makes the next tap resume the
     * player instead of requesting a new auth.
     */
    @Subscriber
    public void playPause(PlayPauseEvent event) {
        time = (int) mPlayStatusBinder.getCurrentTime();
        mPlayStatusBinder.pause();
        flag = true;
    }

    /**
     * Fetches the full media record by id. The request runs on an io thread and the result arrives
     * on the main thread. In onNext, a non-null result replaces mediasEntity and qualityIndex, is
     * saved as the current song along with the play index, reports playback, and opens the play
     * screen before deciding whether to request an auth.
     */
    private void loadInfo(MediasEntity song, PlaySongEvent event) {

        Map<String, Object> map = new HashMap<>();
        map.put("mediaId", song.getId());

        App.getInstance().getAppComponent().repositoryManager()
                .obtainRetrofitService(MediaService.class)
                .mediaInfo(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new Observer<BaseResult<MediasEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResult<MediasEntity> entityBaseResult) {
                        if (entityBaseResult.getData() != null) {
                            mediasEntity = entityBaseResult.getData();
                            qualityIndex = event.qualityIndex;
                            SongEntity songEntity = new SongEntity();
                            songEntity.setPosition(0);
                            songEntity.setSongId(mediasEntity.getResource().getMediaId());
                            songEntity.setSinger(mediasEntity.getSinger().getName());
                            // The resource duration is multiplied by 1000, so a value of 245.5 is
                            // stored as 245500.
                            songEntity.setDuration((long) (mediasEntity.getResource().getDuration() * 1000));
                            songEntity.setOnline(true);
                            songEntity.setSongName(mediasEntity.getName());
                            songEntity.setImgUrl(mediasEntity.getImagePath());
                            songEntity.setLrcUrl(mediasEntity.getResource().getLrcPath());
                            songEntity.setUrl(mediasEntity.getResource().getAliyunMediaId());
                            songEntity.setListType(2);
                            songEntity.setMediaId(mediasEntity.getResource().getAliyunMediaId() + "");
                            songEntity.setMedias(mediasEntity);
                            updatePlayUI(songEntity);
                            PlayLogUtil.saveSong(songEntity);
                            PlayLogUtil.setPlayIndex(event.index);

                            CommonSubmitUtils.builder().notifyPlayback(mediasEntity);

                            openPlayDetail(mediasEntity);
                            // VIP users always get an auth. For others, the chosen quality's
                            // playable seconds decide: -1 or any positive value requests an auth,
                            // and 0 shows the VIP dialog and stops. If the quality list is missing
                            // or shorter than the index, no auth is requested, so nothing starts
                            // playing even though the play screen is already open.
                            if (Constant.getUserData().getVipFlag() > 0) {
                                mPresenter.getVodPlayAuth(mediasEntity.getResource().getAliyunMediaId(), false);
                            } else {
                                QualityEntity q;
                                if (mediasEntity.getResource() != null) {
                                    List<QualityEntity> qualities = mediasEntity.getResource().getQualities();
                                    if (qualities != null && qualities.size() > 0 && qualities.size() > event.qualityIndex) {
                                        q = qualities.get(event.qualityIndex);
                                        if (q.getPlayableSeconds() == -1) {
                                            mPresenter.getVodPlayAuth(mediasEntity.getResource().getAliyunMediaId(), false);
                                        } else if (q.getPlayableSeconds() == 0) {
                                            ClickTransUtils.showOpenVipDialog(MainActivity.this);
                                            return;
                                        } else if (q.getPlayableSeconds() > 0) {
                                            mPresenter.getVodPlayAuth(mediasEntity.getResource().getAliyunMediaId(), false);
                                        }
                                    }
                                }
                            }

                        }
                    }

                    // Only prints the error. The mini player and the saved song are left
                    // unchanged.
                    @Override
                    public void onError(Throwable e) {
                        System.out.println(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Saves the whole list as the play log, then takes the entry at the event index, which must
     * lie within the list. mediasEntity holds that entry until loadInfo replaces it with the full
     * record.
     */
    @Subscriber
    public void playAudio(PlaySongEvent event) {
        PlayLogUtil.saveLogPlayList(event.list);
        mediasEntity = event.list.get(event.index);
        loadInfo(mediasEntity, event);
    }

    /**
     * Position to seek to after the next play auth. A value of 0 means play from the start.
     */
    long logTime = 0L;

    /**
     * Records the current position, then reposts the same list and index with the new track as a
     * PlaySongEvent so that playAudio reloads the media. handleVodPlayAuth later seeks back to the
     * recorded position.
     */
    @Subscriber
    public void updateTrack(PlayTrackEvent event) {
        logTime = (int) mPlayStatusBinder.getCurrentTime();
        EventBus.getDefault().post(new PlaySongEvent(event.list, event.index, event.getTrack()));
        openPlayDetail(event.list.get(event.index));
    }

    /**
     * Resets the player only if the service is bound and holds a player. The UI and state reset
     * always runs, and clearing mediasEntity disables the play button and the player bar until a
     * new song is loaded.
     */
    @Subscriber
    public void clearPlay(PlayClearEvent event) {
        if (mPlayStatusBinder != null && mPlayStatusBinder.getMediaPlayer() != null) {
            mPlayStatusBinder.getMediaPlayer().reset();
        }
        mSongNameTv.setText(R.string.un_play);
        mSingerTv.setText("");
        mediasEntity = null;
        mPlayerBtn.setSelected(false);
        ImageLoader.with(this).load(R.drawable.shape_default_img).into(mCoverIv);
    }

    /**
     * Reuses the saved song, or a new one if none is saved, and rewrites its fields only when its
     * id differs from the media's id. Before PlayActivity opens, the song is saved with a current
     * position: the player's time and duration while playing (plus the PlayerStatus extra 0), or
     * otherwise the seek bar's progress.
     */
    private void openPlayDetail(MediasEntity mediasEntity) {
        Intent intent = new Intent(this, PlayActivity.class);
        SongEntity song = PlayLogUtil.getSong();
        if (song == null) {
            song = new SongEntity();
        }
        this.mediasEntity = mediasEntity;
        if (song.getSongId() != mediasEntity.getId()) {
            song.setPosition(0);
            song.setSongId(mediasEntity.getResource().getMediaId());
            song.setSinger(mediasEntity.getSinger().getName());
            song.setDuration((long) (mediasEntity.getResource().getDuration() * 1000));
            song.setOnline(true);
            song.setSongName(mediasEntity.getName());
            song.setImgUrl(mediasEntity.getImagePath());
            song.setLrcUrl(mediasEntity.getResource().getLrcPath());
            song.setUrl(mediasEntity.getResource().getAliyunMediaId());
            song.setListType(2);
            song.setMediaId(mediasEntity.getResource().getAliyunMediaId() + "");
            song.setMedias(mediasEntity);
            PlayLogUtil.saveSong(song);
        }
        if (mPlayStatusBinder.isPlaying()) {
            song.setCurrentTime(mPlayStatusBinder.getCurrentTime());
            song.setDuration(mPlayStatusBinder.getMediaPlayer().getDuration());
            PlayLogUtil.saveSong(song);
            intent.putExtra("PlayerStatus", 0);
        } else {
            song.setCurrentTime(mSeekBar.getProgress());
            PlayLogUtil.saveSong(song);
        }

        intent.putExtra("mediaId", song.getSongId());
        // Scene transitions exist from API 21 onward. Older devices get a plain start.
        if (Build.VERSION.SDK_INT >= 21) {
            startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
        } else {
            startActivity(intent);
        }
    }

    /**
     * If the left menu is open, Back closes both slides and stays on this screen. Otherwise the
     * Lelink SDK is unbound before the default Back handling runs.
     */
    @Override
    public void onBackPressed() {
        if (mainSlideMenu.isLeftSlideOpen()) {
            mainSlideMenu.closeLeftSlide();
            mainSlideMenu.closeRightSlide();
        } else {
            LelinkSourceSDK.getInstance().unBindSdk();
            super.onBackPressed();
        }
    }

    public void downEvent() {

    }


    /**
     * Added to the left_fragment container once and never hidden, because the slide menu controls
     * its visibility instead.
     */
    private void initLeftFragment() {
        leftFragment = new HomeLeftMenuFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.left_fragment, leftFragment);
        transaction.commit();
    }

    /**
     * Only creates the fragments. Each one is added to the container the first time showFragment
     * displays it.
     */
    private void initFragment() {
        manager = getSupportFragmentManager();
        squareFragment = new HomeMusicSquareFragment();
        videoFragment = new HomeVideoFragment();
        mineFragment = new HomeMineFragment();
        jiQuanFragment = new HomeJiQuanFragment();
        storeFragment = new HomeStoreFragment();
    }

    /**
     * Does nothing when the target is already current. Otherwise it hides the current fragment and
     * shows the target, adding the target first if it is new. Hiding instead of replacing keeps
     * each tab's views and state across switches. The commit is asynchronous, while
     * currentFragment is updated at once.
     */
    private void showFragment(final Fragment to) {
        if (currentFragment != to) {
            final FragmentTransaction transaction = manager.beginTransaction();
            if (to.isAdded()) {
                transaction.hide(currentFragment).show(to).commit();
            } else {
                transaction.hide(currentFragment).add(R.id.fragment_container, to).show(to).commit();
            }
            currentFragment = to;
        }
    }

    private int time;
    /**
     * True after a pause made by this activity, and cleared by the next resume.
     */
    private boolean flag;

    /**
     * The player service is started as well as bound, so it keeps running after the bindings go
     * away. On Android O and later, startForegroundService is required for this. DownloadService
     * is only bound, so it exists only while a binding is held.
     */
    private void initService() {
        Intent playIntent = new Intent(this, PlayerService.class);
        Intent downloadIntent = new Intent(this, DownloadService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(playIntent);
        } else {
            startService(playIntent);
        }
        bindService(playIntent, connection, BIND_AUTO_CREATE);
        bindService(downloadIntent, mDownloadConnection, BIND_AUTO_CREATE);
    }

    /**
     * Holds the PlayerService binder that every play path uses. Nothing happens on disconnect.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            mPlayStatusBinder = (PlayerService.PlayStatusBinder) iBinder;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };

    /**
     * Unbinds both services, then starts the player service again so that it stays running as a
     * started service. The saved song receives the player's current position, which updatePlayUI
     * and the play button read on the next launch.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unbindService(connection);
        unbindService(mDownloadConnection);
        Intent playIntent = new Intent(this, PlayerService.class);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(playIntent);
        } else {
            startService(playIntent);
        }

        if (mSeekBarThread != null && mSeekBarThread.isAlive()) {
            mSeekBarThread.interrupt();
        }

        if(PlayLogUtil.getSong()!=null){
            SongEntity song = PlayLogUtil.getSong();
            song.setCurrentTime(mPlayStatusBinder.getCurrentTime());
            PlayLogUtil.saveSong(song);
        }

    }

    /**
     * Starts a new polling thread on each call and keeps only the latest one in mSeekBarThread.
     */
    private void seekBarStart() {
        mSeekBarThread = new Thread(new SeekBarThread());
        mSeekBarThread.start();
    }

    /**
     * Copies the player's position into the seek bar once per second while playback continues and
     * isChange is false, then ends. The seek bar's maximum is set to the player's duration in
     * onSongStatusEvent, so progress and maximum use the same units.
     */
    class SeekBarThread implements Runnable {
        @Override
        public void run() {
            if (mPlayStatusBinder == null) {
                return;
            }
            while (!isChange && mPlayStatusBinder.isPlaying()) {
                mSeekBar.setProgress((int) mPlayStatusBinder.getCurrentTime());
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Runs on the main thread. Status 2 selects the play button and starts polling, and status 1
     * deselects it. Status 3 reloads the saved song and, if one exists, sizes the seek bar to the
     * player's duration, selects the button, starts polling and refreshes the bar.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onSongStatusEvent(SongStatusEvent event) {
        int songStatus = event.getSongStatus();
        if (songStatus == 2) {
            mPlayerBtn.setSelected(true);
            seekBarStart();
        } else if (songStatus == 1) {
            mPlayerBtn.setSelected(false);
        } else if (songStatus == 3) {
            mSong = PlayLogUtil.getSong();
            if (mSong != null) {
                mSeekBar.setMax((int) mPlayStatusBinder.getMediaPlayer().getDuration());
                mPlayerBtn.setSelected(true);
                seekBarStart();
                updatePlayUI(mSong);
            }
        }
    }

    /**
     * Opens the left slide that holds HomeLeftMenuFragment.
     */
    public void showMenu() {
        mainSlideMenu.openLeftSlide();
    }

    /**
     * Closes the left slide.
     */
    public void hideMenu() {
        mainSlideMenu.closeLeftSlide();
    }

    /**
     * The visible effect is the menu's height shrinking to 0 over 300 ms. The translation itself
     * moves only between pixel offsets 1 and 0.
     */
    public void hideBottom() {
        Animation showAnim = new MyHideAnimation(1, 0);
        showAnim.setDuration(300);
        ll_bottom_menu.startAnimation(showAnim);
    }

    /**
     * Reapplies the fullscreen, light status bar flags, then grows the menu back to its full
     * height over 300 ms.
     */
    public void showBottom() {
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(uiOptions);
        Animation showAnim = new MyShowAnimation(0, 1);
        showAnim.setDuration(300);
        ll_bottom_menu.startAnimation(showAnim);
    }

    /**
     * Takes the target height from the dimension resource rather than from the layout params,
     * because a finished hide leaves the layout height at 0.
     */
    private class MyShowAnimation extends TranslateAnimation {
        int initHeight = getResources().getDimensionPixelOffset(R.dimen.home_bottom_menu_height);

        public MyShowAnimation(float fromY, float toY) {
            super(0, 0, fromY, toY);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // Height scales linearly with time. With a target of 150 px, it is 75 px at the
            // halfway point. Requesting layout on the parent ll_bottom makes the bar reflow each
            // frame.
            ll_bottom_menu.getLayoutParams().height = (int) (initHeight * interpolatedTime);
            ll_bottom.requestLayout();
        }
    }

    /**
     * Captures the menu's current layout height when the animation is constructed, so the hide
     * starts from whatever height the menu has at that moment.
     */
    private class MyHideAnimation extends TranslateAnimation {
        int initHeight = ll_bottom_menu.getLayoutParams().height;

        public MyHideAnimation(float fromY, float toY) {
            super(0, 0, fromY, toY);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // Shrinks from the captured height to 0. With 150 px, it is 37 px at a quarter of the
            // way through, since 150 × 0.25 is 37.5 and the int cast drops the fraction.
            ll_bottom_menu.getLayoutParams().height = (int) (initHeight * (1 - interpolatedTime));
            ll_bottom.requestLayout();
        }
    }


    /**
     * Positions map to tabs: 0 square, 1 video, 2 mine, 3 jiquan, 4 store. The chosen tab's text
     * gets the highlight color and the others get the shared inactive color. The store tab has no
     * icon view, so position 4 only deselects the four icons, and any other value changes nothing.
     */
    private void updateTitleIcon(int position) {
        if (position == 0) {
            tv_music_square.setTextColor(Color.parseColor("#6DB7FF"));
            tv_video.setTextColor(Color.parseColor("#BFBFBF"));
            tv_mine.setTextColor(Color.parseColor("#BFBFBF"));
            tv_jiquan.setTextColor(Color.parseColor("#BFBFBF"));
            tv_store.setTextColor(Color.parseColor("#BFBFBF"));
            iv_square.setSelected(true);
            iv_video.setSelected(false);
            iv_mine.setSelected(false);
            iv_jiquan.setSelected(false);
        } else if (position == 1) {
            tv_music_square.setTextColor(Color.parseColor("#BFBFBF"));
            tv_video.setTextColor(Color.parseColor("#6DB7FF"));
            tv_mine.setTextColor(Color.parseColor("#BFBFBF"));
            tv_jiquan.setTextColor(Color.parseColor("#BFBFBF"));
            tv_store.setTextColor(Color.parseColor("#BFBFBF"));
            iv_square.setSelected(false);
            iv_video.setSelected(true);
            iv_mine.setSelected(false);
            iv_jiquan.setSelected(false);
        } else if (position == 2) {
            tv_music_square.setTextColor(Color.parseColor("#BFBFBF"));
            tv_video.setTextColor(Color.parseColor("#BFBFBF"));
            tv_mine.setTextColor(Color.parseColor("#6DB7FF"));
            tv_jiquan.setTextColor(Color.parseColor("#BFBFBF"));
            tv_store.setTextColor(Color.parseColor("#BFBFBF"));
            iv_square.setSelected(false);
            iv_video.setSelected(false);
            iv_mine.setSelected(true);
            iv_jiquan.setSelected(false);
        } else if (position == 3) {

            tv_music_square.setTextColor(Color.parseColor("#BFBFBF"));
            tv_video.setTextColor(Color.parseColor("#BFBFBF"));
            tv_mine.setTextColor(Color.parseColor("#BFBFBF"));
            tv_jiquan.setTextColor(Color.parseColor("#6DB7FF"));
            tv_store.setTextColor(Color.parseColor("#BFBFBF"));
            iv_square.setSelected(false);
            iv_video.setSelected(false);
            iv_mine.setSelected(false);
            iv_jiquan.setSelected(true);
        } else if (position == 4) {
            tv_music_square.setTextColor(Color.parseColor("#BFBFBF"));
            tv_video.setTextColor(Color.parseColor("#BFBFBF"));
            tv_mine.setTextColor(Color.parseColor("#BFBFBF"));
            tv_jiquan.setTextColor(Color.parseColor("#BFBFBF"));
            tv_store.setTextColor(Color.parseColor("#6DB7FF"));
            iv_square.setSelected(false);
            iv_video.setSelected(false);
            iv_mine.setSelected(false);
            iv_jiquan.setSelected(false);

        }
    }

    /**
     * Layout that the base class inflates before the views are bound and initWidget runs.
     */
    @Override
    protected int getContentView() {
        return R.layout.activity_main;
    }
}
