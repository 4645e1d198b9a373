package com.pelnemex.dlnasender.api.listener;

/**
 * The outcome of each command, by its Constant.Action name, with its payload or error code.
 */
public interface WXDLNAMethodCallback {

    void onSuccess(String action, Object result);

    void onFailure(String action, int errorCode, String errorMsg);
}
