/* Stand-in for PhotoPick (com.rain.crow), not served by Maven Central: only the members this project calls. */
package com.rain.crow.controller;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import com.rain.crow.bean.MediaData;
import com.rain.crow.impl.ImageLoader;
import com.rain.crow.impl.PhotoSelectCallback;

/** One pick request. Building it opens the system picker. */
public class PhotoPickConfig {

    public static final int MODE_PICK_SINGLE = 1;
    public static final int MODE_PICK_MORE = 2;
    public static final int GRID_SPAN_COUNT = 3;
    public static final int DEFAULT_CHOOSE_SIZE = 9;

    static final int MIME_VIDEO = 2;

    final int pickMode;
    final int maxPickSize;
    final int mimeType;
    final boolean clip;
    final boolean compress;
    final PhotoSelectCallback callback;

    private PhotoPickConfig(Builder builder) {
        pickMode = builder.pickMode;
        maxPickSize = builder.pickMode == MODE_PICK_MORE ? builder.maxPickSize : 1;
        mimeType = builder.mimeType;
        clip = builder.clipPhoto || builder.clipCircle;
        compress = builder.startCompression;
        callback = builder.callback;
    }

    public static class Builder {
        private final FragmentActivity activity;
        private int pickMode = MODE_PICK_SINGLE;
        private int maxPickSize = DEFAULT_CHOOSE_SIZE;
        private int mimeType = 1;
        private boolean clipPhoto;
        private boolean clipCircle;
        private boolean startCompression;
        private PhotoSelectCallback callback;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        /** The system picker draws its own thumbnails; the loader is not needed. */
        public Builder imageLoader(ImageLoader imageLoader) {
            return this;
        }

        /** The system picker lays out its own grid. */
        public Builder spanCount(int spanCount) {
            return this;
        }

        public Builder pickMode(int pickMode) {
            this.pickMode = pickMode;
            return this;
        }

        /** Upper limit of files taken in MODE_PICK_MORE; extra picks are dropped. */
        public Builder maxPickSize(int maxPickSize) {
            this.maxPickSize = maxPickSize;
            return this;
        }

        /** 1 images, 2 videos. */
        public Builder setMimeType(int mimeType) {
            this.mimeType = mimeType;
            return this;
        }

        /** The system picker offers the camera itself where the device has one. */
        public Builder showCamera(boolean showCamera) {
            return this;
        }

        /** Also write a square centre crop of each image (MediaData.getClipImagePath). */
        public Builder clipPhoto(boolean clipPhoto) {
            this.clipPhoto = clipPhoto;
            return this;
        }

        /** Crop for a round avatar: the same square crop, which the app draws as a circle. */
        public Builder clipCircle(boolean clipCircle) {
            this.clipCircle = clipCircle;
            return this;
        }

        /** The original is always kept (MediaData.getOriginalPath). */
        public Builder showOriginal(boolean showOriginal) {
            return this;
        }

        /** Also write a scaled-down JPEG of each image (MediaData.getCompressionPath). */
        public Builder startCompression(boolean startCompression) {
            this.startCompression = startCompression;
            return this;
        }

        /** The system picker cannot start with items selected. */
        public Builder selectedMimeType(List<MediaData> selected) {
            return this;
        }

        public Builder setCallback(PhotoSelectCallback callback) {
            this.callback = callback;
            return this;
        }

        /** Opens the picker; the callback gets the result. */
        public PhotoPickConfig build() {
            PhotoPickConfig config = new PhotoPickConfig(this);
            PhotoPickFragment.start(activity, config);
            return config;
        }
    }
}
