/* Stand-in for the NetEase IM UI kit (com.netease.nim.uikit), not served by Maven Central: only the members this project calls. */
package com.netease.nim.uikit.common.media.imagepicker.option;

public class DefaultImagePickerOption {

    /** A fresh option with the defaults: single image, no crop, no camera. */
    public static ImagePickerOption getInstance() {
        return new ImagePickerOption();
    }
}
