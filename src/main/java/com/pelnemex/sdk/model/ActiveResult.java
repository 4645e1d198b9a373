package com.pelnemex.sdk.model;

/**
 * The outcome of an activation check: success, or a failure code (1 no valid answer, 2 expired)
 * with its message.
 */
public class ActiveResult {
    private final boolean success;
    private final int failCode;
    private final String failMsg;

    public ActiveResult(boolean success) {
        this(success, 0, "");
    }

    public ActiveResult(boolean success, int failCode, String failMsg) {
        this.success = success;
        this.failCode = failCode;
        this.failMsg = failMsg;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getFailCode() {
        return failCode;
    }

    public String getFailMsg() {
        return failMsg;
    }
}
