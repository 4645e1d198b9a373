/* Stand-in for the Aliyun Player SDK 5.x media downloader (com.aliyun.downloader), not served by Maven Central: only the members this project calls. */
package com.aliyun.downloader;

import android.os.Handler;
import android.os.Looper;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.source.VidAuth;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one VidAuth source from the VOD service whose address the setting "aliyun.vod.url"
 * gives: prepare reports the source's tracks, start fetches <url><vid>/<track definition> on a
 * worker thread into "<vid>_<track index>.mp4" in the save dir, reporting progress as the bytes
 * arrive, then completion (or an error). All callbacks arrive on the main looper.
 */
public class AliMediaDownloader {

    public interface OnPreparedListener {
        void onPrepared(MediaInfo info);
    }

    public interface OnProgressListener {
        void onDownloadingProgress(int percent);

        void onProcessingProgress(int percent);
    }

    public interface OnErrorListener {
        void onError(ErrorInfo error);
    }

    public interface OnCompletionListener {
        void onCompletion();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnPreparedListener onPrepared;
    private OnProgressListener onProgress;
    private OnErrorListener onError;
    private OnCompletionListener onCompletion;

    private String saveDir;
    private VidAuth source;
    private MediaInfo mediaInfo;
    private int item;
    private int runs;

    AliMediaDownloader() {
    }

    public void setSaveDir(String dir) {
        saveDir = dir;
    }

    /** Reads the source's tracks and reports them through onPrepared. */
    public void prepare(VidAuth auth) {
        handler.removeCallbacksAndMessages(null);
        runs++;
        source = auth;
        mediaInfo = null;
        item = 0;
        handler.post(() -> {
            if (auth.getVid() == null || auth.getVid().isEmpty()) {
                error("no vid");
                return;
            }
            mediaInfo = new MediaInfo(auth.getQuality());
            if (onPrepared != null) {
                onPrepared.onPrepared(mediaInfo);
            }
        });
    }

    /** Replaces the source (for example with a fresh play auth) before start. */
    public void updateSource(VidAuth auth) {
        source = auth;
    }

    /** Picks the track to download by its index. */
    public void selectItem(int index) {
        item = index;
    }

    public void start() {
        handler.removeCallbacksAndMessages(null);
        if (mediaInfo == null || saveDir == null) {
            handler.post(() -> error(mediaInfo == null ? "not prepared" : "no save dir"));
            return;
        }
        final int run = ++runs;
        final VidAuth auth = source;
        final String definition = mediaInfo.getTrackInfos().get(item).vodDefinition;
        final File file = new File(saveDir, auth.getVid() + "_" + item + ".mp4");
        new Thread(() -> {
            try {
                HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("aliyun.vod.url", "https://vod.example/")
                        + auth.getVid() + "/" + definition).openConnection();
                if (http.getResponseCode() != 200) {
                    throw new IOException("HTTP " + http.getResponseCode());
                }
                long total = Math.max(1, http.getContentLengthLong());
                long done = 0;
                byte[] buf = new byte[256];
                try (InputStream in = http.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    for (int n; (n = in.read(buf)) != -1; ) {
                        out.write(buf, 0, n);
                        done += n;
                        final int percent = (int) Math.min(99, done * 100 / total);
                        post(run, () -> progress(percent));
                    }
                }
                post(run, () -> progress(100));
            } catch (IOException e) {
                post(run, () -> error("cannot download " + auth.getVid() + ": " + e.getMessage()));
            }
        }).start();
    }

    /** Runs on the main looper unless a newer prepare or start came in between. */
    private void post(int run, Runnable r) {
        handler.post(() -> {
            if (run == runs) {
                r.run();
            }
        });
    }

    private void progress(int percent) {
        if (onProgress != null) {
            onProgress.onDownloadingProgress(percent);
            if (percent == 100) {
                onProgress.onProcessingProgress(100);
            }
        }
        if (percent == 100 && onCompletion != null) {
            onCompletion.onCompletion();
        }
    }

    private void error(String msg) {
        if (onError != null) {
            onError.onError(new ErrorInfo(msg));
        }
    }

    public void setOnPreparedListener(OnPreparedListener l) {
        onPrepared = l;
    }

    public void setOnProgressListener(OnProgressListener l) {
        onProgress = l;
    }

    public void setOnErrorListener(OnErrorListener l) {
        onError = l;
    }

    public void setOnCompletionListener(OnCompletionListener l) {
        onCompletion = l;
    }
}
