/* Stand-in for PhotoPick (com.rain.crow), not served by Maven Central: only the members this project calls. */
package com.rain.crow.bean;

/**
 * One picked file. The app also builds empty ones as placeholders and a video item of its own.
 * mimeType: 1 image, 2 video.
 */
public class MediaData {

    private int mediaId;
    private int mimeType;
    private String originalPath;
    private String cameraImagePath;
    private String compressionPath;
    private String clipImagePath;

    public int getMediaId() {
        return mediaId;
    }

    public void setMediaId(int mediaId) {
        this.mediaId = mediaId;
    }

    public int getMimeType() {
        return mimeType;
    }

    public void setMimeType(int mimeType) {
        this.mimeType = mimeType;
    }

    /** Local copy of the picked file. */
    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    /** Local path of the picked image as a file; null for the app's placeholders. */
    public String getCameraImagePath() {
        return cameraImagePath;
    }

    public void setCameraImagePath(String cameraImagePath) {
        this.cameraImagePath = cameraImagePath;
    }

    /** Scaled-down JPEG, or null when compression was off or failed. */
    public String getCompressionPath() {
        return compressionPath;
    }

    public void setCompressionPath(String compressionPath) {
        this.compressionPath = compressionPath;
    }

    /** Square centre crop, or null when clipping was off or failed. */
    public String getClipImagePath() {
        return clipImagePath;
    }

    public void setClipImagePath(String clipImagePath) {
        this.clipImagePath = clipImagePath;
    }
}
