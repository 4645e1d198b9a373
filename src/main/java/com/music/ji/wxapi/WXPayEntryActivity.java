package com.music.ji.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lannovio.lib.utils.HToast;
import com.music.ji.app.UmInitConfig;
import com.music.ji.event.PaySucEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.simple.eventbus.EventBus;

/**
 * WeChat calls this screen back after a payment. A paid order posts PaySucEvent for the screen
 * that started the payment; other outcomes show a toast. The screen has no layout and closes at
 * once.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, UmInitConfig.WxAppId, false);
        api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // errCode 0 is paid; a cancel or failure shows the same toast as the Alipay path.
        if (resp.errCode == 0) {
            EventBus.getDefault().post(new PaySucEvent());
        } else {
            HToast.showShort("支付失败");
        }
    }
}
