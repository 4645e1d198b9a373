package com.pelnemex.mirrorcast.screencast.bean;

public class CastStatusInfo {
    private final String ipAddress;
    private final String message;

    public CastStatusInfo(String ipAddress, String message) {
        this.ipAddress = ipAddress;
        this.message = message;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getMessage() {
        return message;
    }
}
