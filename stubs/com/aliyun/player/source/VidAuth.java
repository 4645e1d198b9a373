/* Stand-in for the Aliyun Player SDK 5.x (com.aliyun.player), not served by Maven Central: only the members this project calls. */
package com.aliyun.player.source;

import com.aliyun.player.VidPlayerConfigGen;

/**
 * A VOD source given by video id and play auth. Nothing is checked against a server here.
 */
public class VidAuth {
    private String vid;
    private String playAuth;
    private String region;
    private String quality;
    private VidPlayerConfigGen playConfig;

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getVid() {
        return vid;
    }

    public void setPlayAuth(String playAuth) {
        this.playAuth = playAuth;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    /** Asks for the named definition (for example "FD"); forceQuality is accepted as given. */
    public void setQuality(String quality, boolean forceQuality) {
        this.quality = quality;
    }

    public String getQuality() {
        return quality;
    }

    public void setPlayConfig(VidPlayerConfigGen playConfig) {
        this.playConfig = playConfig;
    }

    public VidPlayerConfigGen getPlayConfig() {
        return playConfig;
    }
}
