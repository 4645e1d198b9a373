package com.music.ji.mvp.ui.view.gesture;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * Reads and writes the system screen brightness (0..255). Writing needs the WRITE_SETTINGS grant;
 * without it the setters leave the system setting unchanged.
 */
public class BrightnessHelper {

    private static final int MAX_BRIGHTNESS = 255;

    private final Context mContext;
    private final ContentResolver mResolver;

    public BrightnessHelper(Context context) {
        mContext = context;
        mResolver = context.getContentResolver();
    }

    public int getMaxBrightness() {
        return MAX_BRIGHTNESS;
    }

    public int getBrightness() {
        return Settings.System.getInt(mResolver, Settings.System.SCREEN_BRIGHTNESS, MAX_BRIGHTNESS);
    }

    /** Switches the system brightness mode to manual so set values take effect. */
    public void offAutoBrightness() {
        if (canWrite()) {
            Settings.System.putInt(mResolver, Settings.System.SCREEN_BRIGHTNESS_MODE,
                    Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        }
    }

    /** Sets the system brightness, clamped to 0..255. */
    public void setSystemBrightness(int brightness) {
        brightness = Math.max(0, Math.min(MAX_BRIGHTNESS, brightness));
        if (canWrite()) {
            Settings.System.putInt(mResolver, Settings.System.SCREEN_BRIGHTNESS, brightness);
        }
    }

    private boolean canWrite() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(mContext);
    }
}
