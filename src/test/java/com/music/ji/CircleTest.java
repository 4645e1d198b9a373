package com.music.ji;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.music.ji.app.Constant;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.mvp.ui.fragment.HomeCircleSquareFragment;
import com.music.ji.mvp.ui.fragment.HomeJiQuanFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertTrue;

/**
 * The Circles tab (area 12): square, following, nearby, all circles, search, a circle's page, its admin, topics.
 */
public class CircleTest extends AppTest {
    private static final String USER = "13800000001";

    static MainActivity openCircles() {
        Host.loggedIn(USER, "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.waitUntil("my/info", () -> Constant.getUserData().getId() == 1);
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

    static String list(View root, int id) {
        return Host.text(root.findViewById(id));
    }

    @Test
    public void squareShowsCirclesTopicsAndMoments() {
        MainActivity main = openCircles();
        HomeCircleSquareFragment square = page(main, HomeCircleSquareFragment.class);
        View v = square.getView();
        Host.waitUntil("home/circle", () -> ((RecyclerView) v.findViewById(R.id.rv_jxq)).getAdapter().getItemCount() == 2);
        System.out.println(Host.text(v));
        assertTrue(Host.text(v).contains("民谣小站"));
    }
}
