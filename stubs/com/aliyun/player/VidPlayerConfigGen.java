/* Stand-in for the Aliyun Player SDK 5.x (com.aliyun.player), not served by Maven Central: only the members this project calls. */
package com.aliyun.player;

/**
 * Play config for a VidAuth source; only the preview limit is kept.
 */
public class VidPlayerConfigGen {
    private int previewTime;

    /** Seconds of the media that may be played; 0 means no limit. */
    public void setPreviewTime(int seconds) {
        previewTime = seconds;
    }

    public int getPreviewTime() {
        return previewTime;
    }
}
