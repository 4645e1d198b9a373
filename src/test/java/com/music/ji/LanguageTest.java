package com.music.ji;

import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.music.ji.app.Constant;
import com.music.ji.mvp.ui.activity.LanguageChangeActivity;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.mvp.ui.activity.login.LoginAccountActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The language switch: the drawer's language page restarts the main screen in the chosen language;
 * the login screen's chooser redraws that screen, and the main screen after login keeps the choice.
 */
public class LanguageTest extends AppTest {
    private static final int[] TABS = {R.id.tv_music_square, R.id.tv_jiquan, R.id.tv_store, R.id.tv_mine};
    private static final int[] DRAWER_ROWS = {R.id.rl_message, R.id.rl_orders, R.id.rl_creator, R.id.rl_workor,
            R.id.rl_music_clock, R.id.rl_time_close, R.id.rl_language, R.id.rl_cache, R.id.rl_right, R.id.rl_version};

    private static MainActivity choose(MainActivity main, int row) {
        Host.click(main.findViewById(R.id.rl_language));
        LanguageChangeActivity language = (LanguageChangeActivity) Host.follow();
        Host.click(language.findViewById(row));
        MainActivity chosen = (MainActivity) Host.follow();
        Host.waitForReplies(); // my/setupInfo, asked by the language page and the new main screen
        return chosen;
    }

    /** The tab titles, then the drawer's rows and its log-out button. */
    private static List<String> words(MainActivity main) {
        List<String> words = new ArrayList<>();
        for (int id : TABS) {
            words.add(((TextView) main.findViewById(id)).getText().toString());
        }
        for (int id : DRAWER_ROWS) {
            words.add(((TextView) ((ViewGroup) main.findViewById(id)).getChildAt(0)).getText().toString());
        }
        words.add(((TextView) main.findViewById(R.id.tv_login_out)).getText().toString());
        return words;
    }

    @Test
    public void frenchFromTheDrawerThenChineseAgain() {
        Host.loggedIn("13800000001", "123456");
        MainActivity main = Host.launch(MainActivity.class);
        Host.waitUntil("my/info", () -> Constant.getUserData() != null);
        List<String> chinese = Arrays.asList("广场", "圈子", "商城", "我的", "消息中心", "我的订单", "创作者中心",
                "我的作品", "音乐闹钟", "定时关闭", "语言切换", "清除缓存", "隐私政策", "关于我们", "退出登录");
        assertEquals(chinese, words(main));

        MainActivity french = choose(main, R.id.rl_ha);
        assertEquals(1, Constant.getLanguage().getLangType());
        assertEquals(Arrays.asList("Découvrir", "Cercles", "Boutique", "Moi", "Messages", "Mes commandes",
                "Espace créateurs", "Mes œuvres", "Réveil musical", "Minuterie d'arrêt", "Changer de langue",
                "Vider le cache", "Politique de confidentialité", "À propos", "Se déconnecter"), words(french));
        ViewGroup entries = (ViewGroup) french.findViewById(R.id.ll_recommend).getParent();
        for (int i = 0; i < entries.getChildCount(); i++) { // one line each, shrunk to fit: no word breaks
            TextView label = (TextView) ((ViewGroup) entries.getChildAt(i)).getChildAt(0);
            assertTrue(label.getText().toString(), label.getMaxLines() == 1
                    && label.getAutoSizeTextType() == TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        }

        MainActivity again = choose(french, R.id.rl_chinese);
        assertEquals(0, Constant.getLanguage().getLangType());
        assertEquals(chinese, words(again));
    }

    @Test
    public void theLoginScreensChooserShowsEachLanguageInTurnThenMainInTheLast() {
        ActivityController<LoginAccountActivity> login = Robolectric.buildActivity(LoginAccountActivity.class).setup();
        List<String> shown = new ArrayList<>();
        for (int row : new int[]{0, 2, 1}) { // Français, 日本語, 中文
            Host.click(login.get().findViewById(R.id.mgv_language));
            Host.tapItem(shadowOf(Host.app()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_list), row);
            shown.add(((TextView) login.get().findViewById(R.id.tv_code_login)).getText().toString());
        }
        assertEquals(Arrays.asList("Connexion par code", "認証コードでログイン", "验证码登录"), shown);

        ((TextView) login.get().findViewById(R.id.et_phone)).setText("13800000001");
        ((TextView) login.get().findViewById(R.id.et_pwd)).setText("123456");
        ((CheckBox) login.get().findViewById(R.id.cb_check)).setChecked(true);
        Host.click(login.get().findViewById(R.id.bt_login));
        assertEquals("广场", ((TextView) Host.follow().findViewById(TABS[0])).getText().toString());
    }
}
