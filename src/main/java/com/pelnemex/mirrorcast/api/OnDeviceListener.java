package com.pelnemex.mirrorcast.api;

public interface OnDeviceListener {
    void onDeviceUp(String name, String ip, int type);

    void onDeviceDown(String name, String ip, int type);

    void onDeviceConnect(String name, String ip, int type);

    void onDeviceDisconnect(String name, String ip, int type);

    void onAllDeviceDisconnect();
}
