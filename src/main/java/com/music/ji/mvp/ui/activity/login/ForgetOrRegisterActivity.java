package com.music.ji.mvp.ui.activity.login;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.music.ji.R;
import com.music.ji.di.component.DaggerForgetOrRegisterComponent;
import com.music.ji.di.module.ForgetOrRegisterModule;
import com.music.ji.mvp.contract.ForgetOrRegisterContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.presenter.ForgetOrRegisterPresenter;
import com.music.ji.mvp.ui.activity.base.BaseActivity;
import com.music.ji.util.AppUtils;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.utils.HToast;

/**
 * Register a new account or reset a forgotten password: phone, SMS code, new password. On success
 * it closes and the login screen below shows again.
 */
public class ForgetOrRegisterActivity extends BaseActivity<ForgetOrRegisterPresenter> implements ForgetOrRegisterContract.View {

    /**
     * Int extra choosing the mode; the values are the presenter's flag for sendVerifyCode.
     */
    public static final String EXTRA_FLAG = "flag";
    public static final int FLAG_REGISTER = 1;
    public static final int FLAG_FORGET = 2;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_account_clear)
    ImageView iv_account_clear;
    @BindView(R.id.rl_account)
    RelativeLayout rl_account;
    @BindView(R.id.tv_account_error)
    TextView tv_account_error;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_send_code)
    TextView tv_send_code;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.bt_submit)
    TextView bt_submit;

    int flag = FLAG_REGISTER;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerForgetOrRegisterComponent
                .builder()
                .appComponent(appComponent)
                .forgetOrRegisterModule(new ForgetOrRegisterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_forget_or_register;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        flag = getIntent().getIntExtra(EXTRA_FLAG, FLAG_REGISTER);
        if (flag == FLAG_REGISTER) {
            tv_title.setText(R.string.register);
            bt_submit.setText(R.string.register);
        } else {
            tv_title.setText(R.string.forget_pwd);
            bt_submit.setText(R.string.reset_pwd);
        }
    }

    /**
     * Seconds left on the resend countdown, decremented before display.
     */
    int codeCount = 60;
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                codeCount--;
                if (codeCount > 0) {
                    tv_send_code.setEnabled(false);
                    tv_send_code.setTextColor(Color.parseColor("#C9C9C9"));
                    tv_send_code.setText(getResources().getString(R.string.has_send) + " " + codeCount);
                    handler.sendEmptyMessageDelayed(1, 1000);
                } else {
                    tv_send_code.setEnabled(true);
                    tv_send_code.setText(R.string.resend);
                    tv_send_code.setTextColor(Color.parseColor("#6DB7FF"));
                    handler.removeMessages(1);
                }
            }
            return false;
        }
    });

    @OnClick(value = {R.id.iv_back, R.id.tv_send_code, R.id.bt_submit, R.id.iv_account_clear})
    public void onBtnClick(View view) {
        AppUtils.unDoubleClick(view);
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.iv_account_clear) {
            showAccountError(false);
        } else if (view.getId() == R.id.tv_send_code) {
            String account = checkedPhone();
            if (account == null) {
                return;
            }
            if (NetworkUtils.isConnected()) {
                mPresenter.sendVerifyCode(account, flag);
            } else {
                HToast.showShort(R.string.network_not_geili);
            }
        } else if (view.getId() == R.id.bt_submit) {
            String code = et_code.getText().toString();
            if (TextUtils.isEmpty(code)) {
                HToast.showShort(R.string.input_code_tips);
                return;
            }
            String account = checkedPhone();
            if (account == null) {
                return;
            }
            String pwd = et_pwd.getText().toString();
            if (TextUtils.isEmpty(pwd)) {
                HToast.showShort(R.string.input_pwd_tips);
                return;
            }
            showLoading();
            if (flag == FLAG_REGISTER) {
                mPresenter.register(account, code, pwd);
            } else {
                mPresenter.resetPassword(account, code, pwd);
            }
        }
    }

    /**
     * Returns the typed phone, or null after showing the length or format error.
     */
    private String checkedPhone() {
        String account = et_phone.getText().toString();
        if (TextUtils.isEmpty(account) || account.length() != 11) {
            tv_account_error.setVisibility(View.VISIBLE);
            tv_account_error.setText(R.string.input_phone_length);
            showAccountError(true);
            return null;
        }
        if (!AppUtils.isPhone(account)) {
            tv_account_error.setVisibility(View.VISIBLE);
            tv_account_error.setText(R.string.input_sure_account);
            showAccountError(true);
            return null;
        }
        tv_account_error.setVisibility(View.GONE);
        return account;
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

    @Override
    public void handleSendVerifyCode() {
        codeCount = 60;
        handler.sendEmptyMessageDelayed(1, 500);
    }

    /**
     * Called for a successful register or reset; failures are toasted by the presenter.
     */
    @Override
    public void handleBandPhone(BaseResult result) {
        HToast.showShort(flag == FLAG_REGISTER ? R.string.register_suc : R.string.reset_pwd_suc);
        finish();
    }

    @Override
    public void showNoData(String message) {
        hideLoading();
        HToast.showShort(R.string.network_not_geili);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeMessages(1);
    }
}
