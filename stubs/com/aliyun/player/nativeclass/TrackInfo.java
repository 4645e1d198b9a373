/* Stand-in for the Aliyun Player SDK 5.x (com.aliyun.player), not served by Maven Central: only the members this project calls. */
package com.aliyun.player.nativeclass;

/**
 * One selectable definition of the media.
 */
public class TrackInfo {
    /** Definition name, for example "FD" or "HQ". */
    public String vodDefinition;
    private final int index;

    public TrackInfo(int index, String vodDefinition) {
        this.index = index;
        this.vodDefinition = vodDefinition;
    }

    public int getIndex() {
        return index;
    }
}
