package com.music.ji;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alipay.sdk.app.PayTask;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonObject;
import com.music.ji.app.Constant;
import com.music.ji.mvp.ui.activity.ActionCenterActivity;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.mvp.ui.activity.order.MineOrderActivity;
import com.music.ji.mvp.ui.activity.order.OrderCheckActivity;
import com.music.ji.mvp.ui.activity.order.OrderCheckTickerActivity;
import com.music.ji.mvp.ui.activity.store.GoodsDetailActivity;
import com.music.ji.mvp.ui.activity.store.TickerDetailActivity;
import com.music.ji.mvp.ui.fragment.HomeStoreFragment;
import com.music.ji.mvp.ui.fragment.StoreFragment;
import com.music.ji.mvp.ui.fragment.search.SearchFragment;
import com.music.ji.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The store: its tab, categories, goods and ticket pages, and confirming and paying an order.
 */
public class StoreTest extends AppTest {
    static final String USER = "13800000001";

    @After
    public void noPaymentService() {
        WXAPIFactory.setTestReceiver(null);
        PayTask.setTestResult(null);
    }

    /** The Store tab of a logged-in user's main screen, once its sections are shown. */
    static View openStore(String phone, String password) {
        Host.loggedIn(phone, password);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.waitUntil("my/info", () -> Constant.getUserData() != null);
        Host.waitForReplies(); // the main screen's other start requests too
        Host.click(main.findViewById(R.id.ll_store));
        View store = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            store = f instanceof HomeStoreFragment ? f.getView() : store;
        }
        ViewGroup sections = store.findViewById(R.id.ll_main);
        Host.waitUntil("the store's sections", () -> sections.getChildCount() > 2);
        return store;
    }

    /** The list of the store page's section titled so. */
    static RecyclerView section(View store, String title) {
        ViewGroup sections = store.findViewById(R.id.ll_main);
        for (int i = 0; i < sections.getChildCount(); i++) {
            TextView t = sections.getChildAt(i).findViewById(R.id.tv_title);
            if (t != null && title.contentEquals(t.getText())) {
                return sections.getChildAt(i).findViewById(R.id.rv_square);
            }
        }
        throw new AssertionError("no section " + title);
    }

    /** Taps row i of the list once it is laid out. */
    static void tapRow(RecyclerView list, int i) {
        Host.waitUntil("row " + i, () -> list.getChildCount() > i);
        Host.click(list.getChildAt(i));
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void toast(String text) {
        Host.waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The goods page of the store's first 3C goods, from the Store tab. */
    static GoodsDetailActivity openGoods(String phone, String password) {
        tapRow(section(openStore(phone, password), "数码3C"), 0);
        GoodsDetailActivity goods = (GoodsDetailActivity) Host.follow();
        Host.waitUntil("commodity/info", () -> "蓝牙降噪耳机".equals(text(goods, R.id.tv_name)));
        return goods;
    }

    /** Buys count of the spec chosen on the goods page: the order confirmation it leads to. */
    static OrderCheckActivity buy(Activity goods, int count) {
        Host.click(goods.findViewById(R.id.tv_buy));
        Dialog sheet = Host.dialog();
        for (int i = 1; i < count; i++) {
            Host.click(sheet.findViewById(R.id.iv_num_add));
        }
        Host.click(sheet.findViewById(R.id.tv_sure));
        return (OrderCheckActivity) Host.follow();
    }

    /** Taps the button, then pays the way chosen in the pay dialog (0 WeChat, 1 Alipay). */
    static void pay(View button, int payType) {
        Host.click(button);
        Dialog pay = Host.dialog();
        Host.click(pay.findViewById(payType == 0 ? R.id.rl_wx_pay : R.id.rl_ali_pay));
        Host.click(pay.findViewById(R.id.tv_sure));
    }

    /** WeChat calls the app back: the payment it was asked for is made. */
    static void weChatCallsBackPaid() {
        Bundle extras = new Bundle();
        new BaseResp().toBundle(extras);
        Host.launch(WXPayEntryActivity.class, new Intent(Host.app(), WXPayEntryActivity.class).putExtras(extras));
    }

    static JsonObject lastOrder() {
        List<JsonObject> orders = Host.BACKEND.orders(USER);
        return orders.get(orders.size() - 1);
    }

    @Test
    public void storeTabShowsBannersSectionsAndThePointsCentre() {
        View store = openStore(USER, "123456");
        String page = Host.text(store.findViewById(R.id.ll_main));
        assertTrue(page, page.contains("数码3C\n更多\n蓝牙降噪耳机\n￥299.00\n便携蓝牙音箱\n￥159.00"));
        assertTrue(page, page.contains("演出门票\n更多\n夏川「海边的风」巡回演唱会·深圳站\n深圳湾体育中心\n380.00"));
        assertTrue(page.contains("41寸民谣吉他"));
        assertEquals(2, ((Banner<?, ?>) store.findViewById(R.id.banner)).getRealCount());

        Host.click(store.findViewById(R.id.iv_jifen));
        ActionCenterActivity points = (ActionCenterActivity) Host.follow();
        Host.waitForReplies();
        assertEquals("林小满", text(points, R.id.tv_nickname));

        MainActivity main = (MainActivity) store.getContext();
        Host.click(((View) section(store, "乐器").getParent()).findViewById(R.id.ll_more));
        Fragment more = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(more instanceof StoreFragment);
        assertEquals(19, more.getArguments().getInt("id"));
        main.onBackPressed();
        Host.run(100);
        Host.click(store.findViewById(R.id.rl_search));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof SearchFragment);
    }

    @Test
    public void aCategoryShowsItsStylesAndTheirGoodsOrTickets() {
        View store = openStore(USER, "123456");
        Host.click(store.findViewById(R.id.ll_store_ticker));
        Fragment page = null;
        for (Fragment f : ((MainActivity) store.getContext()).getSupportFragmentManager().getFragments()) {
            page = f instanceof StoreFragment ? f : page;
        }
        SlidingTabLayout tabs = page.getView().findViewById(R.id.slidLayout);
        Host.waitUntil("common/getStyleList", () -> tabs.getTabCount() == 4);
        assertEquals("演出门票", tabs.getTitleView(tabs.getCurrentTab()).getText().toString());
        RecyclerView tickets = goodsOf(page, 14);
        Host.waitUntil("commodity/getList", () -> tickets.getChildCount() == 2);
        assertEquals("夏川「海边的风」巡回演唱会·深圳站\n2027.03.20 19:30\n深圳湾体育中心\n380.00\n", Host.text(tickets.getChildAt(0)));

        Host.click((View) tabs.getTitleView(0).getParent());
        RecyclerView goods = goodsOf(page, 13);
        Host.waitUntil("commodity/getList", () -> goods.getChildCount() == 2);
        assertEquals("蓝牙降噪耳机\n￥299.00\n", Host.text(goods.getChildAt(0)));
        tapRow(goods, 1);
        assertEquals(2L, Host.follow().getIntent().getLongExtra("commodityId", 0));
    }

    /** The goods list of the category page's style tab. */
    static RecyclerView goodsOf(Fragment page, int styleId) {
        Fragment[] tab = new Fragment[1];
        Host.waitUntil("the page of style " + styleId, () -> {
            for (Fragment f : page.getChildFragmentManager().getFragments()) {
                tab[0] = f.getArguments().getInt("styleId") == styleId && f.getView() != null ? f : tab[0];
            }
            return tab[0] != null;
        });
        return tab[0].getView().findViewById(R.id.rv_list);
    }

    @Test
    public void goodsPageShowsTheGoodsAndBuyingPreparesTheOrder() {
        GoodsDetailActivity goods = openGoods(USER, "123456");
        assertEquals(Constant.unit + "299.00", text(goods, R.id.tv_price));
        assertEquals(Constant.unit + "399.00", text(goods, R.id.tv_init_price));
        assertEquals(goods.getString(R.string.sale_count, 128), text(goods, R.id.tv_sale_count));
        Banner<?, ?> carousel = goods.findViewById(R.id.banner);
        assertEquals(2, carousel.getRealCount());
        tapRow((RecyclerView) carousel.getViewPager2().getChildAt(0), 0);
        Dialog viewer = Host.dialog();
        ViewPager images = (ViewPager) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(2, images.getAdapter().getCount());
        viewer.dismiss();

        Host.click(goods.findViewById(R.id.tv_buy));
        ViewGroup specs = Host.dialog().findViewById(R.id.flowLayout);
        assertEquals(2, specs.getChildCount());
        Host.click(specs.getChildAt(1));
        assertEquals(Constant.unit + "319.00", text(goods, R.id.tv_price));
        Host.dialog().cancel();

        OrderCheckActivity check = buy(goods, 2);
        assertEquals(2, check.getIntent().getIntExtra("count", 0));
        assertEquals(check.getString(R.string.good_specs_num, "云朵白x2"), text(check, R.id.tv_specs));
        Host.waitUntil("the default address", () -> text(check, R.id.tv_receiver_name).startsWith("林小满"));
        assertEquals("北京市北京市朝阳区建国路88号3单元502", text(check, R.id.tv_receiver_info));
        assertEquals(Constant.unit + "638.00", text(check, R.id.tv_pay_price));
    }

    @Test
    public void ticketPageLeadsToTheTicketOrderWithItsHolder() {
        tapRow(section(openStore(USER, "123456"), "演出门票"), 0);
        TickerDetailActivity ticket = (TickerDetailActivity) Host.follow();
        Host.waitUntil("commodity/info", () -> text(ticket, R.id.tv_name).startsWith("夏川"));
        assertEquals("2027.03.20 19:30", text(ticket, R.id.tv_time));
        assertEquals("深圳湾体育中心", text(ticket, R.id.tv_address));

        Host.click(ticket.findViewById(R.id.tv_buy));
        Dialog sheet = Host.dialog();
        Host.click(((ViewGroup) sheet.findViewById(R.id.flowLayout)).getChildAt(1));
        assertEquals(Constant.unit + "680.00", ((TextView) sheet.findViewById(R.id.tv_dialog_price)).getText().toString());
        Host.click(sheet.findViewById(R.id.tv_sure));
        OrderCheckTickerActivity check = (OrderCheckTickerActivity) Host.follow();
        Host.waitUntil("the default holder", () -> text(check, R.id.tv_receiver_name).startsWith("林小满"));
        assertEquals("110105199501010023", text(check, R.id.tv_receiver_info));

        pay(check.findViewById(R.id.tv_submit), 1);
        toast("支付失败");
        JsonObject order = lastOrder();
        assertEquals("内场票", order.getAsJsonArray("specs").get(0).getAsJsonObject().get("specName").getAsString());
        assertEquals("110105199501010023", order.getAsJsonObject("post").get("address").getAsString());
    }

    @Test
    public void weChatPayLeavesTheOrderUnpaidWithoutThePaymentService() {
        OrderCheckActivity check = buy(openGoods(USER, "123456"), 1);
        Host.waitUntil("the default address", () -> text(check, R.id.tv_receiver_name).startsWith("林小满"));
        pay(check.findViewById(R.id.tv_submit), 0);
        Host.waitUntil("order/pay", () -> lastOrder().has("payType"));
        Host.run(1000);

        JsonObject order = lastOrder();
        assertEquals(0, order.get("status").getAsInt());
        assertEquals(299.0, order.get("payAmount").getAsDouble(), 0);
        assertFalse(check.isFinishing());
        assertNull(Host.followIfStarted());
        assertEquals(49, Host.BACKEND.commodity(1).getAsJsonArray("specs").get(0).getAsJsonObject().get("stock").getAsInt());
    }

    @Test
    public void aPaymentMadeReachesTheOrderThroughWXPayEntryActivity() {
        List<BaseReq> sent = new ArrayList<>();
        WXAPIFactory.setTestReceiver(sent::add);
        OrderCheckActivity check = buy(openGoods(USER, "123456"), 2);
        Host.waitUntil("the default address", () -> text(check, R.id.tv_receiver_name).startsWith("林小满"));
        pay(check.findViewById(R.id.tv_submit), 0);
        Host.waitUntil("the WeChat pay request", () -> !sent.isEmpty());
        PayReq request = (PayReq) sent.get(0);
        assertEquals(lastOrder().get("prepayId").getAsString(), request.prepayId);
        assertEquals("Sign=WXPay", request.packageValue);

        // the payment is made; WeChat tells the server and calls the app back
        Host.BACKEND.markPaid(lastOrder().get("id").getAsInt());
        weChatCallsBackPaid();

        toast("支付成功");
        assertTrue(Host.follow() instanceof MineOrderActivity);
        assertTrue(check.isFinishing());
        assertEquals(1, lastOrder().get("status").getAsInt());
        assertEquals(130, Host.BACKEND.commodity(1).get("saledCount").getAsInt());
    }

    @Test
    public void anOrderNeedsItsAddressOrHolder() {
        OrderCheckActivity check = buy(openGoods("13800000003", "654321"), 1);
        Host.run(500);
        assertEquals(View.VISIBLE, check.findViewById(R.id.tv_receiver_empty).getVisibility());
        Host.click(check.findViewById(R.id.tv_submit));
        assertEquals(check.getString(R.string.please_choose_address), ShadowToast.getTextOfLatestToast());
        assertNull(Host.dialog());

        Intent ticket = new Intent(Host.app(), OrderCheckTickerActivity.class)
                .putExtra("specsEntity", (Parcelable) check.getIntent().getParcelableExtra("specsEntity"));
        OrderCheckTickerActivity ticketCheck = Host.launch(OrderCheckTickerActivity.class, ticket);
        Host.run(500);
        Host.click(ticketCheck.findViewById(R.id.tv_submit));
        assertEquals(check.getString(R.string.please_choose_ticker), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void stockAndPointsBoundWhatCanBeBought() {
        Host.loggedIn(USER, "123456");
        // the T-shirt's L is sold out; the poster costs 200 points, more than the user's 120
        for (int[] goodsAndSpec : new int[][]{{6, 1}, {5, 0}}) {
            GoodsDetailActivity goods = Host.launch(GoodsDetailActivity.class,
                    new Intent(Host.app(), GoodsDetailActivity.class).putExtra("commodityId", (long) goodsAndSpec[0]));
            Host.waitUntil("commodity/info", () -> text(goods, R.id.tv_name).length() > 0);
            Host.click(goods.findViewById(R.id.tv_buy));
            Dialog sheet = Host.dialog();
            Host.click(((ViewGroup) sheet.findViewById(R.id.flowLayout)).getChildAt(goodsAndSpec[1]));
            Host.click(sheet.findViewById(R.id.tv_sure));
            Host.run(1000);
            assertNull(Host.followIfStarted());
        }
        assertEquals(4, Host.BACKEND.orders(USER).size());
    }
}
