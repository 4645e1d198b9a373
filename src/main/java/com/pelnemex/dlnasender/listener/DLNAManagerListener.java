package com.pelnemex.dlnasender.listener;

public interface DLNAManagerListener {

    void onInitFinished();

    void onDisconnected();
}
