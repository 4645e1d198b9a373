/*
 * Holds a named media item and its list of playable URLs, each URL carrying its own identifier,
 * resolution, media type, optional decryption key and IV, and head and tail durations. Both
 * classes are plain mutable beans filled through setters. Equality is layered: two MediaInfo
 * objects match when their names and URL lists match, and the list comparison falls through to
 * MediaUrl.equals, which looks only at mediaID.
 */
package com.pelnemex.dlnasender.api.bean;

import com.pelnemex.dlnasender.api.Constant;

import java.util.List;
import java.util.Objects;

public class MediaInfo {
    private String mediaName;
    /**
     * Stored exactly as passed to the setter, so this object and the caller share one list and see
     * each other's changes; a null list is accepted by equals and hashCode.
     */
    private List<MediaUrl> mediaUrls;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        MediaInfo mediaInfo = (MediaInfo) obj;
        // List equality goes element by element in order, so two items whose URLs have the same
        // mediaIDs in the same order are equal even if uri or resolution differ, while the same
        // URLs in another order make them unequal.
        if (Objects.equals(mediaName, mediaInfo.mediaName) && Objects.equals(mediaUrls, mediaInfo.mediaUrls)) {
            return true;
        }
        return false;
    }

    public static class MediaUrl {
        private String uri;
        private String mediaID;

        //分辨率
        private Constant.Resolution resolution;

        private String decryptKey;
        private String decryptIV;

        private Constant.MediaType mediaType = Constant.MediaType.UNKNOWN;

        /**
         * A new URL starts with type UNKNOWN, standard resolution and zero head and tail
         * durations; uri, mediaID and both decryption fields stay null until set.
         */
        public MediaUrl() {
            mediaType = Constant.MediaType.UNKNOWN;
            headDuration = 0;
            tailDuration = 0;
            resolution = Constant.Resolution.STD;
        }

        /**
         * A URL's identity is its mediaID alone, so two URLs with different uri but the same
         * mediaID are equal, and so are two whose mediaID is null.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            MediaUrl mediaUrl = (MediaUrl) o;
            return Objects.equals(mediaID, mediaUrl.mediaID);
        }

        public String getDecryptIV() {
            return decryptIV;
        }

        public String getDecryptKey() {
            return decryptKey;
        }

        private int headDuration;

        public int getHeadDuration() {
            return headDuration;
        }

        public String getMediaID() {
            return mediaID;
        }

        public Constant.MediaType getMediaType() {
            return mediaType;
        }

        public Constant.Resolution getResolution() {
            return resolution;
        }

        private int tailDuration;

        public int getTailDuration() {
            return tailDuration;
        }

        public String getUri() {
            return uri;
        }

        /**
         * Hashes the same single field that equals compares, so equal URLs always land in the same
         * hash bucket.
         */
        @Override
        public int hashCode() {
            return Objects.hash(mediaID);
        }

        public void setDecryptIV(String decryptIV) {
            this.decryptIV = decryptIV;
        }

        public void setDecryptKey(String decryptKey) {
            this.decryptKey = decryptKey;
        }

        public void setHeadDuration(int headDuration) {
            this.headDuration = headDuration;
        }

        public void setMediaID(String mediaID) {
            this.mediaID = mediaID;
        }

        public void setMediaType(Constant.MediaType mediaType) {
            this.mediaType = mediaType;
        }

        public void setResolution(Constant.Resolution resolution) {
            this.resolution = resolution;
        }

        public void setTailDuration(int tailDuration) {
            this.tailDuration = tailDuration;
        }

        public void setUri(String uri) {
            this.uri = uri;
        }

        /**
         * Leaves out mediaType, decryptKey and decryptIV.
         */
        @Override
        public String toString() {
            return "MediaUrl{" +
                    "uri='" + uri + '\'' +
                    ", mediaID='" + mediaID + '\'' +
                    ", headDuration=" + headDuration +
                ", tailDuration="+tailDuration+
                ", resolution=" + resolution +
                '}';
        }
    }

    public String getMediaName() {
        return mediaName;
    }

    public List<MediaUrl> getMediaUrls() {
        return mediaUrls;
    }

    /**
     * Hashes the name and the whole list, and the list hashes each element by mediaID only, which
     * keeps this consistent with equals.
     */
    @Override
    public int hashCode() {
        return Objects.hash(mediaName, mediaUrls);
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public void setMediaUrls(List<MediaUrl> mediaUrls) {
        this.mediaUrls = mediaUrls;
    }

    @Override
    public String toString() {
        return "MediaInfo{" +
                "mediaName='" + mediaName + '\'' +
                ", mediaUrl=" + mediaUrls +
                '}';
    }
}
