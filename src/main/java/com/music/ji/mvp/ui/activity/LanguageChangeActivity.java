/*
 * Lets the user pick one of three languages and saves the choice through the injected presenter.
 * Each row maps to a langType code: chinese 0, ha 1, silafu 2. A tap highlights that row at once
 * through checkLanguageUi and asks the presenter to update the setting. When the contract's
 * updateLanguage callback arrives, the code is stored on the App, an UpdateLanguageEvent is posted
 * for other screens, and this screen closes.
 */
package com.music.ji.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.music.ji.R;
import com.music.ji.app.App;
import com.music.ji.app.Constant;
import com.music.ji.di.component.DaggerLanguageComponent;
import com.music.ji.di.module.LanguageModule;
import com.music.ji.event.UpdateLanguageEvent;
import com.music.ji.mvp.contract.LanguageContract;
import com.music.ji.mvp.presenter.LanguagePresenter;
import com.music.ji.mvp.ui.activity.base.BaseActivity;
import com.lannovio.lib.di.component.AppComponent;

import org.simple.eventbus.EventBus;

public class LanguageChangeActivity extends BaseActivity<LanguagePresenter> implements LanguageContract.View {
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_ha)
    TextView tv_ha;
    @BindView(R.id.iv_language_ha)
    ImageView iv_language_ha;

    @BindView(R.id.tv_silafu)
    TextView tv_silafu;
    @BindView(R.id.iv_language_silafu)
    ImageView iv_language_silafu;

    @BindView(R.id.tv_chinese)
    TextView tv_chinese;
    @BindView(R.id.iv_language_chinese)
    ImageView iv_language_chinese;

    /**
     * The code of the highlighted language. It stays 0 when no saved language exists.
     */
    int langType = 0;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Dagger sets mPresenter through this component, and the row click handler relies on it.
        DaggerLanguageComponent
                .builder()
                .appComponent(appComponent)
                .languageModule(new LanguageModule(this))
                .build()
                .inject(this);

    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_language_change;
    }


    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        if (Constant.getLanguage() != null) {
            langType = Constant.getLanguage().getLangType();
        }
        tv_title.setText(R.string.language_switch);
        checkLanguageUi(langType);
        // The string array order differs from the langType codes. Entry 0 labels the ha row (code
        // 1), entry 1 the chinese row (code 0), and entry 2 the silafu row (code 2).
        String[] languages = getResources().getStringArray(R.array.language_menu);
        tv_chinese.setText(languages[1]);
        tv_ha.setText(languages[0]);
        tv_silafu.setText(languages[2]);
    }

    @OnClick({R.id.rl_chinese, R.id.rl_ha, R.id.rl_silafu, R.id.iv_back})
    public void onBtnClick(View view) {
        // Back only finishes. Its id matches none of the row branches below, so no update is sent.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
        // The row is highlighted before the presenter replies. Tapping the row that is already
        // selected still sends an update.
        if (view.getId() == R.id.rl_ha) {
            langType = 1;
            checkLanguageUi(1);
            mPresenter.updateSetup(langType);
        } else if (view.getId() == R.id.rl_chinese) {
            langType = 0;
            checkLanguageUi(0);
            mPresenter.updateSetup(langType);
        } else if (view.getId() == R.id.rl_silafu) {
            langType = 2;
            checkLanguageUi(2);
            mPresenter.updateSetup(langType);
        }
    }

    /**
     * The selected row gets black_17 bold text and a visible check, and the other two get a1
     * regular text and hidden checks. An index outside 0 to 2 leaves everything as it was.
     */
    private void checkLanguageUi(int index) {
        if (index == 1) {
            tv_ha.setTextColor(getResources().getColor(R.color.black_17));
            tv_chinese.setTextColor(getResources().getColor(R.color.a1));
            tv_silafu.setTextColor(getResources().getColor(R.color.a1));
            tv_ha.setTypeface(Typeface.DEFAULT_BOLD);
            tv_chinese.setTypeface(Typeface.DEFAULT);
            tv_silafu.setTypeface(Typeface.DEFAULT);
            iv_language_chinese.setVisibility(View.GONE);
            iv_language_ha.setVisibility(View.VISIBLE);
            iv_language_silafu.setVisibility(View.GONE);
        } else if (index == 0) {
            tv_ha.setTextColor(getResources().getColor(R.color.a1));
            tv_chinese.setTextColor(getResources().getColor(R.color.black_17));
            tv_silafu.setTextColor(getResources().getColor(R.color.a1));
            tv_ha.setTypeface(Typeface.DEFAULT);
            tv_chinese.setTypeface(Typeface.DEFAULT_BOLD);
            tv_silafu.setTypeface(Typeface.DEFAULT);
            iv_language_chinese.setVisibility(View.VISIBLE);
            iv_language_ha.setVisibility(View.GONE);
            iv_language_silafu.setVisibility(View.GONE);
        } else if (index == 2) {
            tv_ha.setTextColor(getResources().getColor(R.color.a1));
            tv_chinese.setTextColor(getResources().getColor(R.color.a1));
            tv_silafu.setTextColor(getResources().getColor(R.color.black_17));
            tv_ha.setTypeface(Typeface.DEFAULT);
            tv_chinese.setTypeface(Typeface.DEFAULT);
            tv_silafu.setTypeface(Typeface.DEFAULT_BOLD);
            iv_language_chinese.setVisibility(View.GONE);
            iv_language_ha.setVisibility(View.GONE);
            iv_language_silafu.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void updateLanguage(int code) {
        App.getApp().languageId = code;
        EventBus.getDefault().post(new UpdateLanguageEvent());
        finish();
    }

    /**
     * These view-contract callbacks are empty, so loading, messages and launch requests from the
     * presenter have no visible effect on this screen.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showNoData(String message) {

    }
}
