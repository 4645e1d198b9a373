/* Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), not served by Maven Central: only the members this project calls. */
package com.netease.nimlib.sdk;

/**
 * Online status of the local client.
 */
public enum StatusCode {
    UNLOGIN("not logged in"),
    LOGINED("logged in"),
    PWD_ERROR("account or token rejected");

    private final String desc;

    StatusCode(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    /** True when the client will not log in again by itself: the credentials were rejected. */
    public boolean wontAutoLogin() {
        return this == PWD_ERROR;
    }
}
