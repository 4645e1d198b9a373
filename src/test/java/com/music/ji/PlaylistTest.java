package com.music.ji;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.music.ji.app.App;
import com.music.ji.app.Constant;
import com.music.ji.mvp.model.entity.CDMediaItemEntity;
import com.music.ji.mvp.model.entity.MediasUserEntity;
import com.music.ji.mvp.ui.activity.EditPlayListActivity;
import com.music.ji.mvp.ui.activity.EditPlayListInfoActivity;
import com.music.ji.mvp.ui.activity.FragmentPlayerActivity;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.mvp.ui.activity.PlayListAddActivity;
import com.music.ji.mvp.ui.activity.PlayListSearchActivity;
import com.music.ji.mvp.ui.activity.PlayListStyleListActivity;
import com.music.ji.mvp.ui.activity.ReportActivity;
import com.music.ji.mvp.ui.activity.play.PlayActivity;
import com.music.ji.mvp.ui.adapter.SingerSongAdapter;
import com.music.ji.mvp.ui.adapter.SongSheetAdapter;
import com.music.ji.mvp.ui.fragment.PlayListDetailFragment;
import com.music.ji.util.PlayLogUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Playlists: the Mine tab's lists, creating, managing, a playlist's page, its owner's edits and
 * another user's report, adding the playing song.
 */
public class PlaylistTest extends AppTest {
    static final String OWNER = "13800000001", OTHER = "13800000002";

    static MainActivity openMain(String phone, String password) {
        Host.runServices();
        Host.loggedIn(phone, password);
        // a process started with consent given sets up the photo picker, uploads and the rest
        App.getApp().initUmeng();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.waitUntil("my/info", () -> Constant.getUserData().getPhone() != null);
        Host.waitForReplies(); // the main screen's other start requests too
        return main;
    }

    static Fragment shown(MainActivity main) {
        Fragment top = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return top != null && top.isVisible() ? top : null;
    }

    /** The row of the list showing text, once it does; scrolls it into view. */
    static View row(RecyclerView list, String text) {
        View[] found = new View[1];
        Host.waitUntil("a row with " + text, () -> {
            RecyclerView.Adapter<?> adapter = list.getAdapter();
            for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
                list.scrollToPosition(i);
                Host.run(10);
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                if (holder != null && Host.text(holder.itemView).contains(text)) {
                    found[0] = holder.itemView;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    static String rows(RecyclerView list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            Host.run(10);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            sb.append(holder == null ? "" : Host.text(holder.itemView).replaceAll("\\s+", " ")).append('|');
        }
        return sb.toString();
    }

    /** What the server stores for the playlist with this id. */
    private static JsonObject stored(int id) {
        for (JsonElement playlist : Host.BACKEND.collection("playlists")) {
            if (playlist.getAsJsonObject().get("id").getAsInt() == id) {
                return playlist.getAsJsonObject();
            }
        }
        return null;
    }

    static String screen(Activity activity) {
        return Host.text(activity.getWindow().getDecorView());
    }

    private static void waitToast(String text) {
        Host.waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static MainActivity mine(String phone, String password) {
        MainActivity main = openMain(phone, password);
        Host.click(main.findViewById(R.id.ll_mine));
        return main;
    }

    /** Opens the playlist from the created list of the Mine tab, or from the collected list. */
    private static PlayListDetailFragment openPlaylist(MainActivity main, String name, boolean collected) {
        RecyclerView list = main.findViewById(R.id.rv_album_list);
        row(list, "夏日民谣");
        if (collected) {
            Host.click(main.findViewById(R.id.tv_collect_album));
        }
        Host.click(row(list, name));
        PlayListDetailFragment page = (PlayListDetailFragment) shown(main);
        Host.waitForReplies(); // playlist/info, which replaces the list and leaves delete mode
        return page;
    }

    @Test
    public void mineShowsCreatedAndCollectedPlaylistsAndOpensOne() {
        MainActivity main = mine(OWNER, "123456");
        RecyclerView list = main.findViewById(R.id.rv_album_list);
        row(list, "夏日民谣");
        assertEquals("新建歌单 |深夜独处 2首 |夏日民谣 3首 |", rows(list));

        Host.click(main.findViewById(R.id.tv_collect_album));
        row(list, "通勤路上");
        assertEquals(1, list.getAdapter().getItemCount());
        Host.click(row(list, "通勤路上"));
        PlayListDetailFragment page = (PlayListDetailFragment) shown(main);
        Host.waitUntil("the owner", () -> Host.text(page.getView()).contains("周一鸣"));
        assertTrue(Host.text(page.getView()).contains("共2首"));
    }

    @Test
    public void createPlaylistFromMineNeedsAName() {
        MainActivity main = mine(OWNER, "123456");
        RecyclerView list = main.findViewById(R.id.rv_album_list);
        row(list, "夏日民谣");
        Host.click(row(list, "新建歌单"));
        Dialog dialog = Host.dialog();
        dialog.findViewById(R.id.tv_complete).performClick();
        assertEquals(main.getString(R.string.input_album_title_tips), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.et_input)).setText("跑步歌单");
        dialog.findViewById(R.id.tv_complete).performClick();
        row(list, "跑步歌单");
        assertEquals("新建歌单 |跑步歌单 0首 |深夜独处 2首 |夏日民谣 3首 |", rows(list));
    }

    @Test
    public void managePlaylistsDeletesTheSelectedAndMineReloads() {
        MainActivity main = mine(OWNER, "123456");
        RecyclerView mineList = main.findViewById(R.id.rv_album_list);
        row(mineList, "深夜独处");
        Host.click(main.findViewById(R.id.iv_edit_album));
        Host.dialog().findViewById(R.id.ll_edit).performClick();
        EditPlayListActivity edit = (EditPlayListActivity) Host.follow();
        RecyclerView list = edit.findViewById(R.id.rv_list);
        Host.click(row(list, "夏日民谣").findViewById(R.id.ll_select_wrapper));
        Host.click(edit.findViewById(R.id.btn_delete));

        Host.waitUntil("the list without it", () -> list.getAdapter().getItemCount() == 1);
        assertTrue(rows(list).contains("深夜独处"));
        Host.waitUntil("Mine reloaded", () -> !rows(mineList).contains("夏日民谣"));
        assertTrue(rows(mineList).contains("深夜独处"));

        // the deleted playlist is no longer selected: the next delete takes only the one picked
        Host.click(row(list, "深夜独处").findViewById(R.id.ll_select_wrapper));
        Host.click(edit.findViewById(R.id.btn_delete));
        Host.waitUntil("an empty list", () -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void playlistPageShowsItsSongsAndPlaysThemAll() {
        MainActivity main = mine(OWNER, "123456");
        PlayListDetailFragment page = openPlaylist(main, "夏日民谣", false);
        String text = Host.text(page.getView());
        assertTrue(text, text.contains("夏日民谣") && text.contains("适合傍晚听的民谣") && text.contains("林小满"));
        assertTrue(text.contains("共3首"));
        RecyclerView songs = page.getView().findViewById(R.id.rv_list);
        assertTrue(rows(songs).contains("海边的风"));
        assertTrue(rows(songs).contains("慢慢来"));

        Host.click(row(songs, "共3首").findViewById(R.id.ll_play));
        assertTrue(Host.follow() instanceof PlayActivity);
        assertEquals(1L, PlayLogUtil.getSong().getSongId());
    }

    @Test
    public void anotherUsersPlaylistIsCollectedUncollectedCommentedAndShared() {
        MainActivity main = mine(OWNER, "123456");
        PlayListDetailFragment page = openPlaylist(main, "通勤路上", true);
        ImageView collect = page.getView().findViewById(R.id.iv_collect);
        assertEquals(R.drawable.collected, shadowOf(collect.getDrawable()).getCreatedFromResId());
        Host.click(collect);
        Host.waitUntil("uncollected", () -> shadowOf(collect.getDrawable()).getCreatedFromResId() == R.drawable.uncollect);
        Host.click(collect);
        Host.waitUntil("collected", () -> shadowOf(collect.getDrawable()).getCreatedFromResId() == R.drawable.collected);

        Host.click(page.getView().findViewById(R.id.ll_comment));
        Dialog comments = Host.dialog();
        comments.findViewById(R.id.rl_bottom).performClick();
        Dialog write = Host.dialog();
        ((EditText) write.findViewById(R.id.et_comment)).setText("通勤必听");
        write.findViewById(R.id.tv_submit_comment).performClick();
        Host.waitUntil("the comment", () -> Host.text(comments.getWindow().getDecorView()).contains("通勤必听"));
        assertTrue(Host.text(page.getView()).contains("1条评论"));
        RecyclerView commentList = comments.findViewById(R.id.rv_list);
        Host.click(row(commentList, "通勤必听").findViewById(R.id.iv_zan));
        Host.waitUntil("the like", () -> row(commentList, "通勤必听").findViewById(R.id.iv_zan).isSelected());
        comments.dismiss();

        Host.click(page.getView().findViewById(R.id.ll_share));
        assertNotNull(Host.dialog());
        Host.dialog().dismiss();

        Host.click(page.getView().findViewById(R.id.ll_singer));
        Intent profile = Host.nextStarted();
        assertEquals(FragmentPlayerActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(2, profile.<MediasUserEntity>getParcelableExtra("userEntity").getId());
    }

    @Test
    public void ownerRemovesSongsAndAddsOneFoundBySearch() {
        MainActivity main = mine(OWNER, "123456");
        PlayListDetailFragment page = openPlaylist(main, "夏日民谣", false);
        View root = page.getView();
        RecyclerView songs = root.findViewById(R.id.rv_list);
        Host.click(root.findViewById(R.id.iv_delete));
        Host.click(row(songs, "南方的夜").findViewById(R.id.iv_delete_select));
        Host.click(root.findViewById(R.id.tv_music_delete));
        Host.waitUntil("two songs", () -> Host.text(root).contains("共2首"));
        assertFalse(rows(songs).contains("南方的夜"));

        Host.click(root.findViewById(R.id.iv_add_music));
        PlayListAddActivity add = (PlayListAddActivity) Host.follow();
        Host.click(add.findViewById(R.id.rl_search));
        PlayListSearchActivity search = (PlayListSearchActivity) Host.follow();
        EditText word = search.findViewById(R.id.et_search);
        word.setText("纸飞机");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.rv_list);
        Host.click(row(found, "纸飞机"));
        Host.waitUntil("the added tip", () -> search.findViewById(R.id.ll_toast).getVisibility() == View.VISIBLE);

        page.onStop();
        page.onStart();
        Host.waitUntil("three songs", () -> Host.text(root).contains("共3首"));
        assertTrue(rows(songs).contains("纸飞机"));
    }

    @Test
    public void selectAllTappedTwiceSelectsNoSong() {
        MainActivity main = mine(OWNER, "123456");
        PlayListDetailFragment page = openPlaylist(main, "夏日民谣", false);
        View root = page.getView();
        SingerSongAdapter songs = (SingerSongAdapter) ((RecyclerView) root.findViewById(R.id.rv_list)).getAdapter();
        Host.click(root.findViewById(R.id.iv_delete));
        Host.click(root.findViewById(R.id.ll_all));
        assertEquals(3, songs.ids.size());
        Host.click(root.findViewById(R.id.ll_all));
        assertEquals("nothing selected", 0, songs.ids.size());
    }

    @Test
    public void onlyTheOwnerEditsOthersCollectAndReport() {
        MainActivity main = mine(OWNER, "123456");
        PlayListDetailFragment own = openPlaylist(main, "夏日民谣", false);
        assertEquals(View.VISIBLE, own.getView().findViewById(R.id.ll_operate).getVisibility());
        assertEquals(View.GONE, own.getView().findViewById(R.id.iv_collect).getVisibility());
        Host.click(own.getView().findViewById(R.id.iv_more));
        assertTrue(Host.text(Host.dialog().getWindow().getDecorView()).contains(main.getString(R.string.edit)));
        Host.dialog().dismiss();

        main.onBackPressed();
        Host.run(100);
        PlayListDetailFragment other = openPlaylist(main, "通勤路上", true);
        assertEquals(View.GONE, other.getView().findViewById(R.id.ll_operate).getVisibility());
        assertEquals(View.VISIBLE, other.getView().findViewById(R.id.iv_collect).getVisibility());
        Host.click(other.getView().findViewById(R.id.iv_more));
        Dialog more = Host.dialog();
        TextView report = more.findViewById(R.id.tv_report);
        assertEquals(main.getString(R.string.report), report.getText().toString());
        report.performClick();
        Activity reportPage = Host.follow();
        assertTrue(reportPage instanceof ReportActivity);
        assertEquals(2, reportPage.getIntent().getIntExtra("id", 0));
        assertEquals(Constant.TARGETTYPE_SONG_LIST, reportPage.getIntent().getIntExtra("type", 0));
    }

    /** Opens the owner's edit page of 夏日民谣 from its playlist page. */
    private static EditPlayListInfoActivity openEdit(MainActivity main) {
        PlayListDetailFragment page = openPlaylist(main, "夏日民谣", false);
        Host.click(page.getView().findViewById(R.id.iv_more));
        Host.dialog().findViewById(R.id.tv_report).performClick();
        EditPlayListInfoActivity edit = (EditPlayListInfoActivity) Host.follow();
        Host.waitUntil("its style names", () -> !((TextView) edit.findViewById(R.id.tv_class)).getText().toString().isEmpty());
        return edit;
    }

    @Test
    public void ownerEditsNameDescriptionCoverAndStyles() throws Exception {
        MainActivity main = mine(OWNER, "123456");
        EditPlayListInfoActivity edit = openEdit(main);
        TextView styles = edit.findViewById(R.id.tv_class);
        assertEquals("民谣", styles.getText().toString());

        Host.click(edit.findViewById(R.id.rl_class));
        PlayListStyleListActivity pick = (PlayListStyleListActivity) Host.follow();
        Host.click(row(pick.findViewById(R.id.rv_list), "深夜"));
        Intent picked = shadowOf(pick).getResultIntent();
        pick.finish();
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, 1002, picked);
        assertEquals("民谣,深夜", styles.getText().toString());

        Host.click(edit.findViewById(R.id.rl_bg));
        File image = new File(Host.app().getCacheDir(), "cover.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent chooser = shadowOf(edit).getNextStartedActivityForResult().intent;
        shadowOf(edit).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));

        ((EditText) edit.findViewById(R.id.et_name)).setText("夏日民谣精选");
        ((EditText) edit.findViewById(R.id.et_des)).setText("傍晚海边听的十首民谣");
        Host.click(edit.findViewById(R.id.tv_save));
        Host.waitUntil("the page closing", edit::isFinishing);

        JsonObject saved = stored(1);
        assertEquals("夏日民谣精选", saved.get("name").getAsString());
        assertEquals("傍晚海边听的十首民谣", saved.get("description").getAsString());
        assertEquals("[41,43]", saved.get("styleIds").toString());
        String cover = saved.get("imagePath").getAsString();
        assertTrue(cover, new File(Host.app().getFilesDir(), "oss/" + cover).isFile());
    }

    @Test
    public void descriptionMustBeTenToHundredCharacters() {
        MainActivity main = mine(OWNER, "123456");
        EditPlayListInfoActivity edit = openEdit(main);
        EditText description = edit.findViewById(R.id.et_des);
        String tip = edit.getString(R.string.tips_playlist_des);
        for (String text : new String[]{"", "九个字九个字九个字"}) {
            description.setText(text);
            ShadowToast.reset();
            Host.click(edit.findViewById(R.id.tv_save));
            assertEquals(text, tip, ShadowToast.getTextOfLatestToast());
            assertFalse(edit.isFinishing());
        }
        // the field takes no more than 100 characters, which pass
        description.setText(new String(new char[101]).replace('\0', '长'));
        Host.click(edit.findViewById(R.id.tv_save));
        Host.waitUntil("the page closing", edit::isFinishing);
        assertEquals(100, stored(1).get("description").getAsString().length());
    }

    @Test
    public void playingSongGoesIntoOneOfMyPlaylistsOrANewOne() {
        MainActivity main = mine(OWNER, "123456");
        PlayListDetailFragment page = openPlaylist(main, "通勤路上", true);
        RecyclerView songs = page.getView().findViewById(R.id.rv_list);
        Host.click(row(songs, "城市边缘"));
        PlayActivity player = (PlayActivity) Host.follow();
        Host.click(player.findViewById(R.id.ll_add_sheet));
        Dialog sheet = Host.dialog();
        RecyclerView mineLists = sheet.findViewById(R.id.rv_list);
        Host.click(row(mineLists, "深夜独处"));
        Host.waitUntil("the song added", () -> stored(3).get("mediaIds").toString().equals("[4,5,3]"));
        List<CDMediaItemEntity> sheetLists = ((SongSheetAdapter) mineLists.getAdapter()).getData();
        Host.waitUntil("the sheet reloaded", () -> sheetLists.stream().anyMatch(p -> p.getMedias().size() == 3 && p.getId() == 3));

        Host.click(player.findViewById(R.id.ll_add_sheet));
        sheet.findViewById(R.id.ll_create_playList).performClick();
        Dialog create = Host.dialog();
        ((EditText) create.findViewById(R.id.et_input)).setText("城市夜晚");
        create.findViewById(R.id.tv_complete).performClick();
        Host.waitUntil("the new playlist in the sheet", () -> ((SongSheetAdapter) mineLists.getAdapter()).getData()
                .stream().anyMatch(p -> p.getName().equals("城市夜晚")));
    }
}
