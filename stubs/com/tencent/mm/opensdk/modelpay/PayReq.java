/* Stand-in for WeChat OpenSDK PayReq (com.tencent.mm.opensdk.modelpay), not served by Maven Central: only the members this project calls. */
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/** Payment request built from the server's prepay order. */
public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
