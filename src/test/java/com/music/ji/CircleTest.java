package com.music.ji;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.music.ji.app.Constant;
import com.music.ji.util.AppUtils;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.mvp.ui.activity.ReportActivity;
import com.music.ji.mvp.ui.activity.jiquan.ApplyCircleActivity;
import com.music.ji.mvp.ui.activity.ApplyManagerActivity;
import com.music.ji.mvp.ui.activity.jiquan.CircleEditActivity;
import com.music.ji.mvp.ui.activity.jiquan.CircleHotListActivity;
import com.music.ji.mvp.ui.activity.jiquan.HotSearchActivity;
import com.music.ji.mvp.ui.activity.jiquan.JiQuanAllCircleActivity;
import com.music.ji.mvp.ui.activity.jiquan.JiQuanHotListActivity;
import com.music.ji.mvp.ui.activity.jiquan.JiQuanSubmitActivity;
import com.music.ji.mvp.ui.activity.jiquan.MemberManageActivity;
import com.music.ji.mvp.ui.activity.jiquan.SearchJiQuanCircleActivity;
import com.music.ji.mvp.ui.activity.square.SquareStarActivity;
import com.music.ji.mvp.ui.fragment.CircleInfoFragment;
import com.music.ji.mvp.ui.fragment.HomeCircleDistanceFragment;
import com.music.ji.mvp.ui.fragment.HomeCircleFragment;
import com.music.ji.mvp.ui.fragment.HomeCircleSquareFragment;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;

import java.io.File;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The Circles tab (area 12): square, following, nearby, all circles, search, a circle's page, its admin, topics.
 */
public class CircleTest extends AppTest {
    static final String USER = "13800000001";

    static MainActivity openCircles() {
        Host.loggedIn(USER, "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.waitUntil("my/info", () -> Constant.getUserData().getId() == 1);
        Host.waitForReplies(); // the main screen's other start requests too
        Host.click(main.findViewById(R.id.ll_ji_quan));
        return main;
    }

    static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(c)) {
                    return type.cast(c);
                }
            }
        }
        return null;
    }

    /** The row of the list that shows this text, once it shows. */
    static View row(View list, String text) {
        ViewGroup rv = (ViewGroup) list;
        View[] found = new View[1];
        Host.waitUntil("a row with " + text, () -> {
            for (int i = 0; i < rv.getChildCount(); i++) {
                if (Host.text(rv.getChildAt(i)).contains(text)) {
                    found[0] = rv.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The activity's view with this id, once it shows (lists in pages built after a reply). */
    static View shown(Activity activity, int id) {
        Host.waitUntil("view " + id, () -> activity.findViewById(id) != null);
        return activity.findViewById(id);
    }

    static int count(View list) {
        return ((RecyclerView) list).getAdapter().getItemCount();
    }

    static void waitText(View view, String text) {
        try {
            Host.waitUntil("\"" + text + "\" shown", () -> Host.text(view).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " in:\n" + Host.text(view));
        }
    }

    static void waitToast(String text) {
        Host.waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static void search(Activity activity, String words) {
        EditText search = activity.findViewById(R.id.et_search);
        search.setText(words);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The server's reply to a call as the logged-in app would send it, e.g. "circle/info?circleId=1". */
    static JsonObject post(String call) {
        String[] parts = call.split("\\?", 2);
        FormBody.Builder form = new FormBody.Builder();
        for (String pair : parts.length > 1 ? parts[1].split("&") : new String[0]) {
            form.add(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
        }
        Request request = new Request.Builder().url(Host.BACKEND.baseUrl() + parts[0])
                .header("Cookie", AppUtils.getCookie()).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static JsonObject circleOnServer(int id) {
        return post("circle/info?circleId=" + id).getAsJsonObject("data");
    }

    static JsonObject momentOnServer(int id) {
        return post("moment/info?momentId=" + id).getAsJsonObject("data");
    }

    private static CircleInfoFragment openCircle(MainActivity main, String name) {
        View square = page(main, HomeCircleSquareFragment.class).getView();
        Host.click(row(square.findViewById(R.id.rv_jxq), name));
        CircleInfoFragment circle = page(main, CircleInfoFragment.class);
        waitText(circle.getView().findViewById(R.id.tv_name), name);
        Host.waitForReplies(); // the page asks for its moments twice, and for circle/info
        return circle;
    }

    @Test
    public void squareShowsItsSectionsAndItsMoreLinksOpenTheirLists() {
        MainActivity main = openCircles();
        View v = page(main, HomeCircleSquareFragment.class).getView();
        waitText(v.findViewById(R.id.rv_jxq), "夜猫子乐迷");
        String shown = Host.text(v);
        assertTrue(shown.contains("民谣小站"));
        assertTrue(shown.contains("今天听什么\n2条动态"));
        // the most liked moment, and the newest of a verified author
        assertTrue(Host.text(v.findViewById(R.id.rv_circle_moment)).contains("新歌《海边的风》上线了"));
        assertTrue(Host.text(v.findViewById(R.id.rv_star_moment)).contains("通勤路上循环了一整周"));

        View liked = row(v.findViewById(R.id.rv_circle_moment), "海边的风");
        Host.click(liked.findViewById(R.id.ll_zan));
        waitText(liked.findViewById(R.id.tv_circle_zan_num), "2");
        assertTrue(liked.findViewById(R.id.iv_zan).isSelected());

        Host.click(v.findViewById(R.id.ll_quanzi_more));
        assertTrue(Host.follow() instanceof JiQuanAllCircleActivity);
        Host.click(v.findViewById(R.id.ll_quanzi_hot_more));
        assertTrue(Host.follow() instanceof JiQuanHotListActivity);
        Host.click(v.findViewById(R.id.ll_circle_moments_more));
        SquareStarActivity hot = (SquareStarActivity) Host.follow();
        waitText(hot.findViewById(R.id.rv_list), "第一次去看现场");
    }

    @Test
    public void followingPageShowsMyCirclesAndTheirMomentsAndNearbyTheClosest() {
        com.lannovio.lib.utils.DataHelper.setStringSF(Host.app(), "lat", "39.9");
        com.lannovio.lib.utils.DataHelper.setStringSF(Host.app(), "lng", "116.4");
        MainActivity main = openCircles();
        Host.click(main.findViewById(R.id.tv_follow));
        View following = page(main, HomeCircleFragment.class).getView();
        Host.waitForReplies(); // the followed circles and their moments come in two replies
        waitText(following, "第一次去看现场");
        assertTrue(Host.text(following).contains("民谣小站\n夜猫子乐迷"));
        assertEquals("header and three moments", 4, count(following.findViewById(R.id.rv_list)));

        Host.click(main.findViewById(R.id.tv_around));
        View nearby = page(main, HomeCircleDistanceFragment.class).getView();
        waitText(nearby, "第一次去看现场");
        assertEquals("Beijing, then Shenzhen; one has no location", 2, count(nearby.findViewById(R.id.rv_list)));
    }

    @Test
    public void allCirclesByStyleAndTheOnePickedGoesToThePost() {
        JiQuanSubmitActivity post = Host.launch(JiQuanSubmitActivity.class);
        Host.click(post.findViewById(R.id.tv_add_topi_tips));
        JiQuanAllCircleActivity all = (JiQuanAllCircleActivity) Host.follow();
        Host.click(row(shown(all, R.id.rv_list), "民谣小站"));
        assertTrue(all.isFinishing());
        assertEquals("民谣小站", ((TextView) post.findViewById(R.id.tv_xiaoquan_name)).getText().toString());
        assertEquals(View.VISIBLE, post.findViewById(R.id.ll_xiaoquan).getVisibility());
    }

    @Test
    public void searchCirclesFollowThemAndApplyForANewOne() {
        Host.loggedIn(USER, "123456");
        SearchJiQuanCircleActivity search = Host.launch(SearchJiQuanCircleActivity.class);
        search(search, "夜猫");
        View list = search.findViewById(R.id.rv_circle);
        Host.click(row(list, "夜猫子乐迷").findViewById(R.id.tv_action));
        assertFalse(Host.text(list).contains("民谣小站"));
        Host.waitUntil("unfollowed", () -> circleOnServer(2).get("focusedCount").getAsInt() == 2);
        waitText(list, "2 粉丝");
        Host.click(row(list, "夜猫子乐迷").findViewById(R.id.tv_action));
        Host.waitUntil("followed again", () -> circleOnServer(2).get("focusedCount").getAsInt() == 3);

        Host.click(search.findViewById(R.id.tv_apply));
        ApplyCircleActivity apply = (ApplyCircleActivity) Host.follow();
        ((EditText) apply.findViewById(R.id.et_name)).setText("摇滚现场");
        Host.click(apply.findViewById(R.id.tv_submit));
        Host.waitUntil("applied", apply::isFinishing);
        assertEquals("摇滚现场", Host.BACKEND.collection("circlePendings").get(0).getAsJsonObject().get("name").getAsString());

        apply = Host.launch(ApplyCircleActivity.class);
        ((EditText) apply.findViewById(R.id.et_name)).setText("民谣小站");
        Host.click(apply.findViewById(R.id.tv_submit));
        Host.run(1500);
        assertFalse("a taken name is refused", apply.isFinishing());
        assertEquals(1, Host.BACKEND.collection("circlePendings").size());
    }

    @Test
    public void circlePageFollowsSortsReportsAndItsAdminPins() {
        MainActivity main = openCircles();
        CircleInfoFragment page = openCircle(main, "夜猫子乐迷");
        View v = page.getView();
        TextView follow = v.findViewById(R.id.tv_action);
        assertEquals(main.getString(R.string.guanzhu_has), follow.getText().toString());
        Host.click(follow);
        Host.waitUntil("unfollowed", () -> main.getString(R.string.add_action).equals(follow.getText().toString()));
        assertEquals(2, circleOnServer(2).get("focusedCount").getAsInt());

        View list = v.findViewById(R.id.rv_list);
        assertTrue(Host.text(row(list, "通勤路上")).contains("周一鸣"));
        assertFalse(Host.text(list).contains("海边的风"));

        row(list, "通勤路上").performLongClick();
        Dialog sheet = Host.dialog();
        Host.click(sheet.findViewById(R.id.tv_top));
        Host.waitUntil("pinned", () -> momentOnServer(2).get("sortValue").getAsInt() == Integer.MAX_VALUE);
        waitText(list, main.getString(R.string.pin_to_top));

        Host.click(v.findViewById(R.id.iv_share));
        Host.click(Host.dialog().findViewById(R.id.tv_report));
        ReportActivity report = (ReportActivity) Host.follow();
        assertEquals(2, report.getIntent().getIntExtra("id", 0));
        assertEquals(Constant.TARGETTYPE_CIRCLE, report.getIntent().getIntExtra("type", 0));
    }

    @Test
    public void adminEditsManagesMembersAndResignsAnyoneElseApplies() throws Exception {
        MainActivity main = openCircles();
        CircleInfoFragment page = openCircle(main, "夜猫子乐迷");
        View v = page.getView();
        TextView manager = v.findViewById(R.id.tv_apply_manager);
        assertEquals(main.getString(R.string.circle_manager), manager.getText().toString());

        Host.click(manager);
        Host.click(Host.dialog().findViewById(R.id.tv_edit));
        CircleEditActivity edit = (CircleEditActivity) Host.follow();
        ((EditText) edit.findViewById(R.id.et_name)).setText("夜猫子");
        MomentTest.pickImage(edit, edit.findViewById(R.id.rl_background)); // a new background saves at once
        Host.waitUntil("saved", edit::isFinishing);
        JsonObject saved = circleOnServer(2);
        assertEquals("夜猫子", saved.get("name").getAsString());
        assertTrue("uploaded", new File(edit.getFilesDir(), "oss/" + saved.get("backgroundPath").getAsString()).isFile());

        Host.click(manager);
        Host.click(Host.dialog().findViewById(R.id.tv_member));
        MemberManageActivity members = (MemberManageActivity) Host.follow();
        View member = row(members.findViewById(R.id.rv_member), "夏川");
        Host.click(member.findViewById(R.id.tv_remove));
        Host.waitUntil("removed", () -> circleOnServer(2).get("focusedCount").getAsInt() == 2);
        Host.waitUntil("the list without them", () -> !Host.text(members.findViewById(R.id.rv_member)).contains("夏川"));

        Host.click(manager);
        Host.click(Host.dialog().findViewById(R.id.tv_exit));
        Host.click(Host.dialog().findViewById(R.id.tv_sure));
        Host.waitUntil("resigned", () -> main.getString(R.string.apply_circle_manager).equals(manager.getText().toString()));

        Host.click(manager);
        ApplyManagerActivity apply = (ApplyManagerActivity) Host.follow();
        MomentTest.pickImage(apply, row(apply.findViewById(R.id.rv_img), ""));
        JsonObject pending = sendApplication(apply);
        assertEquals(2, pending.get("circleId").getAsInt());
        assertEquals("每天都在圈子里", pending.get("description").getAsString());
    }

    /** Fills in the admin application, sends it and returns it as the server stored it. */
    static JsonObject sendApplication(ApplyManagerActivity apply) {
        ((EditText) apply.findViewById(R.id.et_description)).setText("每天都在圈子里");
        ((EditText) apply.findViewById(R.id.et_mail)).setText("lin@example.com");
        ((EditText) apply.findViewById(R.id.et_real_name)).setText("林小满");
        Host.click(apply.findViewById(R.id.tv_submit));
        Host.waitUntil("applied", apply::isFinishing);
        return Host.BACKEND.collection("adminPendings").get(0).getAsJsonObject();
    }

    @Test
    public void anAdminApplicationWhosePhotoDoesNotUploadGoesOutWithoutIt() throws Exception {
        Host.loggedIn(USER, "123456");
        ApplyManagerActivity apply = Host.launch(ApplyManagerActivity.class,
                new Intent(Host.app(), ApplyManagerActivity.class).putExtra("id", 1).putExtra("name", "民谣小站"));
        MomentTest.pickImage(apply, row(apply.findViewById(R.id.rv_img), ""));
        File bucket = new File(apply.getFilesDir(), "oss");
        bucket.delete();
        assertTrue("the upload cannot be stored", bucket.createNewFile());
        JsonObject pending = sendApplication(apply);
        assertEquals(1, pending.get("circleId").getAsInt());
        assertEquals("", pending.get("headPhotoPath").getAsString());
    }

    @Test
    public void aMemberIsNoAdminOnTheServer() {
        MainActivity main = openCircles();
        CircleInfoFragment page = openCircle(main, "民谣小站");
        View v = page.getView();
        assertEquals(main.getString(R.string.apply_circle_manager),
                ((TextView) v.findViewById(R.id.tv_apply_manager)).getText().toString());
        row(v.findViewById(R.id.rv_list), "第一次去看现场").performLongClick();
        Host.click(Host.dialog().findViewById(R.id.tv_top));
        Host.run(1500);
        assertEquals(0, momentOnServer(3).get("sortValue").getAsInt());

        for (String call : new String[]{"circle/update?circleId=1&name=x", "circle/getMemberList?circleId=1",
                "circle/removeMembers?circleId=1&userIds=[3]", "circle/deleteAdmin?circleId=1"}) {
            assertEquals(call, "只有圈子管理员可以操作", post(call).get("message").getAsString());
        }
        assertEquals("不能移除管理员", post("circle/removeMembers?circleId=2&userIds=[1]").get("message").getAsString());
    }

    @Test
    public void hotTopicsSearchATopicsPageAndPickingOneForAPost() {
        Host.loggedIn(USER, "123456");
        JiQuanHotListActivity hot = Host.launch(JiQuanHotListActivity.class);
        View list = hot.findViewById(R.id.viewpager);
        waitText(list, "今天听什么");
        assertFalse("style 121 only", Host.text(((ViewGroup) list).getChildAt(0)).contains("现场回忆"));

        Host.click(hot.findViewById(R.id.iv_share));
        HotSearchActivity search = (HotSearchActivity) Host.follow();
        search(search, "现场");
        waitText(search.findViewById(R.id.rv_list), "1条动态");
        assertFalse(Host.text(search.findViewById(R.id.rv_list)).contains("今天听什么"));
        Host.click(row(search.findViewById(R.id.rv_list), "1条动态"));
        assertEquals(CircleHotListActivity.class.getName(), SearchTest.started().getComponent().getClassName());

        Host.click(row(hot.findViewById(R.id.rv_list), "今天听什么"));
        CircleHotListActivity topic = (CircleHotListActivity) Host.follow();
        waitText(topic.findViewById(R.id.rv_list), "通勤路上循环了一整周");
        assertFalse(Host.text(topic.findViewById(R.id.rv_list)).contains("第一次去看现场"));
        Host.click(topic.findViewById(R.id.iv_submit));
        JiQuanSubmitActivity post = (JiQuanSubmitActivity) Host.follow();
        assertEquals("#今天听什么#", ((EditText) post.findViewById(R.id.et_contents)).getText().toString());

        Host.click(post.findViewById(R.id.tv_add_topic));
        Intent pick = Host.nextStarted();
        assertEquals(1, pick.getIntExtra("select_topic", 0));
        JiQuanHotListActivity picker = Host.launch(JiQuanHotListActivity.class, pick);
        Host.click(row(picker.findViewById(R.id.rv_list), "今天听什么"));
        assertTrue(picker.isFinishing());
        org.robolectric.Shadows.shadowOf(post).receiveResult(pick, 104,
                org.robolectric.Shadows.shadowOf(picker).getResultIntent());
        assertEquals("#今天听什么##今天听什么#", ((EditText) post.findViewById(R.id.et_contents)).getText().toString());
        assertNull(Host.nextStarted());
    }
}
