package com.music.ji;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lannovio.lib.utils.DataHelper;
import com.music.ji.app.Constant;
import com.music.ji.mvp.ui.activity.AboutVersionActivity;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.mvp.ui.activity.UnRegisterActivity;
import com.music.ji.mvp.ui.activity.login.BangdingActivity;
import com.music.ji.mvp.ui.activity.login.ForgetOrRegisterActivity;
import com.music.ji.mvp.ui.activity.login.LoginAccountActivity;
import com.music.ji.mvp.ui.activity.login.LoginActivity;
import com.music.ji.mvp.ui.activity.login.LoginPhoneActivity;
import com.music.ji.util.AppUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Login and account jobs.
 */
public class LoginTest extends AppTest {
    private static final String USER = "13800000001";
    private static final String PASSWORD = "123456";

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static void click(Activity screen, int id) {
        Host.click(screen.findViewById(id));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void toast(int resId) {
        Host.waitUntil("toast " + Host.app().getString(resId),
                () -> Host.app().getString(resId).equals(ShadowToast.getTextOfLatestToast()));
    }

    private static LoginAccountActivity passwordLogin(String phone, String password) {
        LoginAccountActivity screen = Host.launch(LoginAccountActivity.class);
        type(screen, R.id.et_phone, phone);
        type(screen, R.id.et_pwd, password);
        ((CheckBox) screen.findViewById(R.id.cb_check)).setChecked(true);
        click(screen, R.id.bt_login);
        return screen;
    }

    @Test
    public void passwordLoginOpensMainWithTheServersCookie() {
        LoginAccountActivity screen = passwordLogin(USER, PASSWORD);

        assertTrue(Host.follow() instanceof MainActivity);
        assertTrue(screen.isFinishing());
        assertTrue(AppUtils.getCookie().startsWith(BackendServer.COOKIE + "="));

        LoginActivity login = Host.launch(LoginActivity.class);
        assertTrue(Host.follow() instanceof MainActivity);
        assertTrue("the login screen closes behind main", login.isFinishing());
    }

    @Test
    public void passwordLoginChecksItsFieldsAndTheServersAnswer() {
        LoginAccountActivity screen = passwordLogin("1380000000", PASSWORD);
        assertEquals(screen.getString(R.string.input_phone_length), text(screen, R.id.tv_account_error));

        screen = passwordLogin("12800000001", PASSWORD);
        assertEquals(screen.getString(R.string.input_sure_account), text(screen, R.id.tv_account_error));

        passwordLogin(USER, "");
        assertEquals(Host.app().getString(R.string.input_pwd_tips), ShadowToast.getTextOfLatestToast());

        screen = passwordLogin(USER, "654321");
        Host.waitUntil("the server's refusal", () -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().contains("密码"));
        assertFalse(screen.isFinishing());
        assertEquals("", AppUtils.getCookie());
    }

    @Test
    public void registerThenLogInWithTheNewAccount() {
        String phone = "13900000009";
        Intent intent = new Intent(Host.app(), ForgetOrRegisterActivity.class)
                .putExtra(ForgetOrRegisterActivity.EXTRA_FLAG, ForgetOrRegisterActivity.FLAG_REGISTER);
        ForgetOrRegisterActivity screen = Host.launch(ForgetOrRegisterActivity.class, intent);
        type(screen, R.id.et_phone, phone);
        click(screen, R.id.tv_send_code);
        Host.waitUntil("the code to be sent", () -> BackendServer.lastCode(phone) != null);
        Host.waitForReplies(); // and the app has handled its answer
        Host.waitUntil("the countdown", () -> !screen.findViewById(R.id.tv_send_code).isEnabled());
        assertEquals(screen.getString(R.string.has_send) + " 59", text(screen, R.id.tv_send_code));
        Host.run(60_000);
        assertTrue(screen.findViewById(R.id.tv_send_code).isEnabled());
        assertEquals(screen.getString(R.string.resend), text(screen, R.id.tv_send_code));

        type(screen, R.id.et_code, BackendServer.lastCode(phone));
        type(screen, R.id.et_pwd, "pass1234");
        click(screen, R.id.bt_submit);
        toast(R.string.register_suc);
        assertTrue(screen.isFinishing());

        passwordLogin(phone, "pass1234");
        assertTrue(Host.follow() instanceof MainActivity);
    }

    @Test
    public void resetForgottenPasswordThenLogInWithIt() {
        Intent intent = new Intent(Host.app(), ForgetOrRegisterActivity.class)
                .putExtra(ForgetOrRegisterActivity.EXTRA_FLAG, ForgetOrRegisterActivity.FLAG_FORGET);
        ForgetOrRegisterActivity screen = Host.launch(ForgetOrRegisterActivity.class, intent);
        type(screen, R.id.et_phone, USER);
        click(screen, R.id.tv_send_code);
        Host.waitUntil("the code to be sent", () -> BackendServer.lastCode(USER) != null);
        Host.waitForReplies(); // and the app has handled its answer
        type(screen, R.id.et_code, BackendServer.lastCode(USER));
        type(screen, R.id.et_pwd, "newpass9");
        click(screen, R.id.bt_submit);
        toast(R.string.reset_pwd_suc);

        passwordLogin(USER, PASSWORD);
        Host.waitUntil("the old password refused", () -> ShadowToast.getTextOfLatestToast().contains("密码"));
        passwordLogin(USER, "newpass9");
        assertTrue(Host.follow() instanceof MainActivity);
    }

    @Test
    public void smsCodeLoginChecksPhoneAndTermsThenOpensMain() {
        LoginPhoneActivity screen = Host.launch(LoginPhoneActivity.class);
        type(screen, R.id.et_phone, "138000000");
        click(screen, R.id.tv_send_code);
        assertEquals(screen.getString(R.string.input_phone_length), text(screen, R.id.tv_account_error));

        type(screen, R.id.et_phone, USER);
        click(screen, R.id.tv_send_code);
        Host.waitUntil("the code to be sent", () -> BackendServer.lastCode(USER) != null);
        Host.waitForReplies(); // and the app has handled its answer
        type(screen, R.id.et_code, BackendServer.lastCode(USER));
        click(screen, R.id.bt_phone_login);
        assertEquals(screen.getString(R.string.user_agree_tips), ShadowToast.getTextOfLatestToast());

        ((CheckBox) screen.findViewById(R.id.cb_check)).setChecked(true);
        click(screen, R.id.bt_phone_login);
        assertTrue(Host.follow() instanceof MainActivity);
        assertTrue(AppUtils.getCookie().startsWith(BackendServer.COOKIE + "="));
    }

    @Test
    public void weChatLoginWithoutWeChatStaysOnTheScreen() {
        LoginActivity screen = Host.launch(LoginActivity.class);
        click(screen, R.id.rl_wx_login);
        assertEquals(screen.getString(R.string.user_agree_tips), ShadowToast.getTextOfLatestToast());

        ((CheckBox) screen.findViewById(R.id.cb_check)).setChecked(true);
        click(screen, R.id.rl_wx_login);
        Host.run(2000);
        assertNull(Host.followIfStarted());
        assertFalse(screen.isFinishing());
        assertEquals("", AppUtils.getCookie());
    }

    @Test
    public void bindPhoneMovesTheAccountToTheNewNumber() {
        Host.loggedIn(USER, PASSWORD);
        BangdingActivity screen = Host.launch(BangdingActivity.class);
        String phone = "13700000007";
        type(screen, R.id.et_phone, phone);
        click(screen, R.id.tv_send_code);
        Host.waitUntil("the code to be sent", () -> BackendServer.lastCode(phone) != null);
        Host.waitForReplies(); // and the app has handled its answer
        type(screen, R.id.et_code, BackendServer.lastCode(phone));
        click(screen, R.id.tv_bind_login);

        assertTrue(Host.follow() instanceof MainActivity);
        assertNull(Host.BACKEND.user(USER));
        assertEquals(1, Host.BACKEND.user(phone).get("id").getAsInt());
    }

    @Test
    public void logoutFromTheDrawerClearsTheLogin() {
        Host.loggedIn(USER, PASSWORD);
        MainActivity main = Host.launch(MainActivity.class);
        Host.waitUntil("my/info", () -> Constant.getUserData().getId() == 1);

        click(main, R.id.tv_login_out);

        assertTrue(Host.follow() instanceof LoginAccountActivity);
        assertTrue(main.isFinishing());
        assertEquals("", AppUtils.getCookie());
        assertEquals(0, Constant.getUserData().getId());
    }

    @Test
    public void deleteAccountClosesEveryScreenAndShowsLogin() {
        Host.loggedIn(USER, PASSWORD);
        MainActivity main = Host.launch(MainActivity.class);
        Host.waitUntil("my/info", () -> USER.equals(Constant.getUserData().getPhone()));
        click(main, R.id.rl_version);
        AboutVersionActivity about = (AboutVersionActivity) Host.follow();
        click(about, R.id.rl_unregister);
        UnRegisterActivity screen = (UnRegisterActivity) Host.follow();
        assertTrue(text(screen, R.id.tv_ms_tips).contains("138****0001"));

        click(screen, R.id.tv_send_code);
        Host.waitUntil("the code to be sent", () -> BackendServer.lastCode(USER) != null);
        Host.waitForReplies(); // and the app has handled its answer
        type(screen, R.id.et_code, BackendServer.lastCode(USER));
        click(screen, R.id.bt_unregister);

        assertTrue(Host.follow() instanceof LoginAccountActivity);
        assertTrue(main.isFinishing());
        assertTrue(about.isFinishing());
        assertEquals("", AppUtils.getCookie());
        assertNull(Host.BACKEND.user(USER));
    }
}
