/*
 * Screen for deleting the signed-in account. It shows the cached user's phone number with its
 * middle digits masked and asks the presenter to send a verification code to that number. It then
 * submits the typed code together with the phone to unregister. Once the code is sent,
 * handleSendVerifyCode starts a countdown driven by handler messages, which keeps the send button
 * disabled until codeCount runs out. A successful unregister posts an ExitEvent, clears the cached
 * user and cookie, and replaces this screen with the login screen.
 */
package com.music.ji.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.music.ji.R;
import com.music.ji.app.Constant;
import com.music.ji.di.component.DaggerUnRegisterComponent;
import com.music.ji.di.module.UnRegisterModule;
import com.music.ji.event.ExitEvent;
import com.music.ji.mvp.contract.UnRegisterContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.presenter.UnRegisterPresenter;
import com.music.ji.mvp.ui.activity.base.BaseActivity;
import com.music.ji.mvp.ui.activity.login.LoginAccountActivity;
import com.music.ji.util.AppUtils;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.utils.HToast;

import org.simple.eventbus.EventBus;

public class UnRegisterActivity extends BaseActivity<UnRegisterPresenter> implements UnRegisterContract.View {


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_ms_tips)
    TextView tv_ms_tips;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_send_code)
    TextView tv_send_code;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerUnRegisterComponent.builder()
                .appComponent(appComponent)
                .unRegisterModule(new UnRegisterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_un_register;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        tv_title.setText(R.string.unregister_account);
        String msTips1 = getResources().getString(R.string.send_ms_to_phone);
        String msTips2 = getResources().getString(R.string.send_ms_to_phone2);
        // Without a stored phone the tip is shown with an empty string between its two halves.
        String phone = "";
        if (!TextUtils.isEmpty(Constant.getUserData().getPhone()))
            phone = hidePhone(Constant.getUserData().getPhone());

        tv_ms_tips.setText(msTips1 + phone + msTips2);
    }

    // masks the middle four digits of an 11-digit phone number
    public static String hidePhone(String phone) {
        // Both the length check and the pattern must match: "12345678901" becomes "123****8901",
        // while a 10-digit number or an 11-character string containing non-digits is returned
        // unchanged. A null phone would throw here, so callers check emptiness first.
        if (phone.length() == 11)
            phone = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        return phone;
    }

    @OnClick({R.id.iv_back, R.id.tv_send_code, R.id.bt_unregister})
    public void onBtnClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_send_code) {
            // The code is always sent to the phone in the cached user data, never to anything
            // typed; with no stored phone the tap does nothing.
            String phone = Constant.getUserData().getPhone();
            if (TextUtils.isEmpty(phone))
                return;
            if (NetworkUtils.isConnected())
                mPresenter.sendVerifyCode(phone);
            else
                HToast.showShort(R.string.network_not_geili);
        } else if (v.getId() == R.id.bt_unregister) {
            String code = et_code.getText().toString();
            // Emptiness is checked on the raw Editable, so whitespace-only input passes. Unlike
            // the send-code branch, no connectivity check is made before calling unRegister.
            if (TextUtils.isEmpty(et_code.getText())) {
                HToast.showShort(R.string.input_code_tips);
                return;
            }
            mPresenter.unRegister(Constant.getUserData().getPhone(), code);
        }
    }

    /**
     * Seconds left in the resend countdown; reset to 60 when it reaches zero so the next send
     * starts over.
     */
    int codeCount = 60;

    @Override
    public void handleSendVerifyCode() {
        // The first tick comes after half a second, and each tick then reschedules itself one
        // second later. Starting from 60, the button first shows 59 and re-enables on the sixtieth
        // tick, about 59.5 seconds after this call.
        handler.sendEmptyMessageDelayed(1, 500);
    }

    // counts down the resend button once per second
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
                    codeCount = 60;
                    tv_send_code.setEnabled(true);
                    tv_send_code.setText(R.string.resend);
                    tv_send_code.setTextColor(Color.parseColor("#6DB7FF"));
                    // Clears any tick still queued so the countdown stops here.
                    handler.removeMessages(1);
                }
            }
            // Returning false lets the Handler also run its own handleMessage, which is not
            // overridden and so does nothing.
            return false;
        }
    });

    @Override
    public void handleUnRegister(BaseResult baseResult) {
        // Steps run in this order: notify ExitEvent subscribers, drop the cached user, blank the
        // cookie, then open login and close this screen.
        EventBus.getDefault().post(new ExitEvent());
        Constant.setUserData(null);
        AppUtils.setCookie("");
        startActivity(new Intent(this, LoginAccountActivity.class));
        finish();
    }

}
