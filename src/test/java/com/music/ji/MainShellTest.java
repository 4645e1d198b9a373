package com.music.ji;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.music.ji.app.App;
import com.music.ji.app.Constant;
import com.music.ji.mvp.model.api.Api;
import com.music.ji.mvp.model.entity.LauncherEntity;
import com.music.ji.mvp.model.entity.MediasEntity;
import com.music.ji.mvp.model.entity.MediasUserEntity;
import com.music.ji.mvp.ui.activity.AboutVersionActivity;
import com.music.ji.mvp.ui.activity.LanguageChangeActivity;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.mvp.ui.activity.WapActivity;
import com.music.ji.mvp.ui.fragment.ChannelDetailFragment;
import com.music.ji.mvp.ui.fragment.HomeJiQuanFragment;
import com.music.ji.mvp.ui.fragment.HomeMineFragment;
import com.music.ji.mvp.ui.fragment.HomeMusicSquareFragment;
import com.music.ji.mvp.ui.fragment.HomeStoreFragment;
import com.music.ji.mvp.ui.fragment.HomeVideoFragment;
import com.music.ji.mvp.ui.fragment.PlayListDetailFragment;
import com.music.ji.mvp.ui.fragment.message.MessageFragment;
import com.music.ji.util.DbHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The main screen's shell: tabs, drawer, mini player, links, version check, cache, start calls.
 */
public class MainShellTest extends AppTest {
    private static final String USER = "13800000001";

    private static ActivityController<MainActivity> mainController(Intent intent) {
        Host.loggedIn(USER, "123456");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        Host.waitUntil("my/info", () -> Constant.getUserData().getId() == 1);
        Host.waitForReplies(); // the main screen's other start requests too
        return main;
    }

    private static MainActivity openMain() {
        return mainController(new Intent(Host.app(), MainActivity.class)).get();
    }

    private static Fragment shown(MainActivity main) {
        Fragment top = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return top != null && top.isVisible() ? top : null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void bottomTabsShowTheirPages() {
        MainActivity main = openMain();
        assertTrue(shown(main) instanceof HomeMusicSquareFragment);
        int[] tabs = {R.id.ll_videos, R.id.ll_mine, R.id.ll_ji_quan, R.id.ll_store, R.id.ll_music_square};
        Class<?>[] pages = {HomeVideoFragment.class, HomeMineFragment.class, HomeJiQuanFragment.class,
                HomeStoreFragment.class, HomeMusicSquareFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            Host.click(main.findViewById(tabs[i]));
            Fragment page = null;
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f.isVisible() && f.getId() == R.id.fragment_container) {
                    assertNull("one page at a time", page);
                    page = f;
                }
            }
            assertEquals(pages[i], page.getClass());
        }
    }

    @Test
    public void videoTabOnlyWhenTheRuntimeConfigSaysSo() {
        App.launcher = new LauncherEntity();
        assertEquals(View.GONE, openMain().findViewById(R.id.ll_videos).getVisibility());

        App.launcher = null;
        Host.launch(com.music.ji.mvp.ui.activity.LauncherActivity.class);
        MainActivity main = (MainActivity) Host.follow();
        assertEquals(1, App.launcher.getApp_version_status());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_videos).getVisibility());
    }

    @Test
    public void drawerShowsTheUserAndIsRefreshedOnResume() {
        ActivityController<MainActivity> controller = mainController(new Intent(Host.app(), MainActivity.class));
        MainActivity main = controller.get();
        MediasUserEntity first = Constant.getUserData();
        Host.click(main.findViewById(R.id.iv_menu));

        assertEquals("林小满", text(main.getWindow().getDecorView(), R.id.iv_nick_name));
        assertTrue(text(main.getWindow().getDecorView(), R.id.tv_fen)
                .contains(String.valueOf(first.getFocusedCount())));
        assertTrue(text(main.getWindow().getDecorView(), R.id.tv_guanzhu)
                .startsWith(String.valueOf(first.getFocusingCount())));
        assertEquals(View.GONE, main.findViewById(R.id.iv_role).getVisibility());

        controller.pause().resume();
        Host.waitUntil("my/info again", () -> Constant.getUserData() != first);
        assertEquals(first.getNickName(), Constant.getUserData().getNickName());
    }

    @Test
    public void drawerRowsOpenWhatTheyName() {
        MainActivity main = openMain();
        Host.click(main.findViewById(R.id.rl_language));
        assertTrue(Host.follow() instanceof LanguageChangeActivity);
        Host.click(main.findViewById(R.id.rl_version));
        assertTrue(Host.follow() instanceof AboutVersionActivity);
        Host.click(main.findViewById(R.id.rl_right));
        WapActivity privacy = (WapActivity) Host.follow();
        assertEquals(privacy.getString(R.string.yin_si), privacy.getIntent().getStringExtra("title"));

        Host.click(main.findViewById(R.id.rl_message));
        assertTrue(shown(main) instanceof MessageFragment);
        main.onBackPressed();
        Host.run(100);
        assertTrue(shown(main) instanceof HomeMusicSquareFragment);
    }

    @Test
    public void miniPlayerShowsItsEmptyState() {
        MainActivity main = openMain();
        assertEquals(main.getString(R.string.un_play), text(main.getWindow().getDecorView(), R.id.tv_song_name));
        assertEquals("", text(main.getWindow().getDecorView(), R.id.tv_singer));
    }

    @Test
    public void sharedLinksOpenThePlaylistAndRadioPages() {
        Intent playlist = new Intent(Intent.ACTION_VIEW, Uri.parse("yinji://music/playlist?targetId=7"));
        playlist.setClass(Host.app(), MainActivity.class);
        ActivityController<MainActivity> controller = mainController(playlist);
        MainActivity main = controller.get();
        Host.run(100);
        Fragment page = shown(main);
        assertTrue(page instanceof PlayListDetailFragment);
        assertEquals(7, page.getArguments().getInt("targetId"));

        main.onBackPressed();
        Host.run(100);
        assertTrue(shown(main) instanceof HomeMusicSquareFragment);

        Intent radio = new Intent(Intent.ACTION_VIEW, Uri.parse("yinji://music/radio?targetId=3"));
        controller.newIntent(radio);
        Host.run(100);
        assertTrue(shown(main) instanceof ChannelDetailFragment);
        assertEquals(3, shown(main).getArguments().getInt("targetId"));

        main.onBackPressed();
        Host.run(100);
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("yinji://music/playlist?targetId=7x")));
        Host.run(100);
        assertTrue(shown(main) instanceof HomeMusicSquareFragment);
    }

    @Test
    public void newVersionIsOfferedAtStartAndAboutSaysWhenThereIsNone() {
        MainActivity main = openMain();
        Host.run(1000);
        assertNull("no newer version", Host.dialog());
        Host.click(main.findViewById(R.id.rl_version));
        AboutVersionActivity about = (AboutVersionActivity) Host.follow();
        Host.click(about.findViewById(R.id.rl_update_version));
        Host.waitUntil("the answer", () -> about.getString(R.string.already_latest_version)
                .equals(ShadowToast.getTextOfLatestToast()));

        Host.BACKEND.publishVersion(1007, "1.0.7", "新增歌词分享");
        Host.launch(MainActivity.class);
        Host.waitUntil("the update dialog", () -> Host.dialog() != null);
        Dialog dialog = Host.dialog();
        assertTrue(Host.text(dialog.getWindow().getDecorView()).contains("新增歌词分享"));
        dialog.findViewById(R.id.tv_sure).performClick();
        Intent download = Host.nextStarted();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://app.example/download/app-1.0.7.apk", download.getDataString());
    }

    @Test
    public void clearCacheEmptiesTheFoldersAndTheDownloadTable() throws Exception {
        MainActivity main = openMain();
        File img = new File(Api.STORAGE_IMG_FILE, "a.jpg");
        img.getParentFile().mkdirs();
        assertTrue(img.createNewFile());
        MediasEntity song = new MediasEntity();
        song.setId(5L);
        DbHelper.builder().getMediaDao().insertOrReplace(song);

        Host.click(main.findViewById(R.id.rl_cache));
        Host.run(1500);

        assertEquals(main.getString(R.string.clear_cash_suc), ShadowToast.getTextOfLatestToast());
        assertFalse(img.exists());
        assertEquals(0, DbHelper.builder().getMediaDao().count());
    }

    @Test
    public void startCallsLoadProvincesImLoginAndLanguage() {
        // the IM client is process-wide: start it from a failed login so that the app's login is a change
        NIMClient.getService(AuthService.class).login(new LoginInfo("", "", ""));
        Host.run(10);
        List<StatusCode> im = new ArrayList<>();
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(im::add, true);
        openMain();
        Host.waitUntil("the provinces", () -> Constant.provinceList != null);
        Host.waitUntil("the language", () -> Constant.getLanguage() != null);
        Host.waitUntil("the IM login", () -> im.contains(StatusCode.LOGINED));
        assertFalse(Constant.provinceList.isEmpty());
        assertEquals(0, Constant.getLanguage().getLangType());
    }
}
