package com.music.ji;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.music.ji.mvp.model.entity.CDMediaItemEntity;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.mvp.ui.activity.SongCDActivity;
import com.music.ji.mvp.ui.activity.jiquan.JiQuanSubmitActivity;
import com.music.ji.mvp.ui.fragment.CDDetailFragment;
import com.music.ji.mvp.ui.fragment.ChannelDetailFragment;
import com.music.ji.mvp.ui.fragment.SquareCDFragment;
import com.music.ji.mvp.ui.view.dialog.CommentListDialog;
import com.music.ji.mvp.ui.view.dialog.UserShareDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * CDs and radio channels: the CD square, a CD's page, the channel square, a channel's page and a
 * CD's song list passed from search results.
 */
public class CdRadioTest extends AppTest {

    /** The page of the CD at position of the square's CD row (夜读, then 海边的风), once cd/info answered. */
    private static Fragment openCd(MainActivity main, int position) {
        SquareTest.tapItem(SquareTest.sections(main).get(4).findViewById(R.id.rv_square), position);
        Fragment page = SquareTest.shown(main);
        assertTrue(page instanceof CDDetailFragment);
        // the page shows the square's entity at once; only cd/info's answer carries the share link
        Host.waitUntil("cd/info", () -> {
            try {
                java.lang.reflect.Field shown = CDDetailFragment.class.getDeclaredField("itemEntity");
                shown.setAccessible(true);
                return ((CDMediaItemEntity) shown.get(page)).getShareUrl() != null;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        return page;
    }

    private static int icon(Fragment page, int id) {
        return shadowOf(((ImageView) page.getView().findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void cdSquareListsCdsByStyle() {
        MainActivity main = SquareTest.openMain();
        Host.click(SquareTest.sections(main).get(4).findViewById(R.id.ll_more));
        Fragment square = SquareTest.shown(main);
        assertTrue(square instanceof SquareCDFragment);
        Host.waitUntil("the styles under 专辑", () -> SquareTest.text(square).contains("有声专辑"));
        assertTrue(SquareTest.text(square).contains(main.getString(R.string.voice_read)));
        Fragment chinese = SquareTest.current(square);
        Host.waitUntil("cd/getList", () -> SquareTest.text(chinese).contains("海边的风"));
        SquareTest.tapTab(square, 1);
        Fragment audio = SquareTest.current(square);
        Host.waitUntil("the 有声专辑 CDs", () -> SquareTest.text(audio).contains("夜读"));
        SquareTest.tapItem(audio.getView().findViewById(R.id.rv_list), 0);
        Fragment cd = SquareTest.shown(main);
        assertTrue(cd instanceof CDDetailFragment);
        Host.waitUntil("cd/info", () -> SquareTest.text(cd).contains("睡前有声书"));
    }

    @Test
    public void cdPageShowsItsSongsAndPlaysAllOrOne() {
        Host.runServices();
        MainActivity main = SquareTest.openMain();
        Fragment page = openCd(main, 1);
        String text = SquareTest.text(page);
        assertTrue(text, text.contains("夏川首张专辑"));
        assertTrue(text.contains("海边的风"));
        assertTrue(text.contains("南方的夜"));
        assertTrue(text.contains("夏川"));

        Host.click(page.getView().findViewById(R.id.rv_list).findViewById(R.id.ll_play));
        SquareTest.assertPlaying(main, "海边的风");
        SquareTest.tapItem(page.getView().findViewById(R.id.rv_list), 2);
        SquareTest.assertPlaying(main, "南方的夜");
    }

    @Test
    public void collectingACdTogglesOnTheServer() {
        MainActivity main = SquareTest.openMain();
        Fragment page = openCd(main, 1);
        assertEquals(R.drawable.collected, icon(page, R.id.iv_collect));
        Host.click(page.getView().findViewById(R.id.iv_collect));
        Host.waitUntil("favor/delete", () -> icon(page, R.id.iv_collect) == R.drawable.uncollect);

        main.onBackPressed();
        Fragment again = openCd(main, 1);
        assertEquals(R.drawable.uncollect, icon(again, R.id.iv_collect));
        Host.click(again.getView().findViewById(R.id.iv_collect));
        Host.waitUntil("favor/create", () -> icon(again, R.id.iv_collect) == R.drawable.collected);
    }

    @Test
    public void shareOffersTheCdToACircle() {
        MainActivity main = SquareTest.openMain();
        Fragment page = openCd(main, 1);
        Host.click(page.getView().findViewById(R.id.ll_share));
        Dialog share = Host.dialog();
        assertTrue(share instanceof UserShareDialog);
        Host.click(share.findViewById(R.id.ll_share_ji));
        Intent submit = Host.nextStarted();
        assertEquals(JiQuanSubmitActivity.class.getName(), submit.getComponent().getClassName());
        CDMediaItemEntity cd = submit.getParcelableExtra("cdMediaItemEntity");
        assertEquals("海边的风", cd.getName());
        assertTrue(cd.getShareUrl().endsWith("targetId=1"));
    }

    @Test
    public void commentsSheetAddsAndLikesComments() {
        MainActivity main = SquareTest.openMain();
        Fragment page = openCd(main, 0);
        Host.waitUntil("comment/getList", () -> SquareTest.text(page).contains(main.getString(R.string.comment_total_num, 0)));
        Host.click(page.getView().findViewById(R.id.ll_comment));
        Dialog sheet = Host.dialog();
        assertTrue(sheet instanceof CommentListDialog);

        comment(sheet, "睡前必听");
        Host.waitUntil("the new comment", () -> Host.text(sheet.getWindow().getDecorView()).contains("睡前必听"));
        assertTrue(Host.text(sheet.getWindow().getDecorView()).contains("林小满"));
        assertTrue(SquareTest.text(page).contains(main.getString(R.string.comment_total_num, 1)));

        RecyclerView comments = sheet.findViewById(R.id.rv_list);
        View like = comments.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_zan);
        Host.click(like);
        Host.waitUntil("zan/create", () -> comments.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.iv_zan).isSelected());
        Host.click(comments.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_zan));
        Host.waitUntil("zan/delete", () -> !comments.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.iv_zan).isSelected());
        assertTrue(ShadowToast.showedToast("操作成功"));
    }

    @Test
    public void aBlankCommentIsRefusedWithTheServersMessage() {
        MainActivity main = SquareTest.openMain();
        Fragment page = openCd(main, 0);
        Host.click(page.getView().findViewById(R.id.ll_comment));
        Dialog sheet = Host.dialog();
        comment(sheet, "   ");
        Host.waitUntil("the refusal", () -> "请输入评论内容".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(SquareTest.text(page).contains(main.getString(R.string.comment_total_num, 0)));
    }

    /** Writes a comment in the sheet's comment box and sends it. */
    private static void comment(Dialog sheet, String content) {
        Host.click(sheet.findViewById(R.id.rl_bottom));
        Dialog box = Host.dialog();
        ((EditText) box.findViewById(R.id.et_comment)).setText(content);
        Host.click(box.findViewById(R.id.tv_submit_comment));
        assertFalse(box.isShowing());
    }

    @Test
    public void channelSquareOpensAChannelThatPlaysAndIsCollected() {
        Host.runServices();
        MainActivity main = SquareTest.openMain();
        Host.click(main.findViewById(R.id.ll_channel));
        Fragment square = SquareTest.shown(main);
        Host.waitUntil("the channel styles", () -> SquareTest.text(square).contains("故事"));
        Fragment emotion = SquareTest.current(square);
        Host.waitUntil("radio/getList", () -> SquareTest.text(emotion).contains("午后民谣"));
        assertTrue(SquareTest.text(emotion).indexOf("深夜电台") < SquareTest.text(emotion).indexOf("午后民谣"));

        SquareTest.tapItem(emotion.getView().findViewById(R.id.rv_list), 0);
        Fragment page = SquareTest.shown(main);
        assertTrue(page instanceof ChannelDetailFragment);
        Host.waitUntil("radio/info", () -> SquareTest.text(page).contains("陪你入睡的声音"));
        Host.click(page.getView().findViewById(R.id.rv_list).findViewById(R.id.ll_play));
        SquareTest.assertPlaying(main, "纸飞机");

        assertEquals(R.drawable.uncollect, icon(page, R.id.iv_collect));
        Host.click(page.getView().findViewById(R.id.iv_collect));
        Host.waitUntil("favor/create", () -> icon(page, R.id.iv_collect) == R.drawable.collected);
        Host.click(page.getView().findViewById(R.id.iv_share));
        assertTrue(Host.dialog() instanceof UserShareDialog);
    }

    @Test
    public void channelLinkOpensTheChannelsPage() {
        MainActivity main = openChannelLink(3);
        Fragment page = SquareTest.shown(main);
        Host.waitUntil("radio/info", () -> SquareTest.text(page).contains("深夜电台"));
        String text = SquareTest.text(page);
        assertTrue(text, text.contains("陪你入睡的声音"));
        assertTrue(text.contains("纸飞机"));
        assertTrue(text.contains(main.getString(R.string.play_list_song, 2)));

        main.onBackPressed();
        View bar = main.findViewById(R.id.ll_bottom_menu);
        Host.waitUntil("the bottom bar back", () -> bar.getLayoutParams().height > 0);
    }

    /** A logged-in user opens the channel link for this id; the channel's page is shown. */
    private static MainActivity openChannelLink(int targetId) {
        Host.loggedIn("13800000001", "123456");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("yinji://music/radio?targetId=" + targetId));
        link.setClass(Host.app(), MainActivity.class);
        MainActivity main = Host.launch(MainActivity.class, link);
        assertTrue(SquareTest.shown(main) instanceof ChannelDetailFragment);
        return main;
    }

    @Test
    public void aChannelThatDoesNotLoadIgnoresCollectAndShare() {
        MainActivity main = openChannelLink(99);
        Fragment page = SquareTest.shown(main);
        Host.waitForReplies(); // radio/info: 电台不存在
        int favors = Host.BACKEND.collection("favors").size();

        Host.click(page.getView().findViewById(R.id.iv_collect));
        Host.click(page.getView().findViewById(R.id.iv_share));
        Host.waitForReplies();
        assertEquals(favors, Host.BACKEND.collection("favors").size());
        assertFalse(Host.dialog() instanceof UserShareDialog);
    }

    @Test
    public void cdFoundBySearchListsAndPlaysItsSongs() {
        Host.runServices();
        MainActivity main = SquareTest.openMain();
        Host.click(SquareTest.sections(main).get(4).findViewById(R.id.ll_more));
        Fragment square = SquareTest.shown(main);
        Host.click(square.getView().findViewById(R.id.iv_share));
        Fragment search = SquareTest.shown(main);
        EditText box = search.getView().findViewById(R.id.et_search);
        box.setText("海边");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = search.getView().findViewById(R.id.rv_list);
        Host.waitUntil("cd/getList", () -> results.getAdapter().getItemCount() == 1);
        SquareTest.tapItem(results, 0);

        SongCDActivity songs = (SongCDActivity) Host.follow();
        String text = Host.text(songs.getWindow().getDecorView());
        assertTrue(text, text.contains("南方的夜"));
        assertTrue(text.contains(songs.getString(R.string.cd_song, 2)));
        SquareTest.tapItem(songs.findViewById(R.id.rv_list), 1);
        SquareTest.assertPlaying(main, "南方的夜");
    }
}
