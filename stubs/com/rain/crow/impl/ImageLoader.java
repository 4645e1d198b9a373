/* Stand-in for PhotoPick (com.rain.crow), not served by Maven Central: only the members this project calls. */
package com.rain.crow.impl;

/**
 * The app's image loader handed to the picker builder. The system picker used here draws its own
 * thumbnails, so nothing is asked of it.
 */
public interface ImageLoader {
}
