package com.music.ji;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.music.ji.app.App;
import com.music.ji.app.Constant;
import com.music.ji.mvp.ui.activity.EditUserInfoActivity;
import com.music.ji.mvp.ui.activity.FragmentPlayerActivity;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.mvp.ui.activity.SingerActivity;
import com.music.ji.mvp.ui.activity.VipCenterActivity;
import com.music.ji.mvp.ui.activity.video.VideoDetailActivity;
import com.music.ji.mvp.ui.activity.jiquan.MomentDetailActivity;
import com.music.ji.mvp.ui.fragment.CollectMediasFragment;
import com.music.ji.mvp.ui.fragment.HomeMineFragment;
import com.music.ji.mvp.ui.fragment.MineCircleFriendFragment;
import com.music.ji.mvp.ui.fragment.MineInfoFragment;
import com.music.ji.mvp.ui.fragment.PlayListDetailFragment;
import com.music.ji.mvp.ui.fragment.RecentlySongFragment;
import com.music.ji.mvp.ui.fragment.message.MessageFragment;
import com.music.ji.mvp.ui.fragment.message.MessageItemFragment;
import com.music.ji.mvp.ui.adapter.message.MessageAdapter;
import com.music.ji.service.PlayerService;
import com.music.ji.util.AppUtils;
import com.netease.nim.uikit.api.NimUIKit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Mine tab and what it opens: profiles, editing, follows, collections, recent plays, messages.
 */
public class MineTest extends AppTest {
    static final String ME = "13800000001", OTHER = "13800000002";

    /** Starts the main screen as the user and opens the Mine tab. */
    static MainActivity openMine(String phone, String password) {
        Host.runServices();
        Host.loggedIn(phone, password);
        MainActivity main = Host.launch(MainActivity.class);
        Host.waitUntil("my/info", () -> Constant.getUserData().getPhone() != null);
        Host.waitForReplies(); // the main screen's other start requests too
        Host.click(main.findViewById(R.id.ll_mine));
        return main;
    }

    static MainActivity openMine() {
        return openMine(ME, "123456");
    }

    static Fragment shown(MainActivity main) {
        Fragment top = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return top != null && top.isVisible() ? top : null;
    }

    /** The view of the page at index of the fragment's pager. */
    static View tab(Fragment pager, int index) {
        return pager.getChildFragmentManager().getFragments().get(index).getView();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The row of the list that shows the text, once the list shows it. */
    static View row(View root, int listId, String text) {
        View[] found = new View[1];
        Host.waitUntil("a row showing " + text, () -> {
            RecyclerView list = root.findViewById(listId);
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                if (Host.text(list.getChildAt(i)).contains(text)) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** A call to the server from the user's own device (another user, in most tests); it must succeed. */
    static JsonObject call(String phone, String password, String path, String... form) {
        JsonObject reply = reply(phone, password, path, form);
        assertEquals(reply.toString(), 0, reply.get("code").getAsInt());
        return reply;
    }

    /** The message the server refuses the call with. */
    static String refusal(String phone, String password, String path, String... form) {
        JsonObject reply = reply(phone, password, path, form);
        assertEquals(reply.toString(), 1, reply.get("code").getAsInt());
        return reply.get("message").getAsString();
    }

    private static JsonObject reply(String phone, String password, String path, String... form) {
        OkHttpClient client = new OkHttpClient();
        try {
            FormBody login = new FormBody.Builder().add("phone", phone)
                    .add("password", AppUtils.EncoderByMd5(password)).build();
            String cookie;
            try (Response r = client.newCall(new Request.Builder().url(Host.BACKEND.baseUrl()
                    + "login/phonePasswordLogin").post(login).build()).execute()) {
                cookie = r.header("Set-Cookie").split(";")[0];
            }
            FormBody.Builder body = new FormBody.Builder();
            for (int i = 0; i < form.length; i += 2) {
                body.add(form[i], form[i + 1]);
            }
            try (Response r = client.newCall(new Request.Builder().url(Host.BACKEND.baseUrl() + path)
                    .header("Cookie", cookie).post(body.build()).build()).execute()) {
                return JsonParser.parseString(r.body().string()).getAsJsonObject();
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    static int drawableOf(View image) {
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    /** Taps the OK of the wheel picker in front, keeping what it shows. */
    static void pickerOk() {
        Dialog picker = Host.dialog();
        Host.click(row(picker.getWindow().getDecorView(), Host.app().getString(android.R.string.ok)));
    }

    private static View row(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = row(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void mineTabShowsMeMyCountsVipAndUnreadMessages() {
        MainActivity main = openMine();
        View mine = shown(main).getView();
        assertEquals("林小满", text(mine, R.id.tv_nickname));
        assertTrue(text(mine, R.id.tv_follow).startsWith("2"));
        assertTrue(text(mine, R.id.tv_action_num).contains("1"));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.rl_vip).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.rl_open_vip).getVisibility());
        // two system notices nobody has read yet
        Host.waitUntil("the summary", () -> drawableOf(mine.findViewById(R.id.iv_msg_tips)) == R.drawable.mine_msg_tips);

        int[] entries = {R.id.ll_recently, R.id.ll_collect, R.id.ll_my_circle, R.id.iv_msg_tips};
        Class<?>[] pages = {RecentlySongFragment.class, CollectMediasFragment.class, MineCircleFriendFragment.class,
                MessageFragment.class};
        for (int i = 0; i < entries.length; i++) {
            Host.click(mine.findViewById(entries[i]));
            assertEquals(pages[i], shown(main).getClass());
            main.onBackPressed();
            Host.run(100);
        }
        Host.click(mine.findViewById(R.id.rl_vip_center));
        assertTrue(Host.follow() instanceof VipCenterActivity);
    }

    @Test
    public void aUserWithoutVipIsOfferedItAndReadMessagesLeaveNoTip() {
        call(OTHER, "abc12345", "message/getList", "type", "0");
        View mine = shown(openMine(OTHER, "abc12345")).getView();
        assertEquals(View.GONE, mine.findViewById(R.id.rl_vip).getVisibility());
        Host.run(1000);
        assertEquals(R.drawable.mine_msg, drawableOf(mine.findViewById(R.id.iv_msg_tips)));
        Host.click(mine.findViewById(R.id.rl_open_vip));
        assertTrue(Host.follow() instanceof VipCenterActivity);
    }

    @Test
    public void myProfileCanBeEditedAnothersFollowed() {
        MainActivity main = openMine();
        Host.click(shown(main).getView().findViewById(R.id.rl_user_head));
        MineInfoFragment profile = (MineInfoFragment) shown(main);
        View page = profile.getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_edit).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.tv_action).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.tv_nim).getVisibility());
        row(page, R.id.rv_list, "深夜独处");
        row(profile.getChildFragmentManager().getFragments().get(1).getView(), R.id.rv_list, "第一次去看现场");

        // following: 周一鸣 and 夏川; 周一鸣's profile from his avatar
        Host.click(page.findViewById(R.id.tv_action_num));
        FragmentPlayerActivity list = (FragmentPlayerActivity) Host.follow();
        Host.click(row(list.getWindow().getDecorView(), R.id.rv_list, "周一鸣").findViewById(R.id.iv_header));
        FragmentPlayerActivity other = (FragmentPlayerActivity) Host.follow();
        View his = other.getWindow().getDecorView();
        Host.waitUntil("user/info", () -> text(his, R.id.tv_fan_num).contains("1"));
        assertEquals(View.GONE, his.findViewById(R.id.tv_edit).getVisibility());
        assertEquals(other.getString(R.string.guanzhu_has), text(his, R.id.tv_action));
        Host.click(his.findViewById(R.id.tv_action));
        Host.waitUntil("the unfollow", () -> other.getString(R.string.add_action).equals(text(his, R.id.tv_action)));
        Host.click(his.findViewById(R.id.tv_action));
        Host.waitUntil("the follow", () -> other.getString(R.string.guanzhu_has).equals(text(his, R.id.tv_action)));
        // 夏川 is a singer: a tap on the row opens the singer page
        Host.click(row(list.getWindow().getDecorView(), R.id.rv_list, "夏川"));
        assertTrue(Host.follow() instanceof SingerActivity);
    }

    @Test
    public void editingMyProfileSavesItAndMineShowsIt() throws Exception {
        MainActivity main = openMine();
        App.getApp().initUmeng(); // the uploads start with the app on a device that already agreed
        Host.click(shown(main).getView().findViewById(R.id.rl_user_head));
        Host.click(shown(main).getView().findViewById(R.id.tv_edit));
        ActivityController<EditUserInfoActivity> controller = Robolectric.buildActivity(EditUserInfoActivity.class,
                Host.nextStarted()).setup();
        EditUserInfoActivity edit = controller.get();

        Host.click(edit.findViewById(R.id.rl_gender));
        pickerOk();
        Host.click(edit.findViewById(R.id.rl_area));
        pickerOk();
        Host.click(edit.findViewById(R.id.rl_birthday));
        pickerOk();
        shadowOf(Host.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Host.click(edit.findViewById(R.id.rl_user_head));
        Activity picker = Host.follow();
        File photo = new File(Host.app().getCacheDir(), "me.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(edit).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ((TextView) edit.findViewById(R.id.et_nickname)).setText("小满");
        controller.pause();

        Host.waitUntil("my/update", () -> "小满".equals(Host.BACKEND.user(ME).get("nickName").getAsString()));
        Host.waitForReplies(); // each field went in its own my/update
        JsonObject saved = Host.BACKEND.user(ME);
        assertEquals(0, saved.get("sex").getAsInt());
        assertEquals(110100, saved.get("cityId").getAsInt());
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").parse("1990-07-15").getTime(),
                saved.get("birthDate").getAsLong());
        String head = saved.get("headPhotoPath").getAsString();
        assertFalse(head.equals("img/user/1.jpg"));
        Host.waitUntil("the upload", () -> new File(Host.app().getFilesDir(), "oss/" + head).isFile());

        // back on the profile, my/info again; Mine follows through UpdateUserInfoEvent
        shown(main).onStart();
        Host.waitUntil("Mine to show the new name", () -> "小满".equals(Constant.getUserData().getNickName()));
        main.onBackPressed();
        Host.run(100);
        assertEquals("小满", text(shown(main).getView(), R.id.tv_nickname));
    }

    @Test
    public void aSingerOpensTheirSingerPageFromTheEditor() {
        MainActivity main = openMine("13800000003", "654321");
        Host.click(shown(main).getView().findViewById(R.id.rl_user_head));
        Host.click(shown(main).getView().findViewById(R.id.tv_edit));
        EditUserInfoActivity edit = (EditUserInfoActivity) Host.follow();
        assertEquals("夏川", text(edit.getWindow().getDecorView(), R.id.tv_home));
        Host.click(edit.findViewById(R.id.rl_home));
        assertEquals(1, ((SingerActivity) Host.follow()).getIntent().getIntExtra("singerId", 0));
    }

    @Test
    public void profileFieldsAreChecked() {
        assertEquals("昵称不能为空", refusal(ME, "123456", "my/update", "nickName", " "));
        assertEquals("性别无效", refusal(ME, "123456", "my/update", "nickName", "小满", "sex", "5"));
        assertEquals("地区无效", refusal(ME, "123456", "my/update", "cityId", "999"));
        assertEquals("生日无效", refusal(ME, "123456", "my/update", "birthDate",
                String.valueOf(System.currentTimeMillis() + 86_400_000L)));
        assertEquals("林小满", Host.BACKEND.user(ME).get("nickName").getAsString());
        assertEquals("用户不存在", refusal(ME, "123456", "user/info", "userId", "99"));
    }

    @Test
    public void fansListAndFollowBackFromTheFansMessages() {
        call(OTHER, "abc12345", "focus/create", "targetType", "11", "targetId", "1");
        call(ME, "123456", "focus/delete", "targetType", "11", "targetId", "2");
        MainActivity main = openMine();
        Host.click(shown(main).getView().findViewById(R.id.ll_my_circle));
        View circle = shown(main).getView();
        row(circle, R.id.rv_list, "夏川"); // whom I follow, first
        Host.click(circle.findViewById(R.id.tv_fensi));
        row(circle, R.id.rv_list, "周一鸣");
        row(circle, R.id.rv_list, "夏川");
        main.onBackPressed();
        Host.run(100);

        Host.click(shown(main).getView().findViewById(R.id.iv_msg_tips));
        Host.click(shown(main).getView().findViewById(R.id.ll_fan));
        MessageItemFragment fans = (MessageItemFragment) shown(main);
        Host.waitForReplies(); // the page asks for its list twice
        View fan = row(fans.getView(), R.id.rv_list, "周一鸣");
        assertEquals(main.getString(R.string.zan_back), text(fan, R.id.tv_zan_back));
        Host.click(fan.findViewById(R.id.tv_zan_back));
        Host.waitUntil("the follow back", () -> main.getString(R.string.guanzhu_has)
                .equals(text(row(fans.getView(), R.id.rv_list, "周一鸣"), R.id.tv_zan_back)));
        // a tap on the fan opens his profile
        Host.click(row(fans.getView(), R.id.rv_list, "周一鸣"));
        assertTrue(shown(main) instanceof MineInfoFragment);
    }

    @Test
    public void collectedSongsAndRecentPlaysShowWhatWasStored() {
        call(ME, "123456", "favor/create", "targetType", "0", "targetId", "2");
        call(ME, "123456", "my/notifyPlayback", "mediaId", "3");
        call(ME, "123456", "my/notifyPlayback", "mediaId", "4");
        call(ME, "123456", "zan/create", "targetType", "1", "targetId", "11");
        call(ME, "123456", "my/notifyPlayback", "mediaId", "11");
        MainActivity main = openMine();
        Host.click(shown(main).getView().findViewById(R.id.ll_collect));
        View songs = tab(shown(main), 0);
        row(songs, R.id.rv_song_list, "南方的夜");
        assertFalse(Host.text(songs).contains("海边的风 MV"));
        assertTrue(Host.text(songs).contains(main.getString(R.string.collect_song_num, 1)));
        row(tab(shown(main), 1), R.id.rv_song_list, "海边的风 MV");
        main.onBackPressed();
        Host.run(100);

        Host.click(shown(main).getView().findViewById(R.id.ll_recently));
        View recent = shown(main).getView();
        assertEquals(main.getString(R.string.recently_song), text(recent, R.id.tv_title));
        View newest = row(recent, R.id.rv_song_list, "纸飞机");
        RecyclerView list = recent.findViewById(R.id.rv_song_list);
        assertEquals(0, list.indexOfChild(newest));
        Host.click(row(tab(shown(main), 1), R.id.rv_song_list, "海边的风 MV"));
        assertEquals(VideoDetailActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        Host.click(row(recent, R.id.rv_song_list, "城市边缘"));
        Host.waitUntil("the song to play", () -> PlayerService.isPlaying
                && "城市边缘".equals(text(main.getWindow().getDecorView(), R.id.tv_song_name)));
    }

    @Test
    public void messagesComeFromOthersLikesCommentsAndMentions() {
        call(OTHER, "abc12345", "zan/create", "targetType", "10", "targetId", "3");
        call(OTHER, "abc12345", "comment/create", "targetType", "2", "targetId", "1", "content", "好歌单",
                "contentExtras", "");
        call(OTHER, "abc12345", "comment/create", "targetType", "0", "targetId", "1", "content", "@林小满 听这首",
                "contentExtras", "[{\"userId\":1,\"startPos\":0,\"endPos\":4}]");
        MainActivity main = openMine();
        Host.click(shown(main).getView().findViewById(R.id.iv_msg_tips));
        View center = shown(main).getView();

        Host.click(center.findViewById(R.id.ll_comment));
        Host.click(row(shown(main).getView(), R.id.rv_list, "好歌单"));
        assertTrue(shown(main) instanceof PlayListDetailFragment);
        main.onBackPressed();
        main.onBackPressed();
        Host.run(100);

        Host.click(center.findViewById(R.id.ll_call));
        View mention = row(shown(main).getView(), R.id.rv_list, "听这首");
        assertTrue(Host.text(mention).contains("海边的风"));
        main.onBackPressed();
        Host.run(100);

        Host.click(center.findViewById(R.id.ll_zan));
        Host.waitForReplies(); // the page asks for its list twice: both count as read before the next like
        Host.click(row(shown(main).getView(), R.id.rv_list, "周一鸣"));
        assertTrue(Host.follow() instanceof MomentDetailActivity);

        // a type once listed counts as read; a like after that is unread again
        JsonObject summary = call(ME, "123456", "message/getSummary").getAsJsonObject("data");
        assertEquals(0, summary.getAsJsonObject("zan").get("unreadCount").getAsInt());
        assertEquals(0, summary.getAsJsonObject("comment").get("unreadCount").getAsInt());
        call(OTHER, "abc12345", "zan/delete", "targetType", "10", "targetId", "3");
        Host.run(5);
        call(OTHER, "abc12345", "zan/create", "targetType", "10", "targetId", "3");
        summary = call(ME, "123456", "message/getSummary").getAsJsonObject("data");
        assertEquals(1, summary.getAsJsonObject("zan").get("unreadCount").getAsInt());
        assertEquals("赞了你的动态", summary.getAsJsonObject("zan").getAsJsonObject("latest").get("title").getAsString());
    }

    @Test
    public void privateChatIsForVipsAndShowsInRecentChats() {
        shadowOf(Host.app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MainActivity main = openMine();
        Host.click(shown(main).getView().findViewById(R.id.ll_my_circle));
        Host.click(row(shown(main).getView(), R.id.rv_list, "周一鸣").findViewById(R.id.iv_header));
        FragmentPlayerActivity profile = (FragmentPlayerActivity) Host.follow();
        Host.waitUntil("the IM login", () -> NimUIKit.getAccount() != null);
        Host.click(profile.findViewById(R.id.tv_nim));
        profile.finish();
        main.onBackPressed();
        Host.run(100);

        Host.click(shown(main).getView().findViewById(R.id.iv_msg_tips));
        RecyclerView list = shown(main).getView().findViewById(R.id.rv_list);
        MessageAdapter chats = (MessageAdapter) list.getAdapter();
        Host.waitUntil("the recent chat under the system row", () -> chats.getData().size() == 1
                && chats.getHeaderLayoutCount() == 1 && list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("10000002", chats.getData().get(0).getContactId());
        View chat = list.findViewHolderForAdapterPosition(chats.getHeaderLayoutCount()).itemView;
        Host.click(chat);
        assertNull("a VIP chats", Host.dialog());
        assertTrue(chat.performLongClick());
        Host.click(Host.dialog().findViewById(R.id.tv_sure));
        assertTrue(chats.getData().isEmpty());
    }
}
