/* Stand-in for WeChat OpenSDK BaseResp (com.tencent.mm.opensdk.modelbase), not served by Maven Central: only the members this project calls. */
package com.tencent.mm.opensdk.modelbase;

import android.os.Bundle;

/** WeChat's answer to a request, delivered to the app's wxapi entry activities. */
public class BaseResp {

    static final String KEY_TYPE = "wxapi_standin_resp_type";
    private static final String KEY_ERR_CODE = "wxapi_standin_err_code";

    /** 0 means success. */
    public int errCode;

    /** Writes this answer into intent extras, as WeChat does when it calls the app back (used by tests). */
    public void toBundle(Bundle bundle) {
        bundle.putString(KEY_TYPE, getClass().getName());
        bundle.putInt(KEY_ERR_CODE, errCode);
    }

    public void fromBundle(Bundle bundle) {
        errCode = bundle.getInt(KEY_ERR_CODE);
    }

    /** Rebuilds an answer written by toBundle; null if the extras hold none. */
    public static BaseResp readFrom(Bundle bundle) {
        String type = bundle == null ? null : bundle.getString(KEY_TYPE);
        if (type == null) return null;
        try {
            BaseResp resp = Class.forName(type).asSubclass(BaseResp.class).getDeclaredConstructor().newInstance();
            resp.fromBundle(bundle);
            return resp;
        } catch (ReflectiveOperationException | ClassCastException e) {
            return null;
        }
    }
}
