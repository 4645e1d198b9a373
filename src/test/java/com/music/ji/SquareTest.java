package com.music.ji;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.music.ji.app.Constant;
import com.music.ji.mvp.model.entity.StyleEntity;
import com.music.ji.mvp.ui.activity.LauncherActivity;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.mvp.ui.activity.square.SquareStarActivity;
import com.music.ji.mvp.ui.activity.video.VideoListActivity;
import com.music.ji.mvp.ui.adapter.AppFragmentAutoPageAdapter;
import com.music.ji.mvp.ui.adapter.SingerSongAdapter;
import com.music.ji.mvp.ui.adapter.SquareSortAdapter;
import com.music.ji.mvp.ui.fragment.CDDetailFragment;
import com.music.ji.mvp.ui.fragment.HomeMusicSquareFragment;
import com.music.ji.mvp.ui.fragment.PlayListDetailFragment;
import com.music.ji.mvp.ui.fragment.SortInfoFragment;
import com.music.ji.mvp.ui.fragment.SquareCDFragment;
import com.music.ji.mvp.ui.fragment.SquareChannelFragment;
import com.music.ji.mvp.ui.fragment.SquareEliteFragment;
import com.music.ji.mvp.ui.fragment.SquareNewsSongCDFragment;
import com.music.ji.mvp.ui.fragment.SquarePlayListFragment;
import com.music.ji.mvp.ui.fragment.SquareRecommendFragment;
import com.music.ji.mvp.ui.fragment.SquareSingerFragment;
import com.music.ji.mvp.ui.fragment.SquareSortFragment;
import com.music.ji.mvp.ui.fragment.search.SearchFragment;
import com.music.ji.mvp.ui.fragment.search.SearchPlayListFragment;
import com.music.ji.mvp.ui.view.dialog.PlayMoreDialog;
import com.youth.banner.Banner;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The music square tab and the pages it opens: home sections, daily picks, elite picks, new
 * releases, sorts and the playlist square.
 */
public class SquareTest extends AppTest {

    /** The app started by a user who logged in before, on its main screen's square tab. */
    static MainActivity openMain() {
        Host.loggedIn("13800000001", "123456");
        Host.launch(LauncherActivity.class);
        MainActivity main = (MainActivity) Host.follow();
        Host.waitUntil("my/info", () -> Constant.getUserData() != null);
        return main;
    }

    static Fragment shown(MainActivity main) {
        Host.run(100);
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    static String text(Fragment page) {
        return Host.text(page.getView());
    }

    /** The square's sections below its entries, in order, once home/app has answered. */
    static List<View> sections(MainActivity main) {
        LinearLayout ll_main = main.findViewById(R.id.ll_main);
        List<View> sections = new ArrayList<>();
        Host.waitUntil("the square's sections", () -> {
            sections.clear();
            for (int i = 0; i < ll_main.getChildCount(); i++) {
                if (ll_main.getChildAt(i).findViewById(R.id.ll_more) != null) {
                    sections.add(ll_main.getChildAt(i));
                }
            }
            return sections.size() == 5;
        });
        return sections;
    }

    /**
     * Waits for the mini player bar to show the song's name. A play also opens the player screen
     * with a scene transition, which holds the main screen's layout until that screen shows, so
     * the tests play last.
     */
    static void assertPlaying(MainActivity main, String song) {
        TextView name = main.findViewById(R.id.linear_player).findViewById(R.id.tv_song_name);
        Host.waitUntil("the mini bar to show " + song, () -> song.equals(name.getText().toString()));
    }

    /** Taps the tab at index of the page's tab strip. */
    static void tapTab(Fragment page, int index) {
        SlidingTabLayout tabs = page.getView().findViewById(R.id.slidLayout);
        Host.click(((ViewGroup) tabs.getChildAt(0)).getChildAt(index));
    }

    /** The page on screen in the fragment's pager of styles. */
    static Fragment current(Fragment parent) {
        ViewPager pager = parent.getView().findViewById(R.id.viewpager);
        Host.waitUntil("the pager's pages", () -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        Fragment page = ((AppFragmentAutoPageAdapter) pager.getAdapter()).getCurFragment();
        Host.waitUntil("its view", () -> page.getView() != null);
        return page;
    }

    /** Taps the item at the adapter position once the list has laid it out. */
    static void tapItem(RecyclerView list, int position) {
        list.scrollToPosition(position);
        Host.waitUntil("item " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        Host.click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void squareHomeShowsItsRowsAndEachMoreOpensItsPage() {
        MainActivity main = openMain();
        List<View> sections = sections(main);
        String square = Host.text(main.findViewById(R.id.ll_main));
        for (String name : new String[]{"夏日民谣", "通勤路上", "深夜独处", "夜读·第一章", "海边的风", "城市边缘", "夜读"}) {
            assertTrue(name, square.contains(name));
        }
        assertEquals(main.getString(R.string.voice_read), ((TextView) sections.get(4).findViewById(R.id.tv_title)).getText());

        Class<?>[] pages = {SquarePlayListFragment.class, SquareNewsSongCDFragment.class, SquareEliteFragment.class,
                SquareSingerFragment.class, SquareCDFragment.class};
        for (int i = 0; i < pages.length; i++) {
            Host.click(sections.get(i).findViewById(R.id.ll_more));
            assertEquals(pages[i], shown(main).getClass());
            main.onBackPressed();
            assertTrue(shown(main) instanceof HomeMusicSquareFragment);
        }
    }

    @Test
    public void newestSongTapPlaysItInTheMiniBar() {
        Host.runServices();
        MainActivity main = openMain();
        tapItem(sections(main).get(1).findViewById(R.id.rv_square), 1);
        assertPlaying(main, "慢慢来");
    }

    @Test
    public void rowItemsOpenThePlaylistAndTheCd() {
        MainActivity main = openMain();
        List<View> sections = sections(main);
        tapItem(sections.get(0).findViewById(R.id.rv_square), 1);
        Fragment playlist = shown(main);
        assertTrue(playlist instanceof PlayListDetailFragment);
        assertTrue(text(playlist).contains("通勤路上"));
        main.onBackPressed();

        tapItem(sections.get(4).findViewById(R.id.rv_square), 0);
        Fragment cd = shown(main);
        assertTrue(cd instanceof CDDetailFragment);
        assertTrue(text(cd).contains("夜读"));
    }

    @Test
    public void bannerTapGoesToItsTarget() {
        MainActivity main = openMain();
        sections(main);
        Banner<?, ?> banner = main.findViewById(R.id.banner);
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        int current = banner.getViewPager2().getCurrentItem();
        Host.waitUntil("the banner's page", () -> pages.findViewHolderForAdapterPosition(current) != null);
        Host.click(pages.findViewHolderForAdapterPosition(current).itemView);
        Fragment page = shown(main);
        assertTrue(page instanceof CDDetailFragment);
        Host.waitUntil("cd/info", () -> text(page).contains("夏川首张专辑"));
    }

    @Test
    public void entriesOpenWhatTheyName() {
        MainActivity main = openMain();
        int[] entries = {R.id.ll_recommend, R.id.ll_sort, R.id.ll_channel, R.id.ll_music_singer, R.id.rl_search};
        Class<?>[] pages = {SquareRecommendFragment.class, SquareSortFragment.class, SquareChannelFragment.class,
                SquareSingerFragment.class, SearchFragment.class};
        for (int i = 0; i < entries.length; i++) {
            Host.click(main.findViewById(entries[i]));
            assertEquals(pages[i], shown(main).getClass());
            main.onBackPressed();
            assertTrue(shown(main) instanceof HomeMusicSquareFragment);
        }
        Host.click(main.findViewById(R.id.ll_star));
        Intent star = Host.nextStarted();
        assertEquals(SquareStarActivity.class.getName(), star.getComponent().getClassName());
        View moments = Host.launch(SquareStarActivity.class, star).findViewById(R.id.rv_list);
        Host.waitUntil("the verified authors' two moments", () -> CircleTest.count(moments) == 2);
        Host.click(main.findViewById(R.id.ll_music_video));
        assertEquals(VideoListActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
    }

    @Test
    public void dailyPicksPlayAllOrOneSong() {
        Host.runServices();
        MainActivity main = openMain();
        Host.click(main.findViewById(R.id.ll_recommend));
        Fragment page = shown(main);
        Host.waitUntil("group/everyday", () -> text(page).contains("(5)"));
        assertTrue(text(page).contains(main.getString(R.string.everyday_recommend)));
        RecyclerView list = page.getView().findViewById(R.id.rv_list);
        SingerSongAdapter songs = (SingerSongAdapter) list.getAdapter();
        assertEquals(5, songs.getData().size());

        Host.click(page.getView().findViewById(R.id.ll_play));
        assertPlaying(main, songs.getItem(0).getName());
        tapItem(list, 3);
        assertPlaying(main, songs.getItem(2).getName());
    }

    @Test
    public void elitePicksShowTheirCountAndPlay() {
        Host.runServices();
        MainActivity main = openMain();
        Host.click(sections(main).get(2).findViewById(R.id.ll_more));
        Fragment page = shown(main);
        Host.waitUntil("group/elite", () -> text(page).contains(main.getString(R.string.square_selected_num, 5)));
        Host.click(page.getView().findViewById(R.id.ll_all));
        assertPlaying(main, "海边的风");
        tapItem(page.getView().findViewById(R.id.rv_song_list), 3);
        assertPlaying(main, "纸飞机");
    }

    /** The new releases page, opened from the square's newest songs row. */
    private static Fragment openNewReleases(MainActivity main) {
        Host.click(sections(main).get(1).findViewById(R.id.ll_more));
        Fragment page = shown(main);
        Host.waitUntil("the styles under 新歌", () -> text(page).contains("有声书"));
        return page;
    }

    @Test
    public void newReleasesListSongsByStyle() {
        Host.runServices();
        MainActivity main = openMain();
        Fragment page = openNewReleases(main);
        Fragment folk = current(page);
        Host.waitUntil("media/getList", () -> text(folk).contains(main.getString(R.string.near_new_song, 2)));
        assertTrue(text(folk).indexOf("南方的夜") < text(folk).indexOf("海边的风"));

        tapTab(page, 2);
        Fragment pop = current(page);
        Host.waitUntil("the 流行 songs", () -> text(pop).contains("纸飞机"));
        RecyclerView songs = pop.getView().findViewById(R.id.rv_list);
        Host.click(songs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_more));
        assertTrue(Host.dialog() instanceof PlayMoreDialog);
        Host.dialog().dismiss();
        tapItem(songs, 1);
        assertPlaying(main, "纸飞机");
    }

    @Test
    public void newReleasesListCdsByStyle() {
        MainActivity main = openMain();
        Fragment page = openNewReleases(main);
        Host.waitForReplies();
        // the song label, then quickly the CD label: the songs' styles come back after the tap on CD
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        try {
            page.getView().findViewById(R.id.tv_new_song).performClick();
            Host.run(1);
            page.getView().findViewById(R.id.tv_new_cd).performClick();
            Host.run(1);
            io.triggerActions();
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        Host.waitForReplies();
        Host.waitUntil("the styles under 新碟", () -> text(page).contains("有声新碟"));
        assertEquals(2, ((SlidingTabLayout) page.getView().findViewById(R.id.slidLayout)).getTabCount());
        assertEquals("华语新碟", ((StyleEntity) current(page).getArguments().getParcelable("style")).getName());
        RecyclerView cds = current(page).getView().findViewById(R.id.rv_list);
        Host.waitUntil("cd/getList", () -> cds.getAdapter().getItemCount() == 1);
        tapItem(cds, 0);
        Fragment cd = shown(main);
        assertTrue(cd instanceof CDDetailFragment);
        assertTrue(text(cd).contains("海边的风"));
    }

    @Test
    public void playlistSquareListsPlaylistsByStyle() {
        MainActivity main = openMain();
        Host.click(sections(main).get(0).findViewById(R.id.ll_more));
        Fragment square = shown(main);
        Host.waitUntil("the playlist styles", () -> text(square).contains("深夜"));
        RecyclerView folk = current(square).getView().findViewById(R.id.rv_list);
        Host.waitUntil("playlist/getList", () -> folk.getAdapter().getItemCount() == 1);
        tapTab(square, 1);
        Fragment commute = current(square);
        Host.waitUntil("the 通勤 playlists", () -> text(commute).contains("通勤路上"));
        tapItem(commute.getView().findViewById(R.id.rv_list), 0);
        Fragment playlist = shown(main);
        assertTrue(playlist instanceof PlayListDetailFragment);
        assertTrue(text(playlist).contains("通勤路上"));

        main.onBackPressed();
        Host.click(square.getView().findViewById(R.id.iv_share));
        Fragment search = shown(main);
        assertTrue(search instanceof SearchFragment);
        Host.waitUntil("its page", () -> !search.getChildFragmentManager().getFragments().isEmpty());
        assertTrue(search.getChildFragmentManager().getFragments().get(0) instanceof SearchPlayListFragment);
    }

    @Test
    public void sortsListTheirTopThreeAndASortShowsItsWholeList() {
        MainActivity main = openMain();
        Host.click(main.findViewById(R.id.ll_sort));
        Fragment sorts = shown(main);
        RecyclerView list = sorts.getView().findViewById(R.id.rv_list);
        Host.waitUntil("group/getList", () -> list.getAdapter().getItemCount() == 5);
        String text = text(sorts);
        assertTrue(text, text.contains("南方的夜"));
        SquareSortAdapter sortAdapter = (SquareSortAdapter) list.getAdapter();
        assertEquals("电台榜", sortAdapter.getItem(3).getName());
        assertEquals("专辑榜", sortAdapter.getItem(4).getName());

        Host.runServices();
        tapItem(list, 1);
        Fragment hot = shown(main);
        assertTrue(hot instanceof SortInfoFragment);
        Host.waitUntil("group/info", () -> text(hot).contains(main.getString(R.string.sort_songs, 5)));
        assertTrue(text(hot).contains("纸飞机"));
        Host.click(hot.getView().findViewById(R.id.ll_play));
        assertPlaying(main, "南方的夜");

        main.onBackPressed();
        tapItem(list, 3);
        Fragment radios = shown(main);
        Host.waitUntil("group/info", () -> text(radios).contains(main.getString(R.string.sort_songs, 3)));
        assertTrue(text(radios).contains("午后民谣"));

        main.onBackPressed();
        tapItem(list, 2);
        Fragment playlists = shown(main);
        Host.waitUntil("group/info", () -> text(playlists).contains("深夜独处"));
        assertEquals(View.GONE, playlists.getView().findViewById(R.id.ll_play).getVisibility());
    }
}

