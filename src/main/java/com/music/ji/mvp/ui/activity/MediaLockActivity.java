/*
 * Shows a playback screen above the lock screen. It binds to PlayerService and uses the
 * PlayStatusBinder from mPlayConnection for pause and resume, while PlayLogUtil supplies the
 * current song and handles next and previous. The song and its media are read at creation and
 * again on each SongStatusEvent with code 3. The event bus registration and service binding made
 * in onCreate are both released in onDestroy, and a UserPresentEvent finishes the screen. A
 * Handler redraws the clock every 100 ms between onResume and onPause.
 */
package com.music.ji.mvp.ui.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.aliyun.player.AliPlayer;
import com.music.ji.R;
import com.music.ji.app.App;
import com.music.ji.event.SongStatusEvent;
import com.music.ji.event.UserPresentEvent;
import com.music.ji.mvp.model.api.CommonService;
import com.music.ji.mvp.model.entity.AliVodEntity;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.MediasEntity;
import com.music.ji.mvp.model.entity.QualityEntity;
import com.music.ji.mvp.model.entity.SongEntity;
import com.music.ji.mvp.ui.view.swipbackhelper.SwipeBackHelper;
import com.music.ji.service.PlayerService;
import com.music.ji.util.FormatHelper;
import com.music.ji.util.PlayLogUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

//显示锁屏播放界面
public class MediaLockActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * Song last stored by PlayLogUtil, read in onCreate and on status 3; mediasEntity is always
     * taken from it.
     */
    private SongEntity mSong;

    private TextView tvTime;
    private MediasEntity mediasEntity;
    /**
     * Taken from the binder when the service connects, and again in onClick just before seeking.
     */
    public AliPlayer mMediaPlayer;
    public PlayerService.PlayStatusBinder mPlayStatusBinder;
    View iv_music_play;
    View iv_music_pause;
    View iv_music_next;
    View iv_music_pre;
    //播放状态 0 播放 1暂停
    int mPlayStatus;
    private int time;
    /**
     * Each message redraws the clock and queues another message 0 after 100 ms, so the loop runs
     * until onPause removes message 0; onResume starts it.
     */
    Handler handle = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            tvTime.setText(FormatHelper.formatDate(new Date(System.currentTimeMillis())));
            handle.sendEmptyMessageDelayed(0, 100);
            return false;
        }
    });
    /**
     * True after the pause button paused playback here, so the next press while stopped resumes
     * instead of restarting from the saved position.
     */
    private boolean flag;
    /**
     * Read from PlayLogUtil and pushed to the service each time it connects.
     */
    private int mPlayMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set on the window before the content is built so the screen can appear over the lock
        // screen and dismiss a non-secure keyguard.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_lock);
        // The result is dereferenced at once below without a null check, so a saved song must
        // exist when this screen opens.
        mSong = PlayLogUtil.getSong();
        iv_music_play = findViewById(R.id.iv_music_play);
        iv_music_pause = findViewById(R.id.iv_music_pause);
        iv_music_next = findViewById(R.id.iv_music_next);
        iv_music_pre = findViewById(R.id.iv_music_pre);
        iv_music_play.setOnClickListener(this);
        iv_music_pause.setOnClickListener(this);
        iv_music_next.setOnClickListener(this);
        iv_music_pre.setOnClickListener(this);
        tvTime = findViewById(R.id.tv_time);
        // Drawn now so the clock is not empty until the first handler tick, 100 ms after onResume.
        tvTime.setText(FormatHelper.formatDate(new Date(System.currentTimeMillis())));
        SwipeBackHelper.onCreate(this);
        mediasEntity = mSong.getMedias();
        Intent intent = new Intent(this, PlayerService.class);
        // BIND_AUTO_CREATE starts the service if needed; the binder arrives later through
        // mPlayConnection.
        bindService(intent, mPlayConnection, BIND_AUTO_CREATE);
        EventBus.getDefault().register(this);
        // Provisional status from the service's static flag, replaced by binder.isPlaying() once
        // the service connects.
        mPlayStatus = PlayerService.isPlaying == true?0:1;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        SwipeBackHelper.onPostCreate(this);
    }

    //解锁后退出此界面
    @Subscriber
    public void screenEvent(UserPresentEvent event) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the clock loop; onPause stops it so nothing ticks while the screen is hidden.
        handle.sendEmptyMessageDelayed(0,100);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handle.removeMessages(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SwipeBackHelper.onDestroy(this);
        // Undoes the event bus registration and service binding made in onCreate.
        EventBus.getDefault().unregister(this);
        unbindService(mPlayConnection);
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onSongStatusEvent(SongStatusEvent event) {
        int songStatus = event.getSongStatus();
        // 1 (paused) shows the play button and 2 (resumed) the pause button. 3 (a song started)
        // also reloads the current song and its media. Other codes leave the buttons unchanged.
        if (songStatus == 1) {
            iv_music_play.setVisibility(View.VISIBLE);
            iv_music_pause.setVisibility(View.GONE);
        } else if (songStatus == 2) {
            iv_music_play.setVisibility(View.GONE);
            iv_music_pause.setVisibility(View.VISIBLE);
        }else if(songStatus == 3){
            // A new song started, so the stored song and its media are reloaded before the pause
            // button is shown.
            mSong = PlayLogUtil.getSong();
            mediasEntity = mSong.getMedias();
            iv_music_play.setVisibility(View.GONE);
            iv_music_pause.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onClick(View view) {
        // The button handlers use mPlayStatusBinder, which is only assigned in onServiceConnected.
        if (view.getId() == R.id.iv_music_pause) {
            iv_music_pause.setVisibility(View.GONE);
            iv_music_play.setVisibility(View.VISIBLE);

            // Three cases: playing pauses and sets flag; stopped with flag set resumes; stopped
            // otherwise restarts the saved song.
            if (mPlayStatusBinder.isPlaying()) {
                time =(int)mPlayStatusBinder.getCurrentTime();
                //暂停播放
                mPlayStatusBinder.pause();
                flag =true;
            } else {
                if (flag){
                //播放
                mPlayStatusBinder.resume();
                    flag = false;
                }else {
                    // getVodPlayAuth returns before its request completes, so the seek below acts
                    // on the player as it is at that moment.
                    if (mSong != null) {
                        if (mSong.isOnline()) {


                            getVodPlayAuth(PlayLogUtil.getSong().getMediaId());

                        }
                        mMediaPlayer=mPlayStatusBinder.getMediaPlayer();
                        //获取播放位置信息 跳转到该位置
                        long currentTime1 = mSong.getCurrentTime();
                        // The long is narrowed to int for seekTo; for example 95000 ms stays
                        // 95000, but values above Integer.MAX_VALUE wrap.
                        int currentTime2 = (int) currentTime1;

                        // The saved position is in milliseconds, as seekTo takes it.
                        mMediaPlayer.seekTo(currentTime2);
                    }
                }
            }
        } else if (view.getId()==R.id.iv_music_play){
            iv_music_pause.setVisibility(View.VISIBLE);
            iv_music_play.setVisibility(View.GONE);
            // Resumes directly, without checking flag or the saved song.
            mPlayStatusBinder.resume();
        }else if (view.getId()==R.id.iv_music_next){
            // These branches leave button visibility unchanged here; it changes only through later
            // status events or clicks.
            PlayLogUtil.playNext(true);
        }else if (view.getId()==R.id.iv_music_pre){
            PlayLogUtil.playLast();
        }
    }

    /**
     * Requests play auth for the given media id through CommonService, retried via
     * RetryWithDelay(3, 1), with the network call on the io scheduler and the result handled on
     * the main thread.
     */
    private void getVodPlayAuth(String mediaId) {
        Map<String, Object> map = new HashMap<>();
        map.put("aliyunMediaId", mediaId);
        App.getInstance().getAppComponent().repositoryManager().obtainRetrofitService(CommonService.class)
                .getVodPlayAuth(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 1))
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new Observer<BaseResult<AliVodEntity>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResult<AliVodEntity> aliVodEntityBaseResult) {
                        if (aliVodEntityBaseResult.getData() != null) {
                            //调用播放器
                            QualityEntity qualityEntity = null;
                            // The first quality is used; the list must be non-empty here, since
                            // get(0) has no size check, while any null in the chain leaves the
                            // quality null.
                            if (mediasEntity != null && mediasEntity.getResource() != null && mediasEntity.getResource().getQualities() != null) {
                                qualityEntity = mediasEntity.getResource().getQualities().get(0);
                            }
                            // mediasEntity is read when the response arrives, so a status 3 event
                            // in between changes which media is played.
                            mPlayStatusBinder.play(aliVodEntityBaseResult.getData(), mediasEntity,qualityEntity);

                        }


                    }

                    @Override
                    public void onError(Throwable e) {

                        // Failures after the retries are only printed; the buttons keep the state
                        // set by the click.
                        System.out.println(e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }



    private ServiceConnection mPlayConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // The cast works only when the bound service returns a PlayStatusBinder.
            mPlayStatusBinder = (PlayerService.PlayStatusBinder) iBinder;
            mPlayMode = PlayLogUtil.getPlayMode();
            mPlayStatusBinder.setPlayMode(mPlayMode);
            mMediaPlayer = mPlayStatusBinder.getMediaPlayer();


            // Resynchronises the status and buttons with the service, replacing the guess made in
            // onCreate.
            if (mPlayStatusBinder.isPlaying()){
                mPlayStatus = 0;
            }else {
                mPlayStatus = 1;
            }
            if (mPlayStatus== 0 ){
                iv_music_play.setVisibility(View.GONE);
                iv_music_pause.setVisibility(View.VISIBLE);
            }else {
                iv_music_play.setVisibility(View.VISIBLE);
                iv_music_pause.setVisibility(View.GONE);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };
}
