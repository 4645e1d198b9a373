package com.music.ji.util.clock;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.Calendar;

/**
 * Schedules the music alarm. Each alarm is a broadcast to MusicAlarmReceiver, keyed by its id;
 * the receiver schedules the next ring itself when the intent carries an interval.
 */
public class AlarmManagerUtil {

    private static final long DAY_MS = 24 * 60 * 60 * 1000L;

    /**
     * flag 0: every day, 1: once, 2: every week on the given week day (1 Monday ... 7 Sunday).
     * id keeps several alarms apart (one per week day). tips goes to the ring screen as "msg",
     * soundOrVibrator is passed on unchanged.
     */
    public static void setAlarm(Context context, int flag, int hour, int minute, int id, int week,
                                String tips, int soundOrVibrator) {
        Calendar now = Calendar.getInstance();
        Calendar at = Calendar.getInstance();
        at.set(Calendar.HOUR_OF_DAY, hour);
        at.set(Calendar.MINUTE, minute);
        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0);

        long interval;
        if (flag == 2) {
            interval = 7 * DAY_MS;
            // Calendar counts Sunday as 1; week counts Monday as 1.
            int target = week % 7 + 1;
            int days = (target - at.get(Calendar.DAY_OF_WEEK) + 7) % 7;
            at.add(Calendar.DAY_OF_MONTH, days);
            if (!at.after(now)) {
                at.add(Calendar.DAY_OF_MONTH, 7);
            }
        } else {
            interval = flag == 0 ? DAY_MS : 0;
            if (!at.after(now)) {
                at.add(Calendar.DAY_OF_MONTH, 1);
            }
        }

        Intent intent = new Intent(context, MusicAlarmReceiver.class);
        intent.putExtra("id", id);
        intent.putExtra("msg", tips);
        intent.putExtra("intervalMillis", interval);
        intent.putExtra("soundOrVibrator", soundOrVibrator);
        setAlarmTime(context, at.getTimeInMillis(), intent);
    }

    /**
     * Schedules intent (built by setAlarm) to be broadcast at timeInMillis, replacing an alarm with
     * the same id.
     */
    public static void setAlarmTime(Context context, long timeInMillis, Intent intent) {
        int id = intent.getIntExtra("id", 0);
        PendingIntent sender = PendingIntent.getBroadcast(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (am == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !am.canScheduleExactAlarms()) {
            am.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeInMillis, sender);
        } else {
            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeInMillis, sender);
        }
    }

    /**
     * Cancels the alarm scheduled with this id.
     */
    public static void cancelAlarm(Context context, int id) {
        Intent intent = new Intent(context, MusicAlarmReceiver.class);
        PendingIntent sender = PendingIntent.getBroadcast(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (am != null) {
            am.cancel(sender);
        }
    }
}
