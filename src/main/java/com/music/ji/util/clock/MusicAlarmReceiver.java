/*
 * Handles the music alarm broadcast. When the intent carries a repeat interval, it re-arms the
 * alarm, then opens ClockAlarmStopActivity, passing on the message and the soundOrVibrator value
 * as "flag".
 */
package com.music.ji.util.clock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

/** 音乐闹钟提示器
 　　*/
public class MusicAlarmReceiver extends BroadcastReceiver {
    private PowerManager pm;
    private PowerManager.WakeLock wakeLock;

    @Override
    public void onReceive(Context context, Intent intent) {
        System.out.println("音乐闹钟");
        String msg = intent.getStringExtra("msg");
        long intervalMillis = intent.getLongExtra("intervalMillis", 0);
        // A nonzero interval reschedules with the same intent, so the next alarm keeps these
        // extras and repeats again. Zero makes the alarm one-shot.
        if (intervalMillis != 0) {
            AlarmManagerUtil.setAlarmTime(context, System.currentTimeMillis() + intervalMillis, intent);
        }
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setClassName("com.music.ji", "com.music.ji.mvp.ui.activity.clock.ClockAlarmStopActivity");
        int flag = intent.getIntExtra("soundOrVibrator", 0);
        i.putExtra("msg", msg);
        i.putExtra("flag", flag);
        // NEW_TASK is needed because the activity is started from a receiver context rather than
        // from an Activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }
}
