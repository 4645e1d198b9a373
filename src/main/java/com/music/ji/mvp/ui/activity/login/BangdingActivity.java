/*
 * Binds a phone number: the user enters a number, requests a verification code, then submits the
 * number with the code. onBtnClick checks the number the same way for both requests before calling
 * the presenter, which answers through handleSendVerifyCode and handleBandPhone. A successful code
 * request starts a Handler-driven countdown that keeps the send button disabled until it runs out,
 * and a successful bind opens the main screen. onDestroy stops any pending countdown step.
 */
package com.music.ji.mvp.ui.activity.login;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.music.ji.R;
import com.music.ji.di.component.DaggerBangdingComponent;
import com.music.ji.di.module.BangdingModule;
import com.music.ji.mvp.contract.BangdingContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.presenter.BangdingPresenter;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.util.AppUtils;
import com.lannovio.lib.base.activity.HBaseTitleActivity;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.utils.HToast;

public class BangdingActivity extends HBaseTitleActivity<BangdingPresenter> implements BangdingContract.View {

    @BindView(R.id.et_phone)
    EditText et_phone;

    @BindView(R.id.tv_account_error)
    TextView tv_account_error;

    @BindView(R.id.rl_account)
    RelativeLayout rl_account;

    @BindView(R.id.iv_account_clear)
    ImageView iv_account_clear;

    @BindView(R.id.et_code)
    EditText et_code;

    @BindView(R.id.tv_send_code)
    TextView tv_send_code;

    @BindView(R.id.tv_bind_login)
    Button bt_band_login;

    /**
     * Seconds left before another code may be requested; handleSendVerifyCode resets it to 60 and
     * each countdown message lowers it by one.
     */
    int codeCount = 60;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerBangdingComponent.builder().appComponent(appComponent).bangdingModule(new BangdingModule(this)).build().inject(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_bangding;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mViewDivider.setVisibility(View.GONE);
        mTitleBar.setTitle("绑定手机号");
        setBackEnable(true);

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @OnClick({R.id.tv_bind_login, R.id.tv_send_code, R.id.iv_account_clear})
    public void onBtnClick(View view) {
        AppUtils.unDoubleClick(view);
        if (view.getId() == R.id.tv_send_code) {
            String account = et_phone.getText().toString();
            // The number must be exactly 11 characters before the format check; a 10-character
            // entry, for example, shows the length message and the error frame and stops here.
            if (TextUtils.isEmpty(account) || account.length() != 11) {
                tv_account_error.setVisibility(View.VISIBLE);
                tv_account_error.setText(R.string.input_phone_length);
                showAccountError(true);
                return;
            }
            // Hides any earlier message once the length passes, so a number that also passes the
            // format check leaves no error on screen.
            tv_account_error.setVisibility(View.GONE);
            if (!AppUtils.isPhone(account)) {
                tv_account_error.setVisibility(View.VISIBLE);
                tv_account_error.setText(R.string.input_sure_account);
                showAccountError(true);
                return;
            }
            // Without a network only a toast appears; no request is sent, so the countdown does
            // not start.
            if (NetworkUtils.isConnected()) {
                mPresenter.sendVerifyCode(account);
            } else {
                HToast.showShort(R.string.network_not_geili);
            }

        } else if (view.getId() == R.id.tv_bind_login) {
            String code = et_code.getText().toString();
            // The code is only checked for emptiness, and this runs before the phone checks, so a
            // missing code is reported first.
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
            }
            tv_account_error.setVisibility(View.GONE);
            if (!AppUtils.isPhone(account)) {
                tv_account_error.setVisibility(View.VISIBLE);
                tv_account_error.setText(R.string.input_sure_account);
                showAccountError(true);
                return;
            }
            showLoading();
            mPresenter.bandPhone(account, code);

        } else if (view.getId() == R.id.iv_account_clear) {
            // The clear icon only resets the error look; the text in et_phone stays.
            showAccountError(false);
        }
    }


    // Countdown for the resend button, ticking once per second
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // Trace: handleSendVerifyCode sets 60 and posts the first message after 500 ms; the
            // label then shows 59 down to 1 one second apart, and the 60th message brings the
            // count to 0, re-enables the button, and posts nothing more, which ends the chain.
            if (message.what == 1) {
                codeCount--;
                if (codeCount > 0) {
                    tv_send_code.setEnabled(false);
                    tv_send_code.setTextColor(Color.parseColor("#C9C9C9"));
                    tv_send_code.setText(getResources().getString(R.string.has_send) + " " + codeCount);
                    handler.sendEmptyMessageDelayed(1, 1000);
                } else {
                    tv_send_code.setEnabled(true);
                    tv_send_code.setText("重新发送");
                    tv_send_code.setTextColor(Color.parseColor("#6DB7FF"));
                }
            }
            return false;
        }
    });

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending messages of what 1 breaks the countdown chain, so it no longer touches
        // the views of a destroyed activity.
        handler.removeMessages(1);
    }

    /**
     * Shows the clear icon and the error background only in the error state; false restores the
     * normal background and hides the icon.
     */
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
    public void showMessage(String message) {

    }

    @Override
    public void handleSendVerifyCode() {
        // Resetting to 60 lets each successful request restart the full countdown; the first tick
        // comes after 500 ms rather than a full second.
        codeCount = 60;
        handler.sendEmptyMessageDelayed(1, 500);

    }

    @Override
    public void handleBandPhone(BaseResult result) {
        // On success the main screen opens; otherwise the result's own message is shown as a
        // toast.
        if (result.isSuccState()) {
            MainActivity.startMainActivity(this);
        } else {
            HToast.showShort(result.getMessage());
        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
    }
}
