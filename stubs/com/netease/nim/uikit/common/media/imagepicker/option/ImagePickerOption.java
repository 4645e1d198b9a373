/* Stand-in for the NetEase IM UI kit (com.netease.nim.uikit), not served by Maven Central: only the members this project calls. */
package com.netease.nim.uikit.common.media.imagepicker.option;

/**
 * Picker settings. Only images can be picked and there is no crop step or camera entry here, so
 * those settings are accepted and ignored.
 */
public class ImagePickerOption {

    public enum PickType {
        Image
    }

    private boolean multiMode;
    private int selectMax = 1;

    public ImagePickerOption setPickType(PickType pickType) {
        return this;
    }

    public ImagePickerOption setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
        return this;
    }

    public ImagePickerOption setCrop(boolean crop) {
        return this;
    }

    public ImagePickerOption setSelectMax(int selectMax) {
        this.selectMax = selectMax;
        return this;
    }

    public ImagePickerOption setShowCamera(boolean showCamera) {
        return this;
    }

    /** True when more than one image may be picked. */
    public boolean isMultiMode() {
        return multiMode && selectMax > 1;
    }
}
