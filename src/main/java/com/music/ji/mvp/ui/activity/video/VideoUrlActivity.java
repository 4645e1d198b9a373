/*
 * Plays one video from a URL passed in the launching intent, using an AliPlayer that draws onto a
 * SurfaceView, and turns touch gestures on the gesture layout into volume, window brightness, seek
 * and play/pause changes. initWidget reads the URL and wires the surface callbacks. It also saves
 * the audio and window state the gesture handlers start from, then creates the player lazily
 * through getPlayer, which registers the player and seek bar listeners on first creation. Player
 * info callbacks move the seek bar and time labels unless isChange shows the user is dragging. A
 * seek bar release or a finished horizontal swipe ends in seekTo. Lifecycle methods set and clear
 * keep-screen-on, pause playback and release the player.
 */
package com.music.ji.mvp.ui.activity.video;

import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.UrlSource;
import com.music.ji.R;
import com.music.ji.mvp.model.entity.AliVodEntity;
import com.music.ji.mvp.ui.activity.base.BaseActivity;
import com.music.ji.mvp.ui.view.gesture.BrightnessHelper;
import com.music.ji.mvp.ui.view.gesture.ShowChangeLayout;
import com.music.ji.mvp.ui.view.gesture.VideoGestureRelativeLayout;
import com.music.ji.util.MediaUtil;
import com.lannovio.lib.di.component.AppComponent;

/**
 * Implements the gesture listener so the layout bound to ly_VG calls back into this activity for
 * touch down, taps, vertical and horizontal swipes, and the end of a seek swipe.
 */
public class VideoUrlActivity extends BaseActivity implements VideoGestureRelativeLayout.VideoGestureListener {

    @BindView(R.id.video_view)
    SurfaceView surfaceView;
    @BindView(R.id.iv_header)
    ImageView iv_header;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_source)
    TextView tv_source;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_action)
    TextView tv_action;
    @BindView(R.id.tv_collect_num)
    TextView tv_collect_num;
    @BindView(R.id.tv_comment_num)
    TextView tv_comment_num;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.iv_collect)
    ImageView iv_collect;
    @BindView(R.id.tv_select_episode)
    TextView tv_select_episode;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.sb_progress)
    SeekBar mSeekBar;
    @BindView(R.id.ly_VG)
    VideoGestureRelativeLayout ly_VG;
    @BindView(R.id.scl)
    ShowChangeLayout scl;
    @BindView(R.id.video_pb)
    ProgressBar video_pb;
    private AliVodEntity vodEntity;
    /**
     * Created on the first call to getPlayer and released in onDestroy; most other methods use the
     * field directly, so they rely on initWidget having created it.
     */
    AliPlayer aliyunVodPlayer;
    SurfaceHolder currentSurfaceHolder;
    String url;
    /**
     * True while the user drags the seek bar; while it is set, onInfo stops writing position and
     * buffer values, so the bar does not jump under the finger.
     */
    boolean isChange = false;
    /**
     * Mirrors the play/pause toggle; starts true because the player is set to auto-play, onPause
     * clears it, and a single tap flips it.
     */
    boolean isPlay = true;
    boolean isFull = false;
    /**
     * Last play position in milliseconds reported by the player's CurrentPosition info event.
     */
    long currentPosition = 0;

    @Override
    protected int getContentView() {
        return R.layout.activity_video_urll;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setBackEnable(false);
        // Lets the content lay out under the status bar, with stable insets, so the video area can
        // fill the screen.
        getWindow().getDecorView().setSystemUiVisibility(View
                .SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (getIntent() != null) {
            // A missing extra leaves url null, and the isEmpty check below then skips setting a
            // source and preparing.
            url = getIntent().getStringExtra("video_url");
        }
        currentSurfaceHolder = surfaceView.getHolder();
        // The player can draw only while the surface exists, so the display is attached on
        // creation, redrawn on size change and detached on destruction; each callback goes through
        // getPlayer, which creates the player if it does not exist yet.
        currentSurfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                getPlayer().setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                getPlayer().redraw();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                getPlayer().setDisplay(null);
            }
        });
        ly_VG.setVideoGestureListener(this);
        // The volume gesture divides the layout height by the maximum music stream volume, so the
        // maximum is read once here.
        mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        mBrightnessHelper = new BrightnessHelper(this);
        mWindow = getWindow();
        mLayoutParams = mWindow.getAttributes();
        // Starting brightness for gestures; a value of -1 means the window follows the system
        // setting, which onDown resolves.
        brightness = mLayoutParams.screenBrightness;
        // Creates the player and registers its listeners before a source is set, so prepared and
        // info events are caught from the start.
        getPlayer();
        UrlSource urlSource = new UrlSource();
        // With auto-play on, playback starts by itself once prepare finishes; onPrepared then sets
        // the duration and swaps the loading bar for the video.
        if (!TextUtils.isEmpty(url)) {
            urlSource.setUri(url);
            aliyunVodPlayer.setAutoPlay(true);
            aliyunVodPlayer.setDataSource(urlSource);
            aliyunVodPlayer.prepare();
        }

    }

    /**
     * Routes clicks from the listed views by id; the back icon calls onBackPressed directly, so
     * unlike the hardware back key it is not held back by isFull.
     */
    @OnClick({R.id.iv_back, R.id.ll_comments, R.id.iv_collect, R.id.tv_action, R.id.iv_fullscreen,
              R.id.iv_tv, R.id.tv_select_episode, R.id.tv_source, 2131296847})
    public void onBtnClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        } else if (view.getId() == R.id.ll_comments) {

        } else if (view.getId() == R.id.iv_collect) {

        } else if (view.getId() == R.id.tv_action) {

        } else if (view.getId() == R.id.iv_fullscreen) {

        } else if (view.getId() == R.id.iv_tv) {

        } else if (view.getId() == R.id.tv_select_episode) {

        } else if (view.getId() == R.id.tv_source) {

        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // While isFull is set, the back key press is consumed here and never reaches the normal
        // back handling.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent
                .ACTION_DOWN)) {
            if (isFull) {
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player's resources; the field is not cleared, so nothing may use the player
        // after this call.
        aliyunVodPlayer.release();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Keeps the screen on while the activity is visible; onStop clears the flag again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing isPlay here means the next single tap flips it to true and resumes playback
        // instead of pausing again.
        if (aliyunVodPlayer != null) {
            isPlay = false;
            aliyunVodPlayer.pause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    // 视频最大声音
    private int maxVolume = 0;
    // 当前视频音量大小
    private int oldVolume = 0;
    private final String TAG = "gesturetestm";
    // 手势快进/快退的播放进度（毫秒）
    private int newProgress = 0, oldProgress = 0;
    private BrightnessHelper mBrightnessHelper;
    private Window mWindow;
    private WindowManager.LayoutParams mLayoutParams;
    private AudioManager mAudioManager;
    // 当前的触摸屏幕亮度
    private float brightness = 1.0f;

    /**
     * 获取AliPlayer实例.
     *
     * @return AliPlayer实例
     */
    private AliPlayer getPlayer() {
        // Lazy creation keeps one player per activity, and listeners are registered only on that
        // first creation, so later calls return the same wired instance.
        if (aliyunVodPlayer == null) {
            aliyunVodPlayer = AliPlayerFactory.createAliPlayer(getApplicationContext());
            initAliPlayer();
        }
        return aliyunVodPlayer;
    }

    /**
     * 初始化AliPlayer.
     */
    private void initAliPlayer() {
        aliyunVodPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                //播放完成事件
                System.out.println("onCompletion");
            }
        });
        aliyunVodPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                //播放错误事件
                System.out.println("onError");
            }
        });

        // The duration in milliseconds becomes the seek bar maximum, so progress, buffer and seek
        // values all share one millisecond scale; the int cast holds up to about 24.8 days.
        aliyunVodPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                //准备完成事件
                tv_end_time.setText(MediaUtil.formatTime(aliyunVodPlayer.getDuration()));
                mSeekBar.setMax((int) aliyunVodPlayer.getDuration());
                // Hides the loading spinner and shows the surface now that the source is ready.
                video_pb.setVisibility(View.GONE);
                surfaceView.setVisibility(View.VISIBLE);
            }
        });

        aliyunVodPlayer.setOnVideoSizeChangedListener(new IPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(int i, int i1) {
                //视频分辨率变化回调
            }
        });

        aliyunVodPlayer.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                //首帧显示回调
            }
        });

        aliyunVodPlayer.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {
                infoBean.getCode();//信息码
                infoBean.getExtraMsg();//详细信息
                infoBean.getExtraValue();//详细信息
                // Reports are ignored during a drag, so a thumb held at 30000 is not pulled back
                // by a 12000 position report.
                if (!isChange) {
                    if (infoBean.getCode() == InfoCode.CurrentPosition) {
                        //当前播放位置时长信息
                        currentPosition = infoBean.getExtraValue();
                        mSeekBar.setProgress((int) currentPosition);
                        //当前播放的时间
                        tv_start_time.setText(MediaUtil.formatTime(currentPosition));
                    } else if (infoBean.getCode() == InfoCode.BufferedPosition) {
                        //当前缓冲位置时长信息
                        long extraValue1 = infoBean.getExtraValue();
                        // The buffered position shows as the seek bar's secondary progress, on the
                        // same millisecond scale as the primary one.
                        mSeekBar.setSecondaryProgress((int) extraValue1);
                    }
                }
            }
        });
        // Buffering shows the spinner and the end of buffering hides it, separately from the
        // prepared callback.
        aliyunVodPlayer.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                //缓冲开始
                video_pb.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingProgress(int i, float v) {
                //缓冲进度
            }

            @Override
            public void onLoadingEnd() {
                //缓冲结束
                video_pb.setVisibility(View.GONE);

            }
        });

        aliyunVodPlayer.setOnSeekCompleteListener(new IPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete() {
                //拖动结束
            }
        });
        aliyunVodPlayer.setOnTrackChangedListener(new IPlayer.OnTrackChangedListener() {
            @Override
            public void onChangedSuccess(TrackInfo trackInfo) {
                //切换音轨成功
            }

            @Override
            public void onChangedFail(TrackInfo trackInfo, ErrorInfo errorInfo) {

            }
        });
        aliyunVodPlayer.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            // 播放器状态改变事件
            @Override
            public void onStateChanged(int newState) {
                System.out.println("onStateChanged");
            }
        });
        aliyunVodPlayer.setOnSnapShotListener(new IPlayer.OnSnapShotListener() {
            //播放截图监听事件
            @Override
            public void onSnapShot(Bitmap bitmap, int width, int height) {

            }
        });
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops info callbacks from moving the bar while the thumb is held.
                isChange = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //当前播放的时间
                aliyunVodPlayer.seekTo(seekBar.getProgress());
                tv_start_time.setText(MediaUtil.formatTime(seekBar.getProgress()));
                // Cleared last, so info callbacks resume updating the bar only after the seek has
                // been requested and the label set.
                isChange = false;
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }
        });
    }

    /**
     * Snapshots the starting volume, brightness and play position at touch down; each gesture
     * handler then works from this snapshot plus the total finger travel since e1, not from
     * per-event deltas.
     */
    @Override
    public void onDown(MotionEvent event) {
        // The seek gesture starts from the current play position shown on the seek bar.
        oldProgress = mSeekBar.getProgress();
        oldVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        brightness = mLayoutParams.screenBrightness;
        // A window brightness of -1 means no override, so the system brightness is read instead
        // and divided by 255 to fit the window's 0 to 1 scale; for example 153 gives 0.6.
        if (brightness == -1f) {
            brightness = (float) mBrightnessHelper
                    .getBrightness() / 255f;
        }

    }

    @Override
    public void onEndFF_REW(MotionEvent event) {
        // Applies the target from the last onFF_REWGesture call: the bar, the player and the time
        // label all take newProgress in milliseconds.
        long position = (int) (newProgress);
        mSeekBar.setProgress((int) position);
        //进度改变
        aliyunVodPlayer.seekTo(position);
        // 当前的时间
        tv_start_time.setText(MediaUtil.formatTime(position));
        isChange = false;
    }

    @Override
    public void onVolumeGesture(MotionEvent e1, MotionEvent e2, float
            distanceX, float distanceY) {

        Log.d(TAG, "onVolumeGesture: oldVolume " + oldVolume);
        // value is the pixels of vertical travel per volume step; a 1500 px layout with maximum 15
        // gives 100, so a 250 px upward swipe from volume 5 yields 5 + 2.5 = 7.5, truncated to 7.
        int value = ly_VG.getHeight() / maxVolume;
        //新的音量 = 旧的音量 + (旧的触点 - 新的触点)/每当音量加 1 时手指向上滑动的距离
        int newVolume = (int) (oldVolume + (e1.getY() - e2.getY()) / value);
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume,
                AudioManager.FLAG_PLAY_SOUND);
        Log.d(TAG, "onVolumeGesture: value" + value);
        Log.d(TAG, "onVolumeGesture: newVolume " + newVolume);
        // The new volume as a percent of the maximum picks the icon: 50 or more is loud, above 0
        // is low, otherwise muted; for example 7 of 15 gives 46 and the low icon.
        int progress = (int) ((newVolume / Float.valueOf(maxVolume)) *
                100);
        if (progress >= 50) {
            scl.setImageResource(R.drawable.volume_higher_w);
        } else if (progress > 0) {
            scl.setImageResource(R.drawable.volume_lower_w);
        } else {
            scl.setImageResource(R.drawable.volume_off_w);
        }
        scl.setProgress(100, progress);
        scl.show();

    }

    @Override
    public void onBrightnessGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        Log.d(TAG, "onBrightnessGesture: old" + brightness);
        // Brightness moves by the fraction of layout height travelled: from 0.5 on a 1000 px
        // layout, a 200 px upward swipe gives 0.7; the result is clamped to 0 to 1 before it is
        // set on the window.
        float percent = brightness + (e1.getY() - e2
                .getY()) / ly_VG.getHeight();
        Log.d(TAG, "onBrightnessGesture: new" + percent);
        if (percent < 0) {
            percent = 0;
        } else if (percent > 1.0f) {
            percent = 1.0f;
        }
        // Changes only this window's brightness, not the system setting.
        mLayoutParams.screenBrightness = percent;
        mWindow.setAttributes(mLayoutParams);
        scl.setProgress(100, (int) (percent * 100));
        scl.setImageResource(R.drawable.brightness_w);
        scl.show();

    }

    /**
     * Changes the system brightness rather than the window's: turns automatic brightness off, adds
     * newPx to the current value and shows the result as a percent of the helper's maximum.
     */
    private void setBrightness(int newPx) {
        mBrightnessHelper.offAutoBrightness();
        int oldBrightness = mBrightnessHelper.getBrightness();
        Log.d(TAG, "onBrightnessGesture: oldBrightness: " + oldBrightness);
        int newBrightness = oldBrightness + newPx;
        Log.d(TAG, "onBrightnessGesture: newBrightness: " + newBrightness);
        mBrightnessHelper.setSystemBrightness(newBrightness);
        scl.setProgress(100, (int) (Float.valueOf(newBrightness) /
                mBrightnessHelper.getMaxBrightness() * 100));
        scl.setImageResource(R.drawable.brightness_w);
        scl.show();
    }

    @Override
    public void onFF_REWGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        //视频滑动的距离
        float offset = e2.getX() - e1.getX();
        Log.d(TAG, "onFF_REWGesture: offset " + offset);
        Log.d(TAG, "onFF_REWGesture: ly_VG.getWidth()" + ly_VG.getWidth());
        // Only the swipe direction counts, not its length: a rightward swipe targets 10 seconds
        // past the touch-down position, any other 10 seconds before it, clamped to 0 and the
        // duration; from 55000 in a 60000 ms video, forward gives 60000.
        if (offset > 0) {
            scl.setImageResource(R.drawable.ff);
            //新的进度 = 旧的进度 + 10 秒，不超过总时长
            newProgress = (oldProgress + 10000);
            newProgress = (newProgress) > mSeekBar.getMax() ? mSeekBar.getMax() : newProgress;
        } else {
            scl.setImageResource(R.drawable.fr);
            //新的进度 = 旧的进度 - 10 秒，不小于 0
            newProgress = (oldProgress - 10000);
            newProgress = (newProgress) < 0 ? 0 : newProgress;
        }
        // The overlay shows the target against the full duration until onEndFF_REW commits it.
        scl.setProgress((int) mSeekBar.getMax(), newProgress);
        scl.show();

    }

    @Override
    public void onSingleTapGesture(MotionEvent event) {
        Log.d(TAG, "onSingleTapGesture: ");
        // The flag is flipped before acting, so it always names what the player was just told to
        // do.
        isPlay = !isPlay;
        if (isPlay) {
            aliyunVodPlayer.start();
        } else {
            aliyunVodPlayer.pause();
        }
    }

    @Override
    public void onDoubleTapGesture(MotionEvent event) {
        Log.d(TAG, "onDoubleTapGesture: ");
    }
}
