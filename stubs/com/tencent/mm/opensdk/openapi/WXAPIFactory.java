/* Stand-in for WeChat OpenSDK WXAPIFactory (com.tencent.mm.opensdk.openapi), not served by Maven Central: only the members this project calls. WeChat is never installed: nothing is signed in or paid, and sendReq returns false unless a test sets a receiver. */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.function.Predicate;

public class WXAPIFactory {

    /** Test-only stand-in for the WeChat app: receives each sent request and answers sendReq. */
    private static volatile Predicate<BaseReq> testReceiver;

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return testReceiver != null;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                Predicate<BaseReq> receiver = testReceiver;
                return receiver != null && receiver.test(req);
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                BaseResp resp = intent == null ? null : BaseResp.readFrom(intent.getExtras());
                if (resp == null || handler == null) return false;
                handler.onResp(resp);
                return true;
            }
        };
    }

    /** Test hook: null (the default) means WeChat is not installed. */
    public static void setTestReceiver(Predicate<BaseReq> receiver) {
        testReceiver = receiver;
    }
}
