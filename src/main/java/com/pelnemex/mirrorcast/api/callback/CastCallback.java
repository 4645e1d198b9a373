package com.pelnemex.mirrorcast.api.callback;

public interface CastCallback {
    void onSuccess(String ip, String msg);

    void onFail(String ip, String msg);
}
