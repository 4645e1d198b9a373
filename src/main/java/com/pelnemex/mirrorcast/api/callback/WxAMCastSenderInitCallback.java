package com.pelnemex.mirrorcast.api.callback;

public interface WxAMCastSenderInitCallback {
    void onSuccess();

    void onFail(int code, String msg);
}
