/*
 * Downloads one media item at a time through the Aliyun media downloader into
 * Api.STORAGE_SONG_FILE and reports progress in a notification with id 1. A bound client calls
 * DownloadBinder.startDownload, which stores the VidAuth and the media and asks the downloader to
 * prepare. The prepared callback then picks the first track and calls start(). The progress, error
 * and completion callbacks all read the shared auth and medias fields, so those must describe the
 * download in flight. On completion the file is renamed after the media, and the media is saved to
 * the database, which is how PlayerService later finds it for offline play.
 */
package com.music.ji.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.aliyun.downloader.AliDownloaderFactory;
import com.aliyun.downloader.AliMediaDownloader;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.VidAuth;
import com.music.ji.R;
import com.music.ji.app.App;
import com.music.ji.event.DownloadSucEvent;
import com.music.ji.mvp.model.api.Api;
import com.music.ji.mvp.model.entity.AliVodEntity;
import com.music.ji.mvp.model.entity.DownloadInfo;
import com.music.ji.mvp.model.entity.MediasEntity;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.util.DbHelper;
import com.lannovio.lib.utils.FileUtils;
import com.lannovio.lib.utils.HToast;

import java.util.LinkedList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class DownloadService extends Service {


    private static final String TAG = "DownloadService";
    private DownloadBinder downloadBinder = new DownloadBinder();

    /**
     * Only read for emptiness when progress reaches 100, so the success title replaces the
     * progress bar whenever this holds nothing.
     */
    private LinkedList<DownloadInfo> downloadQueue = new LinkedList<DownloadInfo>();
    private int position = 0;
    private VidAuth auth;
    private String downloadUrl;
    /**
     * The media being downloaded; the progress, completion and start paths read its name, so it
     * must be set before prepare() fires callbacks.
     */
    private MediasEntity medias;


    /**
     * 阿里云 分段媒体资源下载类
     */
    AliMediaDownloader mAliDownloader = null;

    @Override
    public void onCreate() {
        super.onCreate();
        // Listeners must be in place before any client can bind and call startDownload.
        setCallBack();

    }


    private void setCallBack() {
        // The downloader and its save directory are created once; the listeners below are set on
        // each call.
        if (mAliDownloader == null) {
            mAliDownloader = AliDownloaderFactory.create(App.getApp());
            FileUtils.createDirectory(Api.STORAGE_SONG_FILE);
            mAliDownloader.setSaveDir(Api.STORAGE_SONG_FILE);
        }
        mAliDownloader.setOnPreparedListener(new AliMediaDownloader.OnPreparedListener() {
            @Override
            public void onPrepared(MediaInfo info) {
                List<TrackInfo> trackInfos = info.getTrackInfos();
                // Only the first track reported by the prepared media is downloaded.
                mAliDownloader.selectItem(trackInfos.get(0).getIndex());
                // auth is stored by startDownload before prepare is called, so start() runs only
                // for a download a client asked for.
                if (auth != null) {
                    start();
                }

            }
        });
        mAliDownloader.setOnProgressListener(new AliMediaDownloader.OnProgressListener() {
            @Override
            public void onDownloadingProgress(int i) {
                // The progress value goes straight into the notification bar; for example 45 shows
                // "45%" with the bar at 45 of 100.
                getNotificationManager().notify(1, getNotification(getResources().getString(R.string.is_downloading) + "：" + medias.getName(), i));
                if (i == 100) {
                    if (downloadQueue.isEmpty()) {
                        getNotificationManager().notify(1, getNotification(getResources().getString(R.string.download_suc), -1));
                    }
                }
                System.out.println("下载进度百分比");
            }

            // 处理回调，下载中
            @Override
            public void onProcessingProgress(int i) {
                System.out.println("处理进度百分比");

            }
        });
        // On failure the service leaves the foreground state, and the same notification id 1 is
        // overwritten with the failure title and no bar.
        mAliDownloader.setOnErrorListener(new AliMediaDownloader.OnErrorListener() {

            // 给出下载异常状态码与消息返回
            @Override
            public void onError(ErrorInfo error) {
                System.out.println("下载出错");
                stopForeground(true);
                getNotificationManager().notify(1, getNotification(getResources().getString(R.string.download_failed), -1));
                HToast.showShort(R.string.download_failed);
            }
        });
        mAliDownloader.setOnCompletionListener(new AliMediaDownloader.OnCompletionListener() {

            // 视频下载完成
            @Override
            public void onCompletion() {
                stopForeground(true);
                HToast.showShort(R.string.download_suc);
                // Renames the downloader's output file, named from the vid, to "<media name>.mp4",
                // the path PlayerService.play checks before playing offline.
                FileUtils.renameFile(Api.STORAGE_SONG_FILE + "/" + auth.getVid() + "_0.mp4", Api.STORAGE_SONG_FILE + "/" + medias.getName() + ".mp4");
                // Saving the media row is what makes PlayerService.play choose the local file for
                // this id.
                DbHelper.builder().getMediaDao().insertOrReplace(medias);
                getNotificationManager().notify(1, getNotification(getResources().getString(R.string.download_suc), -1));
                EventBus.getDefault().post(new DownloadSucEvent());
            }
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        return downloadBinder;
    }


    /**
     * Handle returned to bound clients; its only entry point starts a new download and replaces
     * the current one.
     */
    public class DownloadBinder extends Binder {
        public void startDownload(AliVodEntity o, MediasEntity media) {
            // A repeat request for the same media id only shows a toast; the code below still
            // rebuilds auth and prepares again.
            if (medias != null) {
                if (medias.getId() == media.getId()) {
                    HToast.showShort(R.string.is_downloading);
                }
            }
            auth = new VidAuth();
            auth.setPlayAuth(o.getPlayAuth());
            auth.setVid(o.getVid());
            auth.setRegion(o.getRegion());
            // medias is replaced before prepare so the callbacks for this download read the new
            // name.
            medias = media;
            mAliDownloader.prepare(auth);
            HToast.showShort(R.string.download_start);


        }

    }

    private void start() {
        // Points the downloader at the stored auth before starting, because the source it last
        // prepared may differ.
        mAliDownloader.updateSource(auth);
        mAliDownloader.start();
        getNotificationManager().notify(1, getNotification(getResources().getString(R.string.is_downloading) + "：" + medias.getName(), 0));
    }

    private NotificationManager getNotificationManager() {
        return (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    /**
     * A progress above 0 adds the percent text and a bar; 0 and -1 leave only the title, which is
     * how the start, success and failure notices are shown.
     */
    private Notification getNotification( String title, int progress) {
        Intent intent = new Intent(this, MainActivity.class);
        PendingIntent pi = PendingIntent.getActivity(this, 0, intent, 0);
        // From Android O onward a notification needs a channel, so "channel_001" is registered
        // before building.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String string = getResources().getString(R.string.download_tips);
            NotificationChannel importance = new NotificationChannel("channel_001", string,
                    NotificationManager.IMPORTANCE_LOW);
            getNotificationManager().createNotificationChannel(importance);
            Notification.Builder notification = new Notification.Builder(this,
                    "channel_001");
            notification.setSmallIcon(R.mipmap.ic_launcher);
            notification.setContentIntent(pi);
            notification.setContentTitle(title);
            if (progress > 0) {
                notification.setContentText(progress + "%");
                notification.setProgress(100, progress, false);
            }
            return notification.build();
        } else {
            // Before Android O the channel id passed here is ignored, so "default" needs no
            // registration.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "default");
            builder.setSmallIcon(com.music.ji.R.mipmap.ic_launcher);
            builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), com.music.ji.R.mipmap.ic_launcher));
            builder.setContentIntent(pi);
            builder.setContentTitle(title);
            if (progress > 0) {
                builder.setContentText(progress + "%");
                builder.setProgress(100, progress, false);
            }
            return builder.build();
        }
    }
}
