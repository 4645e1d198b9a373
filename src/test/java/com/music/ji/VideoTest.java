package com.music.ji;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.AliPlayer;
import com.music.ji.app.Constant;
import com.music.ji.mvp.model.entity.MediasEntity;
import com.music.ji.mvp.ui.activity.FragmentPlayerActivity;
import com.music.ji.mvp.ui.activity.LauncherActivity;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.mvp.ui.activity.VipCenterActivity;
import com.music.ji.mvp.ui.activity.video.VideoDetailActivity;
import com.music.ji.mvp.ui.activity.video.VideoListActivity;
import com.music.ji.mvp.ui.fragment.HomeVideoFragment;
import com.music.ji.mvp.ui.fragment.VideoListFragment;
import com.music.ji.mvp.ui.fragment.VideoVarietyFragment;
import com.music.ji.mvp.ui.fragment.VideovarietyDetailFragment;
import com.music.ji.mvp.ui.fragment.search.SearchVideoAllFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import static com.music.ji.PlaylistTest.row;
import static com.music.ji.PlaylistTest.rows;
import static com.music.ji.PlaylistTest.screen;
import static com.music.ji.PlaylistTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Videos: the Videos tab, categories, variety shows, the video page with its VIP and trial gate,
 * episodes, quality, full screen and casting, and the MV feed.
 */
public class VideoTest extends AppTest {
    private static final String VIP = "13800000001", NOT_VIP = "13800000002";

    @Before
    public void mediaLengths() {
        // the VOD media the seed's videos point at, as long as their resources say
        AliPlayer.setMediaDuration("vod-video-11-1", 245_000);
        AliPlayer.setMediaDuration("vod-video-12-1", 262_000);
        AliPlayer.setMediaDuration("vod-video-13-1", 5_400_000);
        AliPlayer.setMediaDuration("vod-video-14-1", 1_500_000);
        AliPlayer.setMediaDuration("vod-video-14-2", 1_620_000);
        AliPlayer.setMediaDuration("vod-video-14-3", 1_380_000);
        AliPlayer.setMediaDuration("video/11-1-fd.mp4", 245_000);
    }

    /** Starts the app as a user whose login the device holds, through the launcher. */
    private static MainActivity start(String phone, String password) {
        Host.runServices();
        Host.loggedIn(phone, password);
        Host.launch(LauncherActivity.class);
        MainActivity main = (MainActivity) Host.follow();
        Host.waitUntil("my/info", () -> Constant.getUserData().getPhone() != null);
        return main;
    }

    private static HomeVideoFragment videosTab(MainActivity main) {
        Host.click(main.findViewById(R.id.ll_videos));
        HomeVideoFragment tab = (HomeVideoFragment) shown(main);
        RecyclerView list = tab.getView().findViewById(R.id.rv_video_list);
        Host.waitUntil("home/video", () -> rows(list).contains("演唱会"));
        list.scrollToPosition(0);
        Host.run(100);
        return tab;
    }

    /** The video page as a tap on a video (ClickTransUtils.openVideoDetail) opens it. */
    private static VideoDetailActivity watch(String phone, String password, long mediaId) {
        start(phone, password);
        Intent intent = new Intent(Host.app(), VideoDetailActivity.class).putExtra("mediaId", mediaId);
        VideoDetailActivity page = Host.launch(VideoDetailActivity.class, intent);
        Host.waitUntil("media/info", () -> !text(page, R.id.tv_title).isEmpty() || Host.dialog() != null);
        return page;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void waitPlaying(Activity page, String length) {
        Host.waitUntil("playing " + length, () -> length.equals(text(page, R.id.tv_end_time)));
    }

    private static void seek(SeekBar bar, int ms) {
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        bar.setProgress(ms);
        listener.onStopTrackingTouch(bar);
    }

    private static boolean vipPrompt() {
        Dialog dialog = Host.dialog();
        return dialog != null && Host.text(dialog.getWindow().getDecorView())
                .contains(Host.app().getString(R.string.dialog_create_vip_video_tips));
    }

    @Test
    public void videosTabShowsBannersSectionsVarietiesAndSearch() {
        MainActivity main = start(VIP, "123456");
        HomeVideoFragment tab = videosTab(main);
        RecyclerView list = tab.getView().findViewById(R.id.rv_video_list);
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.banner).getVisibility());
        assertEquals("综艺 更多 乐队的夏夜 音乐人访谈 |演唱会 更多 南风乐队 2023 巡演全程 城市边缘 现场版 |MV 更多 海边的风 MV |",
                rows(list));

        RecyclerView videos = row(list, "MV").findViewById(R.id.rv_video);
        Host.click(row(videos, "海边的风 MV"));
        Intent opened = Host.nextStarted();
        assertEquals(VideoDetailActivity.class.getName(), opened.getComponent().getClassName());

        RecyclerView varieties = row(list, "综艺").findViewById(R.id.rv_video);
        Host.click(row(varieties, "乐队的夏夜"));
        VideovarietyDetailFragment show = (VideovarietyDetailFragment) shown(main);
        RecyclerView episodes = show.getView().findViewById(R.id.rv_list);
        Host.waitUntil("playlist/info", () -> rows(episodes).matches(".*第1期.*第2期.*"));
        main.onBackPressed();
        Host.run(100);

        Host.click(tab.getView().findViewById(R.id.rl_search));
        assertTrue(shown(main) instanceof SearchVideoAllFragment);
    }

    @Test
    public void aCategoryShowsItsStylesBannerAndVideos() {
        MainActivity main = start(VIP, "123456");
        RecyclerView list = videosTab(main).getView().findViewById(R.id.rv_video_list);
        Host.click(row(list, "城市边缘 现场版").findViewById(R.id.ll_more));
        VideoListFragment category = (VideoListFragment) shown(main);
        Host.waitUntil("the styles", () -> Host.text(category.getView()).contains("幕后"));
        assertTrue(Host.text(category.getView()).contains("巡演"));
        RecyclerView videos = category.getView().findViewById(R.id.rv_list);
        // the category's banner heads the tour videos, newest first
        Host.waitUntil("the banner and videos", () -> "|90:00 南风乐队 2023 巡演全程 |04:22 城市边缘 现场版 |".equals(rows(videos)));
        Host.click(row(videos, "城市边缘 现场版"));
        Intent opened = Host.nextStarted();
        assertEquals(VideoDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(12L, (long) opened.<MediasEntity>getParcelableExtra("media").getId());
    }

    @Test
    public void varietyShowsListTheirPlaylistsAndEpisodes() {
        MainActivity main = start(VIP, "123456");
        RecyclerView list = videosTab(main).getView().findViewById(R.id.rv_video_list);
        Host.click(row(list, "乐队的夏夜").findViewById(R.id.ll_more));
        VideoVarietyFragment varieties = (VideoVarietyFragment) shown(main);
        Host.waitUntil("the styles", () -> Host.text(varieties.getView()).contains("访谈"));
        RecyclerView playlists = varieties.getView().findViewById(R.id.rv_list);
        // the variety banner heads the playlists of the first style
        Host.waitUntil("the banner and playlists", () -> "|乐队的夏夜 |".equals(rows(playlists)));
        SquareTest.tapTab(varieties, 1);
        RecyclerView interviews = SquareTest.current(varieties).getView().findViewById(R.id.rv_list);
        Host.waitUntil("the playlists of 访谈", () -> rows(interviews).contains("音乐人访谈"));
        Host.click(row(playlists, "乐队的夏夜"));
        VideovarietyDetailFragment show = (VideovarietyDetailFragment) shown(main);
        RecyclerView episodes = show.getView().findViewById(R.id.rv_list);
        Host.waitUntil("playlist/info", () -> rows(episodes).matches(".*第1期.*第2期.*"));
        Host.click(row(episodes, "第2期"));
        Intent opened = Host.nextStarted();
        assertEquals(VideoDetailActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void watchPlayPauseSeekQualityLikeFollowAndComment() {
        VideoDetailActivity page = watch(VIP, "123456", 11);
        assertEquals("海边的风 MV", text(page, R.id.tv_title));
        assertEquals("夏川", text(page, R.id.tv_user_name));
        assertEquals("流畅", text(page, R.id.tv_source));
        waitPlaying(page, "04:05");
        Host.run(3000);
        assertTrue(text(page, R.id.tv_start_time).compareTo("00:02") >= 0);

        Host.click(page.findViewById(R.id.video_view));
        String paused = text(page, R.id.tv_start_time);
        Host.run(3000);
        assertEquals(paused, text(page, R.id.tv_start_time));
        Host.click(page.findViewById(R.id.video_view));
        seek(page.findViewById(R.id.sb_progress), 120_000);
        Host.run(1100);
        assertTrue(text(page, R.id.tv_start_time).startsWith("02:0"));

        Host.click(page.findViewById(R.id.tv_source));
        Dialog qualities = Host.dialog();
        Host.click(row(qualities.findViewById(R.id.rv_list), "标清"));
        assertEquals("标清", text(page, R.id.tv_source));

        Host.click(page.findViewById(R.id.iv_collect));
        Host.waitUntil("the like", () -> "1".equals(text(page, R.id.tv_collect_num)));
        Host.click(page.findViewById(R.id.tv_action));
        Host.waitUntil("the follow", () -> page.getString(R.string.guanzhu_has).equals(text(page, R.id.tv_action)));

        Host.click(page.findViewById(R.id.ll_comments));
        Dialog comments = Host.dialog();
        comments.findViewById(R.id.rl_bottom).performClick();
        Dialog write = Host.dialog();
        ((EditText) write.findViewById(R.id.et_comment)).setText("好听");
        write.findViewById(R.id.tv_submit_comment).performClick();
        Host.waitUntil("the comment", () -> Host.text(comments.getWindow().getDecorView()).contains("好听"));
        assertEquals("1", text(page, R.id.tv_comment_num));

        Host.click(page.findViewById(R.id.iv_share));
        assertTrue(Host.dialog() != comments);
    }

    @Test
    public void videoIsCastToTheTvFromThePageAndFromFullScreen() {
        VideoDetailActivity page = watch(VIP, "123456", 11);
        waitPlaying(page, "04:05");
        Host.click(page.findViewById(R.id.iv_tv));
        ViewGroup devices = page.findViewById(R.id.mBrowseContainer);
        assertEquals("客厅电视\n", Host.text(devices));
        Host.click(devices.getChildAt(0));
        assertTrue(Host.text(devices).contains("正在投屏 video/11-1-fd.mp4"));
        Host.run(246_000);
        assertTrue(Host.text(devices).contains("播放完毕"));

        Host.click(page.findViewById(R.id.iv_fullscreen));
        View full = page.findViewById(R.id.iv_full_tv);
        Host.click(full);
        ViewGroup fullDevices = (ViewGroup) ((View) full.getParent().getParent()).findViewById(R.id.mBrowseContainer);
        Host.click(fullDevices.getChildAt(0));
        assertTrue(Host.text(fullDevices).contains("正在投屏 video/11-1-fd.mp4"));
        page.findViewById(R.id.iv_small).performClick();
    }

    @Test
    public void fullScreenLocksGoesToTheNextEpisodeAndPicksEpisodesAndQuality() {
        VideoDetailActivity page = watch(VIP, "123456", 14);
        waitPlaying(page, "25:00");
        Host.click(page.findViewById(R.id.iv_fullscreen));
        View lock = page.findViewById(R.id.iv_lock);
        Host.click(lock);
        assertTrue(lock.isSelected());
        Host.click(lock);
        Host.click(page.findViewById(R.id.iv_full_next));
        waitPlaying(page, "27:00");
        View tv = page.findViewById(R.id.iv_full_tv);
        Host.click(tv);
        ViewGroup devices = ((View) tv.getParent().getParent()).findViewById(R.id.mBrowseContainer);
        Host.click(devices.getChildAt(0));
        assertTrue("the episode playing", Host.text(devices).contains("正在投屏 video/14-2-fd.mp4"));

        Host.click(page.findViewById(R.id.tv_full_select_episode));
        Host.click(row(page.findViewById(R.id.rv_episode), "3"));
        waitPlaying(page, "23:00");
        Host.click(page.findViewById(R.id.tv_full_source));
        Host.click(row(page.findViewById(R.id.rv_source), "标清"));
        assertEquals("标清", text(page, R.id.tv_source));
        page.findViewById(R.id.iv_small).performClick();
        Host.run(300);
        assertNull(page.findViewById(R.id.iv_full_next));
    }

    @Test
    public void episodesAreOfferedAndPlayedInOrder() {
        VideoDetailActivity page = watch(VIP, "123456", 14);
        waitPlaying(page, "25:00");
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_select_episode).getVisibility());
        Host.click(page.findViewById(R.id.tv_select_episode));
        RecyclerView episodes = Host.dialog().findViewById(R.id.rv_list);
        assertEquals("1 |2 |3 |", rows(episodes));
        Host.click(row(episodes, "2"));
        waitPlaying(page, "27:00");
        Host.click(page.findViewById(R.id.iv_fullscreen));
        Host.click(page.findViewById(R.id.iv_full_next));
        waitPlaying(page, "23:00");
        page.findViewById(R.id.iv_small).performClick();

        // a link to the last episode plays that episode
        Intent last = new Intent(Host.app(), VideoDetailActivity.class).putExtra("mediaId", 14L).putExtra("index", 3);
        VideoDetailActivity third = Host.launch(VideoDetailActivity.class, last);
        waitPlaying(third, "23:00");
        Host.click(third.findViewById(R.id.iv_tv));
        ViewGroup devices = third.findViewById(R.id.mBrowseContainer);
        Host.click(devices.getChildAt(0));
        assertTrue("the episode playing", Host.text(devices).contains("正在投屏 video/14-3-fd.mp4"));
    }

    @Test
    public void vipOnlyVideoAsksANonVipUserToOpenVip() {
        VideoDetailActivity page = watch(NOT_VIP, "abc12345", 13);
        assertTrue(vipPrompt());
        Host.run(2000);
        assertEquals("00:00", text(page, R.id.tv_end_time));
        Host.dialog().findViewById(R.id.tv_sure).performClick();
        assertEquals(VipCenterActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
    }

    @Test
    public void trialStopsAtItsLimitWithTheOpenVipPromptWhileVipWatchesOn() {
        VideoDetailActivity trial = watch(NOT_VIP, "abc12345", 12);
        assertFalse(vipPrompt());
        waitPlaying(trial, "04:22");
        Host.run(29_000);
        assertFalse(vipPrompt());
        Host.run(3000);
        assertTrue(vipPrompt());
        assertEquals("00:30", text(trial, R.id.tv_start_time));
        Host.dialog().dismiss();
        trial.finish();

        Host.BACKEND.reset();
        VideoDetailActivity vip = watch(VIP, "123456", 12);
        waitPlaying(vip, "04:22");
        Host.run(40_000);
        assertFalse(vipPrompt());
        assertTrue(text(vip, R.id.tv_start_time).compareTo("00:39") >= 0);
    }

    @Test
    public void aTrialEpisodePickedByANonVipUserStopsAtItsLimit() {
        VideoDetailActivity page = watch(NOT_VIP, "abc12345", 14);
        waitPlaying(page, "25:00");
        Host.click(page.findViewById(R.id.tv_select_episode));
        Host.click(row(Host.dialog().findViewById(R.id.rv_list), "3"));
        waitPlaying(page, "23:00");
        Host.run(32_000);
        assertTrue(vipPrompt());
    }

    @Test
    public void mvFeedPlaysTheVisibleVideoAndShowsItsTipOnce() {
        MainActivity main = start(VIP, "123456");
        Host.click(main.findViewById(R.id.ll_music_video));
        VideoListActivity feed = (VideoListActivity) Host.follow();
        Host.waitUntil("the styles", () -> screen(feed).contains("现场"));
        assertEquals(View.VISIBLE, feed.findViewById(R.id.rl_tips).getVisibility());
        Host.click(feed.findViewById(R.id.rl_tips));
        assertEquals(View.GONE, feed.findViewById(R.id.rl_tips).getVisibility());

        Host.waitUntil("the first video playing", () -> screen(feed).contains("04:05"));
        Host.waitForReplies(); // the feed loads its list once as it opens, then the first video's info
        Host.waitUntil("its follow button", () -> feed.findViewById(R.id.tv_action).getVisibility() == View.VISIBLE);
        Host.click(feed.findViewById(R.id.tv_action));
        Host.waitUntil("夏川 unfollowed", () -> feed.getString(R.string.add_action).equals(text(feed, R.id.tv_action)));
        assertTrue(screen(feed).contains("海边的风 MV"));
        Host.click(feed.findViewById(R.id.iv_collect));
        Host.waitUntil("the like", () -> "1".equals(text(feed, R.id.tv_collect_num)));
        Host.click(feed.findViewById(R.id.iv_fullscreen));
        View tv = feed.findViewById(R.id.iv_full_tv);
        Host.click(tv);
        ViewGroup devices = ((View) tv.getParent().getParent()).findViewById(R.id.mBrowseContainer);
        Host.click(devices.getChildAt(0));
        assertTrue(Host.text(devices).contains("正在投屏 video/11-1-fd.mp4"));
        feed.findViewById(R.id.iv_small).performClick();
        Host.click(feed.findViewById(R.id.iv_share));
        assertTrue(Host.follow() instanceof FragmentPlayerActivity);
        feed.finish();
        VideoListActivity again = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        assertEquals(View.GONE, again.findViewById(R.id.rl_tips).getVisibility());
    }

    private static VideoListActivity mvFeed() {
        MainActivity main = start(VIP, "123456");
        Host.click(main.findViewById(R.id.ll_music_video));
        VideoListActivity feed = (VideoListActivity) Host.follow();
        Host.waitUntil("the first video playing", () -> screen(feed).contains("04:05"));
        Host.waitForReplies();
        return feed;
    }

    @Test
    public void mvFeedCommentsShowTheVideosComments() {
        Host.BACKEND.add("comments", "{\"userId\": 2, \"targetType\": 1, \"targetId\": 11, \"content\": \"画面真美\", "
                + "\"contentExtras\": \"\", \"createTime\": 1672704000000}");
        VideoListActivity feed = mvFeed();
        Host.click(feed.findViewById(R.id.ll_comments));
        Host.waitUntil("the video's comments", () -> Host.text(Host.dialog().getWindow().getDecorView()).contains("画面真美"));
    }

    @Test
    public void mvFeedCastsTheNextVideoWithOneQualityFromFullScreen() {
        Host.BACKEND.add("medias", "{\"name\": \"海边的风 现场\", \"imagePath\": \"img/video/11.jpg\", \"type\": 1, \"userId\": 3, "
                + "\"createTime\": 1600000000000, \"description\": \"\", \"trialSeconds\": 0, \"styleIds\": [30], \"enabled\": 1, "
                + "\"deleted\": 0, \"commentCount\": 0, \"shareCount\": 0, \"zanCount\": 0, \"playableQualities\": \"LD\", "
                + "\"singerIds\": [1], \"cdIds\": [], \"resources\": [{\"aliyunMediaId\": \"vod-video-live-1\", \"duration\": 100.0, "
                + "\"bitrate\": 0, \"height\": 360, \"lrcPath\": \"\", \"qualities\": [{\"name\": \"LD\", "
                + "\"fileUrl\": \"video/live-1-ld.mp4\", \"size\": 1000, \"height\": 360, \"playableSeconds\": -1, \"downloadFlag\": 0}]}]}");
        AliPlayer.setMediaDuration("vod-video-live-1", 100_000);
        VideoListActivity feed = mvFeed();
        ((RecyclerView) feed.findViewById(R.id.recyclerview)).smoothScrollToPosition(1);
        Host.waitUntil("the next video playing", () -> screen(feed).contains("01:40"));
        Host.waitForReplies();
        Host.click(feed.findViewById(R.id.iv_fullscreen));
        View tv = feed.findViewById(R.id.iv_full_tv);
        Host.click(tv);
        ViewGroup devices = ((View) tv.getParent().getParent()).findViewById(R.id.mBrowseContainer);
        Host.click(devices.getChildAt(0));
        assertTrue(Host.text(devices), Host.text(devices).contains("正在投屏 video/live-1-ld.mp4"));
        feed.findViewById(R.id.iv_small).performClick();
    }
}
