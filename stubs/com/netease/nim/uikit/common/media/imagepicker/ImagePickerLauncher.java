/* Stand-in for the NetEase IM UI kit (com.netease.nim.uikit), not served by Maven Central: only the members this project calls. */
package com.netease.nim.uikit.common.media.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.netease.nim.uikit.common.media.imagepicker.option.ImagePickerOption;

/**
 * The kit's own picker screen does not exist here, so this opens the system content picker for
 * images. Its result carries the chosen Uri, not the kit's "extra_result_items" list.
 */
public class ImagePickerLauncher {

    public static void selectImage(Activity activity, int requestCode, ImagePickerOption option) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, option.isMultiMode());
        activity.startActivityForResult(intent, requestCode);
    }
}
