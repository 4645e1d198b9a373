/*
 * Shows a full-screen driving-mode screen for the current song, with its name, a blurred
 * background image, a favourite toggle and previous, play/pause and next controls. It binds to
 * PlayerService, and once connected it pushes the play mode read from PlayLogUtil to the binder
 * and sets the play button's selected state to match the binder's playing state. Song details
 * start from the song saved in PlayLogUtil, are replaced by received PlaySongEvent events and by
 * handleMediaInfo, and each path redraws through updatePlayInfo. Playback commands go to the
 * binder or PlayLogUtil, and favourite changes go to the presenter.
 */
package com.music.ji.mvp.ui.activity.play;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.AliPlayer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.music.ji.R;
import com.music.ji.di.component.DaggerDriverModelComponent;
import com.music.ji.di.module.DriverModelModule;
import com.music.ji.event.PlaySongEvent;
import com.music.ji.mvp.contract.DriverModelContract;
import com.music.ji.mvp.model.entity.MediasEntity;
import com.music.ji.mvp.model.entity.SongEntity;
import com.music.ji.mvp.presenter.DriverModelPresenter;
import com.music.ji.mvp.ui.activity.base.BaseActivity;
import com.music.ji.service.PlayerService;
import com.music.ji.util.ImgUrlUtils;
import com.music.ji.util.PlayLogUtil;
import com.lannovio.lib.di.component.AppComponent;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 驾驶模式
 */
public class DriverModelActivity extends BaseActivity<DriverModelPresenter> implements DriverModelContract.View {

    @BindView(R.id.iv_img_bg)
    ImageView iv_img_bg;
    @BindView(R.id.iv_like)
    ImageView iv_like;
    @BindView(R.id.tv_song_name)
    TextView tv_song_name;
    /**
     * Set when this screen pauses playback, so the next play tap resumes the paused track instead
     * of restarting the logged play list.
     */
    private boolean flag;
    private int mPlayMode;
    @BindView(R.id.iv_driver_play)
    ImageView mPlayerBtn;
    private MediasEntity mediasEntity;
    // 0: playing, 1: paused
    int mPlayStatus;
    private SongEntity mSong;
    public PlayerService.PlayStatusBinder mPlayStatusBinder;
    public AliPlayer mMediaPlayer;
    /**
     * Runs asynchronously after bindService, so mPlayStatusBinder and mMediaPlayer stay null until
     * this callback has fired.
     */
    private ServiceConnection mPlayConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mPlayStatusBinder = (PlayerService.PlayStatusBinder) service;
            mPlayMode = PlayLogUtil.getPlayMode();
            mPlayStatusBinder.setPlayMode(mPlayMode);
            mMediaPlayer = mPlayStatusBinder.getMediaPlayer();
            if (mPlayStatusBinder.isPlaying()) {
                mPlayStatus = 0;
            } else {
                mPlayStatus = 1;
            }
            // A selected button means playing, so both states are written here to overwrite
            // whatever initWidget set.
            if (mPlayStatus == 0) {
                mPlayerBtn.setSelected(true);
            } else {
                mPlayerBtn.setSelected(false);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerDriverModelComponent
                .builder()
                .appComponent(appComponent)
                .driverModelModule(new DriverModelModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Lets the layout extend behind the status bar while keeping the insets stable.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        Intent intent = new Intent(this, PlayerService.class);
        bindService(intent, mPlayConnection, BIND_AUTO_CREATE);
        // An early value from the static PlayerService flag, used before the connection completes;
        // onServiceConnected later recomputes it from the binder.
        mPlayStatus = PlayerService.isPlaying ? 0 : 1;
        mSong = PlayLogUtil.getSong();
        if(mSong != null){
            mediasEntity = mSong.getMedias();
        }
        // The song details are applied 100 ms later on the text view's message queue, not
        // immediately.
        tv_song_name.postDelayed(new Runnable() {
            @Override
            public void run() {
                updatePlayInfo();
            }
        },100);
        // Only the playing case is applied here; the connection callback handles both cases.
        if (mPlayStatus == 0) {
            mPlayerBtn.setSelected(true);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_driver_model;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the connection made in initWidget, pairing each bind with an unbind.
        unbindService(mPlayConnection);
    }

    @OnClick({R.id.iv_close, R.id.iv_driver_last, R.id.iv_driver_play, R.id.iv_driver_next,R.id.iv_like})
    public void onBtnClick(View view) {
        if (view.getId() == R.id.iv_close) {
            finish();
        } else if (view.getId() == R.id.iv_driver_next) {
            PlayLogUtil.playNext(true);
        } else if (view.getId() == R.id.iv_driver_last) {
            PlayLogUtil.playLast();
        } else if (view.getId() == R.id.iv_driver_play) {
            // Three cases: if playing, pause and set flag; if this screen paused it, resume;
            // otherwise, if the logged list has songs, post a PlaySongEvent for the saved index
            // and seek to mSong's saved time, cast to int. With an empty list nothing happens.
            mMediaPlayer = mPlayStatusBinder.getMediaPlayer();
            if (mPlayStatusBinder.isPlaying()) {
                mPlayStatusBinder.pause();
                flag = true;
                mPlayerBtn.setSelected(false);
            } else {
                if (flag) {
                    mPlayStatusBinder.resume();
                    flag = false;
                    mPlayerBtn.setSelected(true);
                } else if (!PlayLogUtil.getLogPlayList().isEmpty()) {
                    EventBus.getDefault().post(new PlaySongEvent(PlayLogUtil.getLogPlayList(), PlayLogUtil.getPlayIndex()));
                    mMediaPlayer.seekTo((int) mSong.getCurrentTime());
                    mPlayerBtn.setSelected(true);
                }
            }
        }else if(view.getId() == R.id.iv_like){
            if(mediasEntity != null) {
                // A favorFlag above zero means already favoured, so a tap removes it; otherwise it
                // adds it. The icon changes only when updatePlayInfo runs again.
                if(mediasEntity.getFavorFlag() > 0){
                    mPresenter.favorDelete(mediasEntity.getId());
                }else {
                    mPresenter.favorCreate(mediasEntity.getId());
                }
            }
        }
    }

    @Subscriber
    public void playAudio(PlaySongEvent event) {
        // Takes the entry at event.index; an index outside event.list throws.
        mediasEntity = event.list.get(event.index);
        updatePlayInfo();
    }

    /**
     * Does nothing while mediasEntity is null; the background bitmap loads asynchronously from the
     * URL built by ImgUrlUtils and is set when ready.
     */
    private void updatePlayInfo(){
        if(mediasEntity != null) {
            tv_song_name.setText(mediasEntity.getName());
            Glide.with(this).asBitmap().load(ImgUrlUtils.getImgBlur300_800(mediasEntity.getImagePath())).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    iv_img_bg.setImageBitmap(resource);
                }
            });
            if(mediasEntity.getFavorFlag() > 0){
                iv_like.setImageResource(R.drawable.collected);
            }else {
                iv_like.setImageResource(R.drawable.uncollect);
            }
        }
    }

    /**
     * Presenter callback that replaces the current media entry and redraws the name, background
     * and favourite icon.
     */
    @Override
    public void handleMediaInfo(MediasEntity data) {
        mediasEntity = data;
        updatePlayInfo();
    }
}
