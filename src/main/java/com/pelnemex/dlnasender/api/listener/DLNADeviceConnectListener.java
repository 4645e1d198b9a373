package com.pelnemex.dlnasender.api.listener;

import com.pelnemex.dlnasender.api.bean.DeviceInfo;

/**
 * Status codes are Constant.WXDLNAErrorCode's 2xxx.
 */
public interface DLNADeviceConnectListener {

    void onConnect(DeviceInfo deviceInfo, int status);

    void onDisconnect(DeviceInfo deviceInfo, int status);
}
