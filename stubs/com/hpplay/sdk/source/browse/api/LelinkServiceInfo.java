/* Stand-in for Lelink cast SDK LelinkServiceInfo (com.hpplay.sdk.source.browse.api), not served by Maven Central: only the members this project calls. A found cast device: the one TV the stand-in SDK finds on this machine. */
package com.hpplay.sdk.source.browse.api;

public class LelinkServiceInfo {
    private final String name;
    private final String ip;

    public LelinkServiceInfo(String name, String ip) {
        this.name = name;
        this.ip = ip;
    }

    public String getName() {
        return name;
    }

    public String getIp() {
        return ip;
    }
}
