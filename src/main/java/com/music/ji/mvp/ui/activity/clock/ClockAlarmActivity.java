/*
 * Alarm settings screen that keeps its state in shared preferences: "clock_alarm" for the on/off
 * switch, "alarm_music_id" for the chosen song, "repeat" for the weekday bitmask and "alarm_time"
 * for the "HH:mm" text. onStart reloads the song name and repeat label every time the screen comes
 * back, so choices written by ClockMusicListActivity and ClockRepeatActivity show up on return.
 * Turning the switch on needs a chosen song and, on Android M and above, overlay permission; it
 * then schedules through setClock using the shown time. Turning it off cancels the alarms for ids
 * 0 to 6, and a time picked while the saved state is on reschedules at once.
 */
package com.music.ji.mvp.ui.activity.clock;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.music.ji.R;
import com.music.ji.app.App;
import com.music.ji.mvp.model.entity.MediasEntity;
import com.music.ji.mvp.ui.activity.base.BaseActivity;
import com.music.ji.mvp.ui.view.SwitchButton;
import com.music.ji.mvp.ui.view.wheel.ConvertUtils;
import com.music.ji.mvp.ui.view.wheel.TimePicker;
import com.music.ji.util.DbHelper;
import com.music.ji.util.clock.AlarmManagerUtil;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.utils.DataHelper;
import com.lannovio.lib.utils.HToast;

import java.util.Calendar;

public class ClockAlarmActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.switch_clock)
    SwitchButton switch_clock;

    @BindView(R.id.tv_song_name)
    TextView tv_song_name;

    @BindView(R.id.tv_repeat)
    TextView tv_repeat;

    @BindView(R.id.tv_clock_time)
    TextView tv_clock_time;

    //-1 一次，0 每天，其余为按星期重复的位掩码
    int cycle = -1;

    /**
     * Passed unchanged as the last argument of every setAlarm call, and the code here never
     * changes it.
     */
    int ring = 1;

    boolean isOpenClock = false;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_clock_alarm;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        tv_title.setText(R.string.music_clock);

        isOpenClock = DataHelper.getBooleanSF(this, "clock_alarm", false);
        switch_clock.setChecked(isOpenClock);

        switch_clock.setmOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void OnCheckedChanged(boolean isChecked) {
                if (isChecked) {
                    // The default of 0 means no song has been chosen, so any id below 1 stops the
                    // switch from turning on.
                    long musicId = DataHelper.getLongSF(ClockAlarmActivity.this, "alarm_music_id", 0L);
                    if (musicId < 1) {
                        HToast.showShort(R.string.clock_select_music);
                        return;
                    }
                    // An early return here or above skips the save at the end, so the stored
                    // "clock_alarm" value stays as it was.
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {  //android M 以上需要申请悬浮窗权限
                        boolean canDraw = Settings.canDrawOverlays(ClockAlarmActivity.this);
                        if (!canDraw) {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                            startActivity(intent);
                            return;
                        }
                    }
                    // The text is either the saved "alarm_time" or the "12:00" default, so for
                    // example "07:30" splits into hour 7 and minute 30.
                    String[] timeArray = tv_clock_time.getText().toString().split(":");
                    setClock(Integer.parseInt(timeArray[0]), Integer.parseInt(timeArray[1]));

                } else {  //如果关闭则取消闹钟
                    for (int day = 0; day < 7; day++) { // setClock keys a weekly alarm by its day
                        AlarmManagerUtil.cancelAlarm(ClockAlarmActivity.this, day);
                    }
                }
                DataHelper.setBooleanSF(ClockAlarmActivity.this, "clock_alarm", isChecked);
            }
        });

        // Falls back to "12:00" when no time has been saved yet.
        tv_clock_time.setText(DataHelper.getStringSF(App.getContext(), "alarm_time", "12:00"));

    }

    @Override
    protected void onStart() {
        super.onStart();
        long musicId = DataHelper.getLongSF(this, "alarm_music_id", 0L);
        MediasEntity mediasEntity = DbHelper.builder().getMediaDao().load(musicId);
        if (mediasEntity != null) {
            tv_song_name.setText(mediasEntity.getName());
        } else {
            tv_song_name.setText("");
        }

        // -1 means one time only and 127 means every day. Any other value is a mask where bit i
        // stands for repeat_time[i]; for example 5 has bits 0 and 2 set, so the label joins
        // entries 0 and 2 with a space.
        int repeatWeek = DataHelper.getIntergerSF(this, "repeat", -1);

        if (repeatWeek < 0) {
            cycle = -1;
            tv_repeat.setText(R.string.clock_alarm_onetimes);
        } else if (repeatWeek == 127) {
            cycle = 0;
            tv_repeat.setText(R.string.clock_alarm_everyday);
        } else {
            cycle = repeatWeek;
            String repeatString = "";
            String[] repeatArray = getResources().getStringArray(R.array.repeat_time);
            for (int i = 0; i < repeatArray.length; i++) {
                int week = 1;
                int temp = week << i;
                if ((temp & repeatWeek) > 0) {
                    if (TextUtils.isEmpty(repeatString))
                        repeatString = repeatArray[i];
                    else
                        repeatString = repeatString + " " + repeatArray[i];
                }
            }
            tv_repeat.setText(repeatString);
        }
    }

    @OnClick({R.id.iv_back, R.id.rl_circle, R.id.rl_select_music, R.id.tv_clock_time})
    public void onBtnClick(View view) {
        if (view.getId() == R.id.rl_select_music) {
            startActivity(new Intent(this, ClockMusicListActivity.class));
        } else if (view.getId() == R.id.rl_circle) {
            startActivity(new Intent(this, ClockRepeatActivity.class));
        } else if (view.getId() == R.id.iv_back) {
            onBackPressed();
        } else if (view.getId() == R.id.tv_clock_time) {
            onYearMonthDayTimePicker(tv_clock_time);
        }

    }


    /**
     * The picker opens on the current time, not on the saved one. A pick saves "alarm_time" and
     * calls setClock only when the saved switch state is on.
     */
    public void onYearMonthDayTimePicker(View view) {
        // The range is 00:00 to 23:59, and the returned strings go into "alarm_time" in the same
        // "hour:minute" form that the switch handler splits.
        TimePicker picker = new TimePicker(this, 3);
        picker.setUseWeight(false);
        picker.setCycleDisable(false);
        picker.setRangeStart(0, 0);//00:00
        picker.setRangeEnd(23, 59);//23:59
        picker.setSelectedItem(Calendar.getInstance().get(Calendar.HOUR_OF_DAY), Calendar.getInstance().get(Calendar.MINUTE));
        picker.setTopLineVisible(false);
        picker.setCancelTextSize(16);
        picker.setSubmitTextSize(16);
        picker.setHeight(ConvertUtils.toPx(this, 240));
        picker.setContentPadding(30, 30);
        picker.setTextPadding(ConvertUtils.toPx(this, 15));
        picker.setTextSize(18);
        picker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
            @Override
            public void onTimePicked(String hour, String minute) {
                tv_clock_time.setText(hour + ":" + minute);
                DataHelper.setStringSF(App.getContext(), "alarm_time", hour + ":" + minute);
                // This reads the saved preference rather than the switch widget, so only an alarm
                // that was really enabled gets rescheduled.
                if (DataHelper.getBooleanSF(ClockAlarmActivity.this, "clock_alarm", false)) {
                    setClock(Integer.parseInt(hour), Integer.parseInt(minute));
                }
            }
        });
        picker.show();
    }


    /**
     * cycle 0 schedules one alarm with type 0 and cycle -1 one with type 1. Any other value
     * schedules one type-2 alarm per set bit i, passing i and i+1; for example cycle 6 (bits 1 and
     * 2) makes two calls, one with (1, 2) and one with (2, 3).
     */
    private void setClock(int hour, int min) {
        if (cycle == 0) {
            AlarmManagerUtil.setAlarm(ClockAlarmActivity.this, 0, hour, min, 0, 0, "闹钟响了", ring);
        } else if (cycle == -1) {
            AlarmManagerUtil.setAlarm(ClockAlarmActivity.this, 1, hour, min, 0, 0, "闹钟响了", ring);
        } else {
            String[] repeatArray = getResources().getStringArray(R.array.repeat_time);
            for (int i = 0; i < repeatArray.length; i++) {
                int week = 1;
                int temp = week << i;
                if ((temp & cycle) > 0) {
                    AlarmManagerUtil.setAlarm(ClockAlarmActivity.this, 2, hour, min, i, i + 1, "闹钟响了", ring);
                }
            }
        }
    }
}
