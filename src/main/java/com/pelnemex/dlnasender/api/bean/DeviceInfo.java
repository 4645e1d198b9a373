package com.pelnemex.dlnasender.api.bean;

import org.jupnp.model.meta.Device;

/**
 * A UPnP device found on the network, by its friendly name.
 */
public class DeviceInfo {
    private final Device<?, ?, ?> device;

    public DeviceInfo(Device<?, ?, ?> device) {
        this.device = device;
    }

    public Device<?, ?, ?> getDevice() {
        return device;
    }

    public String getName() {
        return device.getDetails().getFriendlyName();
    }

    @Override
    public String toString() {
        return "DeviceInfo{" + getName() + "}";
    }
}
