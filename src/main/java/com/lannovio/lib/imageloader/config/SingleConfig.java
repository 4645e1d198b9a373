package com.lannovio.lib.imageloader.config;

import android.content.Context;
import android.widget.ImageView;

import com.lannovio.lib.imageloader.loader.ImageLoader;

/**
 * One image request: what to load, how to show it, and where.
 */
public class SingleConfig {
    private final Context context;
    private final String url;
    private final int resId;
    private final boolean circle;
    private final int placeHolderResId;
    private final int errorResId;
    private final ImageView target;

    private SingleConfig(ConfigBuilder builder) {
        this.context = builder.context;
        this.url = builder.url;
        this.resId = builder.resId;
        this.circle = builder.circle;
        this.placeHolderResId = builder.placeHolderResId;
        this.errorResId = builder.errorResId;
        this.target = builder.target;
    }

    public Context getContext() {
        return context;
    }

    public String getUrl() {
        return url;
    }

    public int getResId() {
        return resId;
    }

    public boolean isCircle() {
        return circle;
    }

    public int getPlaceHolderResId() {
        return placeHolderResId;
    }

    public int getErrorResId() {
        return errorResId;
    }

    public ImageView getTarget() {
        return target;
    }

    public static class ConfigBuilder {
        private final Context context;
        private String url;
        private int resId;
        private boolean circle;
        private int placeHolderResId;
        private int errorResId;
        private ImageView target;

        public ConfigBuilder(Context context) {
            this.context = context;
        }

        public ConfigBuilder load(String url) {
            this.url = url;
            return this;
        }

        public ConfigBuilder load(int resId) {
            this.resId = resId;
            return this;
        }

        public ConfigBuilder asCircle() {
            this.circle = true;
            return this;
        }

        public ConfigBuilder placeHolder(int resId) {
            this.placeHolderResId = resId;
            return this;
        }

        public ConfigBuilder error(int resId) {
            this.errorResId = resId;
            return this;
        }

        /**
         * Starts the load into the view.
         */
        public void into(ImageView imageView) {
            this.target = imageView;
            ImageLoader.getActualLoader().request(new SingleConfig(this));
        }
    }
}
