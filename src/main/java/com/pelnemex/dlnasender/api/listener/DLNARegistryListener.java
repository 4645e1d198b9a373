package com.pelnemex.dlnasender.api.listener;

import com.pelnemex.dlnasender.api.bean.DeviceInfo;

import java.util.List;

/**
 * Told, while browsing, the devices found (all of them, and those that render media).
 */
public class DLNARegistryListener {

    public void onDeviceChanged(List<DeviceInfo> deviceList) {
    }

    public void onRenderDeviceChanged(List<DeviceInfo> renderList) {
    }
}
