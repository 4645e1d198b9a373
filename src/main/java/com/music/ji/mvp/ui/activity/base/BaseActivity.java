package com.music.ji.mvp.ui.activity.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import com.music.ji.R;
import com.music.ji.event.ExitEvent;
import com.music.ji.event.OpenVipEvent;
import com.music.ji.util.ClickTransUtils;
import com.lannovio.lib.base.activity.HBaseActivity;
import com.lannovio.lib.mvp.IPresenter;
import com.umeng.socialize.utils.SocializeUtils;

import org.simple.eventbus.Subscriber;

/**
 * Activity基类 for screens with their own layout (no title bar).
 */
public abstract class BaseActivity<P extends IPresenter> extends HBaseActivity<P> {
    /**
     * Shown by showLoading and dismissed by hideLoading.
     */
    protected ProgressDialog dialog;

    /**
     * True only between onResume and onPause, so that only the foreground screen reacts to
     * openVipEvent.
     */
    public boolean isResume;

    @Override
    protected abstract int getContentView();

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        dialog = new ProgressDialog(this);
    }

    /**
     * Every screen shows the language the app holds (App.languageId).
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(BaseTitleActivity.changeAppLanguage(newBase));
    }

    @Override
    public void showLoading() {
        SocializeUtils.safeShowDialog(dialog);
    }

    @Override
    public void hideLoading() {
        SocializeUtils.safeCloseDialog(dialog);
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
        if (isResume)
            ClickTransUtils.showOpenVipDialog(this, R.string.dialog_create_vip_disable_tips);
    }
}
