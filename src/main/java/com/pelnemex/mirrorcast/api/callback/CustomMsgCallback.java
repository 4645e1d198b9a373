package com.pelnemex.mirrorcast.api.callback;

/** A receiver's custom message (action SendCustomMsg) arriving on the control channel. */
public interface CustomMsgCallback {
    void onCustomMsg(String ip, String msg);
}
