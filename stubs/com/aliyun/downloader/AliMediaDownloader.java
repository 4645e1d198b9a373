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
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Downloads one VidAuth source without a network: prepare reports the source's tracks, start
 * reports progress in five steps of 200 ms, then writes a small file "<vid>_<track index>.mp4"
 * into the save dir and reports completion. All callbacks arrive on the main looper.
 */
public class AliMediaDownloader {
    private static final int STEPS = 5;
    private static final long STEP_MS = 200;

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

    AliMediaDownloader() {
    }

    public void setSaveDir(String dir) {
        saveDir = dir;
    }

    /** Reads the source's tracks and reports them through onPrepared. */
    public void prepare(VidAuth auth) {
        handler.removeCallbacksAndMessages(null);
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
        for (int step = 1; step <= STEPS; step++) {
            final int percent = step * 100 / STEPS;
            handler.postDelayed(() -> progress(percent), step * STEP_MS);
        }
    }

    private void progress(int percent) {
        if (percent == 100) {
            File file = new File(saveDir, source.getVid() + "_" + item + ".mp4");
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(("stand-in media " + source.getVid() + " track " + item + "\n").getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                error("cannot write " + file + ": " + e.getMessage());
                return;
            }
        }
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
