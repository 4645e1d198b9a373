/* Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), not served by Maven Central: only the members this project calls. */
package com.netease.nimlib.sdk;

public class SDKOptions {
    public String appKey;
    public boolean preloadAttach;
}
