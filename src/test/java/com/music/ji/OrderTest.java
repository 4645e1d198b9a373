package com.music.ji;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonObject;
import com.music.ji.app.App;
import com.music.ji.mvp.ui.activity.ActionCenterActivity;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.mvp.ui.activity.order.AddPersonActivity;
import com.music.ji.mvp.ui.activity.order.AddressActivity;
import com.music.ji.mvp.ui.activity.order.ChooseAddressActivity;
import com.music.ji.mvp.ui.activity.order.ChooseTickerActivity;
import com.music.ji.mvp.ui.activity.order.MineOrderActivity;
import com.music.ji.mvp.ui.activity.order.OrderCancelActivity;
import com.music.ji.mvp.ui.activity.order.OrderCheckActivity;
import com.music.ji.mvp.ui.activity.order.OrderCheckTickerActivity;
import com.music.ji.mvp.ui.activity.order.OrderDetailActivity;
import com.music.ji.mvp.ui.activity.store.GoodsDetailActivity;
import com.music.ji.mvp.ui.activity.store.TickerDetailActivity;
import com.music.ji.mvp.ui.fragment.OrderFragment;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static com.music.ji.StoreTest.USER;
import static com.music.ji.StoreTest.tapRow;
import static com.music.ji.StoreTest.text;
import static com.music.ji.StoreTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shipping addresses, ticket holders, my orders and the points centre.
 */
public class OrderTest extends AppTest {

    @After
    public void noPaymentService() {
        WXAPIFactory.setTestReceiver(null);
    }

    /** Hands the result of the finished screen back to the screen that started it for one. */
    static void returnResult(Activity from, Activity to) {
        assertTrue(from.isFinishing());
        ShadowActivity finished = shadowOf(from);
        shadowOf(to).receiveResult(from.getIntent(), finished.getResultCode(), finished.getResultIntent());
        Host.run(100);
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Taps the first view under root that shows this text. */
    static void tapText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            Host.click(root);
            return;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            tapText(((ViewGroup) root).getChildAt(i), text);
        }
    }

    static int checkMark(RecyclerView list, int row) {
        ImageView check = list.getChildAt(row).findViewById(R.id.iv_check);
        return shadowOf(check.getDrawable()).getCreatedFromResId();
    }

    static RecyclerView rows(Activity screen, int count) {
        RecyclerView list = screen.findViewById(R.id.rv_list);
        Host.waitUntil(count + " rows", () -> list.getAdapter().getItemCount() == count && list.getChildCount() == count);
        return list;
    }

    /** The ticket order confirmation of the first show's first seat, from the Store tab. */
    static OrderCheckTickerActivity ticketCheck() {
        tapRow(StoreTest.section(StoreTest.openStore(USER, "123456"), "演出门票"), 0);
        TickerDetailActivity ticket = (TickerDetailActivity) Host.follow();
        Host.waitUntil("commodity/info", () -> text(ticket, R.id.tv_name).length() > 0);
        Host.click(ticket.findViewById(R.id.tv_buy));
        Host.click(Host.dialog().findViewById(R.id.tv_sure));
        return (OrderCheckTickerActivity) Host.follow();
    }

    /** My orders, from the drawer. */
    static MineOrderActivity openOrders() {
        Host.loggedIn(USER, "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.click(main.findViewById(R.id.iv_menu));
        Host.click(main.findViewById(R.id.rl_orders));
        return (MineOrderActivity) Host.follow();
    }

    /** The rows of the orders tab at index, once shown. */
    static RecyclerView tab(MineOrderActivity orders, int index, int count) {
        SlidingTabLayout tabs = orders.findViewById(R.id.slidLayout);
        Host.click((View) tabs.getTitleView(index).getParent());
        View[] page = new View[1];
        Host.waitUntil("tab " + index, () -> {
            for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
                if (f instanceof OrderFragment && f.isResumed() && f.getArguments().getInt("index") == index) {
                    page[0] = f.getView();
                }
            }
            RecyclerView list = page[0] == null ? null : page[0].findViewById(R.id.rv_list);
            return list != null && list.getAdapter().getItemCount() == count && list.getChildCount() == count;
        });
        return page[0].findViewById(R.id.rv_list);
    }

    static JsonObject order(int id) {
        for (JsonObject o : Host.BACKEND.orders(USER)) {
            if (o.get("id").getAsInt() == id) {
                return o;
            }
        }
        return null;
    }

    static void confirmDialog() {
        Dialog dialog = Host.dialog();
        Host.click(dialog.findViewById(R.id.tv_sure));
    }

    @Test
    public void addressesAreChosenEditedAndMadeDefault() {
        OrderCheckActivity check = StoreTest.buy(StoreTest.openGoods(USER, "123456"), 1);
        Host.waitUntil("the default address", () -> text(check, R.id.tv_receiver_name).startsWith("林小满"));
        Host.click(check.findViewById(R.id.ll_receiver));
        ChooseAddressActivity choose = (ChooseAddressActivity) Host.follow();
        RecyclerView list = rows(choose, 2);
        assertEquals("浙江省杭州市西湖区文三路199号", ((TextView) list.getChildAt(1).findViewById(R.id.tv_address)).getText().toString());
        Host.click(choose.findViewById(R.id.tv_right));
        assertEquals(choose.getString(R.string.add_address), text(Host.follow(), R.id.tv_create));

        Host.click(list.getChildAt(1).findViewById(R.id.ll_default));
        Host.waitUntil("the new default", () -> checkMark(list, 1) == R.drawable.check_order_points_selected);
        assertEquals(R.drawable.shape_check_normal, checkMark(list, 0));

        Host.click(list.getChildAt(1).findViewById(R.id.ll_edit));
        AddressActivity edit = (AddressActivity) Host.follow();
        assertEquals("浙江省 杭州市 西湖区", text(edit, R.id.tv_area));
        type(edit, R.id.et_detail, "文三路200号");
        Host.click(edit.findViewById(R.id.tv_create));
        Host.waitUntil("post/updateAddress", edit::isFinishing);
        returnResult(edit, choose);
        Host.waitUntil("the list again", () -> Host.text(list).contains("文三路200号"));

        Host.click(list.getChildAt(1));
        returnResult(choose, check);
        assertEquals("浙江省杭州市西湖区文三路200号", text(check, R.id.tv_receiver_info));
    }

    @Test
    public void aFirstAddressIsAddedWithTheAreaPickerAndIsTheDefault() {
        OrderCheckActivity check = StoreTest.buy(StoreTest.openGoods("13800000003", "654321"), 1);
        Host.click(check.findViewById(R.id.ll_receiver));
        ChooseAddressActivity choose = (ChooseAddressActivity) Host.follow();
        rows(choose, 0);
        Host.click(choose.findViewById(R.id.tv_right));
        AddressActivity add = (AddressActivity) Host.follow();
        type(add, R.id.et_name, "夏川");
        type(add, R.id.et_phone_num, "13800000003");
        type(add, R.id.et_detail, "科技园南区1栋");
        Host.click(add.findViewById(R.id.tv_create));
        assertEquals(add.getString(R.string.choose_area_tips), ShadowToast.getTextOfLatestToast());

        Host.click(add.findViewById(R.id.rl_area));
        tapText(Host.dialog().getWindow().getDecorView(), add.getString(android.R.string.ok));
        Host.run(100);
        assertEquals("北京市 北京市 东城区", text(add, R.id.tv_area));
        Host.click(add.findViewById(R.id.tv_create));
        Host.waitUntil("post/createAddress", add::isFinishing);
        returnResult(add, choose);

        RecyclerView list = rows(choose, 1);
        assertEquals(R.drawable.check_order_points_selected, checkMark(list, 0));
        Host.click(list.getChildAt(0));
        returnResult(choose, check);
        assertEquals("北京市北京市东城区科技园南区1栋", text(check, R.id.tv_receiver_info));
    }

    @Test
    public void ticketHoldersAreAddedChosenAndMadeDefault() {
        OrderCheckTickerActivity check = ticketCheck();
        Host.waitUntil("the default holder", () -> text(check, R.id.tv_receiver_name).startsWith("林小满"));
        Host.click(check.findViewById(R.id.ll_receiver));
        ChooseTickerActivity choose = (ChooseTickerActivity) Host.follow();
        rows(choose, 1);
        Host.click(choose.findViewById(R.id.tv_right));
        AddPersonActivity add = (AddPersonActivity) Host.follow();
        type(add, R.id.et_name, "林大海");
        type(add, R.id.et_phone_num, "13900000009");
        type(add, R.id.et_card_num, "11010519900101123");
        Host.click(add.findViewById(R.id.rl_gender));
        Dialog genders = Host.dialog();
        tapText(genders.getWindow().getDecorView(), add.getString(android.R.string.ok));
        assertEquals(add.getString(R.string.female), text(add, R.id.tv_gender));
        Host.click(add.findViewById(R.id.tv_create));
        Host.run(1000);
        assertFalse("an ID number has 18 characters", add.isFinishing());

        type(add, R.id.et_card_num, "11010519900101123x");
        Host.click(add.findViewById(R.id.tv_create));
        Host.waitUntil("post/createPerson", add::isFinishing);
        returnResult(add, choose);
        RecyclerView list = rows(choose, 2);
        assertEquals("11010519900101123X", ((TextView) list.getChildAt(1).findViewById(R.id.tv_paper)).getText().toString());

        Host.click(list.getChildAt(1).findViewById(R.id.ll_default));
        Host.waitUntil("the new default", () -> checkMark(list, 1) == R.drawable.check_order_points_selected);
        assertEquals(R.drawable.shape_check_normal, checkMark(list, 0));

        Host.click(list.getChildAt(0).findViewById(R.id.ll_edit));
        AddPersonActivity edit = (AddPersonActivity) Host.follow();
        assertEquals("林小满", text(edit, R.id.et_name));
        assertEquals(edit.getString(R.string.female), text(edit, R.id.tv_gender));
        type(edit, R.id.et_phone_num, "13700000001");
        Host.click(edit.findViewById(R.id.tv_create));
        Host.waitUntil("post/updatePerson", edit::isFinishing);
        returnResult(edit, choose);
        Host.waitUntil("the list again", () -> Host.text(list).contains("13700000001"));
        assertEquals(R.drawable.shape_check_normal, checkMark(list, 0));

        Host.click(list.getChildAt(1));
        returnResult(choose, check);
        assertEquals("林大海  13900000009", text(check, R.id.tv_receiver_name));
    }

    @Test
    public void eachOrderStateOffersWhatItAllows() {
        MineOrderActivity orders = openOrders();
        int[] buttons = {R.id.tv_order_pay, R.id.tv_order_cancel, R.id.tv_order_confirm, R.id.tv_order_refund};
        // per tab: unpaid, paid, shipped, received
        boolean[][] shown = {{true, true, false, false}, {false, false, false, true}, {false, false, true, true},
                {false, false, false, true}};
        for (int status = 0; status < shown.length; status++) {
            View row = tab(orders, status, 1).getChildAt(0);
            assertEquals(orders.getResources().getStringArray(R.array.order_status_list)[status],
                    ((TextView) row.findViewById(R.id.tv_order_status)).getText().toString());
            for (int b = 0; b < buttons.length; b++) {
                assertEquals("status " + status + " button " + b, shown[status][b],
                        row.findViewById(buttons[b]).getVisibility() == View.VISIBLE);
            }
        }
    }

    @Test
    public void cancellingAnUnpaidOrderGivesBackItsStockAndPoints() {
        MineOrderActivity orders = openOrders();
        View row = tab(orders, 0, 1).getChildAt(0);
        assertEquals("南风乐队纪念T恤", ((TextView) row.findViewById(R.id.tv_spec_name)).getText().toString());
        Host.click(row.findViewById(R.id.tv_order_cancel));
        confirmDialog();
        tab(orders, 0, 0);
        assertEquals(6, order(4).get("status").getAsInt());
        assertEquals(220, Host.BACKEND.user(USER).get("score").getAsInt());
        assertEquals(11, Host.BACKEND.commodity(6).getAsJsonArray("specs").get(0).getAsJsonObject().get("stock").getAsInt());
        tab(orders, 6, 1);
    }

    @Test
    public void payingFromTheListIsUnpaidUntilThePaymentIsMade() {
        List<BaseReq> sent = new ArrayList<>();
        WXAPIFactory.setTestReceiver(sent::add);
        MineOrderActivity orders = openOrders();
        RecyclerView unpaid = tab(orders, 0, 1);
        Host.click(unpaid.getChildAt(0).findViewById(R.id.tv_order_pay));
        Host.dialog().cancel();
        Host.waitForReplies();
        assertTrue("closing the pay dialog pays nothing", sent.isEmpty());

        StoreTest.pay(unpaid.getChildAt(0).findViewById(R.id.tv_order_pay), 1);
        toast("支付失败");
        assertEquals(0, order(4).get("status").getAsInt());
        assertEquals(1, order(4).get("payType").getAsInt());

        StoreTest.pay(unpaid.getChildAt(0).findViewById(R.id.tv_order_pay), 0);
        Host.waitUntil("the WeChat pay request", () -> !sent.isEmpty());
        Host.BACKEND.markPaid(4);
        StoreTest.weChatCallsBackPaid();
        toast("支付成功");
        tab(orders, 0, 0);
        assertEquals(1, order(4).get("status").getAsInt());
    }

    @Test
    public void receiptIsConfirmedOnTheOrdersPage() {
        MineOrderActivity orders = openOrders();
        Host.click(tab(orders, 2, 1).getChildAt(0));
        OrderDetailActivity detail = (OrderDetailActivity) Host.follow();
        assertEquals("待收货", text(detail, R.id.tv_order_status));
        assertEquals("林小满  13800000001", text(detail, R.id.tv_address_name));
        assertEquals("YJ2026112800002", text(detail, R.id.tv_order_no));
        assertEquals(View.VISIBLE, ((View) detail.findViewById(R.id.tv_order_trans_time).getParent()).getVisibility());

        Host.click(detail.findViewById(R.id.tv_order_confirm));
        confirmDialog();
        Host.waitUntil("order/info", () -> "已签收".equals(text(detail, R.id.tv_order_status)));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_order_confirm).getVisibility());
        assertEquals(3, order(2).get("status").getAsInt());

        // a page left open on an order that has changed meanwhile: the server refuses
        Intent stale = new Intent(Host.app(), OrderDetailActivity.class).putExtra("order", detail.getIntent().getSerializableExtra("order"));
        OrderDetailActivity old = Host.launch(OrderDetailActivity.class, stale);
        Host.click(old.findViewById(R.id.tv_order_confirm));
        confirmDialog();
        toast("订单当前状态不能确认收货");
    }

    @Test
    public void refundIsAskedWithAReasonAndImages() throws Exception {
        MineOrderActivity orders = openOrders();
        App.getApp().initUmeng(); // the picker starts with the app on a device that already agreed
        Host.click(tab(orders, 1, 1).getChildAt(0).findViewById(R.id.tv_order_refund));
        OrderCancelActivity refund = (OrderCancelActivity) Host.follow();
        Host.click(refund.findViewById(R.id.tv_submit));
        assertEquals(refund.getString(R.string.cancel_content_tips), ShadowToast.getTextOfLatestToast());

        tapRow(refund.findViewById(R.id.rv_cancel), 1);
        assertEquals(refund.getResources().getStringArray(R.array.cancel_list)[1], text(refund, R.id.et_content));
        tapRow(refund.findViewById(R.id.rv_cancel_img), 0);
        Intent pick = Host.nextStarted();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File photo = new File(refund.getCacheDir(), "receipt.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write("photo of the box".getBytes());
        }
        shadowOf(refund).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Host.waitUntil("the picked image", () -> ((RecyclerView) refund.findViewById(R.id.rv_cancel_img)).getAdapter().getItemCount() == 2);

        Host.click(refund.findViewById(R.id.tv_submit));
        Host.waitUntil("order/createRefund", refund::isFinishing);
        JsonObject asked = order(3).getAsJsonObject("refund");
        assertEquals(4, order(3).get("status").getAsInt());
        assertEquals(refund.getResources().getStringArray(R.array.cancel_list)[1], asked.get("reason").getAsString());
        String image = asked.getAsJsonArray("imagePaths").get(0).getAsString();
        assertTrue(new File(refund.getFilesDir(), "oss/" + image).isFile());
    }

    @Test
    public void pointsCentreSignsInAndOffersPointsGoods() {
        View store = StoreTest.openStore(USER, "123456");
        Host.click(store.findViewById(R.id.iv_jifen));
        ActionCenterActivity points = (ActionCenterActivity) Host.follow();
        Host.waitForReplies(); // the sign-ins, the user's points and the goods come in their own replies
        Host.waitUntil("my/getSignList", () -> "50积分".equals(text(points, R.id.tv_scores_7)));
        assertEquals("10积分", text(points, R.id.tv_scores_3));
        assertEquals("20积分", text(points, R.id.tv_scores_5));
        assertEquals("当前积分：120", text(points, R.id.tv_core));
        assertEquals("已连续签到0天", text(points, R.id.tv_sign_day));

        Host.click(points.findViewById(R.id.tv_sign_in));
        Host.waitUntil("my/sign", () -> "已连续签到1天".equals(text(points, R.id.tv_sign_day)));
        assertEquals(points.getString(R.string.has_signed), text(points, R.id.tv_sign_in));
        assertFalse(points.findViewById(R.id.tv_sign_in).isEnabled());
        assertEquals(125, Host.BACKEND.user(USER).get("score").getAsInt());

        RecyclerView goods = points.findViewById(R.id.rv_goods);
        tapRow(goods, 0);
        assertEquals(2, goods.getAdapter().getItemCount());
        GoodsDetailActivity poster = (GoodsDetailActivity) Host.follow();
        Host.waitUntil("commodity/info", () -> "夏川签名海报".equals(text(poster, R.id.tv_name)));
        assertEquals("200" + poster.getString(R.string.score_info) + "=20.00￥", text(poster, R.id.tv_score_info));
    }

    @Test
    public void theSignInStreakCountsDaysInARowThisMonth() {
        int today = LocalDate.now().getDayOfMonth();
        Host.BACKEND.signedDaysAgo(USER, 1);
        Host.BACKEND.signedDaysAgo(USER, 2);
        Host.BACKEND.signedDaysAgo("13800000002", 2);
        int[] scores = {120, 860};
        String[] users = {USER, "13800000002"};
        String[] passwords = {"123456", "abc12345"};
        int[] before = {Math.min(2, today - 1), 0};
        for (int u = 0; u < users.length; u++) {
            Host.loggedIn(users[u], passwords[u]);
            ActionCenterActivity points = Host.launch(ActionCenterActivity.class);
            String streak = "已连续签到" + before[u] + "天";
            Host.waitUntil(streak, () -> streak.equals(text(points, R.id.tv_sign_day)));
            Host.click(points.findViewById(R.id.tv_sign_in));
            String after = "已连续签到" + (before[u] + 1) + "天";
            Host.waitUntil(after, () -> after.equals(text(points, R.id.tv_sign_day)));
            int reward = 5 + (before[u] + 1 == 3 ? 10 : 0);
            assertEquals(scores[u] + reward, Host.BACKEND.user(users[u]).get("score").getAsInt());
        }
    }

    @Test
    public void todayListedBeforeAnotherDayOfTheMonthStillShowsSigned() {
        int today = LocalDate.now().getDayOfMonth();
        Host.BACKEND.signedDaysAgo(USER, 0);                           // today first in the log
        Host.BACKEND.signedDaysAgo(USER, today == 1 ? -1 : today - 1); // then the 1st (the 2nd on the 1st)
        Host.loggedIn(USER, "123456");
        ActionCenterActivity points = Host.launch(ActionCenterActivity.class);
        Host.waitForReplies();
        assertEquals(points.getString(R.string.has_signed), text(points, R.id.tv_sign_in));
        assertFalse(points.findViewById(R.id.tv_sign_in).isEnabled());
    }
}
