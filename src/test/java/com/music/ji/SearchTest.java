package com.music.ji;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.music.ji.app.Constant;
import com.music.ji.mvp.model.entity.CDMediaItemEntity;
import com.music.ji.mvp.model.entity.MediasEntity;
import com.music.ji.mvp.model.entity.MediasUserEntity;
import com.music.ji.mvp.model.entity.SingerEntity;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.mvp.ui.activity.SingerActivity;
import com.music.ji.mvp.ui.activity.play.PlayActivity;
import com.music.ji.mvp.ui.activity.video.VideoDetailActivity;
import com.music.ji.mvp.ui.fragment.ChannelDetailFragment;
import com.music.ji.mvp.ui.fragment.search.SearchChannelFragment;
import com.music.ji.mvp.ui.fragment.search.SearchPlayListFragment;
import com.music.ji.mvp.ui.fragment.search.SearchVideoAllFragment;
import com.music.ji.mvp.ui.fragment.search.SearchVideoFragment;
import com.music.ji.service.PlayerService;
import com.music.ji.util.PlayLogUtil;
import com.music.ji.mvp.ui.fragment.search.SearchAllFragment;
import com.music.ji.mvp.ui.fragment.search.SearchCDFragment;
import com.music.ji.mvp.ui.fragment.search.SearchFragment;
import com.music.ji.mvp.ui.fragment.search.SearchSingerFragment;
import com.music.ji.mvp.ui.fragment.search.SearchSongFragment;
import com.music.ji.mvp.ui.fragment.search.SearchUserFragment;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Search (area 6): everything at once, the per-kind tabs, and the search of one kind.
 */
public class SearchTest extends AppTest {

    @Before
    public void playerService() {
        Host.runServices();
    }

    static MainActivity openMain(String phone, String password, int id) {
        Host.loggedIn(phone, password);
        MainActivity main = Host.launch(MainActivity.class);
        Host.waitUntil("my/info", () -> Constant.getUserData().getId() == id);
        Host.waitForReplies(); // the main screen's other start requests too
        return main;
    }

    static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Taps the search bar of the page on screen; the search page opens in its place. */
    private static SearchFragment openSearch(MainActivity main) {
        Host.click(shown(main).getView().findViewById(R.id.rl_search));
        return (SearchFragment) shown(main);
    }

    /** Types the keyword and presses the keyboard's search key. */
    static void search(Fragment search, String key) {
        EditText et = search.getView().findViewById(R.id.et_search);
        et.setText(key);
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    static <T extends Fragment> T page(Fragment parent, Class<T> cls) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    static void selectTab(Fragment search, int tab) {
        SlidingTabLayout tabs = search.getView().findViewById(R.id.slidLayout);
        Host.click((View) tabs.getTitleView(tab).getParent());
    }

    static BaseQuickAdapter<?, ?> adapter(Fragment f) {
        return adapter((RecyclerView) f.getView().findViewById(R.id.rv_list));
    }

    static BaseQuickAdapter<?, ?> adapter(RecyclerView list) {
        return (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    @SuppressWarnings("unchecked")
    static <T> List<String> names(BaseQuickAdapter<?, ?> adapter, Function<T, String> name) {
        List<String> out = new ArrayList<>();
        for (Object item : adapter.getData()) {
            out.add(name.apply((T) item));
        }
        return out;
    }

    /** Waits for the list to show these names, in this order. */
    static <T> void waitForNames(BaseQuickAdapter<?, ?> adapter, Function<T, String> name, String... expected) {
        List<String> want = java.util.Arrays.asList(expected);
        Host.waitUntil("the list " + want, () -> names(adapter, name).equals(want));
    }

    /** Waits for the app to ask for one of its own activities (system screens are passed over). */
    static Intent started() {
        Intent[] next = new Intent[1];
        Host.waitUntil("an activity to start", () -> {
            for (Intent i; (i = Host.nextStarted()) != null; ) {
                if (i.getComponent() != null) {
                    next[0] = i;
                    return true;
                }
            }
            return false;
        });
        return next[0];
    }

    /** Waits for the player to take up the song asked for, so that nothing of it is left in flight. */
    static void waitForPlayback() {
        Host.waitUntil("playback", () -> PlayerService.isPlaying);
        Host.run(200);
    }

    static View row(Fragment f, int position) {
        return row((RecyclerView) f.getView().findViewById(R.id.rv_list), position);
    }

    static View row(RecyclerView rv, int position) {
        Host.waitUntil("row " + position, () -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Scrolls the list to its end and pulls it up past the footer, as a finger would. */
    static void pullUp(Fragment f) {
        RecyclerView rv = f.getView().findViewById(R.id.rv_list);
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        Host.run(100);
        View layout = f.getView().findViewById(R.id.refreshLayout);
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f, y = layout.getHeight() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y - 40 * i, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y - 400, 0));
    }

    @Test
    public void searchAllShowsEachKindFoundAndItsMoreOpensItsTab() {
        MainActivity main = openMain("13800000001", "123456", 1);
        SearchFragment search = openSearch(main);
        search(search, "夜");
        LinearLayout sections = page(search, SearchAllFragment.class).getView().findViewById(R.id.ll_main);
        Host.waitUntil("the sections", () -> sections.getChildCount() > 0);
        Host.run(200);
        String shown = Host.text(sections);
        assertTrue(shown, shown.matches("(?s)单曲\n南方的夜\n.*夜读·第一章\n.*歌单\n深夜独处\n.*专辑\n夜读\n.*"));
        assertFalse(shown.contains("歌手"));

        Host.click(sections.getChildAt(0).findViewById(R.id.ll_more));
        assertEquals(1, ((ViewPager) search.getView().findViewById(R.id.viewpager)).getCurrentItem());
        waitForNames(adapter(page(search, SearchSongFragment.class)), MediasEntity::getName, "夜读·第一章", "南方的夜");
    }

    @Test
    public void searchOpensFromMineAndTheStoreAndCancelGoesBack() {
        MainActivity main = openMain("13800000001", "123456", 1);
        for (int tab : new int[]{R.id.ll_mine, R.id.ll_store}) {
            Host.click(main.findViewById(tab));
            Fragment home = shown(main);
            SearchFragment search = openSearch(main);
            search(search, "夏川");
            SearchAllFragment all = page(search, SearchAllFragment.class);
            Host.waitUntil("the results", () -> Host.text(all.getView()).contains("歌手\n夏川"));
            Host.click(search.getView().findViewById(R.id.tv_cancel));
            assertEquals(home, shown(main));
        }
    }

    @Test
    public void usersMoreOpensTheUserTab() {
        MainActivity main = openMain("13800000001", "123456", 1);
        SearchFragment search = openSearch(main);
        search(search, "夏川");
        LinearLayout sections = page(search, SearchAllFragment.class).getView().findViewById(R.id.ll_main);
        Host.waitUntil("the sections", () -> sections.getChildCount() == 3);
        assertTrue(Host.text(sections.getChildAt(2)).startsWith("用户\n夏川\n"));
        Host.click(sections.getChildAt(2).findViewById(R.id.ll_more));
        assertEquals(7, ((ViewPager) search.getView().findViewById(R.id.viewpager)).getCurrentItem());
        waitForNames(adapter(page(search, SearchUserFragment.class)), MediasUserEntity::getNickName, "夏川");
    }

    @Test
    public void singerTabFollowsUnfollowsAndOpensTheSingerPage() {
        MainActivity main = openMain("13800000002", "abc12345", 2);
        SearchFragment search = openSearch(main);
        search(search, "白鹭");
        selectTab(search, 5);
        SearchSingerFragment singers = page(search, SearchSingerFragment.class);
        waitForNames(adapter(singers), SingerEntity::getName, "白鹭");
        // 白鹭 has no account of her own to follow
        assertEquals(View.GONE, row(singers, 0).findViewById(R.id.tv_action).getVisibility());

        search(search, "夏川");
        waitForNames(adapter(singers), SingerEntity::getName, "夏川");
        TextView follow = row(singers, 0).findViewById(R.id.tv_action);
        assertEquals(main.getString(R.string.guanzhu_has), follow.getText().toString());
        Host.click(follow);
        Host.waitUntil("unfollowed", () -> !Host.BACKEND.follows(2, 3));
        Host.waitUntil("the button", () -> follow.getText().toString().equals(main.getString(R.string.add_action)));
        Host.click(follow);
        Host.waitUntil("followed", () -> Host.BACKEND.follows(2, 3));

        Host.click(row(singers, 0));
        SingerActivity page = (SingerActivity) Host.follow();
        assertEquals(1, page.getIntent().getIntExtra("singerId", 0));
        assertEquals(3, page.getIntent().getIntExtra("userId", 0));
    }

    @Test
    public void userTabFollowsAndUnfollows() {
        MainActivity main = openMain("13800000001", "123456", 1);
        SearchFragment search = openSearch(main);
        selectTab(search, 7);
        search(search, "周一");
        SearchUserFragment users = page(search, SearchUserFragment.class);
        waitForNames(adapter(users), MediasUserEntity::getNickName, "周一鸣");
        TextView follow = row(users, 0).findViewById(R.id.tv_action);
        Host.click(follow);
        Host.waitUntil("unfollowed", () -> !Host.BACKEND.follows(1, 2));
        Host.waitUntil("the button", () -> follow.getText().toString().equals(main.getString(R.string.add_action)));
        Host.click(follow);
        Host.waitUntil("followed", () -> Host.BACKEND.follows(1, 2));
        Host.waitUntil("the button", () -> follow.getText().toString().equals(main.getString(R.string.guanzhu_has)));
    }

    @Test
    public void videoTabOpensTheVideoAndSongTabTapPlays() {
        MainActivity main = openMain("13800000001", "123456", 1);
        SearchFragment search = openSearch(main);
        selectTab(search, 2);
        search(search, "海边");
        SearchVideoFragment videos = page(search, SearchVideoFragment.class);
        waitForNames(adapter(videos), MediasEntity::getName, "海边的风 MV");
        Host.click(row(videos, 0));
        assertEquals(VideoDetailActivity.class.getName(), started().getComponent().getClassName());

        selectTab(search, 1);
        SearchSongFragment songs = page(search, SearchSongFragment.class);
        waitForNames(adapter(songs), MediasEntity::getName, "海边的风");
        Host.click(row(songs, 0));
        assertEquals(PlayActivity.class.getName(), started().getComponent().getClassName());
        assertEquals(adapter(songs).getData(), PlayLogUtil.getLogPlayList());
        waitForPlayback();
    }

    @Test
    public void playlistTabListsAndChannelTabOpensTheChannel() {
        MainActivity main = openMain("13800000001", "123456", 1);
        SearchFragment search = openSearch(main);
        selectTab(search, 3);
        search(search, "民谣");
        waitForNames(adapter(page(search, SearchPlayListFragment.class)), CDMediaItemEntity::getName, "夏日民谣");
        selectTab(search, 4);
        SearchChannelFragment channels = page(search, SearchChannelFragment.class);
        waitForNames(adapter(channels), CDMediaItemEntity::getName, "午后民谣");
        Host.click(row(channels, 0));
        assertTrue(shown(main) instanceof ChannelDetailFragment);
        assertEquals(1, shown(main).getArguments().getInt("targetId"));
    }

    @Test
    public void channelPageSearchesChannelsOnly() {
        MainActivity main = openMain("13800000001", "123456", 1);
        Host.click(shown(main).getView().findViewById(R.id.ll_channel));
        Host.click(shown(main).getView().findViewById(R.id.iv_share));
        SearchFragment search = (SearchFragment) shown(main);
        assertEquals(View.GONE, search.getView().findViewById(R.id.ll_slid_wrapper).getVisibility());
        search(search, "故事");
        SearchChannelFragment channels = page(search, SearchChannelFragment.class);
        waitForNames(adapter(channels), CDMediaItemEntity::getName, "睡前故事");
        assertEquals(1, search.getChildFragmentManager().getFragments().size());
    }

    @Test
    public void videoSearchHasOneTabPerVideoType() {
        MainActivity main = openMain("13800000001", "123456", 1);
        Host.click(main.findViewById(R.id.ll_videos));
        Host.click(shown(main).getView().findViewById(R.id.rl_search));
        SearchVideoAllFragment search = (SearchVideoAllFragment) shown(main);
        search(search, "海边");
        waitForNames(adapter(videoTab(search, 0)), MediasEntity::getName, "海边的风 MV");
        selectTab(search, 1);
        waitForNames(adapter(videoTab(search, 1)), MediasEntity::getName, "海边的风 MV");
        selectTab(search, 2);
        Host.run(1000);
        assertEquals(0, adapter(videoTab(search, 2)).getData().size());
    }

    private static Fragment videoTab(Fragment search, int tab) {
        return search.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + tab);
    }

    @Test
    public void noMatchEmptiesTheTabAndShowsNoSections() {
        MainActivity main = openMain("13800000001", "123456", 1);
        SearchFragment search = openSearch(main);
        selectTab(search, 6);
        SearchCDFragment cds = page(search, SearchCDFragment.class);
        search(search, "夜读");
        waitForNames(adapter(cds), CDMediaItemEntity::getName, "夜读");
        search(search, "没有这首歌");
        waitForNames(adapter(cds), CDMediaItemEntity::getName);

        selectTab(search, 0);
        LinearLayout sections = page(search, SearchAllFragment.class).getView().findViewById(R.id.ll_main);
        Host.run(1000);
        assertEquals(0, sections.getChildCount());
    }

    @Test
    public void cdLoadMoreAddsTheNextPage() {
        for (int i = 0; i < 15; i++) {
            Host.BACKEND.add("cds", "{\"name\": \"夜读 第" + (i + 2) + "辑\", \"imagePaths\": [], \"createTime\": 0, \"type\": 0,"
                    + " \"userId\": 3, \"commentCount\": 0, \"styleIds\": [4], \"mediaIds\": []}");
        }
        MainActivity main = openMain("13800000001", "123456", 1);
        SearchFragment search = openSearch(main);
        selectTab(search, 6);
        search(search, "夜读");
        SearchCDFragment cds = page(search, SearchCDFragment.class);
        Host.waitUntil("the first page", () -> adapter(cds).getData().size() == 15);
        pullUp(cds);
        Host.waitUntil("the second page", () -> adapter(cds).getData().size() == 16);
        assertEquals("夜读", ((CDMediaItemEntity) adapter(cds).getData().get(0)).getName());
    }
}
