package com.music.ji.wxapi;

import com.lannovio.lib.utils.HToast;
import com.music.ji.event.PaySucEvent;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.simple.eventbus.EventBus;

/**
 * WeChat calls this screen back after a payment. A paid order posts PaySucEvent for the screen
 * that started the payment; other outcomes show a toast. Like WXEntryActivity it has no layout and
 * closes at once.
 */
public class WXPayEntryActivity extends WXEntryActivity {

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
