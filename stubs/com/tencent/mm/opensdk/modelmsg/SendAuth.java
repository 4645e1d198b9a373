/* Stand-in for WeChat OpenSDK SendAuth (com.tencent.mm.opensdk.modelmsg), not served by Maven Central: only the members this project calls. */
package com.tencent.mm.opensdk.modelmsg;

import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class SendAuth {

    private SendAuth() {
    }

    /** Sign-in request. */
    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }

    /** Sign-in answer; code is the auth code when errCode is 0. */
    public static class Resp extends BaseResp {
        private static final String KEY_CODE = "wxapi_standin_auth_code";

        public String code;

        @Override
        public void toBundle(Bundle bundle) {
            super.toBundle(bundle);
            bundle.putString(KEY_CODE, code);
        }

        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            code = bundle.getString(KEY_CODE);
        }
    }
}
