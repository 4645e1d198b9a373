/* Stand-in for the NetEase IM UI kit (com.netease.nim.uikit), not served by Maven Central: only the members this project calls. */
package com.netease.nim.uikit.common.media.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.netease.nim.uikit.common.media.imagepicker.option.ImagePickerOption;

/**
 * Opens the picker screen (ImagePickerActivity); its result carries the picked images under
 * "extra_result_items".
 */
public class ImagePickerLauncher {

    public static void selectImage(Activity activity, int requestCode, ImagePickerOption option) {
        Intent intent = new Intent(activity, ImagePickerActivity.class);
        intent.putExtra(ImagePickerActivity.EXTRA_MULTI, option.isMultiMode());
        activity.startActivityForResult(intent, requestCode);
    }
}
