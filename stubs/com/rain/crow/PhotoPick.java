/* Stand-in for PhotoPick (com.rain.crow), not served by Maven Central: only the members this project calls. */
package com.rain.crow;

import android.content.Context;

import com.rain.crow.controller.PhotoPickOptions;

/** Global setup of the picker. */
public final class PhotoPick {

    private static Context sContext;

    private PhotoPick() {
    }

    /** Keeps the application context; the picker writes its copies of picked files under its cache directory. */
    public static void init(Context context, PhotoPickOptions options) {
        sContext = context.getApplicationContext();
    }

    /** The context given to init. Picking before init fails. */
    public static Context getContext() {
        if (sContext == null) {
            throw new IllegalStateException("PhotoPick.init was not called");
        }
        return sContext;
    }
}
