/* Stand-in for the Aliyun Player SDK 5.x (com.aliyun.player), not served by Maven Central: only the members this project calls. */
package com.aliyun.player.bean;

public class ErrorInfo {
    private final String msg;

    public ErrorInfo(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
