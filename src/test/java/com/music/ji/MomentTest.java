package com.music.ji;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.music.ji.app.App;
import com.music.ji.app.Constant;
import com.music.ji.event.SelectCircleEvent;
import com.music.ji.mvp.model.entity.CircleEntity;
import com.music.ji.mvp.model.entity.MediasEntity;
import com.music.ji.mvp.model.entity.MediasUserEntity;
import com.music.ji.mvp.ui.activity.AboutVersionActivity;
import com.music.ji.mvp.ui.activity.CommentListActivity;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.mvp.ui.activity.MineActionFriendActivity;
import com.music.ji.mvp.ui.activity.ReportActivity;
import com.music.ji.mvp.ui.activity.cut.VideoAlbumActivity;
import com.music.ji.mvp.ui.activity.jiquan.JiQuanAllCircleActivity;
import com.music.ji.mvp.ui.activity.jiquan.JiQuanSubmitActivity;
import com.music.ji.mvp.ui.activity.jiquan.MomentDetailActivity;
import com.music.ji.mvp.ui.activity.square.SquareStarActivity;
import com.music.ji.mvp.ui.activity.square.SquareStarSearchActivity;
import com.music.ji.mvp.ui.fragment.HomeCircleSquareFragment;
import com.music.ji.util.ClickTransUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;

import static com.music.ji.CircleTest.USER;
import static com.music.ji.CircleTest.count;
import static com.music.ji.CircleTest.momentOnServer;
import static com.music.ji.CircleTest.openCircles;
import static com.music.ji.CircleTest.page;
import static com.music.ji.CircleTest.post;
import static com.music.ji.CircleTest.row;
import static com.music.ji.CircleTest.waitText;
import static com.music.ji.CircleTest.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Moments, comments, share and report (area 13): posting, reading, liking, commenting with an @, deleting.
 */
public class MomentTest extends AppTest {

    /** Picks an image in the picker the tapped view opens. */
    static void pickImage(Activity activity, View button) throws Exception {
        App.getApp().initUmeng(); // the picker starts with the app on a device that already agreed
        Host.click(button);
        Intent pick = Host.nextStarted();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File photo = new File(activity.getCacheDir(), "photo" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Host.run(100);
    }

    static JsonArray moments(String query) {
        return post("moment/getList?" + query).getAsJsonObject("data").getAsJsonArray("list");
    }

    private static SquareStarActivity hotMoments(MainActivity main) {
        View square = page(main, HomeCircleSquareFragment.class).getView();
        waitText(square, "精选动态");
        Host.click(square.findViewById(R.id.ll_circle_moments_more));
        return (SquareStarActivity) Host.follow();
    }

    @Test
    public void postAMomentWithAPictureInACircleAndATopic() throws Exception {
        MainActivity main = openCircles();
        Host.click(main.findViewById(R.id.iv_create_jiquan));
        JiQuanSubmitActivity post = (JiQuanSubmitActivity) Host.follow();
        Host.click(post.findViewById(R.id.ll_submit));
        assertEquals(post.getString(R.string.submit_content_tips), ShadowToast.getTextOfLatestToast());

        Host.click(post.findViewById(R.id.tv_add_topi_tips));
        JiQuanAllCircleActivity circles = (JiQuanAllCircleActivity) Host.follow();
        Host.click(row(CircleTest.shown(circles, R.id.rv_list), "民谣小站"));
        pickImage(post, row(post.findViewById(R.id.rv_img), ""));
        assertEquals("add slot, the picture, the video slot", 3, count(post.findViewById(R.id.rv_img)));
        ((EditText) post.findViewById(R.id.et_contents)).setText("#现场回忆#周末的小酒馆");
        Host.click(post.findViewById(R.id.ll_submit));
        Host.waitUntil("posted", post::isFinishing);

        JsonObject mine = moments("circleId=1").get(0).getAsJsonObject();
        assertEquals("#现场回忆#周末的小酒馆", mine.get("content").getAsString());
        assertEquals(1, mine.getAsJsonObject("user").get("id").getAsInt());
        assertEquals("现场回忆", mine.getAsJsonArray("topics").get(0).getAsJsonObject().get("name").getAsString());
        JsonObject file = mine.getAsJsonArray("files").get(0).getAsJsonObject();
        assertEquals(1, mine.getAsJsonArray("files").size());
        assertEquals(0, file.get("type").getAsInt());
        assertTrue("uploaded to the OSS stand-in", new File(post.getFilesDir(), "oss/" + file.get("path").getAsString()).isFile());
    }

    @Test
    public void postAVideoFromTheDevicesVideos() throws Exception {
        Host.loggedIn(USER, "123456");
        File video = new File(Host.app().getCacheDir(), "live.mp4");
        java.nio.file.Files.write(video.toPath(), new byte[]{0, 0, 0, 24});
        MatrixCursor rows = new MatrixCursor(new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION});
        rows.addRow(new Object[]{video.getPath(), 65000L});
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                return rows;
            }

            @Override
            public String getType(Uri uri) {
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
        shadowOf(Host.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        App.getApp().initUmeng();
        JiQuanSubmitActivity post = Host.launch(JiQuanSubmitActivity.class);
        View grid = post.findViewById(R.id.rv_img);
        Host.click(((ViewGroup) grid).getChildAt(count(grid) - 1));
        VideoAlbumActivity album = (VideoAlbumActivity) Host.follow();
        Host.click(row(album.findViewById(R.id.rv_list), "01:05"));
        assertTrue(album.isFinishing());
        ((EditText) post.findViewById(R.id.et_contents)).setText("现场视频");
        // first to a circle the server does not know: refused, so the post is sent again without it
        EventBus.getDefault().post(new SelectCircleEvent(new com.google.gson.Gson().fromJson("{\"id\":9,\"name\":\"x\"}", CircleEntity.class)));
        Host.click(post.findViewById(R.id.ll_submit));
        waitToast("圈子不存在");
        Host.waitForReplies();
        Host.click(post.findViewById(R.id.iv_clear_circle));
        Host.click(post.findViewById(R.id.ll_submit));
        Host.waitUntil("posted", post::isFinishing);
        assertEquals("the video once", 1, moments("keyword=现场视频").get(0).getAsJsonObject().getAsJsonArray("files").size());
        JsonObject file = moments("keyword=现场视频").get(0).getAsJsonObject().getAsJsonArray("files").get(0).getAsJsonObject();
        assertEquals("a video", 1, file.get("type").getAsInt());
    }

    @Test
    public void aPostNeedsTextAndKnownParts() {
        Host.loggedIn(USER, "123456");
        assertEquals("请输入内容", post("moment/create?content=&circleId=1").get("message").getAsString());
        assertEquals("圈子不存在", post("moment/create?content=hi&circleId=9").get("message").getAsString());
        assertEquals("歌曲不存在", post("moment/create?content=hi&mediaId=99").get("message").getAsString());
        assertEquals(0, post("moment/create?content=hi&singerId=1").get("code").getAsInt());
        JsonObject plain = moments("keyword=hi").get(0).getAsJsonObject();
        assertTrue(plain.getAsJsonArray("topics").isEmpty());
        assertEquals("夏川", plain.getAsJsonObject("singer").get("name").getAsString());
        assertFalse(plain.has("circle"));
    }

    @Test
    public void hotMomentsAndMomentSearch() {
        MainActivity main = openCircles();
        SquareStarActivity hot = hotMoments(main);
        waitText(hot.findViewById(R.id.rv_list), "新歌《海边的风》");
        assertEquals("all three, the most liked first", 3, count(hot.findViewById(R.id.rv_list)));

        Host.click(main.findViewById(R.id.iv_search));
        SquareStarSearchActivity search = (SquareStarSearchActivity) Host.follow();
        CircleTest.search(search, "现场");
        waitText(search.findViewById(R.id.rv_list), "第一次去看现场");
        assertEquals(1, count(search.findViewById(R.id.rv_list)));
    }

    @Test
    public void aMomentsPageShowsItsSongCommentsAndFollowsItsAuthor() {
        Host.loggedIn(USER, "123456");
        assertEquals(0, post("comment/create?targetType=5&targetId=1&content=好听").get("code").getAsInt());
        MainActivity main = openCircles();
        View square = page(main, HomeCircleSquareFragment.class).getView();
        Host.click(row(square.findViewById(R.id.rv_circle_moment), "海边的风"));
        MomentDetailActivity detail = (MomentDetailActivity) Host.follow();
        View v = detail.getWindow().getDecorView();
        waitText(v.findViewById(R.id.tv_content), "新歌《海边的风》上线了");
        assertEquals("海边的风", ((TextView) detail.findViewById(R.id.tv_song_name)).getText().toString());
        assertEquals("夏川", ((TextView) detail.findViewById(R.id.tv_nickname)).getText().toString());
        waitText(detail.findViewById(R.id.rv_list), "好听");

        // a finger on the picture: the picture passes the tap to its row, which opens the viewer
        View picture = ((ViewGroup) ((ViewGroup) detail.findViewById(R.id.rl_img_group1)).getChildAt(0)).getChildAt(0);
        int[] at = new int[2];
        picture.getLocationInWindow(at);
        long t = android.os.SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, at[0] + 10, at[1] + 10, 0));
        }
        Host.run(100);
        assertTrue(Host.dialog() != null);
        Host.dialog().dismiss();
        Host.click(detail.findViewById(R.id.iv_header));
        assertEquals(3, SearchTest.started().<MediasUserEntity>getParcelableExtra("userEntity").getId());

        TextView follow = detail.findViewById(R.id.tv_action);
        assertEquals(detail.getString(R.string.guanzhu_has), follow.getText().toString());
        Host.click(follow);
        Host.waitUntil("unfollowed", () -> detail.getString(R.string.add_action).equals(follow.getText().toString()));
        assertEquals(0, momentOnServer(1).getAsJsonObject("user").get("focusingFlag").getAsInt());
        Host.click(follow);
        Host.waitUntil("followed", () -> detail.getString(R.string.guanzhu_has).equals(follow.getText().toString()));
    }

    @Test
    public void likeAMomentAndCommentOnItWithAnAt() {
        MainActivity main = openCircles();
        SquareStarActivity hot = hotMoments(main);
        View list = hot.findViewById(R.id.rv_list);
        View first = row(list, "新歌《海边的风》");
        Host.click(first.findViewById(R.id.ll_zan));
        Host.waitUntil("liked", () -> momentOnServer(1).get("zanFlag").getAsInt() == 1);
        Host.waitForReplies(); // the row learns it is liked from the answer
        Host.click(row(list, "新歌《海边的风》").findViewById(R.id.ll_zan));
        Host.waitUntil("unliked", () -> momentOnServer(1).get("zanFlag").getAsInt() == 0);

        Host.click(row(list, "新歌《海边的风》").findViewById(R.id.ll_comment));
        Dialog dialog = Host.dialog();
        Host.click(dialog.findViewById(R.id.tv_call));
        MineActionFriendActivity friends = (MineActionFriendActivity) Host.follow();
        View followed = friends.findViewById(R.id.rv_list);
        waitText(followed, "周一鸣");
        assertEquals("the users I follow", 2, count(followed));
        Host.click(row(followed, "周一鸣"));
        assertTrue(friends.isFinishing());
        EditText input = dialog.findViewById(R.id.et_comment);
        assertEquals("@周一鸣 ", input.getText().toString());
        input.append("一起听");
        Host.click(dialog.findViewById(R.id.tv_submit_comment));
        Host.waitUntil("commented", () -> momentOnServer(1).get("commentCount").getAsInt() == 1);
        JsonObject comment = post("comment/getList?targetType=5&targetId=1").getAsJsonObject("data")
                .getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("@周一鸣 一起听", comment.get("content").getAsString());
    }

    @Test
    public void onlyMyOwnMomentOffersDelete() {
        MainActivity main = openCircles();
        SquareStarActivity hot = hotMoments(main);
        View list = hot.findViewById(R.id.rv_list);
        row(list, "新歌《海边的风》").performLongClick();
        assertNull("not mine", Host.dialog());
        row(list, "第一次去看现场").performLongClick();
        Host.click(Host.dialog().findViewById(R.id.tv_delete));
        Host.waitUntil("removed", () -> count(list) == 2);
        assertEquals("动态不存在", post("moment/info?momentId=3").get("message").getAsString());
        assertEquals("只能删除自己的动态", post("moment/delete?momentId=1").get("message").getAsString());
    }

    /** The logged-in user opens the comments of song 1. */
    private static CommentListActivity songComments() {
        Host.loggedIn(USER, "123456");
        Constant.setUserData(new com.google.gson.Gson().fromJson(post("my/info").get("data"),
                com.music.ji.mvp.model.entity.MediasUserEntity.class));
        MediasEntity song = new com.google.gson.Gson().fromJson(post("media/info?mediaId=1").get("data"), MediasEntity.class);
        return Host.launch(CommentListActivity.class,
                new Intent(Host.app(), CommentListActivity.class).putExtra("mediasEntity", (android.os.Parcelable) song));
    }

    @Test
    public void aSongsCommentsPostWithAnAtDeleteMineReportOthers() {
        CommentListActivity comments = songComments();
        View list = comments.findViewById(R.id.rv_list);
        View theirs = row(list, "前奏一响就爱了");
        Host.click(theirs.findViewById(R.id.iv_zan));
        Host.waitUntil("liked", () -> Host.BACKEND.collection("zans").size() == 2);

        Host.click(comments.findViewById(R.id.rl_bottom));
        Dialog dialog = Host.dialog();
        Host.click(dialog.findViewById(R.id.tv_call));
        MineActionFriendActivity friends = (MineActionFriendActivity) Host.follow();
        Host.click(row(friends.findViewById(R.id.rv_list), "夏川"));
        ((EditText) dialog.findViewById(R.id.et_comment)).append("也来听");
        Host.click(dialog.findViewById(R.id.tv_submit_comment));
        waitText(list, "@夏川 也来听");
        assertTrue(((TextView) comments.findViewById(R.id.tv_title)).getText().toString().endsWith("(2)"));
        JsonObject stored = Host.BACKEND.collection("comments").get(1).getAsJsonObject();
        assertEquals("[{\"userId\":3,\"startPos\":0,\"endPos\":3}]", stored.get("contentExtras").getAsString());

        row(list, "前奏一响就爱了").performLongClick();
        TextView action = Host.dialog().findViewById(R.id.tv_report);
        assertEquals(comments.getString(R.string.report), action.getText().toString());
        Host.click(action);
        ReportActivity report = (ReportActivity) Host.follow();
        assertEquals(Constant.TARGETTYPE_COMMENT, report.getIntent().getIntExtra("type", 0));

        row(list, "也来听").performLongClick();
        action = Host.dialog().findViewById(R.id.tv_report);
        assertEquals(comments.getString(R.string.delete), action.getText().toString());
        Host.click(action);
        Host.waitUntil("deleted", () -> Host.BACKEND.collection("comments").size() == 1);
        Host.waitUntil("gone from the list", () -> !Host.text(list).contains("也来听"));
    }

    @Test
    public void textTypedBeforeAnAtIsKept() {
        CommentListActivity comments = songComments();
        Host.click(comments.findViewById(R.id.rl_bottom));
        Dialog dialog = Host.dialog();
        EditText input = dialog.findViewById(R.id.et_comment);
        input.setText("也来听");
        Host.click(dialog.findViewById(R.id.tv_call));
        Host.click(row(Host.follow().findViewById(R.id.rv_list), "夏川"));
        assertEquals("@夏川 也来听", input.getText().toString());
        Host.click(dialog.findViewById(R.id.tv_submit_comment));
        waitText(comments.findViewById(R.id.rv_list), "@夏川 也来听");
        JsonObject stored = Host.BACKEND.collection("comments").get(1).getAsJsonObject();
        assertEquals("[{\"userId\":3,\"startPos\":0,\"endPos\":3}]", stored.get("contentExtras").getAsString());
    }

    @Test
    public void shareASongToJiAndWeChat() {
        Host.loggedIn(USER, "123456");
        MediasEntity song = new com.google.gson.Gson().fromJson(post("media/info?mediaId=1").get("data"), MediasEntity.class);
        MainActivity main = openCircles();
        ClickTransUtils.showShareDialog(main, song);
        Host.click(Host.dialog().findViewById(R.id.ll_share_friend));
        Host.waitUntil("share recorded", () -> Host.BACKEND.collection("shares").size() == 1);
        JsonObject share = Host.BACKEND.collection("shares").get(0).getAsJsonObject();
        assertEquals(1, share.get("shareType").getAsInt());
        assertEquals(1, share.get("targetId").getAsInt());

        ClickTransUtils.showShareDialog(main, song);
        Host.click(Host.dialog().findViewById(R.id.ll_share_ji));
        JiQuanSubmitActivity post = (JiQuanSubmitActivity) Host.follow();
        assertEquals("海边的风", ((TextView) post.findViewById(R.id.tv_song_name)).getText().toString());
        ((EditText) post.findViewById(R.id.et_contents)).setText("推荐一首");
        Host.click(post.findViewById(R.id.ll_submit));
        Host.waitUntil("posted", post::isFinishing);
        assertEquals(1, moments("keyword=推荐一首").get(0).getAsJsonObject().getAsJsonObject("media").get("id").getAsInt());
    }

    @Test
    public void reportAMomentWithAReasonTextAndAPicture() throws Exception {
        Host.loggedIn(USER, "123456");
        ReportActivity report = Host.launch(ReportActivity.class, new Intent(Host.app(), ReportActivity.class)
                .putExtra("id", 2).putExtra("type", Constant.TARGETTYPE_AUTO));
        Host.click(report.findViewById(R.id.tv_submit));
        assertEquals(report.getString(R.string.report_reason), ShadowToast.getTextOfLatestToast());
        Host.click(row(report.findViewById(R.id.flowLayout), "违法犯罪"));
        ((EditText) report.findViewById(R.id.et_description)).setText("盗用他人作品");
        pickImage(report, row(report.findViewById(R.id.rv_img), ""));
        Host.click(report.findViewById(R.id.tv_submit));
        Host.waitUntil("reported", report::isFinishing);
        JsonObject stored = Host.BACKEND.collection("reports").get(0).getAsJsonObject();
        assertEquals("违法犯罪", stored.get("reason").getAsString());
        assertEquals(5, stored.get("targetType").getAsInt());
        assertEquals(2, stored.get("targetId").getAsInt());
        assertEquals("盗用他人作品", stored.get("description").getAsString());
        assertTrue(stored.get("imagePath").getAsString().matches("\\[\".+\"]"));
        assertEquals("举报对象不存在", post("report/create?targetType=10&targetId=9&reason=x").get("message").getAsString());

        MediasEntity song = new com.google.gson.Gson().fromJson(post("media/info?mediaId=2").get("data"), MediasEntity.class);
        ClickTransUtils.mediaMoreClick(Host.launch(AboutVersionActivity.class), java.util.Collections.singletonList(song), 0);
        androidx.recyclerview.widget.RecyclerView more = Host.dialog().findViewById(R.id.rv_more);
        Host.waitUntil("media/info", () -> count(more) == 10);
        more.scrollToPosition(9);
        Host.click(row(more, report.getString(R.string.report)));
        ReportActivity songReport = (ReportActivity) Host.follow();
        assertEquals(2, songReport.getIntent().getIntExtra("id", 0));
        assertEquals(Constant.TARGETTYPE_MUSIC, songReport.getIntent().getIntExtra("type", -1));
    }
}
