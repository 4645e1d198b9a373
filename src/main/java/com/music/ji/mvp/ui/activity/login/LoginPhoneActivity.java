/*
 * Logs in with a phone number and a texted verification code. The send-code and login buttons
 * check the number the same way: first for exactly 11 characters, then with AppUtils.isPhone, and
 * on failure they mark the input row red. Sending a code goes to the presenter, which calls back
 * handleSendVerifyCode to start a countdown. The Handler drives that countdown one message per
 * second and keeps the send button disabled until it ends. Login also needs a non-empty code and
 * the checked agreement box, and on success it opens the main screen.
 */
package com.music.ji.mvp.ui.activity.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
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
import com.music.ji.di.component.DaggerLoginPhoneComponent;
import com.music.ji.di.module.LoginPhoneModule;
import com.music.ji.mvp.contract.LoginPhoneContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.presenter.LoginPhonePresenter;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.mvp.ui.activity.WapActivity;
import com.music.ji.mvp.ui.activity.base.BaseActivity;
import com.music.ji.util.AppUtils;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.utils.HToast;

/**
 * 手机号登录
 */
public class LoginPhoneActivity extends BaseActivity<LoginPhonePresenter> implements LoginPhoneContract.View {

    /**
     * showAccountError shows or hides this clear icon together with the red or normal frame of
     * rl_account, while tv_account_error holds the message text.
     */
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
    @BindView(R.id.cb_check)
    CheckBox cb_check;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerLoginPhoneComponent
                .builder()
                .appComponent(appComponent)
                .loginPhoneModule(new LoginPhoneModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_login_phone;
    }

    /**
     * Seconds left before another code may be requested. handleSendVerifyCode resets it to 60, and
     * each Handler tick decrements it.
     */
    int codeCount = 60;
    /**
     * The Handler is created while the activity is constructed on the main thread, so its messages
     * run there and may touch the views.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                // The value drops before the test. Starting from 60, the first tick shows 59, and
                // after 60 ticks the value reaches 0 and the button is re-enabled with the resend
                // label.
                codeCount--;
                if (codeCount > 0) {
                    tv_send_code.setEnabled(false);
                    tv_send_code.setTextColor(Color.parseColor("#C9C9C9"));
                    tv_send_code.setText(getResources().getString(R.string.has_send) + " " + codeCount);
                    // Each tick schedules the next one, which keeps the countdown going. Removing
                    // what = 1 stops it.
                    handler.sendEmptyMessageDelayed(1, 1000);
                } else {
                    tv_send_code.setEnabled(true);
                    tv_send_code.setText(R.string.resend);
                    tv_send_code.setTextColor(Color.parseColor("#6DB7FF"));
                    // Nothing is rescheduled in this branch, so the chain ends here.
                    // removeMessages also drops any other pending tick.
                    handler.removeMessages(1);
                }
            }
            return false;
        }
    });

    @OnClick(value = {R.id.tv_send_code, R.id.bt_phone_login, R.id.iv_account_clear, R.id.tv_user_agree, R.id.tv_hide_agree})
    public void onBtnClick(View view) {
        AppUtils.unDoubleClick(view);
        if (view.getId() == R.id.tv_send_code) {
            String account = et_phone.getText().toString();
            // The length test runs first, so an empty or wrong-length number shows the length
            // message and only an 11-character number reaches isPhone.
            if (TextUtils.isEmpty(account) || account.length() != 11) {
                tv_account_error.setVisibility(View.VISIBLE);
                tv_account_error.setText(R.string.input_phone_length);
                showAccountError(true);
                return;
            } else {
                // Hides only the message. The red frame and the clear icon stay until the clear
                // icon is pressed.
                tv_account_error.setVisibility(View.GONE);
            }
            if (!AppUtils.isPhone(account)) {
                tv_account_error.setVisibility(View.VISIBLE);
                tv_account_error.setText(R.string.input_sure_account);
                showAccountError(true);
                return;
            }
            // Unlike login, sending a code does not require the agreement checkbox.
            if (NetworkUtils.isConnected()) {
                mPresenter.sendVerifyCode(account);
            } else {
                HToast.showShort(R.string.network_not_geili);
            }
        } else if (view.getId() == R.id.bt_phone_login) {
            String code = et_code.getText().toString();
            if (TextUtils.isEmpty(et_code.getText())) {
                HToast.showShort(R.string.input_code_tips);
                return;
            }
            String account = et_phone.getText().toString();
            if (TextUtils.isEmpty(account) || account.length() != 11) {
                tv_account_error.setVisibility(View.VISIBLE);
                tv_account_error.setText(R.string.input_phone_length);
                showAccountError(true);
                return;
            } else {
                tv_account_error.setVisibility(View.GONE);
            }
            if (!AppUtils.isPhone(account)) {
                tv_account_error.setVisibility(View.VISIBLE);
                tv_account_error.setText(R.string.input_sure_account);
                showAccountError(true);
                return;
            }
            // The agreement is checked last, so input errors are reported before the agreement
            // toast.
            if (!cb_check.isChecked()) {
                HToast.showShort(R.string.user_agree_tips);
                return;
            }
            mPresenter.phoneCodeLogin(account, code);
        } else if (view.getId() == R.id.iv_account_clear) {
            // The clear icon only resets the field frame and hides itself. It does not empty
            // et_phone or hide the message text.
            showAccountError(false);
        } else if (view.getId() == R.id.tv_user_agree) {
            Intent intent = new Intent(LoginPhoneActivity.this, WapActivity.class);
            intent.putExtra("title", getResources().getString(R.string.user_agree));
            intent.putExtra("url", "https://app.example/wap/agreement.html");
            startActivity(intent);
        } else if (view.getId() == R.id.tv_hide_agree) {
            Intent intent = new Intent(LoginPhoneActivity.this, WapActivity.class);
            intent.putExtra("title", getResources().getString(R.string.hide_agree));
            intent.putExtra("url", "https://app.example/wap/privacy.html");
            startActivity(intent);
        }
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
        // restart the countdown for every sent code
        codeCount = 60;
        // The first tick comes after half a second and later ticks come every second, so the label
        // shows 59 after about 0.5 s.
        handler.sendEmptyMessageDelayed(1, 500);
    }

    @Override
    public void handlePhoneCodeLogin(BaseResult baseResult) {
        // On failure the server message is shown and the screen stays open for another try.
        if (baseResult.isSuccState()) {
            MainActivity.startMainActivity(LoginPhoneActivity.this);
            finish();
        } else {
            HToast.showShort(baseResult.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending tick so the Handler does not update views of a destroyed activity or
        // keep it referenced through the queued message.
        handler.removeMessages(1);
    }
}
