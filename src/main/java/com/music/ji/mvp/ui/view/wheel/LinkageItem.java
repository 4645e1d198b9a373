package com.music.ji.mvp.ui.view.wheel;

/**
 * An entry of a linked (province / city / county style) picker.
 */
public interface LinkageItem extends WheelItem {
}
