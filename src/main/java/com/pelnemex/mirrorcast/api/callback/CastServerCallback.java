package com.pelnemex.mirrorcast.api.callback;

public interface CastServerCallback {
    void onServerOpen();

    void onServerClose();

    void onServerError(Exception e);
}
