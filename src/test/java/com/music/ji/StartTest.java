package com.music.ji;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Parcelable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lannovio.lib.utils.DataHelper;
import com.music.ji.app.App;
import com.music.ji.app.Constant;
import com.music.ji.mvp.model.entity.BannerEntity;
import com.music.ji.mvp.model.entity.LauncherEntity;
import com.music.ji.mvp.ui.activity.AdActivity;
import com.music.ji.mvp.ui.activity.LanguageChangeActivity;
import com.music.ji.mvp.ui.activity.LauncherActivity;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.mvp.ui.activity.WapActivity;
import com.music.ji.mvp.ui.activity.login.LoginAccountActivity;
import com.music.ji.util.FileUtil;
import com.umeng.massage.demo.MyPreferences;
import com.amap.api.location.AMapLocationClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start jobs: consent, splash, launch ad, web pages, language, location.
 */
public class StartTest extends AppTest {
    private static final String USER = "13800000001";
    private static final String PASSWORD = "123456";

    @Test
    public void firstLaunchAgreeStoresConsentStartsSdksAndGoesToLogin() {
        LauncherActivity launcher = Host.launch(LauncherActivity.class);
        Dialog dialog = Host.dialog();
        assertNotNull("privacy dialog", dialog);
        assertTrue(Host.text(dialog.getWindow().getDecorView()).contains("《用户协议》 《隐私政策》"));

        dialog.findViewById(R.id.tv_sure).performClick();

        assertEquals(1, DataHelper.getIntergerSF(launcher, "isFirst", -1));
        assertTrue("push set-up ran", MyPreferences.getInstance(launcher).hasAgreePrivacyAgreement());
        Activity next = Host.follow();
        assertTrue(next.getClass().getName(), next instanceof LoginAccountActivity);
        assertNotNull("runtime config kept", App.launcher);
    }

    @Test
    public void refusingConsentClosesTheApp() {
        LauncherActivity launcher = Host.launch(LauncherActivity.class);
        Host.dialog().findViewById(R.id.tv_cancel).performClick();

        assertTrue(launcher.isFinishing());
        assertEquals(-1, DataHelper.getIntergerSF(launcher, "isFirst", -1));
        Host.run(1000);
        assertNull(Host.nextStarted());
    }

    @Test
    public void consentLinksOpenTheAgreementAndPrivacyPages() {
        Host.launch(LauncherActivity.class);
        TextView msg = Host.dialog().findViewById(R.id.tv_msg);
        ClickableSpan[] links = ((Spanned) msg.getText()).getSpans(0, msg.length(), ClickableSpan.class);
        assertEquals(2, links.length);

        links[1].onClick(msg);
        Intent intent = Host.nextStarted();
        assertEquals(WapActivity.class.getName(), intent.getComponent().getClassName());
        WapActivity page = Host.launch(WapActivity.class, intent);

        assertTrue(Host.text(page.getWindow().getDecorView()).contains(page.getString(R.string.hide_agree)));
        WebView web = page.findViewById(R.id.web_view);
        assertEquals("https://docs.example/wap/privacy.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void launchWithStoredLoginGoesToMain() {
        Host.loggedIn(USER, PASSWORD);
        Host.launch(LauncherActivity.class);

        assertNull(Host.dialog());
        assertTrue(Host.follow() instanceof MainActivity);
    }

    @Test
    public void cachedStartupBannerShowsTheAdWithItsCountdown() throws Exception {
        DataHelper.setIntergerSF(Host.app(), "isFirst", 1);
        JsonObject banner = Host.BACKEND.runtimeConfig().getAsJsonObject("startup_bannner");
        String url = "https://oss.example/" + banner.get("imagePath").getAsString();
        File cached = new File(Constant.getImgCache() + "/" + FileUtil.getFileName(url));
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(1);
        }

        try {
            Host.launch(LauncherActivity.class);
            Activity ad = Host.follow();
            assertTrue(ad instanceof AdActivity);
            TextView skip = ad.findViewById(R.id.tv_skip);
            assertEquals(ad.getString(R.string.ad_skip, 5), skip.getText().toString());

            Host.run(1000);
            assertEquals(ad.getString(R.string.ad_skip, 4), skip.getText().toString());
            assertNull(Host.nextStarted());
            Host.run(4000);
            assertTrue(ad.isFinishing());
            assertTrue(Host.follow() instanceof LoginAccountActivity);
        } finally {
            cached.delete();
        }
    }

    @Test
    public void noStartupBannerGoesToLoginAndLeavingTheAdEarlyStartsNothing() {
        LauncherActivity launcher = Host.launch(LauncherActivity.class); // consent not given yet: no request sent
        launcher.handleRuntimeConfig(new LauncherEntity());
        Activity next = Host.follow();
        assertTrue(next.getClass().getName(), next instanceof LoginAccountActivity);

        BannerEntity banner = new Gson().fromJson(Host.BACKEND.runtimeConfig().getAsJsonObject("startup_bannner"), BannerEntity.class);
        ActivityController<AdActivity> ad = Robolectric.buildActivity(AdActivity.class,
                new Intent(Host.app(), AdActivity.class).putExtra("banner", (Parcelable) banner)).setup();
        Host.run(1000);
        ad.get().onBackPressed();
        ad.pause().stop().destroy();
        Host.run(5000);
        assertNull(Host.nextStarted());
    }

    @Test
    public void languageChoiceIsStoredOnTheServerAndApplied() {
        Host.loggedIn(USER, PASSWORD);
        LanguageChangeActivity screen = Host.launch(LanguageChangeActivity.class);

        screen.findViewById(R.id.rl_silafu).performClick();

        Host.waitUntil("the language to change", screen::isFinishing);
        assertEquals(2, App.getApp().languageId);
        assertEquals(2, Constant.getLanguage().getLangType());
        assertEquals(2, Host.BACKEND.user(USER).get("langType").getAsInt());
    }

    @Test
    public void locationIsReportedAndStored() {
        Host.loggedIn(USER, PASSWORD);
        AMapLocationClient.setPosition(31.23, 121.47, 5f);
        try {
            App.getApp().location();
            Host.waitUntil("the position to be reported",
                    () -> Host.BACKEND.user(USER).has("lat"));
        } finally {
            AMapLocationClient.clearPosition();
        }
        assertEquals(31.23, Host.BACKEND.user(USER).get("lat").getAsDouble(), 1e-9);
        assertEquals("31.23", DataHelper.getStringSF(Host.app(), "lat", ""));
        assertEquals("121.47", DataHelper.getStringSF(Host.app(), "lng", ""));
    }
}
