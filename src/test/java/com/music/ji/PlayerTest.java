package com.music.ji;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.music.ji.app.Constant;
import com.music.ji.event.OpenVipEvent;
import com.music.ji.event.PlaySongEvent;
import com.music.ji.mvp.model.entity.MediasEntity;
import com.music.ji.mvp.model.entity.MediasUserEntity;
import com.music.ji.mvp.ui.activity.CommentListActivity;
import com.music.ji.mvp.ui.activity.ExitTimeActivity;
import com.music.ji.mvp.ui.activity.FragmentPlayerActivity;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.mvp.ui.activity.MediaLockActivity;
import com.music.ji.mvp.ui.activity.ShareLrcActivity;
import com.music.ji.mvp.ui.activity.SingerActivity;
import com.music.ji.mvp.ui.activity.play.DriverModelActivity;
import com.music.ji.mvp.ui.activity.play.PlayActivity;
import com.music.ji.mvp.ui.adapter.MusicSquareAdapter;
import com.music.ji.mvp.ui.fragment.PlayListDetailFragment;
import com.music.ji.mvp.ui.fragment.PlayLrcFragment;
import com.music.ji.mvp.ui.view.dialog.CurrentPlayListDialog;
import com.music.ji.mvp.ui.view.dialog.UserShareDialog;
import com.music.ji.mvp.ui.view.lrc.LrcEntry;
import com.music.ji.mvp.ui.view.lrc.LrcView;
import com.music.ji.service.PlayerService;
import com.music.ji.util.PlayLogUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The player: playing from a list, the controls, the play modes and the queue, the full player's
 * pages and actions, the more sheet, driving mode, lyric posters, the lock screen.
 */
public class PlayerTest extends AppTest {
    static final String VIP = "13800000001", USER = "13800000002";

    @Before
    public void device() {
        // frames come as the clock goes, as on a device, rather than hurrying it on
        ShadowChoreographer.setPaused(true);
        Host.runServices();
    }

    /** The main screen of a user who holds a login: 1 is a VIP, 2 is not. */
    static MainActivity openMain(String phone) {
        Host.loggedIn(phone, phone.equals(VIP) ? "123456" : "abc12345");
        MainActivity main = Host.launch(MainActivity.class);
        int id = phone.equals(VIP) ? 1 : 2;
        Host.waitUntil("my/info", () -> Constant.getUserData().getId() == id);
        Host.waitForReplies(); // the main screen's other start requests too
        return main;
    }

    /** The square's newest songs: 夜读·第一章, 慢慢来, 纸飞机 (VIP only), 城市边缘 (30 s trial). */
    static RecyclerView newestSongs(Activity main) {
        RecyclerView[] found = new RecyclerView[1];
        Host.waitUntil("the newest songs", () -> (found[0] = songList(main.getWindow().getDecorView())) != null);
        return found[0];
    }

    private static RecyclerView songList(View root) {
        if (root instanceof RecyclerView && ((RecyclerView) root).getAdapter() instanceof MusicSquareAdapter
                && ((MusicSquareAdapter) ((RecyclerView) root).getAdapter()).getItem(0) instanceof MediasEntity) {
            return (RecyclerView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            RecyclerView found = songList(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the newest song at position; the full player opens and plays it. */
    static PlayActivity play(MainActivity main, int position) {
        Host.tapItem(newestSongs(main), position);
        PlayActivity player = (PlayActivity) Host.follow();
        Host.waitUntil("playback", () -> player.mPlayStatusBinder != null && player.mPlayStatusBinder.getCurrentTime() > 0);
        Host.waitForReplies(); // media/info, asked by the main screen and the player
        drainStarted();
        return player;
    }

    /** The app asks for the full player again with each song; it is on top already. */
    static void drainStarted() {
        while (Host.nextStarted() != null) {
            // passed over
        }
    }

    static void waitForSong(String name) {
        Host.waitUntil("playing " + name, () -> name.equals(PlayLogUtil.getSong().getSongName()) && PlayerService.isPlaying);
        Host.waitForReplies(); // media/info of the song, asked by each screen that shows it
        drainStarted();
    }

    /** Closes the screen: the connection it bound to the player is released with it. */
    static void closeReleasesThePlayer(ActivityController<?> screen, int bound) {
        screen.pause().stop().destroy();
        assertEquals("the player service unbound", bound, shadowOf(Host.app()).getBoundServiceConnections().size());
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static Dialog waitForDialog(Class<?> type) {
        Host.waitUntil(type.getSimpleName(), () -> type.isInstance(Host.dialog()));
        return Host.dialog();
    }

    static void vipPrompt(int message) {
        Dialog prompt = waitForDialog(Dialog.class);
        assertEquals(Host.app().getString(message), ((TextView) prompt.findViewById(R.id.tv_msg)).getText().toString());
        prompt.dismiss();
    }

    private static LrcView lyrics(PlayActivity player, int lines) {
        LrcView[] view = new LrcView[1];
        Host.waitUntil("the lyrics", () -> {
            for (Fragment f : player.getSupportFragmentManager().getFragments()) {
                if (f instanceof PlayLrcFragment && f.getView() != null) {
                    view[0] = f.getView().findViewById(R.id.lrc_view);
                }
            }
            return view[0] != null && view[0].getLrcItemList().size() == lines;
        });
        view[0].measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        view[0].layout(0, 0, 1080, 1200);
        return view[0];
    }

    /** Drags the full player's seek bar to ms. */
    private static void seek(PlayActivity player, int ms) {
        SeekBar seek = player.findViewById(R.id.seek);
        SeekBar.OnSeekBarChangeListener drag = shadowOf(seek).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(seek);
        seek.setProgress(ms);
        drag.onStopTrackingTouch(seek);
        Host.run(100);
    }

    private static void touch(View view, int action, float y, long downAt) {
        MotionEvent event = MotionEvent.obtain(downAt, SystemClock.uptimeMillis(), action, 540, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void playingASongFromAListOpensTheFullPlayerAndRecordsThePlay() {
        MainActivity main = openMain(VIP);
        PlayActivity player = play(main, 1);

        assertEquals("慢慢来", text(player, R.id.tv_song));
        assertEquals("白鹭", text(player, R.id.tv_singer));
        assertEquals("慢慢来", text(main, R.id.tv_song_name));
        assertEquals(4, PlayLogUtil.getLogPlayList().size());
        assertEquals(1, PlayLogUtil.getPlayIndex());
        long at = player.mPlayStatusBinder.getCurrentTime();
        Host.run(3000);
        assertTrue("the position moves", player.mPlayStatusBinder.getCurrentTime() >= at + 2000);
        assertTrue(player.findViewById(R.id.btn_player).isSelected());
        assertEquals("my/notifyPlayback", 5, Host.BACKEND.collection("playbacks").get(0).getAsJsonObject().get("mediaId").getAsInt());
    }

    @Test
    public void pauseResumeAndSeekFromThePlayerTheMiniBarAndTheNotification() {
        MainActivity main = openMain(VIP);
        PlayActivity player = play(main, 1);
        PlayerService.PlayStatusBinder binder = player.mPlayStatusBinder;

        Host.click(player.findViewById(R.id.btn_player));
        assertFalse(binder.isPlaying());
        long at = binder.getCurrentTime();
        Host.run(2000);
        assertEquals("paused", at, binder.getCurrentTime());
        Host.click(player.findViewById(R.id.btn_player));
        assertTrue(binder.isPlaying());

        seek(player, 60_000);
        assertEquals(60_000, binder.getCurrentTime(), 1000);

        Host.click(main.findViewById(R.id.iv_player));
        assertFalse(binder.isPlaying());
        Host.click(main.findViewById(R.id.iv_player));
        assertTrue(binder.isPlaying());

        // the notification's play button toggles
        NotificationManager notifications = (NotificationManager) Host.app().getSystemService(Context.NOTIFICATION_SERVICE);
        View shown = shadowOf(notifications).getNotification(98).contentView.apply(Host.app(), new FrameLayout(Host.app()));
        shown.findViewById(R.id.iv_music_play).performClick();
        Host.run(100);
        assertFalse(binder.isPlaying());
    }

    @Test
    public void nextAndPreviousFollowThePlayMode() {
        MainActivity main = openMain(VIP);
        PlayActivity player = play(main, 0);

        Host.click(player.findViewById(R.id.next));
        waitForSong("慢慢来");
        Host.click(player.findViewById(R.id.iv_last));
        waitForSong("夜读·第一章");
        Host.click(player.findViewById(R.id.iv_last));
        waitForSong("城市边缘");
        assertEquals(3, PlayLogUtil.getPlayIndex());

        Host.click(player.findViewById(R.id.iv_play_mode));
        Host.click(player.findViewById(R.id.next));
        waitForSong("城市边缘");
        assertEquals("single loop keeps the song", 3, PlayLogUtil.getPlayIndex());
    }

    @Test
    public void aCompletedSongIsFollowedByTheNext() {
        MainActivity main = openMain(VIP);
        play(main, 1);
        Host.run(181_000);
        waitForSong("纸飞机");
        assertEquals(2, PlayLogUtil.getPlayIndex());
    }

    @Test
    public void aNonVipUserIsOfferedVipForVipOnlySongsAndWhenATrialEnds() {
        MainActivity main = openMain(USER);
        Host.tapItem(newestSongs(main), 2);
        vipPrompt(R.string.dialog_create_vip_disable_tips);
        assertFalse(PlayerService.isPlaying);
        drainStarted();

        PlayActivity player = play(main, 3);
        Host.run(25_000);
        assertNull(Host.dialog());
        Host.run(6_000);
        vipPrompt(R.string.dialog_create_vip_disable_tips);
        assertEquals("the trial is not followed by the next song", 3, PlayLogUtil.getPlayIndex());
        assertEquals(30_000, player.mPlayStatusBinder.getCurrentTime());
    }

    @Test
    public void playModeIsChangedFromThePlayerOrTheQueueAndKept() {
        MainActivity main = openMain(VIP);
        PlayActivity player = play(main, 1);

        Host.click(player.findViewById(R.id.iv_play_mode));
        assertEquals(1, PlayLogUtil.getPlayMode());
        assertEquals(R.drawable.play_mode_only, shadowOf(((ImageView) player.findViewById(R.id.iv_play_mode)).getDrawable()).getCreatedFromResId());
        Host.click(main.findViewById(R.id.iv_music_list));
        Dialog queue = waitForDialog(CurrentPlayListDialog.class);
        Host.click(queue.findViewById(R.id.iv_mode));
        String[] modes = main.getResources().getStringArray(R.array.play_mode_list);
        assertEquals(modes[2] + "(4)", ((TextView) queue.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(R.drawable.play_mode_random, shadowOf(((ImageView) player.findViewById(R.id.iv_play_mode)).getDrawable()).getCreatedFromResId());

        PlayActivity again = Host.launch(PlayActivity.class);
        Host.run(1000);
        assertEquals(R.drawable.play_mode_random, shadowOf(((ImageView) again.findViewById(R.id.iv_play_mode)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theQueuePlaysRemovesAndClears() {
        MainActivity main = openMain(VIP);
        PlayActivity player = play(main, 1);
        Host.click(main.findViewById(R.id.iv_music_list));
        Dialog queue = waitForDialog(CurrentPlayListDialog.class);
        RecyclerView songs = queue.findViewById(R.id.rv_list);
        assertEquals(4, songs.getAdapter().getItemCount());

        Host.tapItem(songs, 3);
        waitForSong("城市边缘");
        Host.click(songs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_delete));
        assertEquals(3, songs.getAdapter().getItemCount());
        assertEquals(3, PlayLogUtil.getLogPlayList().size());
        assertEquals("the playing song moved up", 2, PlayLogUtil.getPlayIndex());
        assertEquals("its row is highlighted", View.VISIBLE, songs.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_play_current).getVisibility());

        Host.click(queue.findViewById(R.id.iv_clear));
        Host.click(Host.dialog().findViewById(R.id.tv_sure));
        assertEquals(main.getString(R.string.un_play), text(main, R.id.tv_song_name));
        assertFalse(main.findViewById(R.id.iv_player).isSelected());
        assertTrue(PlayLogUtil.getLogPlayList().isEmpty());
        assertTrue(player.isFinishing());
        long at = player.mPlayStatusBinder.getCurrentTime();
        Host.run(2000);
        assertEquals("stopped", at, player.mPlayStatusBinder.getCurrentTime());
    }

    @Test
    public void lyricsFollowThePositionAndADragSeeksToTheLineReleased() throws Exception {
        MainActivity main = openMain(VIP);
        PlayActivity player = play(main, 1);
        LrcView lrc = lyrics(player, 5);
        assertEquals("花会开 人会来", lrc.getLrcItemList().get(2).getText());

        seek(player, 16_000);
        Host.run(400);
        Field line = LrcView.class.getDeclaredField("mCurrentLine");
        line.setAccessible(true);
        assertEquals(2, line.getInt(lrc));

        long down = SystemClock.uptimeMillis();
        touch(lrc, MotionEvent.ACTION_DOWN, 600, down);
        for (int y = 560; y >= -2000; y -= 40) {
            touch(lrc, MotionEvent.ACTION_MOVE, y, down);
        }
        touch(lrc, MotionEvent.ACTION_UP, -2000, down);
        Host.run(100);
        assertEquals("the last line", 30_400, player.mPlayStatusBinder.getCurrentTime(), 500);
    }

    @Test
    public void fromTheFullPlayerASongIsCollectedAddedToAPlaylistSharedAndCommented() {
        MainActivity main = openMain(VIP);
        PlayActivity player = play(main, 1);

        Host.click(player.findViewById(R.id.ll_love));
        Host.waitUntil("collected", () -> player.findViewById(R.id.iv_love).isSelected());
        Host.click(player.findViewById(R.id.ll_love));
        Host.waitUntil("no longer collected", () -> !player.findViewById(R.id.iv_love).isSelected());

        Host.click(player.findViewById(R.id.next));
        waitForSong("纸飞机");
        Host.click(player.findViewById(R.id.ll_add_sheet));
        Dialog sheet = Host.dialog();
        RecyclerView mine = sheet.findViewById(R.id.rv_list);
        Host.waitUntil("my playlists", () -> mine.getAdapter().getItemCount() == 2);
        Host.click(sheet.findViewById(R.id.ll_create_playList));
        Dialog create = Host.dialog();
        ((EditText) create.findViewById(R.id.et_input)).setText("开车听");
        Host.click(create.findViewById(R.id.tv_complete));
        Host.waitUntil("the new playlist", () -> mine.getAdapter().getItemCount() == 3);
        Host.tapItem(mine, 0);
        java.util.function.Supplier<String> songs = () -> {
            for (com.google.gson.JsonElement list : Host.BACKEND.collection("playlists")) {
                if (list.getAsJsonObject().get("name").getAsString().equals("开车听")) {
                    return list.getAsJsonObject().get("mediaIds").toString();
                }
            }
            return "";
        };
        Host.waitUntil("the song in it", () -> songs.get().contains("4"));
        Host.waitForReplies(); // every add the tap sent
        assertEquals("the song on screen alone", "[4]", songs.get());

        Host.click(player.findViewById(R.id.iv_share));
        assertTrue(Host.dialog() instanceof UserShareDialog);
        Host.dialog().dismiss();
        Host.click(player.findViewById(R.id.ll_comment));
        assertEquals(CommentListActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
    }

    @Test
    public void theMoreSheetLeadsToTheSingerAPlaylistTheQualityDrivingModeAndTheTimer() {
        MainActivity main = openMain(VIP);
        PlayActivity player = play(main, 1);
        Class<?>[] screens = {SingerActivity.class, DriverModelActivity.class, ExitTimeActivity.class};
        int[] rows = {0, 6, 7};
        for (int i = 0; i < rows.length; i++) {
            RecyclerView more = moreSheet(player);
            assertEquals(main.getString(R.string.dialog_singer, "白鹭"), ((TextView) more.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)).getText().toString());
            Host.tapItem(more, rows[i]);
            assertEquals(screens[i].getName(), Host.nextStarted().getComponent().getClassName());
        }

        Host.tapItem(moreSheet(player), 3);
        Dialog sheet = Host.dialog();
        RecyclerView mine = sheet.findViewById(R.id.rv_list);
        Host.waitUntil("my playlists", () -> mine.getAdapter().getItemCount() == 2);
        Host.click(sheet.findViewById(R.id.ll_create_playList));
        ((EditText) Host.dialog().findViewById(R.id.et_input)).setText("睡前");
        Host.click(Host.dialog().findViewById(R.id.tv_complete));
        Host.waitUntil("the new playlist", () -> mine.getAdapter().getItemCount() == 3);
        sheet.dismiss();

        Host.run(5000);
        long at = player.mPlayStatusBinder.getCurrentTime();
        Host.tapItem(moreSheet(player), 2);
        Host.tapItem((RecyclerView) Host.dialog().findViewById(R.id.rv_list), 0);
        Host.waitUntil("the song again", () -> Host.nextStarted() != null);
        Host.run(2000);
        assertTrue("replayed where it was", player.mPlayStatusBinder.getCurrentTime() >= at);
    }

    private static RecyclerView moreSheet(PlayActivity player) {
        Host.click(player.findViewById(R.id.ll_more));
        RecyclerView more = Host.dialog().findViewById(R.id.rv_more);
        Host.waitUntil("the rows", () -> more.getAdapter().getItemCount() == 10);
        more.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        more.layout(0, 0, 1080, more.getMeasuredHeight());
        return more;
    }

    @Test
    public void drivingModePlaysPausesSkipsAndLikes() {
        MainActivity main = openMain(VIP);
        play(main, 1);
        int bound = shadowOf(Host.app()).getBoundServiceConnections().size();
        ActivityController<DriverModelActivity> screen = Robolectric.buildActivity(DriverModelActivity.class).setup();
        DriverModelActivity drive = screen.get();
        Host.waitUntil("the song", () -> "慢慢来".equals(text(drive, R.id.tv_song_name)));

        Host.click(drive.findViewById(R.id.iv_driver_play));
        assertFalse(PlayerService.isPlaying);
        Host.click(drive.findViewById(R.id.iv_driver_play));
        assertTrue(PlayerService.isPlaying);
        Host.click(drive.findViewById(R.id.iv_driver_next));
        waitForSong("纸飞机");
        assertEquals("纸飞机", text(drive, R.id.tv_song_name));
        Host.click(drive.findViewById(R.id.iv_like));
        Host.waitUntil("liked", () -> shadowOf(((ImageView) drive.findViewById(R.id.iv_like)).getDrawable()).getCreatedFromResId() == R.drawable.collected);
        closeReleasesThePlayer(screen, bound);
    }

    @Test
    public void aLyricPosterIsMadeFromTheChosenLines() {
        MainActivity main = openMain(VIP);
        PlayActivity player = play(main, 1);
        LrcView lrc = lyrics(player, 5);
        touch(lrc, MotionEvent.ACTION_DOWN, 600, SystemClock.uptimeMillis());
        Host.run(1000);
        Dialog pick = Host.dialog();
        RecyclerView lines = pick.findViewById(R.id.rv_list);
        Host.tapItem(lines, 1);
        Host.tapItem(lines, 2);
        Host.click(pick.findViewById(R.id.tv_create));
        ShareLrcActivity poster = (ShareLrcActivity) Host.follow();
        Host.waitUntil("the poster", () -> Host.BACKEND.collection("shareImages").size() == 1);
        Host.waitForReplies(); // its address, which the save fetches
        assertEquals("[\"不着急 慢慢来\",\"花会开 人会来\"]", Host.BACKEND.collection("shareImages").get(0).getAsJsonObject().get("sentences").toString());
        Host.click(poster.findViewById(R.id.ll_share));
        assertTrue(Host.dialog() instanceof UserShareDialog);
        Host.dialog().dismiss();

        Host.click(poster.findViewById(R.id.ll_save));
        Host.waitUntil("saved", () -> poster.getString(R.string.save_suc).equals(ShadowToast.getTextOfLatestToast()));
        File[] saved = new File(Environment.getExternalStorageDirectory(), "music_ji/img").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
    }

    @Test
    public void savingAPosterWhoseImageCannotBeFetchedDoesNotCrash() {
        List<Throwable> unhandled = new CopyOnWriteArrayList<>();
        ExecutorService io = Executors.newSingleThreadExecutor();
        RxJavaPlugins.setErrorHandler(unhandled::add);
        // the save runs on one background thread the test can wait for
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(io));
        RxJavaPlugins.setNewThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            Host.loggedIn(VIP, "123456");
            MediasEntity gone = new Gson().fromJson("{\"id\":99,\"name\":\"已下架\"}", MediasEntity.class);
            ShareLrcActivity poster = Host.launch(ShareLrcActivity.class, new Intent(Host.app(), ShareLrcActivity.class)
                    .putExtra("entity", (Parcelable) gone).putExtra("json", "[\"不着急 慢慢来\"]"));
            Host.waitForReplies(); // media/getShareImage: 歌曲不存在, so the poster has no image

            Host.click(poster.findViewById(R.id.ll_save));
            Future<?> saveDone = io.submit(() -> { });
            Host.waitUntil("the save to end", saveDone::isDone);
            assertEquals("[]", unhandled.toString());
            assertNull(new File(Environment.getExternalStorageDirectory(), "music_ji/img").listFiles());
        } finally {
            RxJavaPlugins.setErrorHandler(null);
            RxJavaPlugins.setIoSchedulerHandler(null);
            RxJavaPlugins.setNewThreadSchedulerHandler(null);
            io.shutdown();
        }
    }

    @Test
    public void aSongWithoutSingersStillOpensItsMoreSheet() {
        JsonObject song = Host.BACKEND.collection("medias").get(4).getAsJsonObject(); // 慢慢来, a 流行 song
        song.remove("id");
        song.addProperty("name", "无名曲");
        song.add("singerIds", new JsonArray());
        song.addProperty("createTime", 0); // not among the square's newest songs
        Host.BACKEND.add("medias", song.toString());
        MainActivity main = openMain(VIP);
        Host.click(SquareTest.sections(main).get(1).findViewById(R.id.ll_more));
        Fragment releases = SquareTest.shown(main);
        Host.waitUntil("the styles under 新歌", () -> SquareTest.text(releases).contains("流行"));
        SquareTest.tapTab(releases, 2);
        RecyclerView songs = SquareTest.current(releases).getView().findViewById(R.id.rv_list);
        Host.click(PlaylistTest.row(songs, "无名曲").findViewById(R.id.tv_more));

        RecyclerView more = Host.dialog().findViewById(R.id.rv_more);
        Host.waitUntil("the rows", () -> more.getAdapter().getItemCount() == 10);
        String singer = main.getString(R.string.dialog_singer, "");
        assertEquals(singer, ((TextView) PlaylistTest.row(more, singer).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void theLockScreenOpensWhenTheScreenGoesOffAndControlsPlayback() {
        MainActivity main = openMain(VIP);
        play(main, 1);
        int bound = shadowOf(Host.app()).getBoundServiceConnections().size();
        Host.app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        Intent[] started = new Intent[1];
        Host.waitUntil("the lock screen", () -> (started[0] = Host.nextStarted()) != null);
        ActivityController<MediaLockActivity> screen = Robolectric.buildActivity(MediaLockActivity.class, started[0]).setup();
        MediaLockActivity lock = screen.get();
        Host.run(100);
        View pause = lock.findViewById(R.id.iv_music_pause), resume = lock.findViewById(R.id.iv_music_play);
        assertEquals(View.VISIBLE, pause.getVisibility());

        Host.click(pause);
        assertFalse(PlayerService.isPlaying);
        Host.click(resume);
        assertTrue(PlayerService.isPlaying);
        // the buttons follow a pause made elsewhere, and the next song
        Host.click(main.findViewById(R.id.iv_player));
        assertFalse(PlayerService.isPlaying);
        assertEquals(View.VISIBLE, resume.getVisibility());
        Host.click(lock.findViewById(R.id.iv_music_next));
        waitForSong("纸飞机");
        assertEquals(View.VISIBLE, pause.getVisibility());

        Host.app().sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        Host.run(100);
        assertTrue("closed on unlock", lock.isFinishing());
        closeReleasesThePlayer(screen, bound);
    }

    @Test
    public void pagesInThePlayerHostKeepTheMiniPlayer() {
        MainActivity main = openMain(VIP);
        play(main, 1);
        int bound = shadowOf(Host.app()).getBoundServiceConnections().size();
        Bundle page = new Bundle();
        page.putInt("targetId", 1);
        FragmentPlayerActivity.startActivity(main, page, PlayListDetailFragment.class);
        ActivityController<FragmentPlayerActivity> screen = Robolectric.buildActivity(FragmentPlayerActivity.class, Host.nextStarted()).setup();
        FragmentPlayerActivity host = screen.get();
        View bar = ((ViewGroup) host.findViewById(R.id.fragment_player).getParent()).getChildAt(2);
        Host.waitUntil("the song", () -> "慢慢来".equals(((TextView) bar.findViewById(R.id.tv_song_name)).getText().toString()));
        assertTrue(host.findViewById(R.id.iv_player).isSelected());

        Host.click(host.findViewById(R.id.iv_player));
        assertFalse(PlayerService.isPlaying);
        Host.click(host.findViewById(R.id.iv_player));
        assertTrue(PlayerService.isPlaying);
        Host.click(host.findViewById(R.id.iv_music_list));
        assertTrue(Host.dialog() instanceof CurrentPlayListDialog);
        Host.dialog().dismiss();
        closeReleasesThePlayer(screen, bound);
    }

    @Test
    public void playWithNothingPlayedYetDoesNothingInThePlayerHostDrivingModeOrTheNotification() {
        MainActivity main = openMain(VIP);
        Bundle page = new Bundle();
        page.putInt("targetId", 1);
        FragmentPlayerActivity.startActivity(main, page, PlayListDetailFragment.class);
        Activity host = Host.follow();
        Activity drive = Host.launch(DriverModelActivity.class);
        Host.run(100); // both connect to the player
        Host.click(host.findViewById(R.id.iv_player));
        Host.click(drive.findViewById(R.id.iv_driver_play));
        NotificationManager notifications = (NotificationManager) Host.app().getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(notifications).getNotification(98).contentView.apply(Host.app(), new FrameLayout(Host.app()))
                .findViewById(R.id.iv_music_play).performClick();
        Host.run(100);
        assertFalse(PlayerService.isPlaying);
    }

    @Test
    public void aBannersSongPlaysOnceAndASongPlayedAfterItIsNotRestarted() {
        MainActivity main = openMain(VIP);
        Intent banner = new Intent(Host.app(), PlayActivity.class).putExtra("mediaId", 5).putExtra("isFromBanner", true);
        Host.launch(PlayActivity.class, banner);
        waitForSong("慢慢来");
        Host.tapItem(newestSongs(main), 2);
        waitForSong("纸飞机");
    }

    // ---- rules ----

    /** What the app was asked to play. */
    public static class Requests {
        final List<Integer> played = new ArrayList<>();
        int vipOffers;

        @Subscriber
        public void play(PlaySongEvent event) {
            played.add(event.index);
            PlayLogUtil.setPlayIndex(event.index);
        }

        @Subscriber
        public void vip(OpenVipEvent event) {
            vipOffers++;
        }

        int last() {
            return played.get(played.size() - 1);
        }
    }

    private static List<MediasEntity> queue(int... playableSeconds) {
        List<MediasEntity> queue = new ArrayList<>();
        for (int i = 0; i < playableSeconds.length; i++) {
            queue.add(new Gson().fromJson("{\"id\":" + (i + 1) + ",\"resource\":{\"qualities\":[{\"name\":\"HQ\",\"playableSeconds\":"
                    + playableSeconds[i] + "}]}}", MediasEntity.class));
        }
        return queue;
    }

    @Test
    public void nextAndPreviousInEachPlayMode() {
        Constant.setUserData(new Gson().fromJson("{\"vipFlag\":1}", MediasUserEntity.class));
        Requests requests = new Requests();
        EventBus.getDefault().register(requests);
        PlayLogUtil.saveLogPlayList(queue(-1, 0, 30, -1));
        PlayLogUtil.setPlayIndex(3);

        PlayLogUtil.playNext(true);
        assertEquals("list loop wraps to the first", 0, requests.last());
        PlayLogUtil.playLast();
        assertEquals("and back to the last", 3, requests.last());

        assertEquals(1, PlayLogUtil.changePlayMode(PlayLogUtil.getPlayMode()));
        PlayLogUtil.playNext(true);
        assertEquals("single loop stays", 3, requests.last());
        PlayLogUtil.playNext(false);
        assertEquals(0, requests.last());

        assertEquals(2, PlayLogUtil.changePlayMode(PlayLogUtil.getPlayMode()));
        for (int i = 0; i < 40; i++) {
            int from = requests.last();
            PlayLogUtil.playNext(true);
            assertTrue(requests.last() >= 0 && requests.last() < 4);
            PlayLogUtil.playLast();
            assertEquals("random goes back where it came from", from, requests.last());
        }
        assertEquals(0, PlayLogUtil.changePlayMode(PlayLogUtil.getPlayMode()));
    }

    @Test
    public void randomPreviousGoesBackThroughTheNewestThirtySongs() {
        Constant.setUserData(new Gson().fromJson("{\"vipFlag\":1}", MediasUserEntity.class));
        Requests requests = new Requests();
        EventBus.getDefault().register(requests);
        PlayLogUtil.saveLogPlayList(queue(-1, -1, -1, -1, -1, -1, -1, -1));
        PlayLogUtil.setPlayIndex(0);
        assertEquals(2, PlayLogUtil.changePlayMode(1));
        List<Integer> left = new ArrayList<>();
        for (int i = 0; i < 35; i++) {
            left.add(PlayLogUtil.getPlayIndex());
            PlayLogUtil.playNext(true);
        }
        List<Integer> back = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            PlayLogUtil.playLast();
            back.add(0, requests.last());
        }
        assertEquals("the songs left, newest 30", left.subList(5, 35), back);
    }

    @Test
    public void aNonVipUserSkipsVipOnlySongsAndIsOfferedVipWhenNoneIsLeft() {
        Constant.setUserData(new Gson().fromJson("{\"vipFlag\":0}", MediasUserEntity.class));
        Requests requests = new Requests();
        EventBus.getDefault().register(requests);
        PlayLogUtil.saveLogPlayList(queue(-1, 0, 0, 30));
        PlayLogUtil.setPlayIndex(0);
        PlayLogUtil.playNext(true);
        assertEquals("past two VIP-only songs to the trial", 3, requests.last());
        PlayLogUtil.playNext(true);
        assertEquals(0, requests.last());

        PlayLogUtil.saveLogPlayList(queue(0, 0));
        PlayLogUtil.playNext(true);
        assertEquals(1, requests.vipOffers);
        assertEquals(2, requests.played.size());
    }

    @Test
    public void lyricTextIsParsedIntoTimedLinesInTimeOrder() {
        List<LrcEntry> lines = LrcEntry.parseLrc("[ti:海边的风]\n[00:31.60]把黄昏\r\n[01:02.5][00:05]风\n[00:12.345]来\n\n[00:20.00]\nno tag");
        assertEquals(4, lines.size());
        long[] times = {5_000, 12_345, 31_600, 62_500};
        String[] texts = {"风", "来", "把黄昏", "风"};
        for (int i = 0; i < 4; i++) {
            assertEquals(times[i], lines.get(i).getTime());
            assertEquals(texts[i], lines.get(i).getText());
        }
        assertTrue(LrcEntry.parseLrc(null).isEmpty());
    }
}
