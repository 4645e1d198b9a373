/*
 * Screen shown when the alarm goes off. Before the layout is set, it makes the window turn the
 * screen on and show over the lock screen. It plays the chosen song in a loop from a file under
 * Api.STORAGE_SONG_FILE, holds a wake lock that times out, and shows the current time. The close
 * button stops and releases the player and finishes the screen, and the back key is swallowed, so
 * that button is the only way out.
 */
package com.music.ji.mvp.ui.activity.clock;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.music.ji.R;
import com.music.ji.mvp.model.api.Api;
import com.music.ji.mvp.model.entity.MediasEntity;
import com.music.ji.util.DbHelper;
import com.music.ji.util.FormatHelper;
import com.lannovio.lib.utils.DataHelper;

import java.io.File;
import java.util.Date;

public class ClockAlarmStopActivity extends FragmentActivity {

    /**
     * Refreshes the time label once per message and does not post another, so after each onResume
     * the label updates a single time, one second later.
     */
    Handler handle = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            tvTime.setText(FormatHelper.formatDate(new Date(System.currentTimeMillis())));
            return false;
        }
    });

    PowerManager.WakeLock mWakelock;
    private TextView tvTime;
    /**
     * Static, so the player outlives a single instance; a new launch releases any player still
     * left from an earlier one before creating its own.
     */
    private static MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window flags are added before super.onCreate and setContentView.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        super.onCreate(savedInstanceState);
        System.out.println("进入音乐闹钟");
        setContentView(R.layout.activity_clock_alarm_stop);
        long musicId = DataHelper.getLongSF(this, "alarm_music_id");
        if (musicId > 0) {

            MediasEntity mediasEntity = DbHelper.builder().getMediaDao().load(musicId);
            if (mediasEntity != null) {
                // The file path is built from the song's name plus ".mp4". If the file cannot be
                // opened, MediaPlayer.create returns null and nothing plays.
                String path = Api.STORAGE_SONG_FILE + "/" + mediasEntity.getName() + ".mp4";
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                mediaPlayer = MediaPlayer.create(this, Uri.fromFile(new File(path)));
                if (mediaPlayer != null) {
                    mediaPlayer.setLooping(true);
                    mediaPlayer.start();
                }
            }
        }

        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // Wakes the device and keeps the screen dimmed on. The 7000 ms timeout lets the lock
        // release itself even if onPause never runs.
        mWakelock = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK |
                PowerManager.ACQUIRE_CAUSES_WAKEUP, "SimpleTimer");
        if (mWakelock != null) {
            mWakelock.acquire(7000);
        }
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvTime.setText(FormatHelper.formatDate(new Date(System.currentTimeMillis())));

        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                if (mediaPlayer != null) {
                                                                    mediaPlayer.pause();
                                                                    mediaPlayer.release();
                                                                }
                                                                // Clearing the static reference stops the next
                                                                // launch from releasing this player a second time.
                                                                mediaPlayer = null;
                                                                finish();
                                                            }
                                                        }
        );
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWakelock != null) {
            mWakelock.acquire(7000);
        }
        handle.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops a time refresh that is still pending, and releases the wake lock only if it is
        // still held, since the timed acquire may already have run out.
        handle.removeMessages(0);
        if (mWakelock != null && mWakelock.isHeld()) {
            mWakelock.release();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 闹钟界面屏蔽返回键
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Returning true consumes the back key, so the alarm cannot be dismissed by pressing
            // back.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
