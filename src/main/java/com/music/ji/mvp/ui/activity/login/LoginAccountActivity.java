package com.music.ji.mvp.ui.activity.login;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.music.ji.R;
import com.music.ji.app.App;
import com.music.ji.di.component.DaggerLoginAccountComponent;
import com.music.ji.di.module.LoginAccountModule;
import com.music.ji.mvp.contract.LoginAccountContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.presenter.LoginAccountPresenter;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.mvp.ui.activity.WapActivity;
import com.music.ji.mvp.ui.activity.base.BaseActivity;
import com.music.ji.mvp.ui.view.MenuGroupView;
import com.music.ji.util.AppUtils;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.utils.HToast;

import java.util.Locale;

/**
 * Phone + password login. Also the entry to SMS login, WeChat login, register and password reset.
 */
public class LoginAccountActivity extends BaseActivity<LoginAccountPresenter> implements LoginAccountContract.View {

    @BindView(R.id.iv_account_clear)
    ImageView iv_account_clear;
    @BindView(R.id.rl_account)
    RelativeLayout rl_account;
    @BindView(R.id.tv_account_error)
    TextView tv_account_error;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.cb_check)
    CheckBox cb_check;
    @BindView(R.id.mgv_language)
    MenuGroupView mgv_language;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerLoginAccountComponent
                .builder()
                .appComponent(appComponent)
                .loginAccountModule(new LoginAccountModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_login_account;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // language_menu rows are French, Chinese, Japanese (langType 1, 0, 2), as PopupMenu
        // highlights them.
        String[] languages = getResources().getStringArray(R.array.language_menu);
        mgv_language.setMenuTitles(languages);
        mgv_language.setTitle(languages[langTypeToRow(App.getApp().languageId)]);
        mgv_language.setSelectItemListener(new MenuGroupView.ISelectItemListener() {
            @Override
            public void onSelectItem(String languageEnum, int position) {
                int langType = rowToLangType(position);
                if (langType != App.getApp().languageId) {
                    switchLanguage(langType);
                }
            }
        });
    }

    private static int langTypeToRow(int langType) {
        return langType == 1 ? 0 : langType == 2 ? 2 : 1;
    }

    private static int rowToLangType(int row) {
        return row == 0 ? 1 : row == 2 ? 2 : 0;
    }

    /**
     * Applies the language locally and redraws this screen. The presenter stores it on the
     * server after the next successful login (my/updateSetup).
     */
    private void switchLanguage(int langType) {
        App.getApp().languageId = langType;
        Locale locale = Locale.CHINESE;
        if (langType == 1) {
            locale = Locale.FRANCE;
        } else if (langType == 2) {
            locale = Locale.JAPAN;
        }
        Resources resources = App.getApp().getResources();
        Configuration config = resources.getConfiguration();
        config.locale = locale;
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        recreate();
    }

    @OnClick(value = {R.id.bt_login, R.id.iv_account_clear, R.id.tv_code_login, R.id.tv_register,
            R.id.tv_forget_pwd, R.id.iv_wx_login, R.id.tv_user_agree, R.id.tv_hide_agree})
    public void onBtnClick(View view) {
        AppUtils.unDoubleClick(view);
        if (view.getId() == R.id.bt_login) {
            login();
        } else if (view.getId() == R.id.iv_account_clear) {
            showAccountError(false);
        } else if (view.getId() == R.id.tv_code_login) {
            startActivity(new Intent(this, LoginPhoneActivity.class));
        } else if (view.getId() == R.id.tv_register) {
            Intent intent = new Intent(this, ForgetOrRegisterActivity.class);
            intent.putExtra(ForgetOrRegisterActivity.EXTRA_FLAG, ForgetOrRegisterActivity.FLAG_REGISTER);
            startActivity(intent);
        } else if (view.getId() == R.id.tv_forget_pwd) {
            Intent intent = new Intent(this, ForgetOrRegisterActivity.class);
            intent.putExtra(ForgetOrRegisterActivity.EXTRA_FLAG, ForgetOrRegisterActivity.FLAG_FORGET);
            startActivity(intent);
        } else if (view.getId() == R.id.iv_wx_login) {
            // LoginActivity's "other login" opens a new account login, so this one closes.
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        } else if (view.getId() == R.id.tv_user_agree) {
            Intent intent = new Intent(this, WapActivity.class);
            intent.putExtra("title", getResources().getString(R.string.user_agree));
            intent.putExtra("url", "https://app.example/wap/agreement.html");
            startActivity(intent);
        } else if (view.getId() == R.id.tv_hide_agree) {
            Intent intent = new Intent(this, WapActivity.class);
            intent.putExtra("title", getResources().getString(R.string.hide_agree));
            intent.putExtra("url", "https://app.example/wap/privacy.html");
            startActivity(intent);
        }
    }

    /**
     * Checks run in order: phone length, phone format, password present, agreement ticked,
     * network.
     */
    private void login() {
        String account = et_phone.getText().toString();
        if (TextUtils.isEmpty(account) || account.length() != 11) {
            tv_account_error.setVisibility(View.VISIBLE);
            tv_account_error.setText(R.string.input_phone_length);
            showAccountError(true);
            return;
        }
        if (!AppUtils.isPhone(account)) {
            tv_account_error.setVisibility(View.VISIBLE);
            tv_account_error.setText(R.string.input_sure_account);
            showAccountError(true);
            return;
        }
        tv_account_error.setVisibility(View.GONE);
        showAccountError(false);
        String pwd = et_pwd.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            HToast.showShort(R.string.input_pwd_tips);
            return;
        }
        if (!cb_check.isChecked()) {
            HToast.showShort(R.string.user_agree_tips);
            return;
        }
        if (!NetworkUtils.isConnected()) {
            HToast.showShort(R.string.network_not_geili);
            return;
        }
        showLoading();
        mPresenter.phonePasswordLogin(account, pwd);
    }

    private void showAccountError(boolean isError) {
        if (isError) {
            iv_account_clear.setVisibility(View.VISIBLE);
            rl_account.setBackgroundResource(R.drawable.shape_login_input_error_bg);
        } else {
            iv_account_clear.setVisibility(View.GONE);
            rl_account.setBackgroundResource(R.drawable.shape_login_input_bg);
        }
    }

    /**
     * Called only for a successful login; the presenter toasts the server message otherwise.
     */
    @Override
    public void handleLogin(BaseResult baseResult) {
        MainActivity.startMainActivity(this);
        finish();
    }

    /**
     * Same rules as LoginActivity: code 11 means the WeChat account still needs a phone.
     */
    @Override
    public void handleWxLogin(BaseResult baseResult) {
        if (baseResult.getCode() == 11) {
            startActivity(new Intent(this, BangdingActivity.class));
        } else if (baseResult.isSuccState()) {
            MainActivity.startMainActivity(this);
            finish();
        } else {
            HToast.showShort(baseResult.getMessage());
        }
    }

    /**
     * The presenter calls this when a request fails before any answer arrives.
     */
    @Override
    public void showNoData(String code) {
        hideLoading();
        HToast.showShort(R.string.network_not_geili);
    }
}
