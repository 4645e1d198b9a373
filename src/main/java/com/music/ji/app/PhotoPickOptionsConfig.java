package com.music.ji.app;

import android.content.Context;

import com.rain.crow.controller.PhotoPickOptions;

/**
 * Global options for the photo picker, given to PhotoPick.init at start-up.
 */
public class PhotoPickOptionsConfig {

    /**
     * The picker in use needs no global settings, so the defaults are returned.
     */
    public static PhotoPickOptions getPhotoPickOptions(Context context) {
        return new PhotoPickOptions();
    }
}
