package com.pelnemex.mirrorcast.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioPlaybackCaptureConfiguration;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.os.Build;

import com.pelnemex.mirrorcast.screencast.mgr.TaskExecutor;
import com.pelnemex.mirrorcast.screencast.servlet.CastControlServlet;
import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

/**
 * Sends the phone's sound to the control sessions as 16-bit mono PCM at 44.1 kHz: the microphone
 * (capture source 0), or what the phone plays, through the screen projection (any other source,
 * Android 10 and up).
 */
public class AudioEncoderService {
    private static final String TAG = "AudioEncoderService";
    private static final int RATE = 44100;
    public static volatile boolean recordStopped = true;
    private static MediaProjection mediaProjection;
    private static int captureSource;

    public static void setMediaProjection(MediaProjection projection) {
        mediaProjection = projection;
    }

    public static void setCaptureSource(int source) {
        captureSource = source;
    }

    public static synchronized void startEncoding(Context context) {
        if (!recordStopped) {
            return;
        }
        recordStopped = false;
        TaskExecutor.getExecutor("audio").execute(AudioEncoderService::record);
    }

    public static void stopEncoding(Context context) {
        recordStopped = true;
    }

    @SuppressLint("MissingPermission")
    private static void record() {
        int size = AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioFormat format = new AudioFormat.Builder().setSampleRate(RATE)
                .setChannelMask(AudioFormat.CHANNEL_IN_MONO).setEncoding(AudioFormat.ENCODING_PCM_16BIT).build();
        AudioRecord.Builder builder = new AudioRecord.Builder().setAudioFormat(format).setBufferSizeInBytes(size);
        if (captureSource != 0 && mediaProjection != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            builder.setAudioPlaybackCaptureConfig(new AudioPlaybackCaptureConfiguration.Builder(mediaProjection).build());
        } else {
            builder.setAudioSource(MediaRecorder.AudioSource.MIC);
        }
        AudioRecord recorder;
        try {
            recorder = builder.build();
            recorder.startRecording();
        } catch (Exception e) {
            WXCastLog.e(TAG, "record: " + e);
            recordStopped = true;
            return;
        }
        byte[] buffer = new byte[size];
        while (!recordStopped) {
            int read = recorder.read(buffer, 0, buffer.length);
            if (read > 0) {
                CastControlServlet.sendFrame(buffer, read);
            }
        }
        recorder.stop();
        recorder.release();
    }
}
