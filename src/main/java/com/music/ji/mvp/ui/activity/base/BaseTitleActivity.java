/*
 * Base for titled screens that sets up the shared title bar, a progress dialog and the app's
 * display language. initWidget hides the divider, creates the dialog that showLoading and
 * hideLoading open and close, and turns on the back button. attachBaseContext wraps every screen's
 * context with the locale picked from App.languageId. Event-bus handlers finish the screen on
 * ExitEvent and, on OpenVipEvent, show the VIP dialog only while the screen is resumed.
 */
package com.music.ji.mvp.ui.activity.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import com.music.ji.R;
import com.music.ji.app.App;
import com.music.ji.event.ExitEvent;
import com.music.ji.event.OpenVipEvent;
import com.music.ji.util.ClickTransUtils;
import com.lannovio.lib.base.activity.HBaseTitleActivity;
import com.lannovio.lib.mvp.IPresenter;
import com.lannovio.lib.utils.HToast;
import com.umeng.socialize.utils.SocializeUtils;

import java.util.Locale;

import org.simple.eventbus.Subscriber;

/**
 * Activity基类
 */
public abstract class BaseTitleActivity<P extends IPresenter> extends HBaseTitleActivity<P> {
    protected ProgressDialog dialog;

    /**
     * Set true in onResume and false in onPause, so among all subscribed screens only the one in
     * the foreground reacts to OpenVipEvent.
     */
    boolean isResume;

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mViewDivider.setVisibility(View.GONE);
        // The dialog only exists after initWidget has run, so showLoading and hideLoading depend
        // on this order.
        dialog = new ProgressDialog(this);

        setBackButton(true);
    }

    /**
     * Every screen shows the language the app holds (App.languageId).
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(changeAppLanguage(newBase));
    }

    @Override
    public void showLoading() {
        SocializeUtils.safeShowDialog(dialog);
    }

    @Override
    public void hideLoading() {
        SocializeUtils.safeCloseDialog(dialog);
    }

    @Override
    public void showMessage(String message) {
        HToast.showShort(message);
    }

    @Subscriber
    public void exitEvent(ExitEvent event) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResume = false;
    }

    @Subscriber
    public void openVipEvent(OpenVipEvent event) {
        // Screens that are paused or behind others receive the same event but stay silent.
        if (isResume)
            ClickTransUtils.showOpenVipDialog(this, R.string.dialog_create_vip_disable_tips);
    }

    /**
     * Maps languageId 1 to French (France), 2 to Japanese (Japan) and any other value to Chinese.
     * It changes the passed context's resources in place and also returns a new context built from
     * the same configuration.
     */
    public static Context changeAppLanguage(Context context) {
        Locale targetLocale = Locale.CHINESE;
        if (App.getApp().languageId == 1) {
            targetLocale = Locale.FRANCE;
        } else if (App.getApp().languageId == 2) {
            targetLocale = Locale.JAPAN;
        }
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();

        config.locale = targetLocale;
        resources.updateConfiguration(config, dm);
        Context localizedContext = context.createConfigurationContext(config);
        // HToast is re-initialised with the localized context so toasts come out in the same
        // language as the screen.
        HToast.init(localizedContext);
        return localizedContext;
    }


}
