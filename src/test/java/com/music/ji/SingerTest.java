package com.music.ji;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.music.ji.mvp.model.entity.CDMediaItemEntity;
import com.music.ji.mvp.model.entity.CircleEntity;
import com.music.ji.mvp.model.entity.CircleMomentsEntity;
import com.music.ji.mvp.model.entity.MediasEntity;
import com.music.ji.mvp.model.entity.SingerEntity;
import com.music.ji.mvp.ui.activity.FragmentPlayerActivity;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.mvp.ui.activity.SingerActivity;
import com.music.ji.mvp.ui.activity.SongCDActivity;
import com.music.ji.mvp.ui.activity.video.VideoDetailActivity;
import com.music.ji.mvp.ui.adapter.HomeSquareSingerAdapter;
import com.music.ji.mvp.ui.fragment.SingerCDFragment;
import com.music.ji.mvp.ui.fragment.SingerHomeFragment;
import com.music.ji.mvp.ui.fragment.SingerSongFragment;
import com.music.ji.mvp.ui.fragment.SingerTrendsFragment;
import com.music.ji.mvp.ui.fragment.SingerVideoFragment;
import com.music.ji.mvp.ui.fragment.SquareSingerFragment;
import com.music.ji.mvp.ui.fragment.SquareSingerItemFragment;
import com.music.ji.util.PlayLogUtil;
import com.netease.nim.uikit.api.NimUIKit;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static com.music.ji.SearchTest.adapter;
import static com.music.ji.SearchTest.row;
import static com.music.ji.SearchTest.waitForNames;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Singers (area 7): the singer list by style, sex and heat, and the singer page with its tabs.
 */
public class SingerTest extends AppTest {

    /** The device runs the app's player service for the pages that bind to it. */
    @Before
    public void playerService() {
        Host.runServices();
    }

    /** The square's singer section, once home/app has filled it. */
    private static RecyclerView singerSection(MainActivity main) {
        ViewGroup sections = SearchTest.shown(main).getView().findViewById(R.id.ll_main);
        RecyclerView[] found = new RecyclerView[1];
        Host.waitUntil("the singer section", () -> {
            for (int i = 0; i < sections.getChildCount(); i++) {
                RecyclerView rv = sections.getChildAt(i).findViewById(R.id.rv_square);
                if (rv != null && rv.getAdapter() instanceof HomeSquareSingerAdapter) {
                    found[0] = rv;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Signs in, and taps 夏川 in the square's singer section. */
    private static SingerActivity openSinger(String phone, String password, int id) {
        MainActivity main = SearchTest.openMain(phone, password, id);
        Host.click(row(singerSection(main), 0));
        SingerActivity page = (SingerActivity) Host.follow();
        Host.waitUntil("singer/info", () -> text(page, R.id.tv_nickname).equals("夏川"));
        return page;
    }

    private static String text(SingerActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static <T extends Fragment> T tab(SingerActivity page, int index, Class<T> cls) {
        ((TabLayout) page.findViewById(R.id.tabs)).getTabAt(index).select();
        Host.run(300);
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    @Test
    public void singerListFiltersByStyleSexAndHeatAndFollows() {
        MainActivity main = SearchTest.openMain("13800000001", "123456", 1);
        Host.click(((View) singerSection(main).getParent()).findViewById(R.id.ll_more));
        SquareSingerFragment list = (SquareSingerFragment) SearchTest.shown(main);
        Host.waitUntil("the style tabs", () -> !list.getChildFragmentManager().getFragments().isEmpty());
        SquareSingerItemFragment styles = SearchTest.page(list, SquareSingerItemFragment.class);
        // 华语, men, newest first; then the most followed first
        Host.waitForReplies(); // the page asks for its first list twice
        waitForNames(adapter(styles), SingerEntity::getName, "林间", "夏川");
        Host.click(styles.getView().findViewById(R.id.tv_hot));
        waitForNames(adapter(styles), SingerEntity::getName, "夏川", "林间");
        Host.click(styles.getView().findViewById(R.id.tv_female));
        waitForNames(adapter(styles), SingerEntity::getName, "白鹭");
        Host.click(styles.getView().findViewById(R.id.tv_combination));
        waitForNames(adapter(styles), SingerEntity::getName);
        Host.click(styles.getView().findViewById(R.id.tv_male));
        waitForNames(adapter(styles), SingerEntity::getName, "夏川", "林间");

        // 林小满 (user 1) may follow 夏川 (singer 1, whose account is user 3)
        TextView follow = row(styles, 0).findViewById(R.id.tv_action);
        assertEquals(View.VISIBLE, follow.getVisibility());
        Host.click(follow);
        Host.waitUntil("unfollowed", () -> !Host.BACKEND.follows(1, 3));
        Host.waitUntil("the button", () -> follow.getText().toString().equals(main.getString(R.string.add_action)));

        Host.click(row(styles, 0));
        assertEquals(1, ((SingerActivity) Host.follow()).getIntent().getIntExtra("singerId", 0));
    }

    @Test
    public void singerPageShowsTheSingerAndFollows() {
        SingerActivity page = openSinger("13800000001", "123456", 1);
        assertEquals(page.getString(R.string.action_num, 2), text(page, R.id.tv_action_num));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_action).getVisibility());
        assertEquals(page.getString(R.string.guanzhu_has), text(page, R.id.tv_action));

        Host.click(page.findViewById(R.id.tv_action));
        Host.waitUntil("unfollowed", () -> !Host.BACKEND.follows(1, 3));
        Host.waitUntil("the button", () -> text(page, R.id.tv_action).equals(page.getString(R.string.add_action)));
        Host.click(page.findViewById(R.id.tv_action));
        Host.waitUntil("followed", () -> Host.BACKEND.follows(1, 3));
        Host.waitUntil("the button", () -> text(page, R.id.tv_action).equals(page.getString(R.string.guanzhu_has)));
    }

    @Test
    public void avatarOpensTheViewerAndShareGoesToTheCircleEditor() {
        SingerActivity page = openSinger("13800000001", "123456", 1);
        Host.click(page.findViewById(R.id.iv_user_header));
        Dialog viewer = Host.dialog();
        assertNotNull(viewer);
        viewer.dismiss();

        Host.click(page.findViewById(R.id.iv_share));
        Dialog share = Host.dialog();
        Host.click(share.findViewById(R.id.ll_share_ji));
        Intent editor = SearchTest.started();
        assertEquals(1, ((SingerEntity) editor.getParcelableExtra("singerEntity")).getId());
    }

    @Test
    public void aSingerThatDoesNotLoadIgnoresPhotoShareAndPlayAndClosingReleasesThePlayer() {
        Host.loggedIn("13800000001", "123456");
        int bound = shadowOf(Host.app()).getBoundServiceConnections().size();
        ActivityController<SingerActivity> screen = Robolectric.buildActivity(SingerActivity.class,
                new Intent(Host.app(), SingerActivity.class).putExtra("singerId", 99)).setup();
        SingerActivity page = screen.get();
        Host.waitForReplies(); // singer/info: no such singer
        Host.click(page.findViewById(R.id.iv_user_header));
        Host.click(page.findViewById(R.id.iv_share));
        assertNull(Host.dialog());
        Host.click(page.findViewById(R.id.iv_player)); // nothing played yet
        PlayerTest.closeReleasesThePlayer(screen, bound);
    }

    @Test
    public void privateChatOpensOnTheImForVipsAndOffersVipToOthers() {
        shadowOf(Host.app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        String before = NimUIKit.getSession();
        SingerActivity page = openSinger("13800000002", "abc12345", 2);
        Host.waitUntil("the IM login", () -> NimUIKit.getAccount() != null);
        Host.click(page.findViewById(R.id.tv_nim));
        assertTrue(Host.text(Host.dialog().getWindow().getDecorView()).contains(page.getString(R.string.nim_vip_tips)));
        assertEquals(before, NimUIKit.getSession());

        page = openSinger("13800000001", "123456", 1);
        Host.click(page.findViewById(R.id.tv_nim));
        assertEquals("10000003", NimUIKit.getSession());
    }

    @Test
    public void chatAsksForTheMicrophoneFirst() {
        SingerActivity page = openSinger("13800000001", "123456", 1);
        Host.click(page.findViewById(R.id.tv_nim));
        assertEquals(1, shadowOf(page).getLastRequestedPermission().requestCode);
    }

    @Test
    public void homeTabShowsIntroPlaylistsAndCircle() {
        SingerActivity page = openSinger("13800000001", "123456", 1);
        SingerHomeFragment home = tab(page, 0, SingerHomeFragment.class);
        assertEquals("民谣歌手，深圳人。", ((TextView) home.getView().findViewById(R.id.tv_description)).getText().toString());
        waitForNames(adapter(home), CDMediaItemEntity::getName, "夏川的私藏");
        Host.click(row(home, 0));
        Intent playlist = SearchTest.started();
        assertEquals(FragmentPlayerActivity.class.getName(), playlist.getComponent().getClassName());
        assertEquals("夏川的私藏", ((CDMediaItemEntity) playlist.getParcelableExtra("itemEntity")).getName());

        View circle = home.getView().findViewById(R.id.rl_open_circle);
        assertEquals(View.VISIBLE, circle.getVisibility());
        Host.click(circle);
        CircleEntity opened = SearchTest.started().getParcelableExtra("circle");
        assertEquals("民谣小站", opened.getName());
    }

    @Test
    public void songsTabPlaysAllOffersMoreAndTheMv() {
        SingerActivity page = openSinger("13800000001", "123456", 1);
        SingerSongFragment songs = tab(page, 1, SingerSongFragment.class);
        waitForNames(adapter(songs), MediasEntity::getName, "南方的夜", "海边的风");
        assertEquals(page.getString(R.string.singer_hot_song, 2),
                ((TextView) songs.getView().findViewById(R.id.tv_total)).getText().toString());

        assertEquals(View.GONE, row(songs, 0).findViewById(R.id.iv_player_video).getVisibility());
        View mv = row(songs, 1).findViewById(R.id.iv_player_video);
        assertEquals(View.VISIBLE, mv.getVisibility());
        Host.click(mv);
        Intent video = SearchTest.started();
        assertEquals(VideoDetailActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("海边的风 MV", ((MediasEntity) video.getParcelableExtra("media")).getName());

        Host.click(row(songs, 0).findViewById(R.id.tv_more));
        assertNotNull(Host.dialog());
        Host.dialog().dismiss();

        Host.click(songs.getView().findViewById(R.id.ll_play_all));
        assertEquals("南方的夜", text(page, R.id.tv_song_name));
        assertEquals(adapter(songs).getData(), PlayLogUtil.getLogPlayList());
        Host.click(page.findViewById(R.id.iv_music_list));
        assertTrue(Host.text(Host.dialog().getWindow().getDecorView()).contains("海边的风"));
        SearchTest.waitForPlayback();
    }

    @Test
    public void cdAndVideoTabsOpenTheirPages() {
        SingerActivity page = openSinger("13800000001", "123456", 1);
        SingerCDFragment cds = tab(page, 2, SingerCDFragment.class);
        waitForNames(adapter(cds), CDMediaItemEntity::getName, "海边的风");
        Host.click(row(cds, 0));
        Intent cd = SearchTest.started();
        assertEquals(SongCDActivity.class.getName(), cd.getComponent().getClassName());
        assertEquals(1, ((CDMediaItemEntity) cd.getParcelableExtra("cd")).getId());

        SingerVideoFragment videos = tab(page, 3, SingerVideoFragment.class);
        RecyclerView grid = videos.getView().findViewById(R.id.rv_song_video);
        waitForNames(adapter(grid), MediasEntity::getName, "海边的风 MV");
        assertEquals("04:05", ((TextView) row(grid, 0).findViewById(R.id.tv_time)).getText().toString());
        Host.click(row(grid, 0));
        assertEquals(VideoDetailActivity.class.getName(), SearchTest.started().getComponent().getClassName());
    }

    @Test
    public void momentsTabLikesCommentsAndShares() {
        SingerActivity page = openSinger("13800000001", "123456", 1);
        SingerTrendsFragment moments = tab(page, 4, SingerTrendsFragment.class);
        RecyclerView list = moments.getView().findViewById(R.id.rv_song_album);
        Host.waitUntil("the moments", () -> adapter(list).getData().size() > 0);
        CircleMomentsEntity first = (CircleMomentsEntity) adapter(list).getData().get(0);
        assertEquals(3, first.getUser().getId());

        Host.click(row(list, 0).findViewById(R.id.ll_zan));
        Host.waitUntil("liked", () -> first.getZanFlag() == 1);
        Host.click(row(list, 0).findViewById(R.id.ll_comment));
        Dialog comment = Host.dialog();
        ((EditText) comment.findViewById(R.id.et_comment)).setText("好听");
        Host.click(comment.findViewById(R.id.tv_submit_comment));
        Host.waitUntil("the comment sent", () -> !comment.isShowing());
        Host.click(row(list, 0).findViewById(R.id.ll_share));
        assertNotNull(Host.dialog().findViewById(R.id.ll_share_friend));
    }
}
