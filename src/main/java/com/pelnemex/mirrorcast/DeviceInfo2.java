package com.pelnemex.mirrorcast;

import org.json.JSONException;
import org.json.JSONObject;

/** What the sender tells receivers about itself: in discovery packets and the channel's NotifyDeviceInfo. */
public class DeviceInfo2 {
    public String name;
    public String ip;
    public int port;
    public int deviceType;
    public String model;
    public int width;
    public int height;
    public int versionCode;

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("Name", name);
        json.put("IP", ip);
        json.put("Port", port);
        json.put("DeviceType", deviceType);
        json.put("Model", model);
        json.put("Width", width);
        json.put("Height", height);
        json.put("VersionCode", versionCode);
        return json;
    }
}
