package com.music.ji;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.music.ji.app.Constant;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.mvp.ui.activity.order.OrderCheckActivity;
import com.music.ji.mvp.ui.activity.store.GoodsDetailActivity;
import com.music.ji.mvp.ui.fragment.HomeStoreFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The store: its tab, categories, goods and ticket pages, and confirming and paying an order.
 */
public class StoreTest extends AppTest {
    static final String USER = "13800000001";

    /** The Store tab of a logged-in user's main screen, once its sections are shown. */
    static View openStore() {
        Host.loggedIn(USER, "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.waitUntil("my/info", () -> Constant.getUserData() != null);
        Host.click(main.findViewById(R.id.ll_store));
        View store = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            store = f instanceof HomeStoreFragment ? f.getView() : store;
        }
        ViewGroup sections = store.findViewById(R.id.ll_main);
        Host.waitUntil("the store's sections", () -> sections.getChildCount() > 2);
        return store;
    }

    /** The section of the store page titled so. */
    static View section(View store, String title) {
        ViewGroup sections = store.findViewById(R.id.ll_main);
        for (int i = 0; i < sections.getChildCount(); i++) {
            TextView t = sections.getChildAt(i).findViewById(R.id.tv_title);
            if (t != null && title.contentEquals(t.getText())) {
                return sections.getChildAt(i);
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

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void storeTabShowsBannersSectionsAndEntries() {
        View store = openStore();
        String page = Host.text(store.findViewById(R.id.ll_main));
        assertTrue(page, page.contains("数码3C\n"));
        assertTrue(page.contains("蓝牙降噪耳机\n￥299.00"));
        assertTrue(page.contains("演出门票"));
        assertTrue(page.contains("深圳湾体育中心\n380.00"));
    }

    @Test
    public void goodsPageShowsTheGoodsAndBuyingPreparesTheOrder() {
        View store = openStore();
        tapRow(section(store, "数码3C").findViewById(R.id.rv_square), 0);
        GoodsDetailActivity goods = (GoodsDetailActivity) Host.follow();
        Host.waitUntil("commodity/info", () -> "蓝牙降噪耳机".equals(text(goods, R.id.tv_name)));
        assertEquals(Constant.unit + "299.00", text(goods, R.id.tv_price));
        assertEquals(Constant.unit + "399.00", text(goods, R.id.tv_init_price));

        Host.click(goods.findViewById(R.id.tv_buy));
        Dialog buy = Host.dialog();
        Host.click(buy.findViewById(R.id.iv_num_add));
        Host.click(buy.findViewById(R.id.tv_sure));
        OrderCheckActivity check = (OrderCheckActivity) Host.follow();
        assertEquals(2, check.getIntent().getIntExtra("count", 0));
        Host.waitUntil("the default address", () -> text(check, R.id.tv_receiver_name).startsWith("林小满"));
        assertEquals(Constant.unit + "598.00", text(check, R.id.tv_pay_price));
    }
}
