/*
 * Shows the entry login screen, which offers WeChat authorization, a switch to another login
 * screen and links to the agreement pages. On start it asks for camera, storage and
 * coarse-location permissions if any of them is missing. A WeChat login press sends an
 * authorization request through the WeChat SDK. The resulting code arrives later as a String event
 * and goes to the presenter, whose answer comes back through handleWxLogin and leads to the main
 * screen, to BangdingActivity or to an error toast. A stored cookie skips all of this.
 */
package com.music.ji.mvp.ui.activity.login;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.music.ji.R;
import com.music.ji.app.UmInitConfig;
import com.music.ji.di.component.DaggerLoginComponent;
import com.music.ji.di.module.LoginModule;
import com.music.ji.mvp.contract.LoginContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.presenter.LoginPresenter;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.mvp.ui.activity.WapActivity;
import com.music.ji.mvp.ui.activity.base.BaseActivity;
import com.music.ji.util.AppUtils;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.utils.HToast;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.simple.eventbus.Subscriber;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {

    /**
     * Agreement checkbox; the WeChat login button is refused until it is checked.
     */
    @BindView(R.id.cb_check)
    CheckBox cb_check;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger graph from the app-wide component and a module that holds this
        // activity as the contract view, then injects the presenter that wxLoginCode relies on.
        DaggerLoginComponent
                .builder()
                .appComponent(appComponent)
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_login;
    }

    String accessToken = "";

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        UMShareAPI.get(this).isAuthorize(this, SHARE_MEDIA.WEIXIN);
        // A stored cookie skips login and opens the main screen. This activity is finished, so
        // back from the main screen does not return to login.
        if (!TextUtils.isEmpty(AppUtils.getCookie())) {
            MainActivity.startMainActivity(this);
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The request runs when at least one of the three permissions is not granted. Because
        // onStart runs each time the screen becomes visible, a denial leads to a new prompt on the
        // next start.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 is the value that onRequestPermissionsResult matches on.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // Only the first result, the camera permission, decides which toast appears. An empty
            // result array counts as failure.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "获取权限成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "获取权限失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @OnClick(value = {R.id.rl_wx_login, R.id.tv_other_login, R.id.tv_user_agree, R.id.tv_hide_agree})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_wx_login:
                if (!cb_check.isChecked()) {
                    HToast.showShort(R.string.user_agree_tips);
                    return;
                }
                // The request uses the WeChat app id from UmInitConfig. sendReq hands it to the
                // WeChat app, and the authorization code comes back asynchronously rather than as
                // the return value of this call.
                IWXAPI wxapi = WXAPIFactory.createWXAPI(this, UmInitConfig.WxAppId, true);
                final SendAuth.Req req = new SendAuth.Req();
                // The snsapi_userinfo scope asks for access to the user's profile as well as the
                // code.
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                wxapi.sendReq(req);
                break;
            case R.id.tv_other_login:
                startActivity(new Intent(this, LoginAccountActivity.class));
                // Leaves this screen through the back-press path right after the other login
                // screen is launched.
                onBackPressed();
                break;
            case R.id.tv_user_agree:
                Intent intent = new Intent(LoginActivity.this, WapActivity.class);
                intent.putExtra("title", getResources().getString(R.string.user_agree));
                intent.putExtra("url", "https://app.example/wap/agreement.html");
                startActivity(intent);
                break;
            case R.id.tv_hide_agree:
                Intent intent2 = new Intent(LoginActivity.this, WapActivity.class);
                intent2.putExtra("title", getResources().getString(R.string.hide_agree));
                intent2.putExtra("url", "https://app.example/wap/privacy.html");
                startActivity(intent2);
                break;
        }
    }

    /**
     * Receives a String event delivered to this subscriber and passes it to the presenter as a
     * WeChat authorization code. The presenter's reply comes back in handleWxLogin.
     */
    @Subscriber
    public void wxLoginCode(String code) {
        mPresenter.wxLogin(code);
    }

    @Override
    public void handleWxLogin(BaseResult baseResult) {
        // Result code 11 opens BangdingActivity and keeps this screen open. Any other code is
        // checked with isSuccState: success opens the main screen and closes login, and failure
        // shows the server message.
        if (baseResult.getCode() == 11) {
            startActivity(new Intent(this, BangdingActivity.class));
        } else if (baseResult.isSuccState()) {
            MainActivity.startMainActivity(LoginActivity.this);
            finish();
        } else {
            HToast.showShort(baseResult.getMessage());
        }
    }
}
