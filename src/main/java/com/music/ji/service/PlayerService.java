/*
 * Plays songs through one static Aliyun player and keeps a foreground notification with previous,
 * play and next buttons in step with it. Clients bind to get a PlayStatusBinder, and onBind
 * installs the player listeners, which turn prepare, completion, error and progress into EventBus
 * events. play() resets the player, chooses a downloaded local file, a direct URL or a VidAuth
 * source, and prepares it. Playback itself starts in the prepared callback. Taps on the
 * notification buttons come back as package-scoped broadcasts handled by AudioBroadCastReceiver,
 * which drives playback through PlayLogUtil and EventBus rather than touching the player.
 */
package com.music.ji.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.VidPlayerConfigGen;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.music.ji.R;
import com.music.ji.app.App;
import com.music.ji.event.PlayPauseEvent;
import com.music.ji.event.PlaySongEvent;
import com.music.ji.event.SongComplateEvent;
import com.music.ji.event.SongStatusEvent;
import com.music.ji.event.SongUpdateInfoEntity;
import com.music.ji.mvp.model.api.Api;
import com.music.ji.mvp.model.entity.AliVodEntity;
import com.music.ji.mvp.model.entity.MediasEntity;
import com.music.ji.mvp.model.entity.QualityEntity;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.util.DbHelper;
import com.music.ji.util.ImgUrlUtils;
import com.music.ji.util.PlayLogUtil;

import java.io.File;
import java.io.IOException;

import org.simple.eventbus.EventBus;

/**
 * 阿里云音频播放器，代码全写在 PlayStatusBinder()               下一首歌或者开始一首新的音乐都要调用.reset()方法
 */
public class PlayerService extends Service {
    /**
     * 阿里云播放器
     */
    static AliPlayer aliPlayer = AliPlayerFactory.createAliPlayer(App.getContext());

    /**
     * 当前播放器是否处于暂停状态
     */
    private static boolean isPause;
    /**
     * 阿里云播放器是否在播放
     */
    public static boolean isPlaying;
    /**
     * The single binder handed to every client, so all clients share the same mediasEntity and
     * control state.
     */
    private PlayStatusBinder mPlayStatusBinder = new PlayStatusBinder();
    /**
     * Written from the player's info callback and read elsewhere, hence volatile; it holds
     * duration minus current position in the units the player reports.
     */
    public static volatile float remain_time = 0;

    /**
     * Both are rebuilt on each getNotification call; the latest notification's views are kept
     * here.
     */
    static Notification.Builder builder;
    static RemoteViews contentView;
    /**
     * 播放模式
     */
    private int mPlayMode = 0;
    /**
     * Updated only from CurrentPosition info events, so it stays at the last reported value while
     * paused or before the first report.
     */
    private long currentPosition; // 当前位置
    /**
     * Set only when play() uses a VidAuth source with a non-null quality, so the completion event
     * may carry an earlier song's quality.
     */
    private QualityEntity currentQulity;

    private final int NOTIFICATION_ID = 98;


    @Override
    public void onCreate() {
        super.onCreate();
        // Going foreground at once with a placeholder title keeps playback alive; later notify
        // calls reuse NOTIFICATION_ID to replace this notification.
        startForeground(NOTIFICATION_ID, getNotification("随心跳动，开启你的音乐旅程！", null));
        IntentFilter screen = new IntentFilter(Intent.ACTION_SCREEN_ON);
        screen.addAction(Intent.ACTION_SCREEN_OFF);
        screen.addAction(Intent.ACTION_POWER_CONNECTED);
        screen.addAction(Intent.ACTION_USER_PRESENT);
        registerReceiver(new ScreenBroadcastReceiver(), screen);

    }

    @Override
    public IBinder onBind(Intent intent) {
        // The listeners go on the static player each time onBind runs, and each call replaces the
        // previous listener.
        aliPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                EventBus.getDefault().post(new SongComplateEvent(currentQulity));
            }
        });
        // 出错回调
        aliPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                System.out.println(errorInfo.getMsg());
                // A playback error moves on through PlayLogUtil instead of stopping, so a bad
                // source is skipped.
                PlayLogUtil.playNext(false);
            }
        });
        aliPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {

            @Override
            public void onPrepared() {
                // With autoplay also set in play(), this explicit start makes sure the prepared
                // source begins at once.
                aliPlayer.start();
                EventBus.getDefault().post(new SongStatusEvent(3));
                long duration = aliPlayer.getDuration();
            }
        });
        aliPlayer.setOnInfoListener(new IPlayer.OnInfoListener() {


            @Override
            public void onInfo(InfoBean infoBean) {
                InfoCode code = infoBean.getCode();
                String msg = infoBean.getExtraMsg();
                long vlaue = infoBean.getExtraValue();
                // For example, with a duration of 180000 and a reported position of 60000,
                // remain_time becomes 120000.
                if (code == InfoCode.CurrentPosition) {
                    currentPosition = infoBean.getExtraValue();
                    remain_time = aliPlayer.getDuration() - currentPosition;
                } else if (code == InfoCode.BufferedPosition) {
                }
                // Every info event is forwarded, including position and buffer updates, so
                // subscribers receive frequent posts.
                EventBus.getDefault().post(new SongUpdateInfoEntity(infoBean));

            }
        });

        return mPlayStatusBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.d("", "onUnbind: sample");
        // Returning true makes the system call onRebind instead of onBind on later binds; the
        // listeners stay installed because the player is static.
        return true;
    }

    /**
     * 播放控制
     */

    public class PlayStatusBinder extends Binder {

        /**
         * The song last passed to play(); pause() reads it, so play() must run before pause().
         */
        MediasEntity mediasEntity;

        public void setPlayMode(int mode) {
            mPlayMode = mode;
        }

        public void play(AliVodEntity aliVodEntity, MediasEntity media, QualityEntity quality) {
            // Resetting first clears the previous source, because each new song needs a fresh
            // setDataSource and prepare.
            aliPlayer.reset();
            mediasEntity = media;
            // A database row for this id means the song was downloaded, so the local file is
            // preferred over the network.
            MediasEntity medias = DbHelper.builder().getMediaDao().load(media.getId());
            try {
                if (medias == null) {
                    // A non-empty direct URL takes priority over VidAuth fields.
                    if (!TextUtils.isEmpty(aliVodEntity.getUrl())) {
                        UrlSource urlSource = new UrlSource();
                        urlSource.setUri(aliVodEntity.getUrl());
                        aliPlayer.setAutoPlay(true);
                        aliPlayer.setDataSource(urlSource);
                    } else {
                        VidAuth vidAuth = new VidAuth();
                        vidAuth.setPlayAuth(aliVodEntity.getPlayAuth());
                        vidAuth.setVid(aliVodEntity.getVid());
                        vidAuth.setRegion(aliVodEntity.getRegion());

                        if (quality != null) {
                            currentQulity = quality;
                            // A positive playable-seconds value limits playback to a preview of
                            // that many seconds.
                            if (quality.getPlayableSeconds() > 0) {
                                VidPlayerConfigGen config = new VidPlayerConfigGen();
                                config.setPreviewTime(quality.getPlayableSeconds()); // 设置试看时长，单位为秒
                                vidAuth.setPlayConfig(config);
                            }
                            if (!TextUtils.isEmpty(quality.getName())) {
                                // A quality named "NQ" leaves the player's default quality in
                                // place; any other non-empty name is forced as the chosen quality.
                                if (!quality.getName().equals("NQ")) {
                                    vidAuth.setQuality(quality.getName(), true);// 设置指定清晰度
                                }
                            }

                        }
                        aliPlayer.setAutoPlay(true);
                        aliPlayer.setDataSource(vidAuth);
                    }

                    startPlay();

                } else {
                    UrlSource urlSource = new UrlSource();
                    String songFilePath = Api.STORAGE_SONG_FILE + "/" + medias.getName() + ".mp4";
                    // If the downloaded file is missing, no source is set and nothing is prepared,
                    // though the notification below is still updated.
                    if ((new File(songFilePath)).exists()) {
                        urlSource.setUri(songFilePath);
                        aliPlayer.setAutoPlay(true);
                        aliPlayer.setDataSource(urlSource);
                        startPlay();
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The cover loads asynchronously, so the notification with the image appears only when
            // Glide delivers the bitmap.
            if (!TextUtils.isEmpty(media.getImagePath())) {
                Glide.with(PlayerService.this).asBitmap().load(ImgUrlUtils.getImgFill300_300(media.getImagePath())).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        getNotificationManager().notify(NOTIFICATION_ID, getNotification(media.getName(),resource));
                    }
                });
            } else {
                getNotificationManager().notify(NOTIFICATION_ID, getNotification(media.getName(),null));
            }
        }


        /**
         * Sets isPlaying to false before rebuilding the notification, so on Android O and later
         * the play button shows the start icon.
         */
        public void pause() {
            if (aliPlayer != null) {
                isPlaying = false;
                aliPlayer.pause();
                isPause = true;
                EventBus.getDefault().post(new SongStatusEvent(1));
                // Reloads the same cover because getNotification builds new views each time and
                // would otherwise drop the image.
                if (!TextUtils.isEmpty(mediasEntity.getImagePath())) {
                    Glide.with(PlayerService.this).asBitmap().load(ImgUrlUtils.getImgFill300_300(mediasEntity.getImagePath())).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            getNotificationManager().notify(NOTIFICATION_ID, getNotification(mediasEntity.getName(),resource));
                        }
                    });
                } else {
                    getNotificationManager().notify(NOTIFICATION_ID, getNotification(mediasEntity.getName(),null));
                }
            }
        }

        public void resume() {
            // Only a pause made through pause() can be resumed; this path leaves the notification
            // unchanged.
            if (isPause) {
                aliPlayer.start();
                isPlaying = true;
                isPause = false;
                EventBus.getDefault().post(new SongStatusEvent(2));
            }
        }


        public boolean isPlaying() {
            return isPlaying;
        }


        public AliPlayer getMediaPlayer() {
            return aliPlayer;
        }

        public PlayerService getPlayerService() {
            return PlayerService.this;
        }

        public long getCurrentTime() {
            return currentPosition;
        }
    }

    /**
     * prepare() alone does not start sound; isPlaying is set immediately, while the actual start
     * happens in the prepared callback.
     */
    private void startPlay() throws IOException {


        aliPlayer.prepare();
        isPlaying = true;
    }

    private NotificationManager getNotificationManager() {
        return (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    private Notification getNotification(String title, Bitmap bitmap) {
        Intent intent = new Intent(this, MainActivity.class);
        PendingIntent pi = PendingIntent.getActivity(this, 0, intent, 0);
        // The "play" channel is silent and shown in full on the lock screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel importance = new NotificationChannel("play", "播放歌曲",
                    NotificationManager.IMPORTANCE_LOW);
            importance.setSound(null, null);
            importance.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            importance.setDescription("123456");

            getNotificationManager().createNotificationChannel(importance);
            builder = new Notification.Builder(this,
                    "play");
            // Rebuilds contentView with fresh button intents before it is filled below.
            bindBtnPlay();
            builder.setSmallIcon(com.music.ji.R.mipmap.ic_launcher);


            contentView.setImageViewResource(R.id.iv_img, R.mipmap.ic_launcher);
            contentView.setTextViewText(R.id.tv_title, title);
            // The play button's icon follows isPlaying, so callers must set that flag before
            // asking for a notification.
            if (isPlaying) {
                contentView.setImageViewResource(R.id.iv_music_play, R.drawable.activity_play_stop_black);
            } else {
                contentView.setImageViewResource(R.id.iv_music_play, R.drawable.activity_play_star_black);
            }
            // The separate pause button is hidden; play toggles through the PLAY broadcast
            // instead.
            contentView.setViewVisibility(R.id.iv_music_pause, View.GONE);
            if (bitmap != null) {
                contentView.setImageViewBitmap(R.id.iv_img, bitmap);
            }

            builder.setContentIntent(pi);
            builder.setContentTitle(title);
            builder.setCustomContentView(contentView);

            return builder.build();
        } else {
            // Before Android O the sound and priority are set on the builder because channels do
            // not exist, and the play icon is not switched here.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "play");
            builder.setSmallIcon(com.music.ji.R.mipmap.ic_launcher);
            builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), com.music.ji.R.mipmap.ic_launcher));
            builder.setContentIntent(pi);
            builder.setSound(Uri.EMPTY);
            builder.setPriority(NotificationCompat.PRIORITY_MAX);
            bindBtnPlay();
            contentView.setImageViewResource(R.id.iv_img, R.mipmap.ic_launcher);
            contentView.setTextViewText(R.id.tv_title, title);
            if (bitmap != null) {
                contentView.setImageViewBitmap(R.id.iv_img, bitmap);
            }
            builder.setCustomContentView(contentView);
            return builder.build();
        }
    }

    /**
     * Each action is registered as a separate PendingIntent in bindBtnPlay and matched in
     * AudioBroadCastReceiver.
     */
    static String PLAY_PRE = "com.audio.PLAY_PRE";
    static String PLAY_NEXT = "com.audio.PLAY_NEXT";
    static String PLAY = "com.audio.PLAY";
    static String PAUSE = "com.audio.PAUSE";
    //事件处理

    public static class AudioBroadCastReceiver extends BroadcastReceiver {
        String CLOSE = "com.audio.CLOSE";

        @Override
        public void onReceive(Context context, Intent intent) {
            System.out.println(intent.getAction());
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action)) {
                if (action.equals(PLAY)) {
                    // PLAY toggles: it pauses if playing, or else replays the saved play list, if it
                    // holds any song, from its stored index.
                    if (isPlaying) {
                        EventBus.getDefault().post(new PlayPauseEvent());
                    } else if (!PlayLogUtil.getLogPlayList().isEmpty()) {
                        EventBus.getDefault().post(new PlaySongEvent(PlayLogUtil.getLogPlayList(), PlayLogUtil.getPlayIndex()));
                    }

                } else if (action.equals(PLAY_PRE)) {
                    // Previous and next are delegated to PlayLogUtil, which owns the play list and
                    // the index.
                    PlayLogUtil.playLast();
                } else if (action.equals(PLAY_NEXT)) {
                    PlayLogUtil.playNext(true);
                } else if (action.equals(PAUSE)) {

                }

            }
        }
    }

    private void bindBtnPlay() {
        // The layout is inflated anew on each call, so earlier text and images are not carried
        // over.
        contentView = new RemoteViews(getPackageName(), R.layout.notifycation_layout);
        /** 获取到点击pendingIntent */
        Intent preIntent = new Intent(PLAY_PRE).setPackage(getPackageName());
        PendingIntent prePendingIntent = PendingIntent.getBroadcast(this, 0, preIntent, 0);
        contentView.setOnClickPendingIntent(R.id.iv_music_pre, prePendingIntent);

        Intent playIntent = new Intent(PLAY).setPackage(getPackageName());
        PendingIntent PlayPendingIntent = PendingIntent.getBroadcast(this, 0, playIntent, 0);
        contentView.setOnClickPendingIntent(R.id.iv_music_play, PlayPendingIntent);

        Intent pauseIntent = new Intent(PAUSE).setPackage(getPackageName());
        PendingIntent pausePendingIntent = PendingIntent.getBroadcast(this, 0, pauseIntent, 0);
        contentView.setOnClickPendingIntent(R.id.iv_music_pause, pausePendingIntent);

        Intent nextIntent = new Intent(PLAY_NEXT).setPackage(getPackageName());
        PendingIntent nextPendingIntent = PendingIntent.getBroadcast(this, 0, nextIntent, 0);
        contentView.setOnClickPendingIntent(R.id.iv_music_next, nextPendingIntent);
    }
}
