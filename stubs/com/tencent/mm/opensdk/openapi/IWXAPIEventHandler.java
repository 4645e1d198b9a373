/* Stand-in for WeChat OpenSDK IWXAPIEventHandler (com.tencent.mm.opensdk.openapi), not served by Maven Central: only the members this project calls. */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {

    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
