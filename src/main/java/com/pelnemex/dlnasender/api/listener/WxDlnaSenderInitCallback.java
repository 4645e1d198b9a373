package com.pelnemex.dlnasender.api.listener;

/**
 * The outcome of DLNASender.init's licence activation.
 */
public interface WxDlnaSenderInitCallback {

    void onSuccess();

    void onFail(int errCode, String errMsg);
}
