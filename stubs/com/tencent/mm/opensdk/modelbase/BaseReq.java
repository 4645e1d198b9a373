/* Stand-in for WeChat OpenSDK BaseReq (com.tencent.mm.opensdk.modelbase), not served by Maven Central: only the members this project calls. */
package com.tencent.mm.opensdk.modelbase;

/** A request sent to the WeChat app. */
public abstract class BaseReq {
}
