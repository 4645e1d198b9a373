/* Stand-in for PhotoPick (com.rain.crow), not served by Maven Central: only the members this project calls. */
package com.rain.crow.controller;

/** Global picker options for PhotoPick.init. The system picker used here needs none. */
public class PhotoPickOptions {
}
