package com.music.ji.util;

import com.rain.crow.impl.ImageLoader;

/**
 * The image loader handed to every photo picker. The picker in use draws its own thumbnails, so
 * the loader is asked for nothing.
 */
public class GlideImageLoader implements ImageLoader {
}
