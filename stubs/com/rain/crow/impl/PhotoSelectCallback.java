/* Stand-in for PhotoPick (com.rain.crow), not served by Maven Central: only the members this project calls. */
package com.rain.crow.impl;

import java.util.ArrayList;

import com.rain.crow.bean.MediaData;

/** Receives the picked files, in pick order, on the main thread. Not called when the pick is cancelled. */
public interface PhotoSelectCallback {

    void selectResult(ArrayList<MediaData> photos);
}
