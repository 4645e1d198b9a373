/*
 * Interface for an item shown on a wheel by its name.
 */
package com.music.ji.mvp.ui.view.wheel;

import java.io.Serializable;

public interface WheelItem extends Serializable {
    String getName();

}
