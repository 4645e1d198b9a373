/* Stand-in for the Aliyun Player SDK 5.x (com.aliyun.player), not served by Maven Central: only the members this project calls. */
package com.aliyun.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * A player device without sound or picture: it plays its source against a clock on the main
 * looper. Once started it reports CurrentPosition and BufferedPosition (ms) about every second and
 * completes at the media's end, or at the source's preview limit if that comes first. A media's
 * duration is the one registered for its vid or URI with setMediaDuration, else the default.
 * All callbacks arrive on the main looper, never inside the call that caused them.
 */
public class AliPlayer implements IPlayer {
    private static final long TICK_MS = 1000;
    private static long defaultDurationMs = 180_000;
    private static final Map<String, Long> durations = new HashMap<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;

    private OnPreparedListener onPrepared;
    private OnCompletionListener onCompletion;
    private OnErrorListener onError;
    private OnInfoListener onInfo;
    private OnSeekCompleteListener onSeekComplete;
    private OnStateChangedListener onStateChanged;
    private OnTrackChangedListener onTrackChanged;

    /** Vid or URI of the current source; null when there is none. */
    private String key;
    private String quality;
    private long previewMs;
    private boolean autoPlay;
    private MediaInfo mediaInfo;
    private int state = idle;
    private long durationMs;
    private long positionMs;
    private long lastTickAt;
    private boolean released;
    /** Bumped by reset and new sources, so callbacks posted for an old source are dropped. */
    private int generation;

    AliPlayer() {
    }

    /** Duration of media with no registered duration; 180 s unless set. */
    public static void setDefaultDuration(long ms) {
        defaultDurationMs = ms;
    }

    /** Registers the duration of the media with this vid or URI. */
    public static void setMediaDuration(String vidOrUri, long ms) {
        durations.put(vidOrUri, ms);
    }

    public void setDataSource(UrlSource source) {
        setSource(source.getUri(), null, 0);
    }

    public void setDataSource(VidAuth source) {
        VidPlayerConfigGen config = source.getPlayConfig();
        setSource(source.getVid(), source.getQuality(), config == null ? 0 : config.getPreviewTime() * 1000L);
    }

    private void setSource(String key, String quality, long previewMs) {
        if (released) {
            return;
        }
        clear();
        this.key = key;
        this.quality = quality;
        this.previewMs = previewMs;
        setState(initalized);
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /** Reads the source; onPrepared follows, then playback if auto-play is on. */
    public void prepare() {
        if (released || state == prepared || state == started || state == paused || state == completion) {
            return;
        }
        if (key == null || key.isEmpty()) {
            fail("no data source");
            return;
        }
        boolean localFile = key.startsWith("/") || key.startsWith("file://");
        if (localFile && !new File(key.replaceFirst("^file://", "")).isFile()) {
            fail("file not found: " + key);
            return;
        }
        Long known = durations.get(key);
        durationMs = known != null ? known : defaultDurationMs;
        positionMs = Math.min(positionMs, endMs());
        mediaInfo = new MediaInfo(quality);
        setState(prepared);
        post(() -> {
            if (onPrepared != null) {
                onPrepared.onPrepared();
            }
            if (autoPlay) {
                start();
            }
        });
    }

    /** Plays from the current position, or from the start after completion. */
    public void start() {
        if (released || (state != prepared && state != paused && state != completion)) {
            return;
        }
        if (positionMs >= endMs()) {
            positionMs = 0;
        }
        lastTickAt = SystemClock.uptimeMillis();
        setState(started);
        handler.postDelayed(tick, TICK_MS);
    }

    public void pause() {
        if (state != started) {
            return;
        }
        advance();
        handler.removeCallbacks(tick);
        setState(paused);
    }

    /** Moves to ms (clamped to the playable range); allowed once a source is set. */
    public void seekTo(long ms) {
        if (released || state == idle || state == error) {
            return;
        }
        positionMs = Math.max(0, mediaInfo == null ? ms : Math.min(ms, endMs()));
        lastTickAt = SystemClock.uptimeMillis();
        final long position = positionMs;
        post(() -> {
            if (onSeekComplete != null) {
                onSeekComplete.onSeekComplete();
            }
        });
        if (mediaInfo != null) {
            info(InfoCode.CurrentPosition, position);
        }
    }

    /** Duration in ms; 0 until prepared. */
    public long getDuration() {
        return durationMs;
    }

    /** Tracks of the prepared source; null until prepared. */
    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    /** Switches to the track at this place in getMediaInfo().getTrackInfos(). */
    public void selectTrack(int index) {
        if (mediaInfo == null || index < 0 || index >= mediaInfo.getTrackInfos().size()) {
            post(() -> {
                if (onTrackChanged != null) {
                    onTrackChanged.onChangedFail(null, new ErrorInfo("no track " + index));
                }
            });
            return;
        }
        TrackInfo track = mediaInfo.getTrackInfos().get(index);
        quality = track.vodDefinition;
        post(() -> {
            if (onTrackChanged != null) {
                onTrackChanged.onChangedSuccess(track);
            }
        });
    }

    /** There is no picture, so the surface is not drawn on. */
    public void setDisplay(SurfaceHolder holder) {
    }

    public void redraw() {
    }

    /** Stops playback and drops the source; the player can take a new source. */
    public void reset() {
        if (released) {
            return;
        }
        clear();
        setState(idle);
    }

    /** Stops playback for good; later calls do nothing. */
    public void release() {
        reset();
        released = true;
    }

    private void clear() {
        generation++;
        handler.removeCallbacks(tick);
        key = null;
        quality = null;
        previewMs = 0;
        mediaInfo = null;
        durationMs = 0;
        positionMs = 0;
    }

    private long endMs() {
        return previewMs > 0 ? Math.min(previewMs, durationMs) : durationMs;
    }

    private void advance() {
        long now = SystemClock.uptimeMillis();
        positionMs = Math.min(positionMs + now - lastTickAt, endMs());
        lastTickAt = now;
    }

    private void tick() {
        advance();
        info(InfoCode.CurrentPosition, positionMs);
        info(InfoCode.BufferedPosition, endMs());
        if (positionMs >= endMs()) {
            setState(completion);
            post(() -> {
                if (onCompletion != null) {
                    onCompletion.onCompletion();
                }
            });
        } else {
            handler.postDelayed(tick, TICK_MS);
        }
    }

    private void fail(String msg) {
        setState(error);
        post(() -> {
            if (onError != null) {
                onError.onError(new ErrorInfo(msg));
            }
        });
    }

    private void info(InfoCode code, long value) {
        post(() -> {
            if (onInfo != null) {
                onInfo.onInfo(new InfoBean(code, value, ""));
            }
        });
    }

    private void setState(int newState) {
        state = newState;
        post(() -> {
            if (onStateChanged != null) {
                onStateChanged.onStateChanged(newState);
            }
        });
    }

    /** Posts a callback that is dropped if the source changes before it runs. */
    private void post(Runnable callback) {
        final int posted = generation;
        handler.post(() -> {
            if (posted == generation) {
                callback.run();
            }
        });
    }

    public void setOnPreparedListener(OnPreparedListener l) {
        onPrepared = l;
    }

    public void setOnCompletionListener(OnCompletionListener l) {
        onCompletion = l;
    }

    public void setOnErrorListener(OnErrorListener l) {
        onError = l;
    }

    public void setOnInfoListener(OnInfoListener l) {
        onInfo = l;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener l) {
        onSeekComplete = l;
    }

    public void setOnStateChangedListener(OnStateChangedListener l) {
        onStateChanged = l;
    }

    public void setOnTrackChangedListener(OnTrackChangedListener l) {
        onTrackChanged = l;
    }

    /** Never called back: the source loads at once. */
    public void setOnLoadingStatusListener(OnLoadingStatusListener l) {
    }

    /** Never called back: there are no video frames. */
    public void setOnRenderingStartListener(OnRenderingStartListener l) {
    }

    /** Never called back: there are no video frames. */
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) {
    }

    /** Never called back: no snapshot is ever taken. */
    public void setOnSnapShotListener(OnSnapShotListener l) {
    }
}
