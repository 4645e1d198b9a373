package com.music.ji;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannovio.lib.utils.DataHelper;
import com.music.ji.app.Constant;
import com.music.ji.event.ExitEvent;
import com.music.ji.mvp.model.api.Api;
import com.music.ji.mvp.model.entity.MediasEntity;
import com.music.ji.mvp.ui.activity.ExitTimeActivity;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.mvp.ui.activity.clock.ClockAlarmActivity;
import com.music.ji.mvp.ui.activity.clock.ClockAlarmStopActivity;
import com.music.ji.mvp.ui.activity.clock.ClockMusicListActivity;
import com.music.ji.mvp.ui.activity.clock.ClockRepeatActivity;
import com.music.ji.mvp.ui.activity.play.PlayActivity;
import com.music.ji.util.DbHelper;
import com.music.ji.util.clock.AlarmManagerUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Offline tools: downloads and the downloaded songs, the exit timer, the music alarm.
 */
public class OfflineToolsTest extends AppTest {
    private static final long MINUTE = 60_000L;

    /** Stops the test where the app would end its process. */
    public static class StopAtExit extends RuntimeException {
        @Subscriber
        public void exit(ExitEvent event) {
            throw this;
        }
    }

    private MediaPlayer ringing;

    @Before
    public void device() {
        ShadowChoreographer.setPaused(true);
        Host.runServices();
        // a fresh install has no downloads
        DbHelper.builder().getMediaDao().deleteAll();
        // the device plays any audio file it is given
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200_000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> ringing = player);
    }

    private static MainActivity openMain() {
        Host.loggedIn("13800000001", "123456");
        MainActivity main = Host.launch(MainActivity.class);
        Host.waitUntil("my/info", () -> Constant.getUserData().getId() == 1);
        Host.waitForReplies(); // the main screen's other start requests too
        return main;
    }

    private static ShadowAlarmManager alarms() {
        return alarms(Host.app());
    }

    /** The alarms set through this context's alarm service. */
    private static ShadowAlarmManager alarms(Context context) {
        return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    }

    /** A song as a finished download leaves it: its row in the table and its file. */
    private static MediasEntity downloaded(long id, String name) throws Exception {
        MediasEntity song = new MediasEntity();
        song.setId(id);
        song.setName(name);
        DbHelper.builder().getMediaDao().insertOrReplace(song);
        File file = new File(Api.STORAGE_SONG_FILE, name + ".mp4");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        return song;
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aSongDownloadedFromTheFullPlayerLandsInTheDownloadFolderAndTheTable() throws Exception {
        MainActivity main = openMain();
        PlayActivity player = PlayerTest.play(main, 1);
        Host.click(player.findViewById(R.id.ll_down));
        Host.waitUntil("the download", () -> DbHelper.builder().getMediaDao().load(5L) != null);
        File song = new File(Api.STORAGE_SONG_FILE, "慢慢来.mp4");
        String data = new String(Files.readAllBytes(song.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(data.startsWith("RIFF") && data.contains("audio/5-hq.mp3"));
        NotificationManager notifications = (NotificationManager) Host.app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(main.getString(R.string.download_suc), shadowOf(notifications).getNotification(1).extras.getString(Notification.EXTRA_TITLE));
        Host.run(100);
        assertEquals(R.drawable.downloaded, shadowOf(((ImageView) player.findViewById(R.id.iv_down)).getDrawable()).getCreatedFromResId());

        Host.click(player.findViewById(R.id.ll_down));
        assertEquals(main.getString(R.string.has_download), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSongDownloadedFromAListSongsMoreSheetIsThatSong() throws Exception {
        MainActivity main = openMain();
        Host.click(SquareTest.sections(main).get(1).findViewById(R.id.ll_more));
        androidx.fragment.app.Fragment page = SquareTest.shown(main);
        Host.waitUntil("the styles under 新歌", () -> SquareTest.text(page).contains("流行"));
        SquareTest.tapTab(page, 2);
        RecyclerView songs = SquareTest.current(page).getView().findViewById(R.id.rv_list);
        Host.waitUntil("the 流行 songs", () -> songs.getAdapter().getItemCount() == 2);
        Host.click(SearchTest.row(songs, 0).findViewById(R.id.tv_more));
        RecyclerView more = Host.dialog().findViewById(R.id.rv_more);
        Host.waitUntil("media/info", () -> more.getAdapter().getItemCount() == 10);
        Host.tapItem(more, 4);
        Host.waitUntil("the download", () -> DbHelper.builder().getMediaDao().load(5L) != null);
        File song = new File(Api.STORAGE_SONG_FILE, "慢慢来.mp4");
        assertTrue(new String(Files.readAllBytes(song.toPath()), StandardCharsets.ISO_8859_1).contains("audio/5-hq.mp3"));
    }

    @Test
    public void aNonVipUserDownloadsOnlyWhatTheQualityAllows() {
        Host.loggedIn("13800000002", "abc12345");
        MainActivity main = Host.launch(MainActivity.class);
        Host.waitUntil("my/info", () -> Constant.getUserData().getId() == 2);
        PlayActivity player = PlayerTest.play(main, 3);
        Host.click(player.findViewById(R.id.ll_down));
        PlayerTest.vipPrompt(R.string.dialog_create_vip_down_tips);
        assertEquals(0, DbHelper.builder().getMediaDao().count());

        Host.click(player.findViewById(R.id.next));
        PlayerTest.waitForSong("夜读·第一章");
        Host.click(player.findViewById(R.id.ll_down));
        Host.waitUntil("the download", () -> DbHelper.builder().getMediaDao().load(6L) != null);
    }

    @Test
    public void downloadedSongsAreCountedPlayedAndDeleted() throws Exception {
        downloaded(2, "南方的夜");
        downloaded(5, "慢慢来");
        MainActivity main = openMain();
        Host.click(main.findViewById(R.id.ll_mine));
        Host.click(main.findViewById(R.id.ll_download));
        Host.waitUntil("the count", () -> main.getString(R.string.local_song_num, 2).equals(text(main, R.id.tv_recently_num)));
        RecyclerView songs = main.findViewById(R.id.rv_song_list);

        Host.tapItem(songs, 0);
        PlayerTest.waitForSong("南方的夜");
        songs.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        Host.click(Host.dialog().findViewById(R.id.tv_sure));
        Host.waitUntil("one left", () -> main.getString(R.string.local_song_num, 1).equals(text(main, R.id.tv_recently_num)));
        assertEquals(null, DbHelper.builder().getMediaDao().load(5L));
    }

    @Test
    public void exitTimerPostsTheExitEventAtItsTime() {
        MainActivity main = openMain();
        Host.click(main.findViewById(R.id.rl_time_close));
        ExitTimeActivity timer = (ExitTimeActivity) Host.follow();
        long now = System.currentTimeMillis();
        Host.tapItem(timer.findViewById(R.id.rv_list), 1);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
        assertEquals(30 * MINUTE, alarm.triggerAtTime - now, 5000);
        assertEquals(1, DataHelper.getIntergerSF(Host.app(), "exit_time_index", -1));
        Host.click(timer.findViewById(R.id.switchBtn));
        assertTrue(DataHelper.getBooleanSF(Host.app(), Constant.EXIT_MEDIA_STOP, false));

        EventBus.getDefault().register(new StopAtExit());
        try {
            alarms().fireAlarm(alarm);
            Host.run(100);
            fail("no exit event");
        } catch (StopAtExit expected) {
            assertTrue("open screens close first", timer.isFinishing());
        }
    }

    @Test
    public void exitTimerTakesACustomTimeAndIsCancelled() {
        ExitTimeActivity timer = Host.launch(ExitTimeActivity.class);
        Calendar now = Calendar.getInstance();
        Host.tapItem(timer.findViewById(R.id.rv_list), 4);
        // the picker opens on the clock's hour and minute, taken as hours and minutes from now
        Host.click(Host.withText(Host.dialog().getWindow().getDecorView(), timer.getString(android.R.string.ok)));
        long in = (now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)) * MINUTE;
        assertEquals(in, alarms().peekNextScheduledAlarm().triggerAtTime - now.getTimeInMillis(), 5000);

        Host.click(timer.findViewById(R.id.tv_clear_exit));
        assertTrue(alarms().getScheduledAlarms().isEmpty());
        assertEquals(-1, DataHelper.getIntergerSF(Host.app(), "exit_time_index", 0));
    }

    @Test
    public void musicAlarmRingsTheChosenSongInALoopUntilClosed() throws Exception {
        MediasEntity song = downloaded(2, "南方的夜");
        MainActivity main = openMain();
        Host.click(main.findViewById(R.id.rl_music_clock));
        ActivityController<ClockAlarmActivity> controller = Robolectric.buildActivity(ClockAlarmActivity.class, Host.nextStarted()).setup();
        ClockAlarmActivity clock = controller.get();

        Host.click(clock.findViewById(R.id.rl_select_music));
        ClockMusicListActivity songs = (ClockMusicListActivity) Host.follow();
        RecyclerView list = songs.findViewById(R.id.rv_list);
        Host.waitUntil("the downloaded songs", () -> list.getAdapter().getItemCount() == 1);
        Host.tapItem(list, 0);
        assertTrue(songs.isFinishing());
        Host.click(clock.findViewById(R.id.rl_circle));
        ClockRepeatActivity repeat = (ClockRepeatActivity) Host.follow();
        Host.tapItem(repeat.findViewById(R.id.rv_list), 0);
        Host.tapItem(repeat.findViewById(R.id.rv_list), 2);
        controller.pause().stop().restart().start().resume();
        assertEquals(song.getName(), text(clock, R.id.tv_song_name));
        assertEquals("周一 周三", text(clock, R.id.tv_repeat));

        ShadowSettings.setCanDrawOverlays(true);
        Host.click(clock.findViewById(R.id.switch_clock));
        List<Integer> days = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms(clock).getScheduledAlarms()) {
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(alarm.triggerAtTime);
            assertEquals(12, at.get(Calendar.HOUR_OF_DAY));
            days.add(at.get(Calendar.DAY_OF_WEEK));
        }
        assertTrue(days.contains(Calendar.MONDAY) && days.contains(Calendar.WEDNESDAY) && days.size() == 2);

        ShadowAlarmManager.ScheduledAlarm first = alarms(clock).peekNextScheduledAlarm();
        alarms(clock).fireAlarm(first);
        ClockAlarmStopActivity ring = (ClockAlarmStopActivity) Host.follow();
        assertTrue(ringing.isPlaying());
        assertTrue(ringing.isLooping());
        MediaPlayer firstRing = ringing;
        alarms(clock).fireAlarm(alarms(clock).peekNextScheduledAlarm()); // it rings again before this one is closed
        Host.follow();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(firstRing).getState());
        Host.click(ring.findViewById(R.id.btn_close));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(ringing).getState());
        assertTrue(ring.isFinishing());

        Host.click(clock.findViewById(R.id.switch_clock));
        assertTrue("off: no day rings", alarms(clock).getScheduledAlarms().isEmpty());
    }

    @Test
    public void alarmAndSwitchRules() {
        // the switch stays off without a chosen song
        ClockAlarmActivity clock = Host.launch(ClockAlarmActivity.class);
        Host.click(clock.findViewById(R.id.switch_clock));
        assertFalse(DataHelper.getBooleanSF(Host.app(), "clock_alarm", false));
        assertTrue(alarms(clock).getScheduledAlarms().isEmpty());
        // a time picked while off schedules nothing
        Host.click(clock.findViewById(R.id.tv_clock_time));
        Host.click(Host.withText(Host.dialog().getWindow().getDecorView(), clock.getString(android.R.string.ok)));
        assertTrue(alarms(clock).getScheduledAlarms().isEmpty());

        // next time: today when still ahead, else tomorrow; a week day is within the coming week
        Calendar now = Calendar.getInstance();
        Calendar past = (Calendar) now.clone();
        past.add(Calendar.MINUTE, -1);
        AlarmManagerUtil.setAlarm(Host.app(), 1, past.get(Calendar.HOUR_OF_DAY), past.get(Calendar.MINUTE), 0, 0, "", 1);
        long at = alarms().getNextScheduledAlarm().triggerAtTime;
        assertTrue(at > now.getTimeInMillis() && at <= now.getTimeInMillis() + 24 * 60 * MINUTE);
        int today = (now.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
        AlarmManagerUtil.setAlarm(Host.app(), 2, past.get(Calendar.HOUR_OF_DAY), past.get(Calendar.MINUTE), 3, today, "", 1);
        ShadowAlarmManager.ScheduledAlarm weekly = alarms().peekNextScheduledAlarm();
        assertEquals(7 * 24 * 60 * MINUTE - MINUTE, weekly.triggerAtTime - now.getTimeInMillis(), MINUTE);

    }
}
